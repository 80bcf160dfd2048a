package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.facebook.Facebook;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ShareSDK sign-in service, which no registry serves: it knows the one platform
 * that the login screens use.
 */
public class ShareSDK {

	private static final Map<String, Platform> platforms = new HashMap<String, Platform>();

	public static void initSDK(Context context) {
		if (!platforms.containsKey(Facebook.NAME)) {
			platforms.put(Facebook.NAME, new Facebook());
		}
	}

	public static Platform getPlatform(String name) {
		return platforms.get(name);
	}
}
