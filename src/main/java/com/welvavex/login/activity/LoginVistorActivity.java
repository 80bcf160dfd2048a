/*
 * Shows the visitor-login screen as a window sized to a fraction of the display, chosen by
 * orientation, and sends all three controls to one click handler. The login button runs reqLogin,
 * which posts a signed form to the configured URL with AsyncHttpClient and shows the reply's
 * message as a toast. The register button opens LoginRegisterActivity and finishes this one. Every
 * form value comes from SysConfigs, and the sign is an MD5 of the same values in the order they
 * are sent, followed by the key.
 */
package com.welvavex.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.welvavex.login.R;
import com.welvavex.login.util.MD5Util;
import com.welvavex.login.util.SysConfigs;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginVistorActivity extends Activity implements
		View.OnClickListener {

	/**
	 * Holds this activity so the anonymous response handler and the register Intent can reach it,
	 * and so the register branch can finish it.
	 */
	private Activity context;

	private ImageView img_next;
	private Button btn_login;
	private Button btn_register;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 去除标题
		setContentView(R.layout.login_visitor); // 调用自定义的布局文件
		this.context = this;

		Window window = getWindow();
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
		// Example in portrait on a 1080x1920 display: height 1920*0.40 = 768 and width 1080*0.80 =
		// 864. If the orientation is neither value, the window attributes are set back unchanged.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			p.height = (int) (d.getHeight() * 0.40); // 高度设置为屏幕的0.4，根据实际情况调整
			p.width = (int) (d.getWidth() * 0.80); // 宽度设置为屏幕的0.8，根据实际情况调整
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			p.height = (int) (d.getHeight() * 0.80); // 高度设置为屏幕的0.8，根据实际情况调整
			p.width = (int) (d.getWidth() * 0.50); // 宽度设置为屏幕的0.5，根据实际情况调整
		}
		window.setAttributes(p); // 设置生效

		img_next = (ImageView) this.findViewById(R.id.img_next);
		btn_login = (Button) this.findViewById(R.id.btn_login);
		btn_register = (Button) this.findViewById(R.id.btn_register);

		// All three views share this activity's onClick, which tells them apart by view id.
		img_next.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		btn_register.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img_next) {
		} else if (v.getId() == R.id.btn_login) {
			reqLogin();
		} else if (v.getId() == R.id.btn_register) {
			// Opens registration, then finishes this screen so that Back does not return to it.
			this.startActivity(new Intent(this.context,
					LoginRegisterActivity.class));
			context.finish();
		}
	}

	/*
	 * 游客登录
	 */
	private void reqLogin() {

		// A new client is made for each request, and the reply arrives later through the handler
		// callbacks below.
		AsyncHttpClient client = new AsyncHttpClient();
		String url = getResources().getString(R.string.url);
		JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONObject response) {
				super.onSuccess(statusCode, headers, response);

				try {
					// getInt and getString throw JSONException when a key is missing, and that is
					// caught below, so a reply without "m" shows no toast.
					int status = response.getInt("s");
					String msg = response.getString("m");
					Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

					// The "d" object is read only when "s" equals 1000.
					if (status == 1000) {
						JSONObject jsonObj = response.getJSONObject("d");
						String uid = jsonObj.getString("uid");

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			// A reply whose body is a JSON array is passed to super and nothing else.
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					JSONArray response) {
				super.onSuccess(statusCode, headers, response);
			}
		};

		SysConfigs configs = new SysConfigs(context);
		RequestParams params = new RequestParams();
		// The same millisecond string goes into both utime and the sign input, so the two carry
		// identical text.
		String timestamp = System.currentTimeMillis() + "";
		params.put("ac", "8");
		params.put("utime", timestamp);
		params.put("gid", configs.getGid());
		params.put("uaid", configs.getUaid());
		params.put("uwid", configs.getUwid());
		params.put("uadid", configs.getUadid());
		params.put("usite", configs.getUsite());
		params.put("umacid", configs.getIMEI());

		/*
		 * MD5验证
		 */
		String signStr = timestamp + configs.getGid() + configs.getUaid()
				+ configs.getUwid() + configs.getUadid() + configs.getUsite()
				+ configs.getIMEI() + configs.getKey();
		String md5 = MD5Util.getMD5Str(signStr);

		params.put("sign", md5);
		client.post(url, params, responseHandler);
	}
}
