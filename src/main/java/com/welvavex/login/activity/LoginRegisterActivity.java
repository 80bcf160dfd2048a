/*
 * Shows the registration screen. When both password fields match, it opens a progress dialog and
 * passes the name and password to LoginReq.reqRegister; otherwise it shows a toast and stays. The
 * static handler closes that dialog on any message. instance points at the live screen until
 * onDestroy. The back arrow returns to LoginMainActivity.
 */
package com.welvavex.login.activity;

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
import android.widget.Toast;

import com.welvavex.login.R;
import com.welvavex.login.req.LoginReq;

public class LoginRegisterActivity extends Activity implements OnClickListener {

	private ImageView img_back;
	private EditText edt_username;
	private EditText edt_pwd1;
	private EditText edt_pwd2;
	private Button btn_register;
	private Activity context;
	private static ProgressDialog pd;
	
	public static LoginRegisterActivity instance = null;
	
	/**
	 * Any message dismisses the dialog; its content is ignored. pd is static and null until the
	 * first registration attempt, and again once the screen is destroyed.
	 */
	public static Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			if(pd != null){
				pd.dismiss();
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login_register);
		context = this;
		instance = this;
		
		setFinishOnTouchOutside(false);
		Window window=this.getWindow();     
	    WindowManager m = getWindowManager(); 
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高        
        LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // On a 1080x1920 portrait display this gives 864 by 883 (1920*0.46 = 883.2, truncated). On
        // 1920x1080 landscape it gives 960 by 864. Other orientations keep the current attributes.
        if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
        	p.height = (int) (d.getHeight() * 0.46); //高度设置为屏幕的0.46
            p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        }else if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
         	p.height = (int) (d.getHeight() * 0.8);  //高度设置为屏幕的0.8
            p.width = (int) (d.getWidth() * 0.5);    //宽度设置为屏幕的0.5
        } 
        
        window.setAttributes(p);     //设置生效
		
	    img_back =  (ImageView) findViewById(R.id.img_back);
	    edt_username =  (EditText) findViewById(R.id.edt_register_uname);
	    edt_pwd1 = (EditText) findViewById(R.id.edt_register_pwd);
	    edt_pwd2 = (EditText) findViewById(R.id.edt_register_pwd2);
	    btn_register = (Button) findViewById(R.id.btn_register);
	    
	    img_back.setOnClickListener(this);
	    btn_register.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.img_back){
			//return
			startActivity(new Intent(context,LoginMainActivity.class));
			// Finishing makes this screen replace itself with the main one instead of stacking.
			context.finish();
		}else if(v.getId() == R.id.btn_register){
			//验证密码
			if(edt_pwd1.getText().toString().equals(edt_pwd2.getText().toString())){
				reqVerify();		
			}else{
				Toast.makeText(context, context.getResources().getString(R.string.login_register_wrong_pwd) , Toast.LENGTH_SHORT).show();
			}
			
		}
	}
	
	private void reqVerify(){
		// Opened before the request so the wait is covered, and closed by handler or by onDestroy.
		pd = ProgressDialog.show(context, "", context.getString(R.string.login_register_ing));
		reqRegister();
	}
	
	private void reqRegister(){
		LoginReq req = LoginReq.getInstance();
		// Only the first password is sent, because both fields are equal by this point.
		req.reqRegister(edt_username.getText().toString(), edt_pwd1.getText().toString());
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
		// pd is static, so it is cleared here once this screen's window is gone.
		if(pd != null){
			pd.dismiss();
			pd = null;
		}
	}
	
}
