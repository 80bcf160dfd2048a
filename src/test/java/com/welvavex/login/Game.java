package com.welvavex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.lorlatra.TinyHeros.MainActivity;
import com.welvavex.login.req.LoginReq;
import com.welvavex.login.req.LoginReqInterface;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import platform.PlatformServer;

/**
 * Plays the game's part: the launcher starts the SDK, the platform server stand-in answers
 * on 127.0.0.1, and the game's side of LoginReqInterface is recorded. LoginReq and the screens
 * keep static state, so each test class has one test and its own JVM.
 */
class Game implements LoginReqInterface {

	/**
	 * Every screen a test opened, kept so settle() can destroy the ones that have finished.
	 */
	private static final List<ActivityController<?>> screens = new ArrayList<>();

	JSONObject result;
	int code;
	int webViewsFinished;

	static PlatformServer server() throws Exception {
		// The port is fixed, so only one server can run per JVM. Each test stops it at its end.
		return PlatformServer.start(PlatformServer.PORT);
	}

	/** Starts the game's launcher, then takes its place as the game's callback. */
	static Game launch() {
		// setup() runs onCreate, where MainActivity registers itself and asks for the login view.
		// The next line then replaces it as the callback.
		Robolectric.buildActivity(MainActivity.class).setup();
		Game game = new Game();
		LoginReq.getInstance().setLoginReqInterface(game);
		return game;
	}

	/** Registers and so logs in a new player; gives the server's uid. */
	int register(String name) throws Exception {
		// Reset so a 1000 left over from an earlier request cannot end the wait early.
		code = 0;
		LoginReq.getInstance().reqRegister(name, "secret");
		idleUntil(() -> code == 1000);
		return result.getInt("uid");
	}

	/** Opens the screen that the SDK started last, checking its class. */
	static <T extends Activity> T open(Class<T> screen) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return show(screen, intent);
	}

	static <T extends Activity> T show(Class<T> screen, Intent intent) {
		// Finished screens are destroyed before the next one is shown, as Android would do.
		settle();
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true);
		screens.add(controller);
		return controller.get();
	}

	/** Destroys the screens that finished, as Android does. */
	private static void settle() {
		for (Iterator<ActivityController<?>> it = screens.iterator(); it.hasNext();) {
			ActivityController<?> controller = it.next();
			if (controller.get().isFinishing()) {
				controller.pause().stop().destroy();
				it.remove();
			}
		}
	}

	/** Lets the main looper run until the condition holds, as the HTTP answers arrive on it. */
	static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		// At most 500 rounds of about 20 ms each, roughly 10 s. The final check reports a timeout
		// instead of going on with a false condition.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			settle();
			// The sleep gives the HTTP thread time to post its answer before the looper is idled
			// again.
			Thread.sleep(20);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** The floating window of this class that is on the screen, or null. */
	static <T extends View> T window(Class<T> type) {
		WindowManager windows = (WindowManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.WINDOW_SERVICE);
		// The shadow window manager lists every view added to it, which is how the floating
		// windows are found.
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
			if (type.isInstance(view)) {
				return type.cast(view);
			}
		}
		return null;
	}

	static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	@Override
	public void reqLoginResult(JSONObject json, int code, String msg) {
		result = json;
		this.code = code;
	}

	@Override
	public void resultFinishWebview() {
		webViewsFinished++;
	}
}
