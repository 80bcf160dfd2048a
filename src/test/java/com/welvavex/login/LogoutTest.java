/*
 * Checks the session and stored accounts. Each registration replaces the session uid and sign_up.
 * reqLoginOut finishes the shown screen, clears both values and opens the history screen again.
 * reqDeleteUser removes only that uid's stored account and does nothing when repeated.
 */
package com.welvavex.login;

import static com.welvavex.login.Game.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welvavex.login.activity.LoginHistoryActivity;
import com.welvavex.login.activity.LoginMainActivity;
import com.welvavex.login.req.LoginReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

	@Test
	public void logoutForgetsTheSessionAndDeleteForgetsTheAccount() throws Exception {
		PlatformServer server = Game.server();
		Game game = Game.launch();
		LoginMainActivity main = open(LoginMainActivity.class);
		int tom = game.register("tom");
		game.register("ann");
		LoginReq req = LoginReq.getInstance();
		// After two registrations, the session belongs to ann, the last one registered.
		assertEquals(game.result.getString("uid"), req.getLoginUid());
		assertEquals(game.result.getString("sign_up"), req.getLoginSignUp());
		assertTrue(main.isFinishing());

		game = Game.launch();
		LoginHistoryActivity history = open(LoginHistoryActivity.class);
		req.reqLoginOut();
		assertTrue(history.isFinishing());
		assertNull(req.getLoginUid());
		assertNull(req.getLoginSignUp());
		// The stored accounts survive logout, so the history screen comes back.
		open(LoginHistoryActivity.class);

		req.reqDeleteUser(tom);
		assertArrayEquals(new String[] {"ann"}, UserAccount.getUsername());
		// Deleting an already removed uid leaves the list unchanged.
		req.reqDeleteUser(tom);
		assertArrayEquals(new String[] {"ann"}, UserAccount.getUsername());
		server.stop();
	}
}
