/*
 * Contract for an ad controller: place a banner in a layout and follow the host's lifecycle.
 */
package ru.ralledex.ksolitaire.admob;

import android.widget.RelativeLayout;

public interface AdsControllerBase {
	void createBannerView(RelativeLayout rl);	
	void onDestroy();
	void onResume();
	void onPause();
}
