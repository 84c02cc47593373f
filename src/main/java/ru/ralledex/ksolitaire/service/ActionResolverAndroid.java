/*
 * Declares the lifecycle hooks that a platform service controller receives from the Android
 * activity: setup, start, stop and activity results.
 */
package ru.ralledex.ksolitaire.service;

import android.content.Intent;

public interface ActionResolverAndroid {

	public void setup();
	public void start();
	public void stop();
	public void onActivityResult(int request, int response, Intent data);

}
