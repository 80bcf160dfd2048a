package com.lorlatra.TinyHeros;

import android.app.Activity;
import android.os.Bundle;

import com.welvavex.login.req.LoginReq;
import com.welvavex.login.req.LoginReqInterface;

import org.json.JSONObject;

/**
 * The game's launcher: hands itself to the login SDK and opens the login view.
 */
public class MainActivity extends Activity implements LoginReqInterface {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LoginReq req = LoginReq.getInstance();
		// The SDK reports the login view's results back to the activity it was handed. This
		// activity does nothing with them.
		req.setLoginReqInterface(this);
		req.reqShowLoginView(true);
	}

	@Override
	public void reqLoginResult(JSONObject json, int code, String msg) {
	}

	@Override
	public void resultFinishWebview() {
	}
}
