package com.welvavex.login.req;

/**
 * LayoutInflater View到Req的通讯接口 （V2L）
 */

public interface LoginViewInterface {

	/**
	 * The flag decides whether the login screen is shown or hidden.
	 */
	void isShowTheView(boolean isShow);// 是否显示登录界面

	/**
	 * Called on logout to return to the login screen.
	 */
	void logoutToLoginView();
}
