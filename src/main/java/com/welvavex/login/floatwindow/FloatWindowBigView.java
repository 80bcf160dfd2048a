/*
 * Inflates the big floating menu and copies its declared width and height, along with the shared
 * LoginReq instance, into static fields. Each of the four buttons asks that request object to open
 * a page and then calls MyWindowManager.removeBigWindow to close the menu. The user-center button
 * does both only when a URL is returned. The gift button calls getNewPackageUrl, which returns
 * nothing, and then closes the menu.
 */
package com.welvavex.login.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.welvavex.login.R;
import com.welvavex.login.req.LoginReq;

/**
 * 大悬浮窗口 可以选择进入游戏 平台主页，平台用户中心，新人礼包，FB主页
 */
public class FloatWindowBigView extends LinearLayout {

	public static LoginReq req;// Req请求对象
	public static int viewWidth;
	public static int viewHeight;

	public FloatWindowBigView(final Context context) {
		super(context);

		LayoutInflater.from(context).inflate(R.layout.float_window_big, this);
		View view = findViewById(R.id.big_window_layout);
		// These are the sizes declared in the layout, not measured sizes, since nothing has been
		// laid out yet. Each new instance overwrites the static values.
		viewWidth = view.getLayoutParams().width;
		viewHeight = view.getLayoutParams().height;
		req = LoginReq.getInstance();

		ImageButton mainPage = (ImageButton) findViewById(R.id.mainPage);
		mainPage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				req.reqShowWebView(context.getString(R.string.main_page));// 官网
				MyWindowManager.removeBigWindow(context);
			}
		});

		ImageButton userPage = (ImageButton) findViewById(R.id.userPage);
		userPage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				String userCenterUrl = req.getUserCenterUrl();// 用户中心
				// With a null URL nothing is opened and the menu stays open.
				if (userCenterUrl != null) {
					req.reqShowWebView(userCenterUrl);
					MyWindowManager.removeBigWindow(context);
				}
			}
		});

		ImageButton newPackage = (ImageButton) findViewById(R.id.giftPage);
		newPackage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				req.getNewPackageUrl();// 新人礼包
				MyWindowManager.removeBigWindow(context);
			}
		});

		ImageButton fbPage = (ImageButton) findViewById(R.id.fbPage);
		fbPage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				req.reqShowWebView(context.getString(R.string.facebook_page));// FB官网
				MyWindowManager.removeBigWindow(context);
			}
		});

	}

}
