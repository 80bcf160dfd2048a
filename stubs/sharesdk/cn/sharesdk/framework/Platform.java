package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for a ShareSDK platform. showUser signs in the user id given in the system property
 * "sharesdk.userId" and reports ACTION_USER_INFOR; with no id set the user cancels.
 */
public abstract class Platform {

	public static final int ACTION_USER_INFOR = 8;

	private PlatformActionListener listener;
	private final PlatformDb db = new PlatformDb();

	public abstract String getName();

	public abstract int getId();

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Ignored here; in ShareSDK, true turns off SSO sign-in.
	 */
	public void SSOSetting(boolean disabled) {
	}

	public void removeAccount(boolean removeCookie) {
		db.userId = null;
	}

	public void showUser(String account) {
		String userId = System.getProperty("sharesdk.userId");
		if (userId == null || userId.length() == 0) {
			listener.onCancel(this, ACTION_USER_INFOR);
			return;
		}
		db.userId = userId;
		HashMap<String, Object> res = new HashMap<String, Object>();
		res.put("id", userId);
		listener.onComplete(this, ACTION_USER_INFOR, res);
	}

	public PlatformDb getDb() {
		return db;
	}
}
