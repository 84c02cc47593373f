/*
 * Static helpers over an Android context: a check for a connected network and a short toast.
 */
package ru.ralledex.ksolitaire;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class AndroidUtils {
	private AndroidUtils() {
	}

	public static boolean isInternetConnection(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// A device with no active network gives null info, which counts here as offline.
		return info != null && info.isConnected();
	}

	public static void showToastMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
