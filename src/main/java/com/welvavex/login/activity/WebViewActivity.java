/*
 * Loads the page named by the "url" extra into a WebView and, when its close button is tapped,
 * tells the game through LoginReq before finishing.
 */
package com.welvavex.login.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.welvavex.login.R;
import com.welvavex.login.req.LoginReq;

/**
 * Shows the page in the "url" extra; closing it tells the game.
 */
public class WebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_web_view);

		WebView webView = (WebView) findViewById(R.id.myWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient makes the WebView load followed links itself instead of handing
		// them to another app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));

		Button closeButton = (Button) findViewById(R.id.closeButton);
		closeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The game is told before finish(), while this screen is still alive.
				LoginReq.getInstance().resultFinishWebView();
				finish();
			}
		});
	}
}
