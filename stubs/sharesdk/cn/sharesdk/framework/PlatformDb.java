package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's store of the signed-in user of a platform.
 */
public class PlatformDb {

	String userId;

	public String getUserId() {
		return userId;
	}
}
