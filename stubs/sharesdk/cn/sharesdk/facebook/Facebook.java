package cn.sharesdk.facebook;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's Facebook platform.
 */
public class Facebook extends Platform {

	public static final String NAME = "Facebook";

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public int getId() {
		return 10;
	}
}
