package com.welvavex.login;

import static com.welvavex.login.Game.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import com.welvavex.login.req.LoginReq;
import com.welvavex.login.util.MD5Util;
import com.welvavex.login.util.SysConfigs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentUrlTest {

	/**
	 * Set after registration; parse compares it with each URL's sign_up.
	 */
	private String signUp;

	/** Checks the base and the session of a payment URL and gives its query. */
	private Uri parse(String url, int base) {
		Uri uri = Uri.parse(url);
		assertEquals(string(base), uri.buildUpon().clearQuery().toString());
		assertEquals(signUp, uri.getQueryParameter("sign_up"));
		return uri;
	}

	@Test
	public void paymentUrlsAreSignedOnceLoggedIn() throws Exception {
		PlatformServer server = Game.server();
		Game game = Game.launch();
		LoginReq req = LoginReq.getInstance();
		// Before login, each of the six getters returns null and toasts login_first_please, which
		// makes six toasts.
		assertNull(req.getIPerpaidUrl(2, 100, "back", "p1"));
		assertNull(req.getLeitingIPerpaidUrl(2, 100, "back", "p1", "x"));
		assertNull(req.getLeDianKaUrl(100, 2, "g1", "back"));
		assertNull(req.getOthPerpaidUrl(100, 1000, "o1", 3, "c1", "hero", 2));
		assertNull(req.getViePlayPerpaidUrl(2, "o1", "back"));
		assertNull(req.getUserCenterUrl());
		assertEquals(6, ShadowToast.shownToastCount());
		assertEquals(string(R.string.login_first_please), ShadowToast.getTextOfLatestToast());

		game.register("tom");
		signUp = game.result.getString("sign_up");
		SysConfigs configs = new SysConfigs(RuntimeEnvironment.getApplication());
		String gid = configs.getGid();
		String umacid = configs.getIMEI();
		String key = configs.getKey();

		Uri ipay = parse(req.getIPerpaidUrl(2, 100, "back", "p1"), R.string.IpayUrl);
		assertEquals("p1", ipay.getQueryParameter("product_id"));
		// The iPay signature is the MD5 of gid, 2, sign_up, device id, 100 and key, in that order
		// and with no separators.
		assertEquals(MD5Util.getMD5Str(gid + 2 + signUp + umacid + 100 + key), ipay.getQueryParameter("signature"));

		Uri leiting = parse(req.getLeitingIPerpaidUrl(2, 100, "back", "p1", "x"), R.string.IpayUrl);
		assertEquals("x", leiting.getQueryParameter("parameter"));
		// The Leiting URL has the same base and the same signature as iPay, so its extra
		// "parameter" value is not part of the signature.
		assertEquals(ipay.getQueryParameter("signature"), leiting.getQueryParameter("signature"));

		Uri card = parse(req.getLeDianKaUrl(100, 2, "g1", "back"), R.string.leDianKaBaseUrl);
		// The card, other and vie URLs sign a time value that they also carry, so the test reads
		// it back instead of predicting it.
		assertEquals(MD5Util.getMD5Str(gid + 2 + 100 + signUp + card.getQueryParameter("time") + "g1" + key),
				card.getQueryParameter("signature"));

		Uri other = parse(req.getOthPerpaidUrl(100, 1000, "o1", 3, "c1", "hero", 2), R.string.othPerpaidBaseUrl);
		// Here the amount comes first and gid third, so the order of fields is specific to each
		// getter; the key is always last.
		assertEquals(MD5Util.getMD5Str("100" + 1000 + gid + "o1" + 3 + "c1" + "hero" + 2 + signUp
				+ other.getQueryParameter("time") + key), other.getQueryParameter("signature"));

		Uri vie = parse(req.getViePlayPerpaidUrl(2, "o1", "back"), R.string.viePerpaidBaseUrl);
		assertEquals("o1", vie.getQueryParameter("leiting_order_id"));
		assertEquals(MD5Util.getMD5Str(gid + 2 + signUp + vie.getQueryParameter("time") + key),
				vie.getQueryParameter("signature"));

		Uri user = parse(req.getUserCenterUrl(), R.string.userUrl);
		// The user-center signature matches the one the floating window's user page uses.
		assertEquals(MD5Util.getMD5Str(gid + signUp + umacid + key), user.getQueryParameter("signature"));
		server.stop();
	}
}
