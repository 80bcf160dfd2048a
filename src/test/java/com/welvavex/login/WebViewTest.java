/*
 * Asks LoginReq to show a web page, then checks three things: the opened WebViewActivity loaded
 * that exact URL, and its close button both finishes it and raises game.webViewsFinished to one.
 */
package com.welvavex.login;

import static com.welvavex.login.Game.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.welvavex.login.activity.WebViewActivity;
import com.welvavex.login.req.LoginReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

	@Test
	public void webViewShowsItsPageAndTellsTheGameWhenClosed() {
		Game game = Game.launch();
		// Takes the intent started by the launch off Robolectric's queue, so it does not remain
		// the next started activity ahead of the web page.
		shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		LoginReq.getInstance().reqShowWebView("http://127.0.0.1:18080/news");
		WebViewActivity page = open(WebViewActivity.class);
		WebView webView = (WebView) page.findViewById(R.id.myWebView);
		assertEquals("http://127.0.0.1:18080/news", shadowOf(webView).getLastLoadedUrl());

		page.findViewById(R.id.closeButton).performClick();
		assertEquals(1, game.webViewsFinished);
		assertTrue(page.isFinishing());
	}
}
