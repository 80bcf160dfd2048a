/*
 * Runs visitor login three ways. With the server up, it stores a guest named from game_account,
 * "@" and the stored uid, shows the success toast, sets code 1000 and hides the dialog. With the
 * server stopped and accounts deleted, it shows the connection-failure toast and keeps the screen
 * open. When an activity is destroyed right after the click, no dialog may be left showing.
 */
package com.welvavex.login;

import static com.welvavex.login.Game.idleUntil;
import static com.welvavex.login.Game.open;
import static com.welvavex.login.Game.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.welvavex.login.activity.LoginMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class VisitorLoginTest {

	@Test
	public void visitorLoginStoresTheGuestAndClosesTheScreen() throws Exception {
		PlatformServer server = Game.server();
		Game game = Game.launch();
		LoginMainActivity main = open(LoginMainActivity.class);
		main.findViewById(R.id.btn_visitor_login).performClick();
		idleUntil(main::isFinishing);

		String guest = string(R.string.game_account) + "@" + UserAccount.getUid()[0];
		assertEquals(guest, UserAccount.getUsername()[0]);
		assertEquals(0, UserAccount.getIcon(0));
		assertEquals(guest + " " + string(R.string.req_lgoin_success), ShadowToast.getTextOfLatestToast());
		assertEquals(1000, game.code);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		server.stop();
		UserAccount.delete();
		Game.launch();
		LoginMainActivity again = open(LoginMainActivity.class);
		again.findViewById(R.id.btn_visitor_login).performClick();
		idleUntil(() -> string(R.string.login_connection_fails).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(again.isFinishing());

		// The screen is torn down right after the click without idling, so any dialog the click
		// opened must not stay showing once the screen is destroyed.
		ActivityController<LoginMainActivity> left = Robolectric.buildActivity(LoginMainActivity.class).setup();
		left.get().findViewById(R.id.btn_visitor_login).performClick();
		left.pause().stop().destroy();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
