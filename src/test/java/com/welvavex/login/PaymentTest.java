/*
 * Checks that reqPerpaidSuccess reports through toasts. The first two payments of order o1 differ
 * only in whether the server records payments (add_error, then success), and a repeat of o1 gives
 * log_error. Uid 4242, stored only on the device, gets "code:1004". Uid 777, with no stored
 * account, gets no toast. A stopped server gives the connection-failure toast.
 */
package com.welvavex.login;

import static com.welvavex.login.Game.idleUntil;
import static com.welvavex.login.Game.string;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welvavex.login.req.LoginReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

	private static void pay(int uid, String order, String expectedToast) throws Exception {
		LoginReq.getInstance().reqPerpaidSuccess(uid, 1, order, 6f, 60f, 1, 1);
		idleUntil(() -> expectedToast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void paymentRecordFollowsTheServersCode() throws Exception {
		PlatformServer server = Game.server();
		Game game = Game.launch();
		int uid = game.register("tom");

		pay(uid, "o1", string(R.string.req_perpaid_add_error));
		server.setRecordPayments(true);
		pay(uid, "o1", string(R.string.req_perpaid_success));
		pay(uid, "o1", string(R.string.req_perpaid_log_error));
		UserAccount.addAccount("ghost", "4242", "g", "0");
		pay(4242, "o2", "code:1004");

		// No toast is expected here, so the looper is idled 20 times over about 400 ms and the
		// count must not change.
		int toasts = ShadowToast.shownToastCount();
		LoginReq.getInstance().reqPerpaidSuccess(777, 1, "o3", 6f, 60f, 1, 1);
		for (int i = 0; i < 20; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(toasts, ShadowToast.shownToastCount());

		server.stop();
		pay(uid, "o4", string(R.string.login_connection_fails));
	}
}
