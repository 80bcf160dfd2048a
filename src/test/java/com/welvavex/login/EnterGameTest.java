/*
 * Checks reqLoginGame against the server's codes. A second argument of 0 gives 5004, an
 * unregistered uid gives 5003, and a valid pair gives 5000 and starts FloatWindowService, whose
 * start must add the small floating window. Once the server is stopped, a new request must end in
 * the connection-failure toast.
 */
package com.welvavex.login;

import static com.welvavex.login.Game.idleUntil;
import static com.welvavex.login.Game.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welvavex.login.floatwindow.FloatWindowService;
import com.welvavex.login.floatwindow.FloatWindowSmallView;
import com.welvavex.login.req.LoginReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class EnterGameTest {

	@Test
	public void enteringAGameShowsTheFloatingWindow() throws Exception {
		PlatformServer server = Game.server();
		Game game = Game.launch();
		int uid = game.register("tom");
		LoginReq req = LoginReq.getInstance();

		req.reqLoginGame(uid, 0, "r1");
		idleUntil(() -> game.code == 5004);
		assertEquals(string(R.string.req_lgoin_game_fail), ShadowToast.getTextOfLatestToast());
		// register created only uid, so uid + 1 is unknown to the server.
		req.reqLoginGame(uid + 1, 1, "r1");
		idleUntil(() -> game.code == 5003);
		assertEquals(string(R.string.req_username_not_exist), ShadowToast.getTextOfLatestToast());

		req.reqLoginGame(uid, 1, "r1");
		idleUntil(() -> game.code == 5000);
		assertEquals(string(R.string.req_lgoin_game_success), ShadowToast.getTextOfLatestToast());
		// Robolectric records started services instead of running them, so the test builds the
		// service from the recorded intent and runs its start itself.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(FloatWindowService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(FloatWindowService.class, service).create().startCommand(0, 1);
		assertTrue(Game.window(FloatWindowSmallView.class) != null);

		server.stop();
		req.reqLoginGame(uid, 1, "r1");
		// Here the test waits on the toast text, because that is the only result it checks.
		idleUntil(() -> string(R.string.login_connection_fails).equals(ShadowToast.getTextOfLatestToast()));
	}
}
