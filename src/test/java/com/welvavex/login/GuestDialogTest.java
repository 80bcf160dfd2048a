/*
 * Opens LoginVistorActivity directly, with no intent and no game callback. Its login button must
 * toast the message from the server's reply. Its register button must start LoginRegisterActivity
 * and finish the dialog.
 */
package com.welvavex.login;

import static com.welvavex.login.Game.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.welvavex.login.activity.LoginRegisterActivity;
import com.welvavex.login.activity.LoginVistorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class GuestDialogTest {

	@Test
	public void guestDialogShowsTheServersMessageAndOpensRegister() throws Exception {
		PlatformServer server = Game.server();
		// The screen is opened by the test rather than by the SDK, so no game callback is
		// installed.
		LoginVistorActivity dialog = Game.show(LoginVistorActivity.class, null);
		dialog.findViewById(R.id.btn_login).performClick();
		// The test waits for any toast, because the reply is delivered on the main looper.
		idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("guest logged in", ShadowToast.getTextOfLatestToast());

		dialog.findViewById(R.id.btn_register).performClick();
		assertEquals(LoginRegisterActivity.class.getName(),
				shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
		assertTrue(dialog.isFinishing());
		server.stop();
	}
}
