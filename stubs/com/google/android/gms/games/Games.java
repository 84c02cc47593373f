// Stand-in for the Play Games API (the games service is not served here): each call needs a
// connected client, as the real one does, and logs what it was given under the tag "Games"; the
// intent getters return an Intent for the Games screen asked for.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
	private Games() {
	}

	private static void call(GoogleApiClient client, String what) {
		if (!client.isConnected()) {
			throw new IllegalStateException("GoogleApiClient is not connected yet.");
		}
		Log.i("Games", what);
	}

	public static final class Leaderboards {
		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			call(client, "submitScore " + leaderboardId + " " + score);
		}

		public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
			call(client, "getLeaderboardIntent " + leaderboardId);
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
					.putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			call(client, "getAllLeaderboardsIntent");
			return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
		}
	}

	public static final class Achievements {
		public static void unlock(GoogleApiClient client, String id) {
			call(client, "unlock " + id);
		}

		public static void increment(GoogleApiClient client, String id, int numSteps) {
			call(client, "increment " + id + " " + numSteps);
		}

		public static void reveal(GoogleApiClient client, String id) {
			call(client, "reveal " + id);
		}

		public static Intent getAchievementsIntent(GoogleApiClient client) {
			call(client, "getAchievementsIntent");
			return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
		}
	}
}
