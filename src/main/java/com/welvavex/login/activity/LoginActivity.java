/*
 * Shows a dialog-sized screen where the user types a name and password and sends them to
 * LoginReq.reqUserLogin, with a progress dialog covering the wait. The static handler closes that
 * dialog whenever a message arrives. instance points at the live screen. The back arrow returns to
 * LoginMainActivity and finishes this screen, and onDestroy clears both instance and the dialog.
 */
package com.welvavex.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.welvavex.login.R;
import com.welvavex.login.req.LoginReq;

public class LoginActivity extends Activity implements OnClickListener {
	
	private ImageView img_back;
	private EditText edt_username;
	private EditText edt_password;
	private Button btn_login;
	private Activity context;
	private static ProgressDialog pd;
	
	/**
	 * Set in onCreate and reset to null in onDestroy.
	 */
	public static LoginActivity instance = null;
	
	/**
	 * Any message, whatever its what or data, only dismisses the progress dialog. pd is static, so
	 * it reaches the last dialog shown even from another instance; it stays null until the first
	 * login click, and is dismissed and cleared when the screen is destroyed.
	 */
	@SuppressLint("HandlerLeak")
	public static Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			if(pd != null){
				pd.dismiss();
			}
		}
	};
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login_normal);
		setFinishOnTouchOutside(false);
		context = this;
		instance = this;
		Window window=this.getWindow();     
	    WindowManager m = getWindowManager(); 
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高        
        LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // The window takes a fraction of the display. On a 1080x1920 portrait display this gives
        // 864 wide (0.8) by 768 high (0.4), and on 1920x1080 landscape 960 by 777. Any other
        // orientation value leaves the current attributes unchanged.
        if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
        	p.height = (int) (d.getHeight() * 0.4); //高度设置为屏幕的0.4
            p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        }else if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
         	p.height = (int) (d.getHeight() * 0.72);  //高度设置为屏幕的0.72
            p.width = (int) (d.getWidth() * 0.5);    //宽度设置为屏幕的0.5
        } 
        
        window.setAttributes(p);     //设置生效
        img_back =  (ImageView) findViewById(R.id.img_back);
        edt_username =  (EditText) findViewById(R.id.edt_normal_uname);
        edt_password = (EditText) findViewById(R.id.edt_normal_pwd);
        btn_login = (Button) findViewById(R.id.btn_login_ok);
        img_back.setOnClickListener(this);
        btn_login.setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v) {
		// The dialog opened here stays up until a message reaches handler or the screen is
		// destroyed.
		if(v.getId() == R.id.btn_login_ok){
			//确定登陆按钮点击
			pd = ProgressDialog.show(context, "", context.getString(R.string.login_ing));
			reqLogin();
		}else if(v.getId() == R.id.img_back){
			
			//return
			startActivity(new Intent(context,LoginMainActivity.class));
			// Finishing makes the two screens replace each other instead of stacking.
			context.finish();
		}
	}
	
	private void reqLogin(){
		LoginReq req = LoginReq.getInstance();
		// Both texts are sent as typed; no empty check is made before the request.
		req.reqUserLogin(edt_username.getText().toString(), edt_password.getText().toString());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
		// pd is static, so clearing it here stops the handler from touching a dialog whose window
		// is gone.
		if(pd != null){
			pd.dismiss();
			pd = null;
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	
}
