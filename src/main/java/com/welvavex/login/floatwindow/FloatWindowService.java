package com.welvavex.login.floatwindow;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started once the player enters a game: shows the small floating window.
 */
public class FloatWindowService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// createSmallWindow returns early when a window already exists, so repeated starts never
		// add a second one.
		MyWindowManager.createSmallWindow(getApplicationContext());
		// START_STICKY asks the system to restart the service if it kills it.
		return START_STICKY;
	}
}
