/*
 * Follows btn_login_facebook on the main and history screens. Without the sharesdk.userId
 * property, the tap closes its dialog, reports no code and leaves the main screen open. Set to 55,
 * it gives 1000 and stores user_55 first with icon 1. Set to 66, the history screen's button shows
 * user_66 in its name field and stores it first.
 */
package com.welvavex.login;

import static com.welvavex.login.Game.idleUntil;
import static com.welvavex.login.Game.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.welvavex.login.activity.LoginHistoryActivity;
import com.welvavex.login.activity.LoginMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {

	@Test
	public void facebookLoginFromMainAndHistoryStoresTheAccount() throws Exception {
		PlatformServer server = Game.server();
		Game game = Game.launch();
		LoginMainActivity main = open(LoginMainActivity.class);
		main.findViewById(R.id.btn_login_facebook).performClick();
		idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, game.code);
		assertFalse(main.isFinishing());

		// The property is cleared again at the end of the test.
		System.setProperty("sharesdk.userId", "55");
		main.findViewById(R.id.btn_login_facebook).performClick();
		idleUntil(main::isFinishing);
		assertEquals(1000, game.code);
		assertEquals("user_55", UserAccount.getUsername()[0]);
		assertEquals(1, UserAccount.getIcon(0));

		System.setProperty("sharesdk.userId", "66");
		// Since an account is now stored, the launcher opens the history screen instead of the
		// main one.
		Game.launch();
		LoginHistoryActivity history = open(LoginHistoryActivity.class);
		history.findViewById(R.id.btn_login_facebook).performClick();
		idleUntil(history::isFinishing);
		assertEquals("user_66", LoginHistoryActivity.edt_username.getText().toString());
		assertEquals("user_66", UserAccount.getUsername()[0]);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		System.clearProperty("sharesdk.userId");
		server.stop();
	}
}
