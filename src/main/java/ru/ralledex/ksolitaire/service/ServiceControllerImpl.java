/*
 * Connects the activity to Google Play Games services through one GameHelperNew that the
 * constructor creates and every method shares. setup() attaches a listener. start(), stop() and
 * onActivityResult() pass the activity's lifecycle events on to the helper. The other methods hand
 * the helper's API client to the Games leaderboard and achievement calls, or launch their built-in
 * screens.
 */
package ru.ralledex.ksolitaire.service;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.Games;

import ru.ralledex.ksolitaire.AndroidUtils;
import ru.ralledex.ksolitaire.R;

public class ServiceControllerImpl implements ActionResolverAndroid {
	private GameHelperNew gameHelper = null;
	private GameHelperListenerImpl gameHelperListener = null;
	private Activity activity = null;

	public ServiceControllerImpl(Activity activity) {
		this.activity = activity;
		gameHelper = new GameHelperNew(activity);
		gameHelper.enableDebugLog(true, "GPGS");
	}

	@Override
	public void setup() {
		gameHelperListener = new GameHelperListenerImpl();
		gameHelper.setup(gameHelperListener);
	}

	public boolean getSignedInGPGS() {
		return gameHelper.isSignedIn();
	}

	/**
	 * With no network connection this only shows a toast. Otherwise it starts the sign-in flow on
	 * the UI thread, and any exception thrown while posting that flow is dropped.
	 */
	public void loginGPGS() {
		if (!AndroidUtils.isInternetConnection(activity)) {
			AndroidUtils.showToastMessage(activity,
					activity.getString(R.string.no_internet_connect));
		} else {
			try {
				activity.runOnUiThread(new Runnable() {
					public void run() {
						gameHelper.beginUserInitiatedSignIn();
					}
				});
			} catch (final Exception ex) {
			}
		}
	}

	public void submitScoreGPGS(String idlistGPGS, int score) {
		Games.Leaderboards.submitScore(gameHelper.getApiClient(), idlistGPGS,
				score);
	}

	public void unlockAchievementGPGS(String idForAchievement) {
		Games.Achievements.unlock(gameHelper.getApiClient(), idForAchievement);
	}

	/**
	 * Adds count steps to an incremental achievement instead of unlocking it outright.
	 */
	public void incrementAchievementGPGS(String idachievement, int count) {
		Games.Achievements.increment(gameHelper.getApiClient(), idachievement,
				count);
	}

	public void revealAchievementGPGS(String idachievement) {
	      Games.Achievements.reveal(gameHelper.getApiClient(),  idachievement);
	}

	/**
	 * Opens one fixed leaderboard with request code 100, which getAllLeaderboardGPGS also uses,
	 * while achievements use 101. The result of each screen comes back through onActivityResult.
	 */
	public void getLeaderboardGPGS() {
		activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(
						gameHelper.getApiClient(),
						"CgkI6s-T68sOEAIQCw"
				), 100);
	}

	public void getAllLeaderboardGPGS() {
		activity.startActivityForResult(
				Games.Leaderboards.getAllLeaderboardsIntent(gameHelper
						.getApiClient()), 100);
	}

	public void getAchievementsGPGS() {
		activity.startActivityForResult(
				Games.Achievements.getAchievementsIntent(gameHelper
						.getApiClient()), 101);
	}

	@Override
	public void start(){
		gameHelper.onStart(activity);
	}
	
	@Override
	public void stop(){
		gameHelper.onStop();
	}
	
	@Override
	 public void onActivityResult(int request, int response, Intent data) {
		  gameHelper.onActivityResult(request, response, data);
	 }
	
	
}
