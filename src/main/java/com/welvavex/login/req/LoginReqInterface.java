package com.welvavex.login.req;

import org.json.JSONObject;

/**
 * 请求Loginview界面时的视图返回结果 req到view
 * 
 */
public interface LoginReqInterface {
	/**
	 * 请求Loginview*返回状态
	 */
	void reqLoginResult(JSONObject json, int code, String msg);

	/**
	 * view界面设置一进入就关闭
	 */
	void resultFinishWebview();

}
