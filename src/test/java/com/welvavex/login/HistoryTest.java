/*
 * Checks the history screen. Stored accounts are listed newest first and the newest is shown.
 * Choosing a row switches the shown name and icon, and deleting a row removes it from the list and
 * from storage. Login uses the shown account. An unstored name opens no dialog, and with nothing
 * stored the screen toasts login_before and opens the main screen.
 */
package com.welvavex.login;

import static com.welvavex.login.Game.idleUntil;
import static com.welvavex.login.Game.open;
import static com.welvavex.login.Game.string;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.welvavex.login.activity.LoginHistoryActivity;
import com.welvavex.login.activity.LoginMainActivity;
import com.welvavex.login.req.LoginReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

	private static void assertShown(LoginHistoryActivity screen, String name, int icon) {
		// edt_username is a static field, so it holds whichever history screen was created last.
		assertEquals(name, LoginHistoryActivity.edt_username.getText().toString());
		ImageView userIcon = (ImageView) screen.findViewById(R.id.img_userIcon);
		// The icon is identified by the resource id its background drawable was created from.
		assertEquals(icon, shadowOf(userIcon.getBackground()).getCreatedFromResId());
	}

	/**
	 * Opens the dropdown, builds a row straight from the adapter and taps it. The tap only sends a
	 * handler message, so the main looper is idled before the screen is checked.
	 */
	private static void tapRow(LoginHistoryActivity screen, int row, int view) {
		screen.findViewById(R.id.img_select).performClick();
		View item = screen.optionsAdapter.getView(row, null, null);
		item.findViewById(view).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void historyShowsStoredAccountsAndLogsInWithTheShownOne() throws Exception {
		PlatformServer server = Game.server();
		Game game = Game.launch();
		LoginMainActivity main = open(LoginMainActivity.class);
		LoginReq.getInstance().reqRegister("tom", "secret");
		idleUntil(main::isFinishing);
		// The fourth argument picks the icon: "1" gives fb_icon, "2" gives google_icon, and a
		// registered account like tom gets login_ig2play_icon.
		UserAccount.addAccount("gina", "88", "g", "2");
		UserAccount.addAccount("fred", "77", "f", "1");

		game = Game.launch();
		LoginHistoryActivity history = open(LoginHistoryActivity.class);
		assertShown(history, "fred", R.drawable.fb_icon);
		// The most recently added account comes first: fred, then gina, then tom.
		assertArrayEquals(new String[] {"fred", "gina", "tom"}, history.login_account_datas.toArray());

		tapRow(history, 1, R.id.item_text);
		assertShown(history, "gina", R.drawable.google_icon);

		// Deleting row 0 (fred) while gina is shown leaves gina shown.
		tapRow(history, 0, R.id.item_delete);
		assertArrayEquals(new String[] {"gina", "tom"}, history.login_account_datas.toArray());
		assertArrayEquals(new String[] {"gina", "tom"}, UserAccount.getUsername());
		assertShown(history, "gina", R.drawable.google_icon);

		tapRow(history, 1, R.id.item_text);
		assertShown(history, "tom", R.drawable.login_ig2play_icon);
		history.findViewById(R.id.btn_login).performClick();
		idleUntil(history::isFinishing);
		assertEquals(4000, game.code);
		assertEquals("tom " + string(R.string.req_lgoin_success), ShadowToast.getTextOfLatestToast());
		// A history login also sets the session uid in LoginReq.
		assertEquals(game.result.getString("uid"), LoginReq.getInstance().getLoginUid());

		LoginHistoryActivity unknown = Game.show(LoginHistoryActivity.class, null);
		// The name typed here is not stored, and logging in with it must leave no dialog showing.
		LoginHistoryActivity.edt_username.setText("nobody");
		unknown.findViewById(R.id.btn_login).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		UserAccount.delete();
		LoginHistoryActivity empty = Game.show(LoginHistoryActivity.class, null);
		empty.findViewById(R.id.btn_login).performClick();
		assertEquals(string(R.string.login_before), ShadowToast.getTextOfLatestToast());
		open(LoginMainActivity.class);
		server.stop();
	}
}
