// Stand-in for the ads SDK's AdRequest (the ad service is not served here). No network is used:
// a request loads at once while the device has an active network, else it fails with a network
// error, and each outcome is logged under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public final class AdRequest {
	public static final int ERROR_CODE_NETWORK_ERROR = 2;

	private AdRequest() {
	}

	boolean load(Context context, String what, AdListener listener) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		boolean loaded = info != null && info.isConnected();
		Log.i("Ads", what + (loaded ? " loaded" : " failed to load"));
		if (loaded) {
			listener.onAdLoaded();
		} else {
			listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
		}
		return loaded;
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
