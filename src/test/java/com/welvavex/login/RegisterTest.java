/*
 * Drives the register screen under Robolectric through four cases in order: mismatched passwords,
 * an empty name, a new name, then that same name again. After each click it waits with idleUntil
 * for game.code or for the screen to finish, then reads the latest toast. The codes 1004, 1000 and
 * 1008 are what PlatformServer returns to a register request with an empty name, a fresh name and
 * a taken name.
 */
package com.welvavex.login;

import static com.welvavex.login.Game.idleUntil;
import static com.welvavex.login.Game.open;
import static com.welvavex.login.Game.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import com.welvavex.login.activity.LoginMainActivity;
import com.welvavex.login.activity.LoginRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	private static void register(Activity screen, String name, String pwd, String pwd2) {
		((EditText) screen.findViewById(R.id.edt_register_uname)).setText(name);
		((EditText) screen.findViewById(R.id.edt_register_pwd)).setText(pwd);
		((EditText) screen.findViewById(R.id.edt_register_pwd2)).setText(pwd2);
		screen.findViewById(R.id.btn_register).performClick();
	}

	@Test
	public void registerChecksThePasswordsAndStoresTheNewAccount() throws Exception {
		PlatformServer server = Game.server();
		Game game = Game.launch();
		open(LoginMainActivity.class).findViewById(R.id.btn_register).performClick();
		LoginRegisterActivity screen = open(LoginRegisterActivity.class);

		// The mismatch is rejected before any dialog is shown, so the latest dialog is still null.
		register(screen, "tom", "secret", "other");
		assertEquals(string(R.string.login_register_wrong_pwd), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());

		register(screen, "", "secret", "secret");
		idleUntil(() -> game.code == 1004);
		assertEquals(string(R.string.req_username_length_not_fit), ShadowToast.getTextOfLatestToast());

		register(screen, "tom", "secret", "secret");
		idleUntil(screen::isFinishing);
		assertEquals(1000, game.code);
		assertEquals("tom", UserAccount.getUsername()[0]);
		assertEquals(0, UserAccount.getIcon(0));

		// A new register screen is needed because the first one finished after the success, and
		// reusing "tom" must now be refused.
		register(Game.show(LoginRegisterActivity.class, null), "tom", "secret", "secret");
		idleUntil(() -> game.code == 1008);
		assertEquals(string(R.string.req_username_isexist), ShadowToast.getTextOfLatestToast());
		server.stop();
	}
}
