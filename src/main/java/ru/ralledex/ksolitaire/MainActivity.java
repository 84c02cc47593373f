/*
 * Runs the table screen and ties the app's stored values, the ads controller and the Games service
 * controller to this activity's lifecycle. onCreate builds everything in a fixed order: the root
 * layout and StoreValue first, then the background view, the banner and interstitial, and then the
 * Games service. Menu handlers take a View they never read and act on the stored score, the
 * continue flag and the Games sign-in state. onResume compares the shown background with the
 * stored one, so a background picked in SettingsActivity appears on return.
 */
package ru.ralledex.ksolitaire;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import ru.ralledex.ksolitaire.admob.AdMobController;
import ru.ralledex.ksolitaire.listener.Help;
import ru.ralledex.ksolitaire.listener.ShareListener;
import ru.ralledex.ksolitaire.listener.TopListener;
import ru.ralledex.ksolitaire.listener.TryAgain;
import ru.ralledex.ksolitaire.mylist.BackgroundView;
import ru.ralledex.ksolitaire.mylist.FonItem;
import ru.ralledex.ksolitaire.service.ServiceControllerImpl;
import ru.ralledex.ksolitaire.store.StoreValue;

/**
 * The table: the stored background, the banner and the menu buttons. It forwards its lifecycle to
 * the ads and Games controllers.
 */
public class MainActivity extends Activity {
	/** Set once the app has started for the first time. */
	private static final String KEY_STARTED = "started";

	/**
	 * Preference-backed values: background id, score, continue flag and the first-start marker.
	 */
	private StoreValue storeValue;
	private AdMobController adMobController;
	private ServiceControllerImpl serviceController;
	private RelativeLayout root;
	/**
	 * Kept so it can be removed and replaced when the stored background id no longer matches its
	 * bitmap id.
	 */
	private BackgroundView backgroundView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		root = findViewById(R.id.root);
		storeValue = new StoreValue(this);
		// Needs root and storeValue, so it must stay after both are set.
		showBackground();

		adMobController = new AdMobController(this, false);
		// Adds the banner into root, after the background, which sits at index 0 beneath it.
		adMobController.createBannerView(root);
		adMobController.createInterstitial();

		serviceController = new ServiceControllerImpl(this);
		// Setup must come before onStart, which calls serviceController.start().
		serviceController.setup();

		// A null bundle means a fresh launch rather than a recreation, so rotating does not show
		// the dialog again; a stored game to continue also suppresses it.
		if (savedInstanceState == null && !storeValue.getContinue()) {
			showStartDialog();
		}
	}

	/** A new view each time: BackgroundView keeps the first tiled bitmap it draws. */
	private void showBackground() {
		root.removeView(backgroundView);
		backgroundView = new BackgroundView(this);
		backgroundView.setFonItem(new FonItem(this, storeValue.getBackGround()));
		// Index 0 keeps the background behind every other child, including a banner added earlier.
		root.addView(backgroundView, 0, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	}

	private void showStartDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The marker is 0 until the first launch writes 1, so the welcome text shows once; every
		// later launch shows the last score with its three actions.
		if (storeValue.getIntValue(KEY_STARTED, 0) == 0) {
			storeValue.setIntValue(KEY_STARTED, 1);
			builder.setMessage(R.string.welcome)
					.setPositiveButton(R.string.help, new Help(this));
		} else {
			// The result string takes the stored score, e.g. 7 gives "Your last score: 7".
			builder.setMessage(getString(R.string.result, storeValue.getScore()))
					.setPositiveButton(R.string.try_again, new TryAgain(this))
					.setNeutralButton(R.string.share, new ShareListener(this))
					.setNegativeButton(R.string.top, new TopListener(this));
		}
		builder.show();
	}

	/**
	 * Clears the saved game and score before the interstitial, so nothing is continued after it
	 * closes.
	 */
	public void doReset(View view) {
		storeValue.setContinue(false);
		storeValue.setScore(0);
		adMobController.showInterstitial(true);
	}

	/**
	 * A signed-out tap only starts sign-in; the leaderboard needs a second tap once signed in.
	 */
	public void doTop(View view) {
		if (serviceController.getSignedInGPGS()) {
			serviceController.getLeaderboardGPGS();
		} else {
			serviceController.loginGPGS();
		}
	}

	public void doShare(View view) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// share_text takes the app name and the score, e.g. "KSolitaire: my score is 42".
		intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text,
				getString(R.string.app_name), storeValue.getScore()));
		startActivity(Intent.createChooser(intent, getString(R.string.share)));
	}

	public void doHelp(View view) {
		new AlertDialog.Builder(this)
				.setTitle(R.string.help)
				.setMessage(R.string.help_text)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}

	public void doSettings(View view) {
		startActivity(new Intent(this, SettingsActivity.class));
	}

	@Override
	protected void onStart() {
		super.onStart();
		serviceController.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Back from the settings: a new background shows on a new view.
		if (backgroundView.getBitmapId() != storeValue.getBackGround()) {
			showBackground();
		}
		adMobController.onResume();
	}

	@Override
	protected void onPause() {
		// Ads are paused before super.onPause, the reverse of onResume, which resumes them after
		// super.
		adMobController.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stopping disconnects the Games client; start() reconnects it only if the player had
		// signed in.
		serviceController.stop();
	}

	@Override
	protected void onDestroy() {
		adMobController.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results from Games screens must reach the service controller: RESULT_RECONNECT_REQUIRED
		// signs the player out there.
		serviceController.onActivityResult(requestCode, resultCode, data);
	}
}
