package ru.ralledex.ksolitaire.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.GamesActivityResultCodes;

/**
 * Keeps the Games client of one activity: signs the player in when asked, reconnects a player who
 * signed in before when the activity starts again, and signs out when a Games screen says so.
 */
public class GameHelperNew implements GoogleApiClient.ConnectionCallbacks,
		GoogleApiClient.OnConnectionFailedListener {

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	private Activity activity;
	private GoogleApiClient apiClient = null;
	private GameHelperListener listener = null;
	/** Set by a successful sign-in, cleared by a sign-out. */
	private boolean connectOnStart = false;
	private boolean debugLog = false;
	private String debugTag = "GameHelperNew";

	public GameHelperNew(Activity activity) {
		this.activity = activity;
	}

	public void enableDebugLog(boolean enabled, String tag) {
		debugLog = enabled;
		debugTag = tag;
	}

	private void debugLog(String message) {
		if (debugLog) {
			Log.d(debugTag, "GameHelperNew: " + message);
		}
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
		apiClient = new GoogleApiClient.Builder(activity, this, this).build();
		debugLog("setup done");
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public boolean isSignedIn() {
		return apiClient.isConnected();
	}

	public void beginUserInitiatedSignIn() {
		debugLog("user initiated sign-in");
		apiClient.connect();
	}

	public void onStart(Activity activity) {
		this.activity = activity;
		if (connectOnStart && !apiClient.isConnected()) {
			debugLog("onStart: reconnecting");
			apiClient.connect();
		}
	}

	public void onStop() {
		debugLog("onStop: disconnecting");
		apiClient.disconnect();
	}

	public void onActivityResult(int request, int response, Intent data) {
		debugLog("onActivityResult: request " + request + ", response " + response);
		// The player signed out in a Games screen (leaderboards or achievements).
		if (response == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) {
			debugLog("signed out in a Games screen");
			connectOnStart = false;
			apiClient.disconnect();
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		debugLog("signed in");
		connectOnStart = true;
		listener.onSignInSucceeded();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		debugLog("sign-in failed, error " + result.getErrorCode());
		listener.onSignInFailed();
	}
}
