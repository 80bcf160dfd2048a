/*
 * Reads or writes one string in a private preferences file through the context that MyApplication
 * keeps, so it works only after MyApplication.onCreate. commit() writes before it returns.
 */
package com.welvavex.login.util;

import android.content.Context;

import com.welvavex.login.MyApplication;

/**
 * Reads and writes one string value of a named preferences file.
 */
public class SharedPreferenceUtils {

	public static String getPreference(String name, String key, String defValue) {
		return MyApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)
				.getString(key, defValue);
	}

	public static void setPreference(String name, String key, String value) {
		MyApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE).edit()
				.putString(key, value).commit();
	}
}
