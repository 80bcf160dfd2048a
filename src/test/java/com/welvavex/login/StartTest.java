/*
 * Checks the launch path in two steps. With no stored account, reqShowLoginView(false) finishes
 * the main screen. After UserAccount.addAccount stores one account, a relaunch is followed by
 * opening the history screen.
 */
package com.welvavex.login;

import static com.welvavex.login.Game.open;
import static org.junit.Assert.assertTrue;

import com.welvavex.login.activity.LoginHistoryActivity;
import com.welvavex.login.activity.LoginMainActivity;
import com.welvavex.login.req.LoginReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherOpensMainScreenThenHistoryScreenOnceAnAccountIsStored() {
		Game.launch();
		LoginMainActivity main = open(LoginMainActivity.class);
		LoginReq.getInstance().reqShowLoginView(false);
		assertTrue(main.isFinishing());

		UserAccount.addAccount("tom", "1000", "abc", "0");
		Game.launch();
		open(LoginHistoryActivity.class);
	}
}
