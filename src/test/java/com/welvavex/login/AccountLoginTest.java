/*
 * Drives the account login screen against the local platform server. An empty form is refused with
 * code 4003, a toast and no open dialog. A wrong password comes back as code 4004 and stores
 * nothing. The right password finishes the screen with 4000 and stores the account.
 */
package com.welvavex.login;

import static com.welvavex.login.Game.idleUntil;
import static com.welvavex.login.Game.open;
import static com.welvavex.login.Game.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.welvavex.login.activity.LoginActivity;
import com.welvavex.login.activity.LoginMainActivity;
import com.welvavex.login.req.LoginReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

	@Test
	public void accountLoginStoresTheAccountOrShowsTheCode() throws Exception {
		PlatformServer server = Game.server();
		Game game = Game.launch();
		// tom is registered first so the server knows him; the stored accounts are then cleared so
		// the checks see only what this login writes.
		LoginReq.getInstance().reqRegister("tom", "secret");
		idleUntil(() -> game.code == 1000);
		UserAccount.delete();
		// With nothing stored, the launcher opens the main login screen; its login button leads to
		// LoginActivity.
		open(LoginMainActivity.class).findViewById(R.id.btn_login).performClick();
		LoginActivity login = open(LoginActivity.class);

		login.findViewById(R.id.btn_login_ok).performClick();
		idleUntil(() -> game.code == 4003);
		assertEquals(string(R.string.req_username_length_not_fit), ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		((EditText) login.findViewById(R.id.edt_normal_uname)).setText("tom");
		((EditText) login.findViewById(R.id.edt_normal_pwd)).setText("wrong");
		login.findViewById(R.id.btn_login_ok).performClick();
		idleUntil(() -> game.code == 4004);
		// A code with no message of its own is shown as "code:" followed by the number.
		assertEquals("code:4004", ShadowToast.getTextOfLatestToast());
		assertEquals(0, UserAccount.getUsername().length);

		((EditText) login.findViewById(R.id.edt_normal_pwd)).setText("secret");
		login.findViewById(R.id.btn_login_ok).performClick();
		idleUntil(login::isFinishing);
		assertEquals(4000, game.code);
		assertEquals("tom", UserAccount.getUsername()[0]);
		// The stored uid must be the one the server returned to the game.
		assertEquals(game.result.getString("uid"), UserAccount.getUid()[0]);
		assertEquals("tom " + string(R.string.req_lgoin_success), ShadowToast.getTextOfLatestToast());
		server.stop();
	}
}
