/*
 * Shows the returning-user login screen. The first stored account name from UserAccount fills the
 * field, and a drop-down popup lists every stored name so the user can pick one or delete it.
 * Login calls req.reqLogin2(), and the Facebook button runs ShareSDK authorization, whose
 * callbacks post messages to the static handler. handleMessage is the one place where popup picks
 * (1), deletions (2), dialog closing (3), a finished authorization (4) and a returned user name
 * (5) are applied. The handler and popup are built on first window focus, not in onCreate.
 */
package com.welvavex.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.welvavex.login.R;
import com.welvavex.login.UserAccount;
import com.welvavex.login.adapter.LoginAccountOptionsAdapter;
import com.welvavex.login.req.LoginReq;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginHistoryActivity extends Activity implements OnClickListener,Callback,PlatformActionListener {
	
	private ImageView img_next;
	/**
	 * Public and static, so it holds the field of the most recently created screen and is
	 * reachable without an instance.
	 */
	public static EditText edt_username;
	private Button btn_login;
	private Button btn_register;
	private Activity context;
	private Button btn_login_facebook;
	
	private static ProgressDialog pd;
	
	/**
	 * Null until initPopupWindow runs; its callback is this screen's handleMessage.
	 */
	public static Handler handler;
	
	public static LoginHistoryActivity instance = null;
	
	LoginReq req = LoginReq.getInstance();
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setFinishOnTouchOutside(false);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login_history);
		// Initializes ShareSDK before this screen's click and message handlers call
		// ShareSDK.getPlatform.
		ShareSDK.initSDK(this);
		context = this;
		instance = this;
		Window window=this.getWindow();     
	    WindowManager m = getWindowManager(); 
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高        
        LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // On a 1080x1920 portrait display this gives 864 by 806 (1920*0.42 = 806.4, truncated). On
        // 1920x1080 landscape it gives 960 by 810. Other orientations keep the current attributes.
        if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
        	p.height = (int) (d.getHeight() * 0.42); //高度设置为屏幕的0.42
            p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        }else if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
         	p.height = (int) (d.getHeight() * 0.75);  //高度设置为屏幕的0.75
            p.width = (int) (d.getWidth() * 0.5);    //宽度设置为屏幕的0.5
        } 
        
        window.setAttributes(p);     //设置生效
		img_next = (ImageView) findViewById(R.id.img_next);
		img_userIcon = (ImageView)findViewById(R.id.img_userIcon);
		edt_username = (EditText)findViewById(R.id.edt_history_uname);
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_register = (Button) findViewById(R.id.btn_register);
        
        img_next.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        
        // Must run after the views above are found, since it writes to img_userIcon and
        // edt_username.
        reloadTextField();
        
        btn_login_facebook = (Button) findViewById(R.id.btn_login_facebook);
        btn_login_facebook.setOnClickListener(this);
	}

	/**
	 * A null or empty name array gives the visitor state: the icon is hidden, a hint is shown and
	 * the field is cleared. Otherwise the name at index 0 is shown with its icon. The null test
	 * runs first, so length is read only on a real array.
	 */
	private void reloadTextField(){
		if(UserAccount.getUsername() == null || UserAccount.getUsername().length == 0){
			//默认访客信息
			img_userIcon.setVisibility(View.GONE);
			edt_username.setHint(R.string.login_visitor_username_msg);
			edt_username.setText("");
		}else{
			String[] username = UserAccount.getUsername();
			edt_username.setText(username[0]);
			setIcon(0);
		}
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.img_next){
			//return
			startActivity(new Intent(context,LoginMainActivity.class));
			context.finish();
		}else if(v.getId() == R.id.btn_login){
			//确定登陆按钮点击
			if(edt_username.getText().toString() != null && edt_username.getText().toString().length() > 0 && UserAccount.getUsername().length > 0){
				pd = ProgressDialog.show(context, "", context.getString(R.string.login_ing));
				login();
			}else{
				Toast.makeText(context, context.getString(R.string.login_before), Toast.LENGTH_SHORT).show();
				startActivity(new Intent(context,LoginMainActivity.class));
				context.finish();
			}
			
		}else if(v.getId() == R.id.btn_register){
			//注册
			startActivity(new Intent(context,LoginRegisterActivity.class));
			context.finish();
		}else if(v.getId() ==  R.id.btn_login_facebook){
			//Facebook 授权
			Platform faceBookPlat = ShareSDK.getPlatform(Facebook.NAME);
			// authorize starts the request. Its outcome comes back through onComplete, onCancel or
			// onError, which post messages 4, 3 and 3 to handler.
			authorize(faceBookPlat);
			// Closed by message 3 or 5, or by onDestroy.
			pd = ProgressDialog.show(context, "", context.getString(R.string.login_ing));
			
		}
	}
	
	private void login(){
		// No request goes out when the shown name has no stored uid, so the dialog closes here.
		if(!req.reqLogin2()){
			pd.dismiss();
		}
	}


	/************** 弹出框 锚布局 与 图标选择区域 ************/
	private ImageView img_select;					//下拉框按钮
	private PopupWindow selectPopupWindow = null;
	private RelativeLayout parent;					//锚布局
	private ImageView img_userIcon;
	/**
	 * False until the first focus change builds the popup. The arrow's click also checks it before
	 * showing.
	 */
	boolean popupReady = false;
	private int pwidth;
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs once, because popupReady is set right after. The parent width is only known after
		// layout, and first focus gives the popup the measured width.
		if(!popupReady){
			/**
			 * 保证弹出框宽度与edittext一致
			 */
			initWidget();
			popupReady = true;
		}
	}
	/**
	 * 初始化控件
	 */
	private void initWidget() {
		parent = (RelativeLayout) findViewById(R.id.parent_layout);
		img_select = (ImageView) findViewById(R.id.img_select);
		// Read after layout, so it is the real width. It becomes the popup width, so the list
		// lines up with the anchor layout.
		pwidth = parent.getWidth();
		img_select.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(popupReady){
					popupWindowShowing();
				}
			}
		});
		
		initPopupWindow();
	}
	
	private ListView listView = null;
	
	
	public LoginAccountOptionsAdapter optionsAdapter = null;
	public ArrayList<String> login_account_datas=new ArrayList<String>();
	/**
	 * 初始化弹出框
	 */
	@SuppressWarnings({ "deprecation"})
	@SuppressLint({ "InflateParams", "InlinedApi" })
	public void initPopupWindow() {
		// The adapter receives this handler, and messages 1 and 2 carry a "selIndex" int in their
		// data.
		handler = new Handler(this);
		View loginwindow = getLayoutInflater().inflate(R.layout.login_option, null);
		listView = (ListView) loginwindow.findViewById(R.id.login_acctount_list);
		String[] username = UserAccount.getUsername();
		// Copies every stored name in order, so positions in login_account_datas match UserAccount
		// indexes; cases 1 and 2 depend on that.
		for(int i = 0 ; i < username.length ;i++){
			login_account_datas.add(username[i]);
		}
		optionsAdapter = new LoginAccountOptionsAdapter(this, handler, login_account_datas);
		listView.setAdapter(optionsAdapter);
		// The popup is focusable and as wide as the anchor. A background drawable together with
		// setOutsideTouchable lets a touch outside close it.
		selectPopupWindow = new PopupWindow(loginwindow, pwidth, LayoutParams.WRAP_CONTENT, true);
		selectPopupWindow.setOutsideTouchable(true);
		selectPopupWindow.setBackgroundDrawable(new BitmapDrawable());
	}
	
	/**
	 * 显示popupWindow
	 */
	public void popupWindowShowing() {
		// Drops below the whole anchor layout with no offset.
		selectPopupWindow.showAsDropDown(parent, 0, 0);	
	}
	
	/**
	 * 隐藏popupWindow
	 */
	public void dismiss(){
		selectPopupWindow.dismiss();
	}
	
	int selIndex = 0;
	@Override
	public boolean handleMessage(Message message) {
		Bundle data = message.getData();
		switch(message.what){
		// Delete. If only one entry is left, the visitor hint is set first. The same index is then
		// removed from the local list and from UserAccount, and reloadTextField shows the new
		// first name or the visitor state. For example, deleting index 1 of [a, b, c] leaves [a,
		// c] and the field shows a. Removal is by value, so with duplicate names the first equal
		// entry goes.
		case 2:
			//删除账户
			if(login_account_datas.size() == 1){
				img_userIcon.setVisibility(View.GONE);
				edt_username.setHint(R.string.login_visitor_username_msg);
			}
			int delIndex = data.getInt("selIndex");
			login_account_datas.remove(login_account_datas.get(delIndex));
			UserAccount.deleteUserName(delIndex);
			removeAccount(delIndex);
			optionsAdapter.notifyDataSetChanged();
			reloadTextField();
			dismiss();
			break;
		// Pick: shows the chosen name and that account's icon, keeps the index in selIndex, then
		// closes the popup.
		case 1:
			selIndex = data.getInt("selIndex");
			edt_username.setText(login_account_datas.get(selIndex));
			setIcon(selIndex);
			/**
			 * 重载UserName
			 */
			dismiss();
			break;
		// Sent by onCancel and onError; it only closes the dialog.
		case 3:
			if(pd != null){
				pd.dismiss();
			}
			break;
		case 4:
			/**
			 * 授权完成，发送请求，获取内容
			 */
			Object[] objs = (Object[])message.obj;
			int action = (Integer)objs[1];
			String platName = (String)objs[0];
			String userId = ShareSDK.getPlatform(platName).getDb().getUserId();
			int loginType = 0;
			// ACTION_USER_INFOR maps to the Facebook type and 21 to the Google Plus type. Any
			// other action leaves loginType at 0.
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
		// Adds the given name to the list, closes the dialog and finishes the screen.
		case 5:
			/**
			 * 更换获得到的用户信息
			 */
			String userName = (String)message.obj;
			edt_username.setText(userName);
			login_account_datas.add(userName);
			optionsAdapter.notifyDataSetChanged();
			if(pd != null){
				pd.dismiss();
			}
			context.finish();
			break;
		}
		// Returning false means the message is not marked as consumed, so Handler.handleMessage
		// also runs.
		return false;
	}

	
	private void removeAccount(int index){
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
	
	
	/***
	 * 图标选择设置
	 * @param index
	 */
	
	/**
	 * 0:默认构建用户
	 * 1:Face 构建用户
	 * 2：Google 构建用户
	 */
	public void setIcon(int index){
		// Codes 0, 1 and 2 pick the default, Facebook and Google icons, and any other code falls
		// back to the default icon.
		switch(UserAccount.getIcon(index)){
		case 0:
			//匹配ig2play
			img_userIcon.setBackgroundResource(R.drawable.login_ig2play_icon);
			break;
		case 1:
			//匹配facebook
			img_userIcon.setBackgroundResource(R.drawable.fb_icon);
			break;
		case 2:
			//匹配google
			img_userIcon.setBackgroundResource(R.drawable.google_icon);
			break;
		default:
			//默认显示
			img_userIcon.setBackgroundResource(R.drawable.login_ig2play_icon);
			break;
		}
	}
	private void authorize(Platform plat) {
		if (plat == null) {
			return;
		}
		// The listener is registered before the request starts, so no result can arrive without a
		// receiver.
		plat.setPlatformActionListener(this);
		// 关闭SSO授权
		plat.SSOSetting(true);
		plat.removeAccount(true);
		// The platform's stored account is removed first, and then showUser(null) requests the
		// signed-in user's own data.
		plat.showUser(null);
	}
	
	@Override
	public void onCancel(Platform platform, int action) {
		Log.d("TEST", context.getString(R.string.del_auth));
		// The callbacks only post messages, and the UI work happens in handleMessage on the
		// handler's thread.
		handler.sendEmptyMessage(3);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Log.d("TEST", context.getString(R.string.auth_success));
		Message msg = new Message();
		msg.what = 4;
		// Case 4 reads the platform name at index 0 and the action at index 1.
		msg.obj = new Object[]{platform.getName() , action};
		handler.sendMessage(msg);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		Log.d("TEST", "授权错误");
		handler.sendEmptyMessage(3);
	}

}
