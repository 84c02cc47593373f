/*
 * Robolectric tests of the Games sign-in state across stop and start. Connecting succeeds because
 * the test device has an active network.
 */
package ru.ralledex.ksolitaire.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.google.android.gms.games.GamesActivityResultCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceControllerImplTest {
	private final ServiceControllerImpl service = new ServiceControllerImpl(
			Robolectric.buildActivity(Activity.class).setup().get());

	@Test
	public void gamesCallsNeedASignedInPlayer() {
		service.setup();
		// Before sign-in the client is not connected, so a Games call throws
		// IllegalStateException.
		try {
			service.unlockAchievementGPGS("achievement");
			fail();
		} catch (IllegalStateException expected) {
		}
		service.loginGPGS();
		service.unlockAchievementGPGS("achievement");
	}

	@Test
	public void aSignedInPlayerStaysSignedInAcrossStopAndStartUntilSignedOutInAGamesScreen() {
		service.setup();
		service.loginGPGS();
		// Stop disconnects, and start reconnects because the earlier sign-in set the reconnect
		// flag.
		service.stop();
		service.start();
		assertTrue(service.getSignedInGPGS());

		// This response clears the flag and disconnects, so the next start stays signed out.
		service.onActivityResult(100, GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED, null);
		assertFalse(service.getSignedInGPGS());
		service.stop();
		service.start();
		assertFalse(service.getSignedInGPGS());
	}
}
