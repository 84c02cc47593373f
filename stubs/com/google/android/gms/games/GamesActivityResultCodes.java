// Stand-in for the Play Games result codes (the games service is not served here).
package com.google.android.gms.games;

public final class GamesActivityResultCodes {
	/** The player signed out in a Games screen: the client must reconnect. */
	public static final int RESULT_RECONNECT_REQUIRED = 10001;
}
