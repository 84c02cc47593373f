/*
 * Robolectric tests of the table screen. Each test runs MainActivity through its whole start-up,
 * calls menu handlers with a null view and checks stored values, dialogs, toasts, started intents
 * and "Ads" log lines. Stored preferences last across start() calls within a test, which lets one
 * test act out a second launch. start and backgroundShown are package-visible so that
 * SettingsActivityTest can reuse them.
 */
package ru.ralledex.ksolitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ru.ralledex.ksolitaire.mylist.BackgroundView;
import ru.ralledex.ksolitaire.store.StoreValue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setup() runs create, start and resume, so the start dialog and the ads are already in place.
	 */
	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static int backgroundShown(MainActivity activity) {
		RelativeLayout root = activity.findViewById(R.id.root);
		// Child 0 is where showBackground inserts its view.
		return ((BackgroundView) root.getChildAt(0)).getBitmapId();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs the message through which the dialog hands the click to its listener;
		// without it the assertions would run before the listener.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static CharSequence latestDialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
	}

	@Test
	public void launchShowsTheBannerAndTheStoredBackground() {
		// Written before start() so that onCreate reads it.
		new StoreValue(RuntimeEnvironment.getApplication()).setIntValue("key_background", R.drawable.fon4);
		MainActivity activity = start();
		RelativeLayout root = activity.findViewById(R.id.root);
		boolean banner = false;
		// The banner is found by type because its index in root is not fixed.
		for (int i = 0; i < root.getChildCount(); i++) {
			banner |= root.getChildAt(i) instanceof AdView;
		}
		assertTrue(banner);
		assertEquals(R.drawable.fon4, backgroundShown(activity));
	}

	@Test
	public void newGameClearsTheStoredGameAndShowsAnInterstitial() {
		MainActivity activity = start();
		StoreValue store = new StoreValue(activity);
		store.setContinue(true);
		store.setScore(50);
		activity.doReset(null);
		assertFalse(store.getContinue());
		assertEquals(0, store.getScore());
		// Exactly one "shown" line means the interstitial had loaded at start-up and was shown
		// once.
		assertEquals(1, ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.endsWith("shown")).count());
	}

	@Test
	public void topNeedsANetworkThenSignsInThenShowsTheLeaderboard() {
		MainActivity activity = start();
		ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network doTop shows the no-connection toast.
		shadowOf(cm).setActiveNetworkInfo(null);
		activity.doTop(null);
		assertEquals(activity.getString(R.string.no_internet_connect), ShadowToast.getTextOfLatestToast());

		shadowOf(cm).setActiveNetworkInfo(network);
		// With the network back, the first tap only signs in, so no activity starts; the second
		// tap opens the leaderboard for a result with request code 100.
		activity.doTop(null);
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		activity.doTop(null);
		assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void shareOffersTheScoreInAChooser() {
		MainActivity activity = start();
		new StoreValue(activity).setScore(42);
		activity.doShare(null);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The chooser wraps the send intent, whose text carries the app name and the stored score,
		// 42.
		assertEquals("KSolitaire: my score is 42", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void helpShowsTheHelpText() {
		MainActivity activity = start();
		activity.doHelp(null);
		assertEquals(activity.getString(R.string.help_text), latestDialogMessage());
	}

	@Test
	public void firstStartOffersHelp() {
		MainActivity activity = start();
		// With fresh preferences the first-start marker is 0, so the welcome dialog shows; its
		// Help button opens the help text.
		assertEquals(activity.getString(R.string.welcome), latestDialogMessage());
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(activity.getString(R.string.help_text), latestDialogMessage());
	}

	@Test
	public void laterStartShowsTheLastResultAndItsActions() {
		// The first launch writes the marker, so the second launch shows the result dialog with
		// the score 7 stored in between.
		start();
		new StoreValue(RuntimeEnvironment.getApplication()).setScore(7);
		MainActivity activity = start();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Your last score: 7", latestDialogMessage());

		click(dialog, AlertDialog.BUTTON_NEUTRAL);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
		shadowOf(cm).setActiveNetworkInfo(null);
		// Top without a network gives the toast; Try again then resets the score to 0.
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(activity.getString(R.string.no_internet_connect), ShadowToast.getTextOfLatestToast());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, new StoreValue(activity).getScore());
	}

	@Test
	public void aGameToContinueShowsNoStartDialog() {
		// With a stored game to continue, no dialog is built at all.
		new StoreValue(RuntimeEnvironment.getApplication()).setContinue(true);
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
