package ru.ralledex.ksolitaire;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The background, scoring and deal values that StoreValue reads.
 */
public class SettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}
}
