// Stand-in for the ads SDK's InterstitialAd (the ad service is not served here): a request loads
// as AdRequest says; show() of a loaded ad logs it under "Ads" and reports it opened, then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
	private final Context context;
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		loaded = adRequest.load(context, "interstitial " + adUnitId, adListener);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			Log.i("Ads", "interstitial " + adUnitId + " shown");
			adListener.onAdOpened();
			adListener.onAdClosed();
		}
	}
}
