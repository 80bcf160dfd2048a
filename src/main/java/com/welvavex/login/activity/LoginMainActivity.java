/*
 * Shows the first login choice screen. Its buttons lead to the history, password and registration
 * screens, start a visitor login through req.reqAnonymousLogin, or run Facebook authorization
 * through ShareSDK. Authorization callbacks post to the static handler, which is created in
 * onCreate. Message 1 turns a finished authorization into req.reqThirdPartyEnter, and message 0
 * closes the progress dialog. One static pd covers both the visitor wait and the Facebook wait,
 * and onDestroy clears it along with instance.
 */
package com.welvavex.login.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.welvavex.login.R;
import com.welvavex.login.req.LoginReq;

import java.util.HashMap;

public class LoginMainActivity extends Activity implements OnClickListener, Callback, PlatformActionListener {
	
	private ImageView img_back;
	private Button btn_login;
	private Button btn_visitor_login;
	private Button btn_register;
	private Activity context;
	private LoginReq req = LoginReq.getInstance();
	
	private Button btn_login_facebook;
	
	public static LoginMainActivity instance=null;
	/**
	 * Created in onCreate with this screen as its callback, so each new screen replaces it.
	 */
	public static Handler handler;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login_main);
		
		setFinishOnTouchOutside(false);
		
		// Initializes ShareSDK before the Facebook click or message 1 calls ShareSDK.getPlatform.
		ShareSDK.initSDK(this);
		
		context = this;
		instance = this;
		Window window=this.getWindow();     
	    WindowManager m = getWindowManager(); 
	    // Created before any listener is set, so every callback already has a handler to post to.
	    handler = new Handler(this);
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高        
        LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // On a 1080x1920 portrait display this gives 864 by 806. On 1920x1080 landscape it gives
        // 960 by 810. Other orientations keep the current attributes.
        if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
        	p.height = (int) (d.getHeight() * 0.42); //高度设置为屏幕的0.42
            p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        }else if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
         	p.height = (int) (d.getHeight() * 0.75);  //高度设置为屏幕的0.75
            p.width = (int) (d.getWidth() * 0.5);    //宽度设置为屏幕的0.5
        } 
        
        window.setAttributes(p);     //设置生效
		img_back = (ImageView) findViewById(R.id.img_back);
		img_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//返回上一层
				startActivity(new Intent(context,LoginHistoryActivity.class));
				context.finish();
			}
		});
        btn_visitor_login =  (Button) findViewById(R.id.btn_visitor_login);
        btn_visitor_login.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//登陆并隐藏
				pd  = ProgressDialog.show(context, "", context.getString(R.string.login_hide));
				// Nothing here closes the dialog. It waits for message 0 or for onDestroy.
				req.reqAnonymousLogin();
			}
		});
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//进入普通登陆
				startActivity(new Intent(context,LoginActivity.class));
				// Each of these buttons finishes this screen, so only one login screen is open at
				// a time.
				finish();
			}
		});
        btn_register = (Button) findViewById(R.id.btn_register);
        btn_register.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//进入注册窗口
				startActivity(new Intent(context,LoginRegisterActivity.class));
				context.finish();
			}
		});
        btn_login_facebook = (Button) findViewById(R.id.btn_login_facebook);
        btn_login_facebook.setOnClickListener(this);
	}
	
	/**
	 * Static, so it is shared across instances. It is dismissed through message 0, or when the
	 * screen is destroyed.
	 */
	private static ProgressDialog pd;
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Only the Facebook button reaches this method, because the other buttons have their own
		// listeners.
		if(id == R.id.btn_login_facebook){
			/**
			 * facebook授权
			 */
			Platform faceBookPlat = ShareSDK.getPlatform(Facebook.NAME);
			authorize(faceBookPlat);
			// Opened after authorize returns, and closed by message 0 or by onDestroy.
			pd  = ProgressDialog.show(context, "", context.getString(R.string.login_ing));
		}
	}
	private void authorize(Platform plat) {
		if (plat == null) {
			return;
		}
		plat.setPlatformActionListener(this);
		// 关闭SSO授权
		plat.SSOSetting(true);
		// Clears the platform's stored account before showUser(null) asks for the signed-in user's
		// own data.
		plat.removeAccount(true);
		plat.showUser(null);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
		if(pd != null){
			pd.dismiss();
			pd = null;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what){
		case 0:
			/**
			 * 登录失败
			 */
			if(pd != null)
			pd.dismiss();
			break;
		case 1:
			// onComplete packs the platform name at index 0 and the action at index 1.
			Object[] objs = (Object[])msg.obj;
			int action = (Integer)objs[1];
			String platName = (String)objs[0];
			String userId = ShareSDK.getPlatform(platName).getDb().getUserId();
			ShareSDK.getPlatform(platName).getId();
			int loginType = 0;
			// ACTION_USER_INFOR maps to the Facebook type and 21 to the Google Plus type. Any
			// other action sends loginType 0.
			switch(action){
			case Platform.ACTION_USER_INFOR:
				loginType = req.FACEBOOK_LOGIN_TYPE;
				break;
			case 21:
				loginType = req.GOOGLE_PLUS_LOGIN_TYPE;
				break;
			}
			req.reqThirdPartyEnter(loginType, userId);
			break;
		}
		// Returning false lets Handler.handleMessage run as well.
		return false;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		// Cancel and error both post message 0, so the dialog closes whichever way the
		// authorization fails.
		handler.sendEmptyMessage(0);
	}

	@Override
	public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
		Message msg = new Message();
		msg.what = 1;
		msg.obj = new Object[]{plat.getName() , action};
		// The callback only posts a message, and case 1 does the work on the handler's thread.
		handler.sendMessage(msg);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		handler.sendEmptyMessage(0);
		throwable.printStackTrace();
	}

}
