package com.welvavex.login;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the SDK's static helpers (LoginReq, SysConfigs, preferences).
 */
public class MyApplication extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set once per process. Until this runs, getContext returns null to every helper that
		// relies on it.
		context = getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}
}
