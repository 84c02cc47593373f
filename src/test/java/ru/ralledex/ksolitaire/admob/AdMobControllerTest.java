/*
 * Robolectric tests of AdMobController on a bare Activity. Ads load while the device has an active
 * network, and each outcome is logged under "Ads"; the tests count those lines by prefix and
 * suffix.
 */
package ru.ralledex.ksolitaire.admob;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdMobControllerTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final AdMobController controller = new AdMobController(activity, false);

	private static long logged(String start, String end) {
		return ShadowLog.getLogsForTag("Ads").stream()
				.filter(l -> l.msg.startsWith(start) && l.msg.endsWith(end)).count();
	}

	/**
	 * Idles the main looper so any work that showBanner posts has run before the checks.
	 */
	private static void showBanner(AdMobController controller, boolean show) {
		controller.showBanner(show);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void onlyAHiddenBannerIsShownAgainWithANewRequest() {
		RelativeLayout layout = new RelativeLayout(activity);
		activity.setContentView(layout);
		controller.createBannerView(layout);
		// createBannerView added the banner as the layout's only child.
		View banner = layout.getChildAt(0);
		showBanner(controller, true);
		assertEquals(1, logged("banner", "loaded"));
		showBanner(controller, false);
		assertEquals(View.GONE, banner.getVisibility());
		// Showing a hidden banner sets it visible and sends a new request, so the count of
		// "loaded" lines goes from 1 to 2.
		showBanner(controller, true);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(2, logged("banner", "loaded"));
	}

	@Test
	public void aFailedInterstitialIsRetriedAndAClosedOneLoadsTheNext() {
		ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// Without a network the first load fails; the network is restored before any show.
		shadowOf(cm).setActiveNetworkInfo(null);
		controller.createInterstitial();
		shadowOf(cm).setActiveNetworkInfo(network);

		// The first show finds no loaded ad and logs nothing shown, yet the next call shows one.
		// Each close loads the next ad, so the third call shows again, making 2.
		controller.showInterstitial(true);
		assertEquals(0, logged("interstitial", "shown"));
		controller.showInterstitial(true);
		assertEquals(1, logged("interstitial", "shown"));
		controller.showInterstitial(true);
		assertEquals(2, logged("interstitial", "shown"));
	}
}
