/*
 * Adds a KSYFloatingWindowView straight to the WindowManager as a small overlay on creation, and
 * removes it on request or on destroy. The overlay reports back through a main-looper Handler:
 * MESSAGE_HIDE_WINDOW removes the overlay and MESSAGE_CLOSE finishes the activity. The view and
 * its layout params are built once, so the overlay is added at most once until hideFloatingWindow
 * clears the view field.
 */
package com.mellavio.renrenjiang.ui.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mellavio.renrenjiang.R;

public class FloatingPlayingActivity extends Activity implements Handler.Callback {

	private WindowManager windowManager;
	private KSYFloatingWindowView floatingView;

	private ImageView backButton;
	private WindowManager.LayoutParams layoutParams;
	private Handler handler;

	private View.OnClickListener backClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			finish();
		}
	};


	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_floating_playing);
		backButton=findViewById(R.id.floating_playing_back);
		backButton.setOnClickListener(backClickListener);

		// The handler must exist before showFloatingWindow, because the view receives it there.
		// Without it, quit clicks would post nothing.
		handler = new Handler(getMainLooper(), this);

		showFloatingWindow(this);
	}

	private void showFloatingWindow(Context context) {
		if (context==null){
			return ;
		}
		WindowManager window = getWindowManager(context);
		// The full display width and height become x and y. With LEFT|TOP gravity, the window's
		// top-left corner is therefore offset to the far edge of the screen.
		int x = window.getDefaultDisplay().getWidth();
		int y = window.getDefaultDisplay().getHeight();

		if (floatingView ==null){
			floatingView = new KSYFloatingWindowView(context);
			floatingView.setHandler(handler);
			if (layoutParams ==null){
				layoutParams = new WindowManager.LayoutParams();
				layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
				layoutParams.format = PixelFormat.RGBA_8888;
				// NOT_FOCUSABLE keeps key input, including back, going to the activity.
				// NOT_TOUCH_MODAL lets touches outside the overlay reach the windows behind it.
				layoutParams.flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
				layoutParams.gravity=Gravity.LEFT|Gravity.TOP;
				layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
				layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
				layoutParams.x = x;
				layoutParams.y = y;
			}

			// The view keeps this same params object so it can move itself through
			// updateViewLayout.
			floatingView.setLayoutParams(layoutParams);
			window.addView(floatingView,layoutParams);
		}
	}



	private WindowManager getWindowManager(Context context) {
		// The first context passed fixes the cached manager. The application context used later by
		// hideFloatingWindow therefore removes the view through the same manager that added it.
		if (windowManager ==null){
			windowManager= (WindowManager) context.getSystemService(WINDOW_SERVICE);
		}
		return windowManager;
	}

	public void hideFloatingWindow(Context context){
		if (floatingView !=null){
			getWindowManager(context).removeView(floatingView);
			// Clearing the field makes a second hide, such as onDestroy after a hide message, do
			// nothing. It also lets showFloatingWindow add a fresh view.
			floatingView =null;
		}
	}


	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what){
			case KSYFloatingWindowView.MESSAGE_CLOSE :{
				finish();
				break;
			}
			case KSYFloatingWindowView.MESSAGE_HIDE_WINDOW:{
				/**
				 * 点击悬浮窗的退出按钮后,移除悬浮窗
				 */
				hideFloatingWindow(getApplicationContext());
				break;
			}
		}

		// Returning false lets the Handler run its own handleMessage as well, which a plain
		// Handler leaves empty.
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		hideFloatingWindow(getApplicationContext());

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode== KeyEvent.KEYCODE_BACK){
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
