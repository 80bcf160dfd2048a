/*
 * Sends signed form requests to a remote login and payment server and turns the JSON replies into
 * local session state, stored accounts, toasts, screen changes and callbacks. Each public req
 * method builds a JsonHttpResponseHandler and passes it to a private builder, which adds an action
 * code "ac", a timestamp and an MD5 "sign", then posts asynchronously. Replies carry a status "s",
 * a message "m" and on success a data object "d". A successful login keeps uid and sign_up in
 * memory through setLoginUser. The URL builders and getNewPackageUrl rely on that state, or on the
 * role and server saved by reqLoginGame.
 */
package com.welvavex.login.req;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.welvavex.login.MyApplication;
import com.welvavex.login.R;
import com.welvavex.login.UserAccount;
import com.welvavex.login.activity.LoginActivity;
import com.welvavex.login.activity.LoginHistoryActivity;
import com.welvavex.login.activity.LoginMainActivity;
import com.welvavex.login.activity.LoginRegisterActivity;
import com.welvavex.login.activity.WebViewActivity;
import com.welvavex.login.floatwindow.FloatWindowService;
import com.welvavex.login.floatwindow.MyWindowManager;
import com.welvavex.login.util.MD5Util;
import com.welvavex.login.util.SysConfigs;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginReq implements LoginReqProcesser {
	/**
	 * Static, so it is shared by every instance. Each login, register and enter-game handler calls
	 * reqLoginResult on it without a null check, so setLoginReqInterface must run before any of
	 * those replies arrives.
	 */
	public static LoginReqInterface loginReqInterface = null;

	/**
	 * Built when the class loads, so MyApplication.getContext() must already return a usable
	 * context at that point, because the field initialisers below read from it.
	 */
	private static LoginReq instance = new LoginReq();
	
	/**
	 * The configuration values below are read once, when the instance is built; only the private
	 * reqLogin2 reads gid, IMEI and key again from a new SysConfigs.
	 */
	SysConfigs configs = new SysConfigs(MyApplication.getContext());
	
	String url = configs.getUrl();
	String payUrl = configs.getPayUrl();
	String gid = configs.getGid();
	String uaid = configs.getUaid();
	String uwid = configs.getUwid();
	String uadid = configs.getUadid();
	String usite = configs.getUsite();
	String umacid = configs.getIMEI();
	String key = configs.getKey();
	
	/**
	 * Session state: loginUid and loginSignUp are written only through setLoginUser; loginRid and
	 * loginSid are set by reqLoginGame before its request is sent, whatever the reply, and
	 * reqLoginOut clears loginRid but leaves loginSid.
	 */
	String loginRid , loginUid , loginSignUp;
	int loginSid;
	Context context = MyApplication.getContext();
	
	/**
	 * Any value other than 0 turns on the Log.e traces of request URLs and parameters; a resource
	 * value that is not an integer makes parseInt throw NumberFormatException while the instance
	 * is being built.
	 */
	int uDebug = Integer.parseInt(context.getString(R.string.uDebug));
	
	/**
	 * Returns the shared instance; when this call has to create it, it also removes both floating
	 * windows.
	 */
	public static LoginReq getInstance(){
		if(instance ==null){
			synchronized (LoginReq.class) {
				if(instance==null){
					instance = new LoginReq();
					MyWindowManager.removeBigWindow(MyApplication.getContext());
					MyWindowManager.removeSmallWindow(MyApplication.getContext());
				}
			}
		}
		return instance;
	}
	
	/**
	 * Writes the static field, so the callback applies to the singleton no matter which reference
	 * is used to set it.
	 */
	public void setLoginReqInterface(LoginReqInterface loginReqInterface) {
		LoginReq.loginReqInterface = loginReqInterface;
	}

	private void deleteUser(String dbUid) {
		UserAccount.deleteUser(dbUid);
	}

	/**
	 * Forwards straight to the callback, so it needs setLoginReqInterface to have run first.
	 */
	public void resultFinishWebView() {
		loginReqInterface.resultFinishWebview();
	}
	/**
	 * Values passed as logtype to reqThirdPartyEnter; the success handler stores them as the
	 * account's login type string, for example 2 becomes "2".
	 */
	public final int FACEBOOK_LOGIN_TYPE = 1;
	public final int GOOGLE_PLUS_LOGIN_TYPE = 2;

	/* 第三方登陆 */
	private void reqThirdPartyEnter(final int logtype, String ufaid,JsonHttpResponseHandler responseHandler) {
		AsyncHttpClient client = new AsyncHttpClient();// 创建异步请求的客户端对象
		client.setTimeout(10000);// 设置链接超时

		RequestParams params = new RequestParams();
		long utime = System.currentTimeMillis();
		// The "ac" value picks the server action: 9 here, 4 for account login, 1 for registration,
		// 5 for entering a game, 8 for visitor login and 11 for the second login; payment also
		// sends 1, but to payUrl instead of url.
		String ac = "9";
		params.put("ac", ac);
		params.put("utime", utime);
		params.put("gid", gid);
		params.put("uaid", uaid);
		params.put("uwid", uwid);
		params.put("uadid", uadid);
		params.put("usite", usite);
		params.put("logtype", logtype);
		params.put("faid", ufaid);
		// The signature is the MD5 of the listed values joined with no separators, in this order,
		// with the key last. The server must join them in the same order, and logtype is sent but
		// not signed.
		String sign = MD5Util.getMD5Str(utime + gid + uaid + uwid
				+ uadid + usite + ufaid + key);
		params.put("sign", sign);
		if (uDebug != 0) {
			Log.e("arztest", "第三方登陆:" + url + "?" + params);
		}
		// Asynchronous: the method returns at once, and the handler's onSuccess or onFailure runs
		// later when the reply or the 10 second timeout arrives.
		client.post(url, params, responseHandler);

	}

	/* 用户登陆 */
	private void reqUserLogin(String uname, String upwd, String ulife,
			JsonHttpResponseHandler responseHandler) {
		AsyncHttpClient client = new AsyncHttpClient();// 创建异步请求的客户端对象
		client.setTimeout(10000);// 设置链接超时

		RequestParams params = new RequestParams();
		String utime = System.currentTimeMillis() + "";
		String ac = "4";
		params.put("ac", ac);
		params.put("uname", uname);
		params.put("upwd", upwd);
		// The public reqUserLogin always passes "0" here.
		params.put("ulife", ulife);
		params.put("utime", utime);
		params.put("gid", gid);
		params.put("umacid", umacid);
		// The signed order (name, password, ulife, gid, time, device id, key) is not the order the
		// parameters are put in; only the signed order matters to the server.
		String sign = MD5Util.getMD5Str(uname + upwd
				+ ulife + gid + utime + umacid + key);
		params.put("sign", sign);
		if (uDebug != 0) {
			Log.e("arztest", "用户登录:" + url);
		}
		client.post(url, params, responseHandler);
	}

	/* 用户注册 */
	private void reqRegistrationUser(String uname, String upwd,
			JsonHttpResponseHandler responseHandler) {
		AsyncHttpClient client = new AsyncHttpClient();// 创建异步请求的客户端对象
		client.setTimeout(10000);// 设置链接超时

		RequestParams params = new RequestParams();
		String utime = System.currentTimeMillis() + "";
		String ac = "1";
		params.put("ac", ac);
		params.put("uname", uname);
		params.put("upwd", upwd);
		params.put("gid", gid);
		// The mail field is sent empty and is left out of the signature.
		params.put("umail", "");
		params.put("uaid", uaid);
		params.put("uwid", uwid);
		params.put("utime", utime);
		params.put("uadid", uadid);
		params.put("usite", usite);
		params.put("umacid", umacid);
		String sign = MD5Util.getMD5Str(uname + upwd
				+ utime + gid + uaid + uwid + uadid + usite + umacid + key);
		params.put("sign", sign);
		if (uDebug != 0) {
			Log.e("arztest", "用户注册:" + url);
		}
		client.post(url, params, responseHandler);
	}

	/* 登录游戏 */
	private void reqEnterGame(int uid, int sid,
			JsonHttpResponseHandler responseHandler) {
		AsyncHttpClient client = new AsyncHttpClient();// 创建异步请求的客户端对象
		client.setTimeout(10000);// 设置链接超时

		RequestParams params = new RequestParams();
		String utime = System.currentTimeMillis() + "";
		String ac = "5";
		params.put("ac", ac);
		// uid is sent but not signed. For example, gid "12", sid 3 and utime "1000" give MD5 of
		// "1231000" followed by the key.
		params.put("uid", uid);
		params.put("gid", gid);
		params.put("sid", sid);
		params.put("utime", utime);
		String sign = MD5Util.getMD5Str(gid + sid + utime
				+ key);
		params.put("sign", sign);
		if (uDebug != 0) {
			Log.e("arztest", "用户登陆游戏:" + url + "?" + params);
		}
		client.post(url, params, responseHandler);
	}

	/* 充值 */
	private void reqPay(int uid, int sid, String uoid, float money,
			float money2, int utype, int unit,
			JsonHttpResponseHandler responseHandler) {
		AsyncHttpClient client = new AsyncHttpClient();// 创建异步请求的客户端对象
		client.setTimeout(10000);// 设置链接超时

		RequestParams params = new RequestParams();
		String utime = System.currentTimeMillis() + "";
		// The name comes from the local account store. When no account holds this uid, nothing is
		// posted and the handler never runs, so no toast appears.
		String uname = UserAccount.findUidName(uid + "");
		if(uname == null){
			System.out.println("没找到名称");
		}else{
			String ac = "1";
			params.put("ac", ac);
			params.put("uid", uid);
			params.put("uname", uname);
			params.put("utime", utime);
			params.put("gid", gid);
			params.put("sid", sid);
			params.put("uoid", uoid);
			// Floats go through Float.toString in the signature, so 6.0f is signed as "6.0"; the
			// server must format amounts the same way.
			params.put("money", money);
			params.put("money2", money2);
			params.put("utype", utype);
			params.put("unit", unit);
			String sign = MD5Util.getMD5Str(uid + uname + utime + gid + sid
					+ uoid + money + money2 + utype + unit + key);
			params.put("sign", sign);
			if (uDebug != 0) {
				Log.e("arztest", "用户充值:" + payUrl + "?" + params);
			}
			// Payments go to payUrl, not to the login url that the other builders use.
			client.post(payUrl, params, responseHandler);
		}
	}

	/*匿名登陆*/
	private void reqVisitorLogin(JsonHttpResponseHandler responseHandler) {
		AsyncHttpClient client = new AsyncHttpClient();// 创建异步请求的客户端对象
		client.setTimeout(10000);// 设置链接超时

		RequestParams params = new RequestParams();
		String utime = System.currentTimeMillis() + "";
		String ac = "8";
		params.put("ac", ac);
		params.put("utime", utime);
		params.put("gid", gid);
		params.put("uaid", uaid);
		params.put("uwid", uwid);
		params.put("uadid", uadid);
		params.put("usite", usite);
		params.put("umacid", umacid);
		String sign = MD5Util.getMD5Str(utime + gid + uaid + uwid + uadid
				+ usite + umacid + key);
		params.put("sign", sign);
		if (uDebug != 0) {
			Log.e("arztest", "匿名登陆:" + url + "?" + params);
		}
		client.post(url, params, responseHandler);
	}
	
	/* 二次登录 */
	private boolean reqLogin2(JsonHttpResponseHandler responseHandler) {
		AsyncHttpClient client = new AsyncHttpClient();// 创建异步请求的客户端对象
		RequestParams params = new RequestParams();
		String utime = System.currentTimeMillis() + "";
		// A fresh SysConfigs is used here, and its gid and umacid locals shadow the fields read at
		// construction.
		SysConfigs myConfigs = new SysConfigs(MyApplication.getContext());
		String gid = myConfigs.getGid();
		String lastUser ;
		// The name typed in the history screen is used when that screen's field exists; otherwise
		// the first stored username is used. The public reqLogin2 calls this only after it finds
		// at least one stored uid.
		if(LoginHistoryActivity.edt_username !=null ){
			lastUser = LoginHistoryActivity.edt_username.getText().toString();
		}else{
			lastUser = UserAccount.getUsername()[0];
		}
		// When the name has no stored uid, nothing is posted and false is returned, so the caller
		// knows no reply will come.
		String uid = UserAccount.findNameUid(lastUser);
		if(uid!=null){
			String umacid = myConfigs.getIMEI();
			String ac = "11";
			params.put("ac", ac);
			params.put("uid", uid);
			params.put("utime", utime);
			params.put("gid", gid);
			params.put("umacid", umacid);
			String sign = MD5Util.getMD5Str(uid + gid + utime
					+ umacid + myConfigs.getKey());
			params.put("sign", sign);
			if (uDebug != 0) {
				Log.e("arztest", "二次登陆:" + url + "?" + params);
			}
			client.post(url, params, responseHandler);
		}
		// True only when a request was actually posted.
		return uid!=null;
	}

	@Override
	public void reqDeleteUser(int dbUid) {
		// The account store keys users by uid as a string, so the int is converted, for example 42
		// becomes "42".
		deleteUser(dbUid + "");
	}

	@Override
	public void reqLoginGame(int uid, int sid, String rid) {
		JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					int code = response.getInt("s");
					String msg = response.getString("m");
					JSONObject json = null;
					// Only code 5000 fills json. With any other code, reqLoginResult receives null
					// data along with the code and message.
					if (code == 5000) {// 登录游戏成功
						json = response.getJSONObject("d");
						boolean showHide = json.getBoolean("showHide");
						// The server's showHide flag decides whether the floating window service
						// is started.
						if (showHide) {
							Intent intent = new Intent(context,FloatWindowService.class);
							context.startService(intent);
						}
						Toast.makeText(context,
								R.string.req_lgoin_game_success,Toast.LENGTH_LONG).show();
					} else if (code == 5003) {// 用户名不存在
						Toast.makeText(context,R.string.req_username_not_exist,Toast.LENGTH_LONG).show();
					} else if (code == 5004) {// 登录游戏失败
						Toast.makeText(context,R.string.req_lgoin_game_fail,Toast.LENGTH_LONG).show();
					}else {
						
						Toast.makeText(context, "code:"+code, Toast.LENGTH_LONG).show();
					}
					// Reached for every reply that parses; a JSONException skips it, and so does
					// onFailure below, which only shows a toast.
					loginReqInterface.reqLoginResult(json, code, msg);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Toast.makeText(context, R.string.login_connection_fails,Toast.LENGTH_LONG).show();
			}
		};
		// Saved before the request is sent, so getNewPackageUrl will accept a role even when
		// entering the game fails.
		loginRid = rid;
		loginSid = sid;
		reqEnterGame(uid, sid, responseHandler);
	}

	@Override
	public void reqPerpaidSuccess(int uid, int sid, String uoid, float money,
			float money2, int utype, int unit) {
		// Unlike the login handlers, the payment handler only shows toasts and never notifies
		// loginReqInterface.
		JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					int code = response.getInt("s");
					String msg = response.getString("m");
					if (code == 1000) {// 充值成功
						Toast.makeText(context,R.string.req_perpaid_success,Toast.LENGTH_LONG).show();
					} else if (code == 1006) {// 充值日志失败
						Toast.makeText(context,R.string.req_perpaid_log_error,Toast.LENGTH_LONG).show();
					} else if (code == 1008) {// 充值记录失败
						Toast.makeText(context,R.string.req_perpaid_add_error,Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText(context, "code:"+code, Toast.LENGTH_LONG).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				Toast.makeText(context, R.string.login_connection_fails,Toast.LENGTH_LONG).show();
			}
		};

		reqPay(uid, sid, uoid, money, money2, utype, unit, responseHandler);
	}

	@Override
	public boolean reqLogin2() {
		boolean isSent = false;
		String[] uids = UserAccount.getUid();
		// Nothing is sent when no uid is stored; false is then returned, and the caller should
		// show a login screen itself.
		if(uids.length != 0){
			JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler() {
				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					
					// Sent first, so the history screen's waiting prompt is cleared even when the
					// reply cannot be parsed.
					if(LoginHistoryActivity.instance!=null){
						LoginHistoryActivity.handler.sendEmptyMessage(3);//取消登录提示
					}
					try {
						int code = response.getInt("s");
						String msg = response.getString("m");
						JSONObject json = null;
						if (code == 4000) {
							json = response.getJSONObject("d");
							String username = json.getString("uname");
							String uid = json.getString("uid");
							String sign_up = json.getString("sign_up");
							// The session is set before the account is stored, so getLoginSignUp
							// works as soon as this block has run.
							setLoginUser(uid, sign_up);
							
							
							//匿名登录处理
							String loginType = UserAccount.findUidLoginType(uid);//二次登录的登录类型
							// A visitor reply carries a fixed name, so the account is stored under
							// the game_account string plus "@" plus uid (uid "42" gives
							// "<game_account>@42") with type "0".
							if(username.equals("游客登陆")){
								
								String loginVisitLogin = "0";//登录类型为0
								UserAccount.addAccount(context.getString(R.string.game_account)+"@"+uid, uid, sign_up,loginVisitLogin);
								Toast.makeText(MyApplication.getContext(), context.getString(R.string.game_account)+"@"+uid+" "+context.getString(R.string.req_lgoin_success),Toast.LENGTH_SHORT).show();
							}else{
								UserAccount.addAccount(username, uid, sign_up,loginType);
								Toast.makeText(MyApplication.getContext(), username+" "+context.getString(R.string.req_lgoin_success),Toast.LENGTH_SHORT).show();
							}
							
							// Closes the login screen now on top, since the session is ready.
							reqShowLoginView(false);
						} else if (code == 4004) {
							Toast.makeText(context,context.getString(R.string.req_lgoin_fail),Toast.LENGTH_LONG).show();
						}else{
							Toast.makeText(context, "code:"+code, Toast.LENGTH_LONG).show();
						}
						loginReqInterface.reqLoginResult(json, code, msg);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers,Throwable throwable, JSONObject errorResponse) {
					super.onFailure(statusCode, headers, throwable, errorResponse);
					if(LoginHistoryActivity.instance!=null){
						LoginHistoryActivity.handler.sendEmptyMessage(3);//取消登录提示
					}else{
						// With no history screen to clear, a failed second login opens a login
						// screen again so the user can log in another way.
						reqShowLoginView(true);
					}
					Toast.makeText(context, R.string.login_connection_fails,Toast.LENGTH_LONG).show();
				}
			};
			isSent = reqLogin2(responseHandler);
		}
		return isSent;
	}
	
	@Override
	public void reqAnonymousLogin() {
		JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					// Message 0 clears the main screen's prompt before parsing, as onFailure does,
					// so the prompt goes away whatever the outcome.
					if(LoginMainActivity.instance!=null){
						LoginMainActivity.handler.sendEmptyMessage(0);
					}
					int code = response.getInt("s");
					String msg = response.getString("m");
					JSONObject json = null;
					// Visitor login succeeds with 1000, while account and second login use 4000.
					if (code == 1000) {
						json = response.getJSONObject("d");
						// 获得用户信息
						String uid = json.getString("uid");
						String sign_up = json.getString("sign_up");
						String username = json.getString("uname");
						setLoginUser(uid, sign_up);//保存用户信息
						//添加账号
						if(username.equals("游客登陆")){
							String loginVisitLogin = "0";//0是匿名，1是facebook，2是google
							UserAccount.addAccount(context.getString(R.string.game_account)+"@"+uid, uid, sign_up,loginVisitLogin);
							Toast.makeText(MyApplication.getContext(), context.getString(R.string.game_account)+"@"+uid+" "+context.getString(R.string.req_lgoin_success),Toast.LENGTH_SHORT).show();
						}else{
							// A visitor reply with any other name is still stored with type "0".
							String loginType = "0";
							UserAccount.addAccount(username, uid, sign_up,loginType);
							Toast.makeText(MyApplication.getContext(), username+" "+context.getString(R.string.req_lgoin_success),Toast.LENGTH_SHORT).show();
						}
						
						reqShowLoginView(false);
					} else if (code == 1006) {// 匿名登陆已经存在
						Toast.makeText(MyApplication.getContext(),R.string.operation_registered,Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(MyApplication.getContext(),"code:"+code, Toast.LENGTH_SHORT).show();
					}
					loginReqInterface.reqLoginResult(json, code, msg);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				if(LoginMainActivity.instance!=null){
					LoginMainActivity.handler.sendEmptyMessage(0);//登录提示
				}
				Toast.makeText(context, R.string.login_connection_fails,Toast.LENGTH_LONG).show();
			}
		};
		reqVisitorLogin(responseHandler);
	}
	
	@Override
	public void reqUserLogin(String userName, String password) {
		JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					if(LoginActivity.instance!=null){
						LoginActivity.handler.sendEmptyMessage(0);//登录提示
					}
					int code = response.getInt("s");
					String msg = response.getString("m");
					JSONObject json = null;
					// Code 4000 means success here; 4003 is shown as the username-length message,
					// and any other code as its raw number.
					if (code == 4000) {
						json = response.getJSONObject("d");
						// 获得用户信息
						String username = json.getString("uname");
						String uid = json.getString("uid");
						String sign_up = json.getString("sign_up");
						
						setLoginUser(uid, sign_up);//保存用户信息
						//添加账号
						String loginType = "0";
						UserAccount.addAccount(username, uid, sign_up,loginType);
						Toast.makeText(MyApplication.getContext(), username+" "+context.getString(R.string.req_lgoin_success),Toast.LENGTH_SHORT).show();
						
						reqShowLoginView(false);
					} else if (code == 4003) {
						Toast.makeText(MyApplication.getContext(),context.getString(R.string.req_username_length_not_fit),Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(MyApplication.getContext(),"code:"+code, Toast.LENGTH_SHORT).show();
					}
					loginReqInterface.reqLoginResult(json, code, msg);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				if(LoginActivity.instance!=null){
					LoginActivity.handler.sendEmptyMessage(0);//登录提示
				}
				Toast.makeText(context, R.string.login_connection_fails,Toast.LENGTH_LONG).show();
			}
		};
		reqUserLogin(userName, password, "0", responseHandler);
	}
	
	@Override
	public void reqThirdPartyEnter(final int logtype, String faid) {
		JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				try {
					int code = response.getInt("s");
					String msg = response.getString("m");
					JSONObject json = null;
					if (code == 1000) {
						json = response.getJSONObject("d");
						// 获得用户信息
						String username = json.getString("uname");
						String uid = json.getString("uid");
						String sign_up = json.getString("sign_up");
						setLoginUser(uid, sign_up);//保存用户信息
						//添加账号
						String loginType = logtype+"";
						UserAccount.addAccount(username, uid, sign_up,loginType);
						
						// When the history screen is open, it gets message 5 with the username and
						// is left open. Otherwise the main screen, if open, is closed. When
						// neither is open, no screen changes.
						if(LoginHistoryActivity.instance != null){
							Message msg1 = new Message();
							msg1.what = 5;
							msg1.obj = username;
							LoginHistoryActivity.handler.sendMessage(msg1);
						}else if(LoginMainActivity.instance != null){
							reqShowLoginView(false);
						}
						
						Toast.makeText(MyApplication.getContext(), username+" "+context.getString(R.string.req_lgoin_success),Toast.LENGTH_SHORT).show();
					} else if (code == 1004) {
						Toast.makeText(MyApplication.getContext(),context.getString(R.string.req_username_length_not_fit),Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(MyApplication.getContext(),"code:"+code, Toast.LENGTH_SHORT).show();
					}
					loginReqInterface.reqLoginResult(json, code, msg);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				// Only one prompt is cleared, preferring the history screen when both are open.
				if(LoginHistoryActivity.instance!=null){
					LoginHistoryActivity.handler.sendEmptyMessage(3);//取消登录提示
				}else if(LoginMainActivity.instance!=null){
					LoginMainActivity.handler.sendEmptyMessage(0);//取消登录提示
				}
				
				Toast.makeText(context, R.string.login_connection_fails,Toast.LENGTH_LONG).show();
			}
		};
		reqThirdPartyEnter(logtype, faid, responseHandler);
	}
	
	@Override
	public void reqRegister(final String userName,String password) {
		JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler() {
		@Override
		public void onSuccess(int statusCode, Header[] headers,JSONObject response) {
			super.onSuccess(statusCode, headers, response);
			try {
				if(LoginRegisterActivity.instance!=null){
					LoginRegisterActivity.handler.sendEmptyMessage(0);
				}
				System.out.println(response.toString());
				int code = response.getInt("s");
				String msg = response.getString("m");
				JSONObject json = null;
				// Only 1000 logs the user in; 1001 and 1004 share the length message, 1007 is a
				// general failure and 1008 means the name is taken.
				if (code == 1000) {
					json = response.getJSONObject("d");
					// 获得用户信息
					String username = json.getString("uname");
					String uid = json.getString("uid");
					String sign_up = json.getString("sign_up");
					setLoginUser(uid, sign_up);//保存用户信息
					//添加账号
					String loginType = "0";
					UserAccount.addAccount(username, uid, sign_up,loginType);
					Toast.makeText(MyApplication.getContext(), username+" "+context.getString(R.string.req_lgoin_success),Toast.LENGTH_SHORT).show();
					
					reqShowLoginView(false);
				} else if (code == 1004 || code == 1001) {
					Toast.makeText(context,context.getString(R.string.req_username_length_not_fit),Toast.LENGTH_SHORT).show();
				}else if(code == 1007){
					Toast.makeText(context,context.getString(R.string.req_register_fail),Toast.LENGTH_SHORT).show();
				}else if(code == 1008){
					Toast.makeText(context,context.getString(R.string.req_username_isexist),Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(MyApplication.getContext(),"code:"+code, Toast.LENGTH_SHORT).show();
				}
				loginReqInterface.reqLoginResult(json, code, msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				if(LoginRegisterActivity.instance!=null){
					LoginRegisterActivity.handler.sendEmptyMessage(0);//登录提示
				}
				Toast.makeText(context, R.string.login_connection_fails,Toast.LENGTH_LONG).show();
			}
		};
		reqRegistrationUser(userName, password, responseHandler);
	}
	
	@Override
	public void reqShowLoginView(boolean isShow) {//false的时候销毁
		if(!isShow){
			if(LoginActivity.instance != null){
				LoginActivity.instance.finish();
			}else if(LoginHistoryActivity.instance != null){
				LoginHistoryActivity.instance.finish();
			}else if(LoginMainActivity.instance != null){
				LoginMainActivity.instance.finish();
			}else if(LoginRegisterActivity.instance != null){
				LoginRegisterActivity.instance.finish();
			}
		}else{
			Intent intent = null;
			// The history screen is chosen when at least one username is stored; otherwise the
			// main screen is chosen.
			if(UserAccount.getUsername() != null && UserAccount.getUsername().length>0){
				intent = new Intent(context,LoginHistoryActivity.class);
				
			}else{
				intent = new Intent(context,LoginMainActivity.class);
			}
			if(intent!=null){
				// Needed because the context comes from MyApplication rather than from an
				// Activity, and Android requires this flag to start an activity from outside an
				// Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
	}

	@Override
	public void reqLoginOut() {
		// Finishes at most one screen, by the same priority as reqShowLoginView, then clears the
		// session and always opens the history screen.
		if(LoginActivity.instance != null){
			LoginActivity.instance.finish();
		}else if(LoginHistoryActivity.instance != null){
			LoginHistoryActivity.instance.finish();
		}else if(LoginMainActivity.instance != null){
			LoginMainActivity.instance.finish();
		}else if(LoginRegisterActivity.instance != null){
			LoginRegisterActivity.instance.finish();
		}
		setLoginUser(null, null);//清空本地保存的信息
		loginRid = null;
		Intent intent = new Intent(context,LoginHistoryActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public void reqShowWebView(String url) {
		Intent intent = new Intent(context,WebViewActivity.class);
		// The page address is passed under the extra key "url".
		intent.putExtra("url", url);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public String getLeDianKaUrl(int amount, int serverID, String goodsID,String returnUrl) {
		String baseUrl = context.getString(R.string.leDianKaBaseUrl);
		String sign_up = getLoginSignUp();
		if(sign_up!=null){
			long time = System.currentTimeMillis();
			String signature = MD5Util.getMD5Str(gid+serverID+amount+sign_up+time+goodsID+key);
			String url = baseUrl
					+"?game_id="+gid
					+"&server_id="+serverID
					+"&amount="+amount
					+"&sign_up="+sign_up
					+"&time="+time
					+"&goods_id="+goodsID
					+"&return_url="+returnUrl
					+"&signature="+signature;
			if(uDebug != 0){
				Log.e("arztest", "乐点卡地址:"+url);
			}
			return url;
		}else{
			Toast.makeText(context, context.getString(R.string.login_first_please), Toast.LENGTH_SHORT).show();
			return null;
		}
	}

	@Override
	public String getOthPerpaidUrl(int amount, int gameCurrency, String orderID,int payWay, String characterID, String characterName,int serverID) {
		String baseUrl = context.getString(R.string.othPerpaidBaseUrl);
		String sign_up = getLoginSignUp();
		if(sign_up!=null){
			long time = System.currentTimeMillis();
			// The first empty string forces text joining. Without it, amount 100 plus gameCurrency
			// 50 would be added as numbers and signed as "150" instead of "10050".
			String signatureStr = amount+""+gameCurrency+""+gid+orderID+payWay+characterID+characterName+serverID+sign_up+time+key;
			String signature = MD5Util.getMD5Str(signatureStr);
			String url = baseUrl
					+"?amount="+amount
					+"&game_currency="+gameCurrency
					+"&game_id="+gid
					+"&leiting_order_id="+orderID
					+"&pay_way="+payWay
					+"&role_id="+characterID
					+"&role_name="+characterName
					+"&server_id="+serverID
					+"&sign_up="+sign_up
					+"&time="+time
					+"&signature="+signature;
			return url;
		}else{
			Toast.makeText(context, context.getString(R.string.login_first_please), Toast.LENGTH_SHORT).show();
			return null;
		}
	}

	@Override
	public String getViePlayPerpaidUrl(int serverID, String orderID,String returnUrl) {
		String baseUrl = context.getString(R.string.viePerpaidBaseUrl);
		String sign_up = getLoginSignUp();
		if(sign_up!=null){
			long time = System.currentTimeMillis();
			// orderID and returnUrl are sent but not signed.
			String signature = MD5Util.getMD5Str(gid+serverID+sign_up+time+key);
			String url = baseUrl
					+"?game_id="+gid
					+"&server_id="+serverID
					+"&sign_up="+sign_up
					+"&time="+time
					+"&leiting_order_id="+orderID
					+"&return_url="+returnUrl
					+"&signature="+signature;
			return url;
		}else{
			Toast.makeText(context, context.getString(R.string.login_first_please), Toast.LENGTH_SHORT).show();
			return null;
		}
	}

	@Override
	public String getUserCenterUrl() {
		String sign_up = getLoginSignUp();
		if(sign_up!=null){
			// The signature covers gid, sign_up and the device id; lang_id and options are
			// appended unsigned.
			String signature = MD5Util.getMD5Str(gid+sign_up+umacid+key);
			String url = context.getString(R.string.userUrl)+"?gid="+gid+"&sign_up="+sign_up+"&umacid="+umacid+"&lang_id="+context.getString(R.string.lang_id)+"&options="+context.getString(R.string.third_perpaid_options)+"&signature="+signature;
			return url;
		}else{
			Toast.makeText(context, context.getString(R.string.login_first_please), Toast.LENGTH_SHORT).show();
			return null;
		}
	}
	
	@Override
	public String getLeitingIPerpaidUrl(int sid, int amount, String returnUrl,String productId, String parameter) {
		String sign_up = getLoginSignUp();
		if(sign_up!=null){
			// Same signature as getIPerpaidUrl, so the extra parameter is sent but not signed.
			String signature = MD5Util.getMD5Str(gid+sid+sign_up+umacid+amount+key);
			String url = context.getString(R.string.IpayUrl)
			+"?gid="+gid
			+"&sid="+sid
			+"&amount="+amount
			+"&sign_up="+sign_up
			+"&umacid="+umacid
			+"&lang_id="+context.getString(R.string.lang_id)
			+"&options="+context.getString(R.string.third_perpaid_options)
			+"&product_id="+productId
			+"&return_url="+returnUrl
			+"&parameter="+parameter
			+"&signature="+signature;
			if(uDebug != 0){
				Log.e("arztest", "Leiting I点充值:"+url);
			}
			return url;
		}else{
			Toast.makeText(context, context.getString(R.string.login_first_please), Toast.LENGTH_SHORT).show();
			return null;
		}
	}

	@Override
	public String getIPerpaidUrl(int sid, int amount, String returnUrl,String productId) {
		String sign_up = getLoginSignUp();
		if(sign_up!=null){
			String signature = MD5Util.getMD5Str(gid+sid+sign_up+umacid+amount+key);
			String url = context.getString(R.string.IpayUrl)
			+"?gid="+gid
			+"&sid="+sid
			+"&amount="+amount
			+"&sign_up="+sign_up
			+"&umacid="+umacid
			+"&lang_id="+context.getString(R.string.lang_id)
			+"&options="+context.getString(R.string.third_perpaid_options)
			+"&product_id="+productId
			+"&return_url="+returnUrl
			+"&signature="+signature;
			if(uDebug != 0){
				Log.e("arztest", "I点充值:"+url);
			}
			return url;
		}else{
			Toast.makeText(context, context.getString(R.string.login_first_please), Toast.LENGTH_SHORT).show();
			return null;
		}
	}

	@Override
	public void getNewPackageUrl() {
		String sign_up = getLoginSignUp();
		
		// The page opens only after reqLoginGame has set a role and reqLoginOut has not cleared
		// it. The role is sent unsigned; the signature uses the saved server id. The page is
		// opened directly rather than returned.
		if(loginRid!=null){
			String signature = MD5Util.getMD5Str(gid+loginSid+sign_up+umacid+key);
			String giftUrl = context.getString(R.string.giftUrl)
					+"?gid="+gid
					+"&sid="+loginSid
					+"&rid="+loginRid
					+"&sign_up="+sign_up
					+"&umacid="+umacid
					+"&lang_id="+context.getString(R.string.lang_id)
					+"&signature="+signature;
			reqShowWebView(giftUrl);
		}else{
			Toast.makeText(context, context.getString(R.string.enter_first_please), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public String getLoginUid() {
		// Null before the first successful login and after reqLoginOut.
		return loginUid;
	}
	@Override
	public String getLoginSignUp() {
		return loginSignUp;
	}
	
	/**
	 * The only writer of the uid and sign_up; passing nulls ends the session, which makes the URL
	 * builders refuse.
	 */
	private void setLoginUser(String loginUid,String loginSignUp){
		this.loginUid = loginUid;
		this.loginSignUp = loginSignUp;
	}
}
