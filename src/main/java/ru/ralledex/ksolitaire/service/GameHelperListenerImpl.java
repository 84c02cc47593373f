/*
 * Registers as the GameHelperNew sign-in listener, and ignores both sign-in outcomes.
 */
package ru.ralledex.ksolitaire.service;

public class GameHelperListenerImpl implements GameHelperNew.GameHelperListener{

	@Override
	public void onSignInFailed() {
		
	}

	@Override
	public void onSignInSucceeded() {
		

	}

}
