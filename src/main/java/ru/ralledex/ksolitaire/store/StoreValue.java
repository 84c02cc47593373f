/*
 * Reads and writes the game's settings and counters in the default SharedPreferences. Score, total
 * score and coin count are stored as text encrypted through DataConversion under one fixed key,
 * and decrypted on read. The continue flag, the background, named ints and two settings are stored
 * in plain form. Each setter writes with commit().
 */
package ru.ralledex.ksolitaire.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import ru.ralledex.ksolitaire.R;

public class StoreValue {

	private Context context;
	private DataConversion dataConversion;

	public StoreValue(Context conxtext) {
		this.context = conxtext;
		dataConversion = new DataConversion();
	}

	private String convertionData(String value) {
		return dataConversion.encode(
				"KSolBugaga", value);
	}

	private String revertConvertionData(String value) {
		return dataConversion.decode(
				"KSolBugaga", value);
	}

	/**
	 * Any failure gives 0: decode returns null on bad input, Integer.parseInt then throws, and the
	 * exception is caught. The getters pass a default of "0", which is not valid cipher text, so
	 * an unset counter also reads as 0.
	 */
	private int revertConversionInt(String value) {
		int revValue = 0;
		try {
			revValue = Integer.parseInt(revertConvertionData(value));
		} catch (Exception ex) {

		}
		return revValue;
	}

	public boolean getContinue() {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		return sharedPreferences.getBoolean("continue", false);
	}

	public void setContinue(boolean value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putBoolean("continue", value).commit();
	}

	/**
	 * Stores the number's decimal text in encrypted form; for example, 120 is saved as the Base64
	 * of the DES encryption of "120".
	 */
	public void setScore(int value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("score", convertionData(String.valueOf(value))).commit();
	}

	public int getScore() {
		return revertConversionInt(PreferenceManager
				.getDefaultSharedPreferences(context).getString("score", "0"));
	}

	public void setScoreCount(int value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("sumscore", convertionData(String.valueOf(value))).commit();
	}

	public int getScoreCount() {
		return revertConversionInt(PreferenceManager
				.getDefaultSharedPreferences(context).getString("sumscore", "0"));
	}

	public void setCoinCount(int value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putString("coinScore", convertionData(String.valueOf(value))).commit();
	}

	public int getCoinCount() {
		return revertConversionInt(PreferenceManager
				.getDefaultSharedPreferences(context).getString("coinScore",
				"0"));
	}

	/**
	 * These ints are plain and unencrypted, stored under a key the caller chooses.
	 */
	public int getIntValue(String nameField, int defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getInt(nameField, defaultValue);
	}

	public void setIntValue(String nameField, int value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.putInt(nameField, value).commit();
	}

	public int getBackGround() {
		int identifires = PreferenceManager.getDefaultSharedPreferences(context)
				.getInt("key_background", R.drawable.fon2);
		// Accepts only the four known background drawables. Any other stored id falls back to
		// fon2, so callers always get one of these four.
		if (!((identifires == R.drawable.fon2)
				|| (identifires == R.drawable.fon3)
				|| (identifires == R.drawable.fon4) || (identifires == R.drawable.fon5)))
			identifires = R.drawable.fon2;
		return identifires;

	}

	/**
	 * The setting is kept as a string under a key taken from string resources, so it is parsed
	 * here. When unset, the default "1" gives 1.
	 */
	public int getScopeValue() {
		String value = PreferenceManager.getDefaultSharedPreferences(context)
				.getString(context.getString(R.string.title_score), "1");
		return Integer.parseInt(value);
	}

	public int getFeedValue() {
		String value = PreferenceManager.getDefaultSharedPreferences(context)
				.getString(context.getString(R.string.title_feed), "1");
		return Integer.parseInt(value);
	}
}
