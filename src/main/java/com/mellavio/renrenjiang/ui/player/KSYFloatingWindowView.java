/*
 * Floating-window content holding a TextureView for video and a quit button. When the
 * SurfaceTexture becomes available it is wrapped in a Surface exposed by getmSurface. That Surface
 * is released when the texture is destroyed, so callers must fetch it after availability and drop
 * it afterwards. The quit button only posts MESSAGE_HIDE_WINDOW to the owner's handler, which does
 * the removal. updatePosition moves the window through the layout params handed in by
 * setLayoutParams.
 */
package com.mellavio.renrenjiang.ui.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mellavio.renrenjiang.R;

import java.lang.reflect.Field;

public class KSYFloatingWindowView extends RelativeLayout {

	private static final String TAG = "KSYFloatingWindowView";

	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;

	private float touchOffsetX;
	private float touchOffsetY;

	private TextureView playerView;
	private ImageView quitButton;
	private static final int TOUCH_SLOP = 5;

	private Handler handler;

	//给view捕获事件信息
	private float rawX;
	private float rawY;
	private float startRawX;
	private float startRawY;

	/**
	 * These codes must match the cases in the owner's handleMessage.
	 */
	public static final int MESSAGE_CLOSE = 0x1a85;
	public static final int MESSAGE_HIDE_WINDOW = 0x1a86;


	private Surface surface;

	private View.OnClickListener quitClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// If no handler was set, the quit click is ignored.
			if (handler !=null){
				handler.obtainMessage(MESSAGE_HIDE_WINDOW).sendToTarget();
			}
		}
	};


	private int statusBarHeight;

	/**
	 * A value of 0 means the height is not resolved yet. A failed lookup is retried on every call
	 * and returns 0 meanwhile.
	 */
	private int getStatusBarHeight(){
		if (statusBarHeight == 0){
			try {
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object o = c.newInstance();
				Field field = c.getField("status_bar_height");
				int id = (Integer) field.get(o);
				statusBarHeight = getResources().getDimensionPixelSize(id);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return statusBarHeight;
	}

	public Surface getmSurface() {
		return surface;
	}

	public TextureView getmTextureView() {
		return playerView;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public KSYFloatingWindowView(Context context) {
		super(context);

		initView(context);
	}

	private void initView(Context context) {
		// Taken from the constructor's context; updatePosition moves the window through this
		// manager.
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		LayoutInflater.from(context).inflate(R.layout.floating_window,this);
		playerView = findViewById(R.id.floating_window_player_view);
		quitButton = findViewById(R.id.floating_window_quit);

		playerView.setSurfaceTextureListener(surfaceListener);
		quitButton.setOnClickListener(quitClickListener);
	}

	private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
		@Override
		public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
			// Only one Surface is created; a repeat availability callback keeps the existing one.
			if (surface == null){
				surface = new Surface(surfaceTexture);
			}
		}

		@Override
		public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

		}

		@Override
		public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
			// Release first, then null, so the next available texture gets a new Surface.
			if (surface !=null){
				surface.release();
				surface = null;
			}

			// Returning true means the TextureView releases the SurfaceTexture itself.
			return true;
		}

		@Override
		public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

		}
	};

	public KSYFloatingWindowView(Context context, AttributeSet attrs) {
		super(context, attrs);

		initView(context);
	}

	public KSYFloatingWindowView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initView(context);
	}


	/**
	 * This overloads rather than overrides View.setLayoutParams, because it takes
	 * WindowManager.LayoutParams. It only stores the object and leaves the view's own layout
	 * params untouched.
	 */
	public void setLayoutParams(WindowManager.LayoutParams layoutParams) {
		this.layoutParams = layoutParams;
	}


	private void updatePosition(){
		// The window's corner follows the finger minus where it was grabbed. For example, rawX 300
		// with touchOffsetX 40 gives x 260.
		layoutParams.x = (int) (rawX - touchOffsetX);
		layoutParams.y = (int) (rawY- touchOffsetY);
		windowManager.updateViewLayout(this, layoutParams);
	}

}
