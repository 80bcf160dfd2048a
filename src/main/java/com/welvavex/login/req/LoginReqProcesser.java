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
	 * @param logtype
	 * @param faid
	 */
	void reqThirdPartyEnter(int logtype, String faid);// 第三方登录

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
	 * @param uid
	 * @param sid
	 * @param rid
	 */
	void reqLoginGame(int uid, int sid, String rid);// 请求

	/**
	 * 删除用户
	 */
	void reqDeleteUser(int uid);

	/**
	 * 弹出Login界面
	 * 
	 * @param isShow
	 */
	void reqShowLoginView(boolean isShow);

	/**
	 * Used by the floating window to open the main page, Facebook page and user center in a web
	 * view.
	 */
	void reqShowWebView(String url);

	String getLoginUid();

	String getIPerpaidUrl(int sid, int amount, String returnUrl, String productId);

	String getLeDianKaUrl(int amount, int serverID, String goodsID, String returnUrl);

	String getViePlayPerpaidUrl(int serverID, String orderID, String returnUrl);

	String getOthPerpaidUrl(int amount, int gameCurrency, String orderID, int payWay,
			String characterID, String characterName, int serverID);

	/**
	 * May return null; the floating window then ignores the tap.
	 */
	String getUserCenterUrl();

	/**
	 * Returns nothing, so any URL it builds must be shown by the implementation itself.
	 */
	void getNewPackageUrl();

	void reqPerpaidSuccess(int uid, int sid, String uoid, float money,
			float money2, int utype, int unit);

	String getLeitingIPerpaidUrl(int sid, int amount, String returnUrl,
			String productId, String parameter);

	String getLoginSignUp();
}
