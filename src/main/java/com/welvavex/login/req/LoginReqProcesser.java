package com.welvavex.login.req;

/**
 * 请求接口
 * 
 */
public interface LoginReqProcesser {
	/**
	 * Returns whether the login request was handled.
	 */
	boolean reqLogin2();// 登录

	/**
	 * first:登录界面销毁 ; second:悬浮窗生成;（请求成功后）
	 */
	void reqLoginOut();

	/**
	 * 获取匿名
	 * 
	 */
	void reqAnonymousLogin();// 匿名处理

	/**
	 * 从登录界面点击登录进行处理
	 * 
	 * @param userName
	 * @param pwd
	 */
	void reqUserLogin(String userName, String pwd);// 普通登陆

	/**
	 * 第三方用户点击登录进行处理
	 * 
	 * @param type
	 * @param url
	 */
	void reqThirdPartyEnter(int type, String url);// 第三方登录

	/**
	 * 提交注册
	 * 
	 * @param userName
	 * @param pwd
	 */
	void reqRegister(String userName, String pwd);// 注册

	/**
	 * 进入游戏（获取Uid、Showuid）
	 * 
	 * @param serverId
	 * @param channel
	 * @param primaryKey
	 */
	void reqLoginGame(int serverId, int channel, String primaryKey);// 请求

	/**
	 * 删除用户
	 */
	void reqDeleteUser(int token);

	/**
	 * 弹出Login界面
	 * 
	 * @param state
	 */
	void reqShowLoginView(boolean state);

	/**
	 * Used by the floating window to open the main page, Facebook page and user center in a web
	 * view.
	 */
	void reqShowWebView(String url);

	String getLoginUid();

	String getIPerpaidUrl(int gid, int uid, String oid, String gameuid);

	String getLeDianKaUrl(int gid, int uid, String oid, String gameuid);

	String getViePlayPerpaidUrl(int gid, String oid, String gameuid);

	String getOthPerpaidUrl(int gid, int uid, String oid, int expand,
			String callbackUrl, String gameuid, int way);

	/**
	 * May return null; the floating window then ignores the tap.
	 */
	String getUserCenterUrl();

	/**
	 * Returns nothing, so any URL it builds must be shown by the implementation itself.
	 */
	void getNewPackageUrl();

	void reqPerpaidSuccess(int gid, int uid, String oid, float p_price,
			float p_denomination, int p_currency, int state);

	String getLeitingIPerpaidUrl(int gid, int uid, String oid,
			String serverport, String partnerName);

	/**
	 * The remaining payment URL builders each take the game id and order id; only some also take a
	 * uid.
	 */
	String getLoginSignUp();
}
