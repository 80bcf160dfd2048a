/*
 * Shows a draggable floating button placed through WindowManager. Touches go to onSmallViewTouch,
 * and clicks open or close the big window through MyWindowManager. setParams must be called before
 * the first touch or click, because position updates and createBigWindow use mParams. On the first
 * move the window shrinks to 0x0 and its layout is hidden. On release it gets its size back and
 * snaps to the left or right edge, depending on which half of the display the finger was in.
 */
package com.welvavex.login.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvavex.login.R;

/**
 * 小悬浮窗口 可拖拽 点击打开大窗口
 */
public class FloatWindowSmallView extends LinearLayout {
	/**
	 * 记录小悬浮窗的宽度
	 */
	public static int windowViewWidth;

	/**
	 * 记录小悬浮窗的高度
	 */
	public static int windowViewHeight;

	/**
	 * 记录是否本身已经按下
	 */
	private boolean isPressed;

	/**
	 * 创建小悬浮窗的参数
	 */
	private WindowManager.LayoutParams mParams;

	/**
	 * 用于更新小悬浮窗的位置
	 */
	private WindowManager windowManager;

	/**
	 * 小悬浮窗的主要圆形布局
	 */
	private LinearLayout smallWindowLayout;

	/**
	 * 小悬浮窗
	 */
	private ImageView smallBtn;

	/**
	 * 记录当前手指位置在屏幕上的横坐标
	 */
	private int xInScreen;

	/**
	 * 记录当前手指位置在屏幕上的纵坐标
	 */
	private int yInScreen;

	/**
	 * 记录当前手指位置在小悬浮窗自身上的横坐标
	 */
	private int xInView;

	/**
	 * 记录当前手指位置在小悬浮窗自身上的纵坐标
	 */
	private int yInView;

	public FloatWindowSmallView(final Context context) {
		super(context);

		windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		LayoutInflater.from(context).inflate(R.layout.float_window_small, this);

		smallWindowLayout = (LinearLayout) findViewById(R.id.small_window_layout);

		smallBtn = (ImageView) findViewById(R.id.small_window_btn);
		smallBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				onSmallViewTouch(event);
				// Returning false leaves the event unconsumed, so the click listener still
				// receives taps.
				return false;
			}
		});

		smallBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Asks the manager, as a drag or a big window button may have removed the big window.
				if (MyWindowManager.isBigWindowShowing()) {
					MyWindowManager.removeBigWindow(getContext());
				} else {
					MyWindowManager.createBigWindow(getContext(), mParams);
				}
			}
		});

		// These are kept so updateViewStatus can restore the window size after a drag.
		windowViewWidth = smallWindowLayout.getLayoutParams().width;
		windowViewHeight = smallWindowLayout.getLayoutParams().height;
	}

	/**
	 * 小悬浮窗touch监听
	 */
	public final void onSmallViewTouch(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The finger's offset inside the view is saved so that, while dragging, the same grab
			// point stays under the finger.
			isPressed = true;
			// 手指按下时记录必要数据
			xInView = (int) event.getX();
			yInView = (int) event.getY();
			xInScreen = (int) event.getRawX();
			yInScreen = (int) event.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			// Clearing the flag makes updateViewStatus take its restore-and-snap branch.
			isPressed = false;
			updateViewStatus();
			break;
		case MotionEvent.ACTION_MOVE:
			xInScreen = (int) event.getRawX();
			yInScreen = (int) event.getRawY();
			// ACTION_DOWN does not collapse the window; the first move does. Every move also
			// closes the big window.
			updateViewStatus();
			updateViewPosition();
			MyWindowManager.removeBigWindow(getContext());
			break;
		default:
			break;
		}
	}

	/**
	 * 将小悬浮窗的参数传入，用于更新小悬浮窗的位置。
	 * 
	 * @param params
	 *            小悬浮窗的参数
	 */
	public void setParams(WindowManager.LayoutParams params) {
		// The caller's object is stored itself, so the changes below also change it. Setting x to
		// 0 puts the window at the left edge.
		mParams = params;
		mParams.x = 0;
	}

	/**
	 * 更新小悬浮窗在屏幕中的位置。
	 */
	private void updateViewPosition() {
		// Example: finger at raw x 500, grabbed 40 px inside the view, gives window x 460.
		mParams.x = xInScreen - xInView;
		mParams.y = yInScreen - yInView;
		windowManager.updateViewLayout(this, mParams);
	}

	/**
	 * 更新小悬浮窗的状态
	 */
	private void updateViewStatus() {
		if (isPressed) {
			mParams.width = 0;
			mParams.height = 0;
			windowManager.updateViewLayout(this, mParams);
			smallWindowLayout.setVisibility(View.GONE);
		} else {
			mParams.width = windowViewWidth;
			mParams.height = windowViewHeight;
			/** 靠右 */
			if (xInScreen > (windowManager.getDefaultDisplay().getWidth() / 2)) {
				mParams.x = windowManager.getDefaultDisplay().getWidth() - mParams.width;
			} else {
				mParams.x = 0;
			}
			windowManager.updateViewLayout(this, mParams);
			smallWindowLayout.setVisibility(View.VISIBLE);
		}
	}
}
