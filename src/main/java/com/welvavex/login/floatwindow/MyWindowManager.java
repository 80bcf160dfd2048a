/*
 * Keeps at most one small and one big overlay view in static fields and adds them to or removes
 * them from the system WindowManager. A null field means that window is not shown, so a second
 * create does nothing and a remove can be repeated. The big window is placed from the small
 * window's params passed in by the caller.
 */
package com.welvavex.login.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

/**
 * Adds and removes the small and the big floating window.
 */
public class MyWindowManager {

	private static FloatWindowSmallView smallWindow;
	private static FloatWindowBigView bigWindow;

	/**
	 * 创建小悬浮窗，贴在屏幕左边的中间。
	 */
	public static void createSmallWindow(Context context) {
		if (smallWindow != null) {
			return;
		}
		WindowManager windowManager = getWindowManager(context);
		smallWindow = new FloatWindowSmallView(context);
		LayoutParams params = newParams(FloatWindowSmallView.windowViewWidth,
				FloatWindowSmallView.windowViewHeight);
		// Example: a display 1920 high gives y = 960, so the top edge sits at mid-height, with x
		// left at 0.
		params.y = windowManager.getDefaultDisplay().getHeight() / 2;
		// The view keeps the params object it was added with; FloatWindowTest reads the position
		// back from it after a drag.
		smallWindow.setParams(params);
		windowManager.addView(smallWindow, params);
	}

	public static void removeSmallWindow(Context context) {
		if (smallWindow != null) {
			getWindowManager(context).removeView(smallWindow);
			smallWindow = null;
		}
	}

	/**
	 * 创建大悬浮窗，在小悬浮窗所在的一边紧挨着它。
	 */
	public static void createBigWindow(Context context, LayoutParams smallParams) {
		if (bigWindow != null) {
			return;
		}
		WindowManager windowManager = getWindowManager(context);
		bigWindow = new FloatWindowBigView(context);
		LayoutParams params = newParams(FloatWindowBigView.viewWidth, FloatWindowBigView.viewHeight);
		// Opens toward the middle. On a display 1080 wide, a small window at x 1000 puts the big
		// one to its left (1000 - viewWidth), and at x 0 it starts at the small window's right
		// edge.
		if (smallParams.x > windowManager.getDefaultDisplay().getWidth() / 2) {
			params.x = smallParams.x - FloatWindowBigView.viewWidth;
		} else {
			params.x = smallParams.x + FloatWindowSmallView.windowViewWidth;
		}
		params.y = smallParams.y;
		windowManager.addView(bigWindow, params);
	}

	public static void removeBigWindow(Context context) {
		if (bigWindow != null) {
			getWindowManager(context).removeView(bigWindow);
			bigWindow = null;
		}
	}

	public static boolean isBigWindowShowing() {
		return bigWindow != null;
	}

	private static LayoutParams newParams(int width, int height) {
		// TYPE_APPLICATION_OVERLAY draws over other apps. NOT_FOCUSABLE leaves key input to the
		// window below, and NOT_TOUCH_MODAL lets touches outside the view pass through.
		LayoutParams params = new LayoutParams(width, height, LayoutParams.TYPE_APPLICATION_OVERLAY,
				LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.RGBA_8888);
		// LEFT|TOP makes x and y offsets from the top-left corner.
		params.gravity = Gravity.LEFT | Gravity.TOP;
		return params;
	}

	private static WindowManager getWindowManager(Context context) {
		return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}
}
