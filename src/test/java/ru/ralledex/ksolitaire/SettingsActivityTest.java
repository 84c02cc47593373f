/*
 * Robolectric tests of the settings screen. They reach it through the intent that
 * MainActivity.doSettings starts and open preferences by position on the screen: position 0 is the
 * background picker stored under "key_background", and positions 1 and 2 are text fields that
 * StoreValue reads as the scope and feed values.
 */
package ru.ralledex.ksolitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.ralledex.ksolitaire.mylist.ListViewActivity;
import ru.ralledex.ksolitaire.store.StoreValue;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	/**
	 * Building from the started intent also checks that doSettings targets SettingsActivity.
	 */
	private static SettingsActivity openSettings(MainActivity main) {
		main.doSettings(null);
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the dialog of the preference at the given position on the screen. */
	private static void open(SettingsActivity settings, int position) {
		// Clicking the screen's item at a position opens that preference's dialog, just as a tap
		// would.
		settings.getPreferenceScreen().onItemClick(null, null, position, position);
		idle();
	}

	@Test
	public void aPickedBackgroundIsStoredAndShownOnReturn() {
		// The main activity is paused first, so that the later resume() runs its background check.
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		SettingsActivity settings = openSettings(main.pause().get());
		ListViewActivity picker = (ListViewActivity) settings.findPreference("key_background");
		open(settings, 0);
		ListView list = picker.getDialog().findViewById(R.id.list_variant);
		// Clicking the list item at position 2 stores fon4 and closes the dialog.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
		idle();

		assertNull(picker.getDialog());
		assertEquals(R.drawable.fon4, new StoreValue(settings).getBackGround());
		main.resume();
		// On resume, the changed stored id replaces the background view.
		assertEquals(R.drawable.fon4, MainActivityTest.backgroundShown(main.get()));
	}

	@Test
	public void cancellingOrConfirmingThePickerKeepsTheStoredBackground() {
		SettingsActivity settings = openSettings(MainActivityTest.start());
		new StoreValue(settings).setIntValue("key_background", R.drawable.fon5);
		ListViewActivity picker = (ListViewActivity) settings.findPreference("key_background");
		open(settings, 0);
		// Neither cancelling nor the positive button changes the stored value; only an item click
		// does.
		picker.getDialog().cancel();
		idle();
		assertEquals(R.drawable.fon5, new StoreValue(settings).getBackGround());
		open(settings, 0);
		((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(R.drawable.fon5, new StoreValue(settings).getBackGround());
	}

	@Test
	public void scoringAndDealValuesSetOnTheScreenAreRead() {
		SettingsActivity settings = openSettings(MainActivityTest.start());
		// "3" goes to position 1 and "2" to position 2; both are read back as the ints 3 and 2.
		String[] values = {"3", "2"};
		for (int i = 0; i < values.length; i++) {
			EditTextPreference preference = (EditTextPreference) settings.getPreferenceScreen().getPreference(i + 1);
			open(settings, i + 1);
			preference.getEditText().setText(values[i]);
			((AlertDialog) preference.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			idle();
		}
		StoreValue store = new StoreValue(settings);
		assertEquals(3, store.getScopeValue());
		assertEquals(2, store.getFeedValue());
	}
}
