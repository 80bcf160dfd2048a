/*
 * Drives the floating window through its overlay views. The small button toggles the menu. A drag
 * closes the menu and, on release, snaps the window to the nearer side edge. Before login, the
 * user page and gift page only toast. The main and fb pages open fixed URLs in WebViewActivity.
 * After entering a game, the user and gift pages open URLs signed with the session's sign_up.
 */
package com.welvavex.login;

import static com.welvavex.login.Game.idleUntil;
import static com.welvavex.login.Game.string;
import static com.welvavex.login.Game.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.welvavex.login.activity.WebViewActivity;
import com.welvavex.login.floatwindow.FloatWindowBigView;
import com.welvavex.login.floatwindow.FloatWindowService;
import com.welvavex.login.floatwindow.FloatWindowSmallView;
import com.welvavex.login.req.LoginReq;
import com.welvavex.login.util.MD5Util;
import com.welvavex.login.util.SysConfigs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

	private static View button() {
		// The small window is looked up again on every call, so it must be on screen whenever a
		// step touches it.
		return window(FloatWindowSmallView.class).findViewById(R.id.small_window_btn);
	}

	private static void touch(int action, int x, int y) {
		// Builds a touch at the given point and hands it to the button as if the finger were
		// there.
		button().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private static void tapPage(int page) {
		window(FloatWindowBigView.class).findViewById(page).performClick();
	}

	/** The page that the last button opened in the web view. */
	private static Uri opened() {
		// Each call takes the next recorded activity intent, so intents must be consumed in the
		// order they were started.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		return Uri.parse(intent.getStringExtra("url"));
	}

	@Test
	public void floatingWindowMovesOpensItsMenuAndItsPages() throws Exception {
		PlatformServer server = Game.server();
		Game game = Game.launch();
		// The launcher's own screen intent is dropped so that opened() sees only web-view intents.
		shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Starting the service directly adds the small window without entering a game.
		Robolectric.buildService(FloatWindowService.class).create().startCommand(0, 1);

		button().performClick();
		assertNotNull(window(FloatWindowBigView.class));
		button().performClick();
		assertNull(window(FloatWindowBigView.class));

		// With the menu open, a drag must close it during the move.
		button().performClick();
		int screenWidth = window(FloatWindowSmallView.class).getDisplay().getWidth();
		// Released past the middle, the window snaps to the right edge (width - windowViewWidth).
		// y follows the finger less the 10 pixels where it first touched: 200 - 10 = 190. A
		// release at x 60 snaps back to 0.
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		touch(MotionEvent.ACTION_MOVE, screenWidth - 60, 200);
		assertNull(window(FloatWindowBigView.class));
		touch(MotionEvent.ACTION_UP, screenWidth - 60, 200);
		WindowManager.LayoutParams params =
				(WindowManager.LayoutParams) window(FloatWindowSmallView.class).getLayoutParams();
		assertEquals(screenWidth - FloatWindowSmallView.windowViewWidth, params.x);
		assertEquals(190, params.y);
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		touch(MotionEvent.ACTION_MOVE, 60, 200);
		touch(MotionEvent.ACTION_UP, 60, 200);
		assertEquals(0, params.x);

		// Before login, the user page toasts and keeps the menu open, while the gift page toasts
		// and closes it.
		button().performClick();
		tapPage(R.id.userPage);
		assertEquals(string(R.string.login_first_please), ShadowToast.getTextOfLatestToast());
		assertNotNull(window(FloatWindowBigView.class));
		tapPage(R.id.giftPage);
		assertEquals(string(R.string.enter_first_please), ShadowToast.getTextOfLatestToast());
		assertNull(window(FloatWindowBigView.class));

		button().performClick();
		tapPage(R.id.mainPage);
		assertEquals(string(R.string.main_page), opened().toString());
		assertNull(window(FloatWindowBigView.class));
		button().performClick();
		tapPage(R.id.fbPage);
		assertEquals(string(R.string.facebook_page), opened().toString());

		// Entering the game as server 3 with role r7 makes the gift page carry sid 3 and rid r7.
		int uid = game.register("tom");
		String signUp = game.result.getString("sign_up");
		LoginReq.getInstance().reqLoginGame(uid, 3, "r7");
		idleUntil(() -> game.code == 5000);
		SysConfigs configs = new SysConfigs(RuntimeEnvironment.getApplication());
		String gid = configs.getGid();
		String umacid = configs.getIMEI();

		button().performClick();
		tapPage(R.id.userPage);
		Uri user = opened();
		// The base is compared with the query removed, and then each parameter is checked.
		assertEquals(string(R.string.userUrl), user.buildUpon().clearQuery().toString());
		assertEquals(signUp, user.getQueryParameter("sign_up"));
		// The user page signs gid, sign_up, the device id from getIMEI and the key, joined with no
		// separators; the gift page adds the server id 3 after gid.
		assertEquals(MD5Util.getMD5Str(gid + signUp + umacid + configs.getKey()),
				user.getQueryParameter("signature"));
		assertNull(window(FloatWindowBigView.class));

		button().performClick();
		tapPage(R.id.giftPage);
		Uri gift = opened();
		assertEquals(string(R.string.giftUrl), gift.buildUpon().clearQuery().toString());
		assertEquals("3", gift.getQueryParameter("sid"));
		assertEquals("r7", gift.getQueryParameter("rid"));
		assertEquals(MD5Util.getMD5Str(gid + 3 + signUp + umacid + configs.getKey()),
				gift.getQueryParameter("signature"));
		server.stop();
	}
}
