/*
 * Robolectric tests of StoreValue and DataConversion. Score, score count and coin count are stored
 * as encrypted strings in the default shared preferences under "score", "sumscore" and
 * "coinScore". A value that is missing or cannot be decrypted reads as 0, and an unknown
 * background id falls back to fon2.
 */
package ru.ralledex.ksolitaire.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.ralledex.ksolitaire.R;

@RunWith(RobolectricTestRunner.class)
public class StoreValueTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final StoreValue store = new StoreValue(context);
	private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

	@Test
	public void encryptedValuesComeBackAsSetAndAreNotStoredAsPlainText() {
		store.setScore(123);
		store.setScoreCount(4567);
		store.setCoinCount(89);
		assertEquals(123, store.getScore());
		assertEquals(4567, store.getScoreCount());
		assertEquals(89, store.getCoinCount());
		// The stored string must not contain the plain digits.
		assertFalse(preferences.getString("score", "").contains("123"));
		assertFalse(preferences.getString("sumscore", "").contains("4567"));
		assertFalse(preferences.getString("coinScore", "").contains("89"));
	}

	@Test
	public void aMissingOrUndecryptableValueReadsZero() {
		// "sumscore" holds text that is not Base64, "coinScore" holds a value encoded under
		// another key, and "score" is missing; all three read 0.
		preferences.edit().putString("sumscore", "not base64 !").putString("coinScore",
				new DataConversion().encode("AnotherKey", "5")).commit();
		assertEquals(0, store.getScore());
		assertEquals(0, store.getScoreCount());
		assertEquals(0, store.getCoinCount());
	}

	@Test
	public void dataConversionGivesNullForAShortOrWrongKey() {
		DataConversion conversion = new DataConversion();
		// A seven-character key makes encode return null; decoding with a different key than the
		// one used to encode returns null.
		assertNull(conversion.encode("7bytes!", "1"));
		assertNull(conversion.decode("AnotherKey", conversion.encode("KSolBugaga", "1")));
	}

	@Test
	public void anUnknownBackgroundFallsBackToFon2() {
		// An id outside the known backgrounds reads back as fon2.
		store.setIntValue("key_background", R.drawable.fon5 + 100);
		assertEquals(R.drawable.fon2, store.getBackGround());
	}
}
