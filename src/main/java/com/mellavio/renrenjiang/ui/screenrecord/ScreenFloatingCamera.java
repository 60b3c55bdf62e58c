/*
 * Shows a live camera preview in a floating overlay window that can be dragged, pinch-resized,
 * expanded to full screen and switched between front and back cameras. On the GL thread,
 * onSurfaceCreated builds an external texture, a SurfaceTexture and a DirectDrawer, then posts a
 * message to CameraHandler, whose background HandlerThread opens the camera and points its preview
 * at that SurfaceTexture. Each new frame calls onFrameAvailable, which requests a render, and
 * onDrawFrame copies the frame into the texture and draws it. setCameraParams must supply the
 * window's layout params before any resize or move, because those methods write into them and pass
 * them to the WindowManager. The window size lives in static fields, so all instances share it.
 */
package com.mellavio.renrenjiang.ui.screenrecord;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.ui.widget.DirectDrawer;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppConstants;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 自定义控件，显示前后置摄像头的预览画面，
 * 点击可以切换预览画面为全屏状态，点击关闭按钮还原
 */
public class ScreenFloatingCamera extends FrameLayout implements View.OnClickListener, GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {

	private WindowManager windowManager;
	private WindowManager.LayoutParams windowParams;
	private GLSurfaceView glSurfaceView;
	private RelativeLayout cameraLayout;
	private CameraHandler cameraHandler;
	/**
	 * Current small-window size in pixels. It starts from the inflated layout and is later set by
	 * resetWindowSize and scaleWindow.
	 */
	public static int floatingWidth;
	public static int floatingHeight;
	/**
	 * Touch-down point inside the view. Subtracting it from the finger's screen position keeps the
	 * grab offset while dragging.
	 */
	private float downX;
	private float downY;
	private float rawX;
	private float rawY;
	/**
	 * Value returned by onInterceptTouchEvent; true takes the gesture away from the child views.
	 */
	private boolean isDragging = true;
	private boolean isFrontCamera = true;
	private Camera camera;
	private Camera.Parameters cameraParams;
	private boolean isExpanded = false;
	private ImageView switchButton;
	private ImageView closeButton;
	private long downTime;
	private long upTime;
	private HandlerThread cameraThread;
	/**
	 * Static cache of the status bar height. Zero means not yet found, so the lookup is tried
	 * again.
	 */
	private static int cachedStatusBarHeight;
	SurfaceTexture surfaceTexture;
	// 绘制摄像头图像
	DirectDrawer drawer;
	// 纹理id
	int textureId = -1;
	/**
	 * Number of fingers currently down, and the last measured distance between the first two
	 * fingers.
	 */
	int pointerCount = 0;
	double fingerSpacing;
	/**
	 * Static values written by setCameraDisplayOrientation and onConfigurationChanged.
	 */
	public static int displayRotation;
	public static int displayOrientation;
	int cameraIndex;
	/**
	 * Read in onSurfaceCreated to choose the drawer's starting landscape flag.
	 */
	Configuration configuration = getResources().getConfiguration();
	public ScreenFloatingCamera(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * 设置悬浮窗的布局参数
	 */
	public void setCameraParams(WindowManager.LayoutParams params) {
		this.windowParams = params;
	}

	/**
	 * Inflates the layout into this view and sets click listeners on the preview area and both
	 * buttons. The GL view renders only on request, so a frame is drawn only after the camera
	 * delivers one. A dedicated thread is started so the first camera open runs off the UI and GL
	 * threads.
	 */
	private void initViews(Context context) {
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		LayoutInflater.from(context).inflate(R.layout.layout_floating_camera_window, this);
		cameraLayout = (RelativeLayout) findViewById(R.id.layout_floating_camera);
		cameraLayout.setClickable(true);
		cameraLayout.setOnClickListener(this);
		floatingWidth = cameraLayout.getLayoutParams().width;
		floatingHeight = cameraLayout.getLayoutParams().height;
		closeButton = (ImageView) findViewById(R.id.iv_camera_close);
		closeButton.setOnClickListener(this);
		switchButton = (ImageView) findViewById(R.id.iv_camera_switch);
		switchButton.setOnClickListener(this);
		glSurfaceView = (GLSurfaceView) findViewById(R.id.rl_camera_surface);
		// The GLES 2 context version is set before setRenderer, because GLSurfaceView does not
		// accept it afterwards.
		glSurfaceView.setEGLContextClientVersion(2);
		glSurfaceView.setRenderer(this);
		glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		cameraThread = new HandlerThread("CameraThread");
		cameraThread.start();
		cameraHandler = new ScreenFloatingCamera.CameraHandler(this, cameraThread.getLooper());
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Recreates the camera thread only when an earlier detach has quit it; the first attach
		// keeps the thread started in initViews.
		if (cameraThread == null) {
			cameraThread = new HandlerThread("CameraThread");
			cameraThread.start();
			cameraHandler = new ScreenFloatingCamera.CameraHandler(this, cameraThread.getLooper());
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (cameraThread != null) {
			// Quitting stops the looper, so open messages still queued are not handled.
			cameraThread.quit();
			cameraThread = null;
		}
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Runs only once a camera is open, which means openCamera has already run after
		// onSurfaceCreated created the drawer.
		if(this.camera != null){
			int orientation = newConfig.orientation;
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				drawer.isHorizontal = true;
			}else if(orientation == Configuration.ORIENTATION_PORTRAIT){
				drawer.isHorizontal = false;
			}
			displayRotation = windowManager.getDefaultDisplay().getRotation();
			// Rotations of 180 and 270 set the drawer's reverse flag; 0 and 90 clear it.
			if(displayRotation == Surface.ROTATION_270 || displayRotation == Surface.ROTATION_180){
				drawer.isReverease = true;
			}else{
				drawer.isReverease = false;
			}
			// After the window is resized, the current facing value is passed to the drawer again
			// so it applies the new flags.
			resetWindowSize();
			drawer.updateCameraIndex(cameraIndex);
		}
	}
	/**
	 * 重置悬浮窗的大小和位置，在屏幕旋转方向改变后调用
	 */
	public void resetWindowSize() {
		// 悬浮窗口缩小
		int width = ScreenUtil.getScreenWidth(MellavioApplication.getContext());
		int height = ScreenUtil.getScreenHeight(MellavioApplication.getContext());
		floatingWidth = width / 5;
		floatingHeight = height / 5;
		shrinkToSmall();
	}

	/**
	 * 缩小窗口为悬浮小窗
	 */
	private void shrinkToSmall() {
		// Hides the controls and makes the preview clickable again, so the next tap expands it.
		// The inner layout and the window both take floatingWidth/floatingHeight, and the layout
		// keeps a 10px inner margin.
		closeButton.setVisibility(View.GONE);
		switchButton.setVisibility(View.GONE);
		isExpanded = false;
		FrameLayout.LayoutParams relativeParams = (FrameLayout.LayoutParams) cameraLayout.getLayoutParams();
		relativeParams.width = floatingWidth;
		relativeParams.height = floatingHeight;
		relativeParams.setMargins(10, 10, 10, 10);// 设置布局外边距
		cameraLayout.setLayoutParams(relativeParams);
		cameraLayout.setClickable(true);
		// With top-left gravity, x and y are offsets from the screen's top-left corner, which
		// updateWindowPosition relies on.
		windowParams.gravity = Gravity.TOP | Gravity.LEFT;
		windowParams.width = floatingWidth;
		windowParams.height = floatingHeight;
		windowParams.x = 0;
		windowParams.y = 0;
		windowManager.updateViewLayout(this, windowParams);
	}

	/**
	 * 放大窗口到全屏
	 */
	private void expandToFullScreen() {
		// The preview area is made unclickable while expanded, so taps on the image do nothing and
		// only the close button shrinks the window.
		closeButton.setVisibility(View.VISIBLE);
		switchButton.setVisibility(View.VISIBLE);
		isExpanded = true;
		int width = ScreenUtil.getScreenWidth(MellavioApplication.getContext());
		int height = ScreenUtil.getScreenHeight(MellavioApplication.getContext());
		FrameLayout.LayoutParams relativeParams = (FrameLayout.LayoutParams) cameraLayout.getLayoutParams();
		relativeParams.width = width;
		relativeParams.height = height;
		relativeParams.setMargins(0, 0, 0, 0);// 设置布局外边距
		cameraLayout.setLayoutParams(relativeParams);
		cameraLayout.setClickable(false);
		windowParams.width = width;
		windowParams.height = height;
		windowParams.x = 0;
		windowParams.y = 0;
		windowManager.updateViewLayout(this, windowParams);
	}

	/**
	 * 用于改变窗口位置
	 */
	private void updateWindowPosition() {
		// Example: the view was grabbed at (30,40) and the finger is at raw (500,800) with a 60px
		// status bar, so rawY is 740 and the window moves to (470,700).
		windowParams.x = (int) (rawX - downX);
		windowParams.y = (int) (rawY - downY);
		windowManager.updateViewLayout(this, windowParams);
	}

	/**
	 * 开启前置摄像头
	 */
	private void openFrontCamera(SurfaceTexture surfaceTexture) {
		isFrontCamera = true;
		openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT, surfaceTexture);
	}

	/**
	 * 开启后置摄像头
	 */
	private void openBackCamera(SurfaceTexture surfaceTexture) {
		isFrontCamera = false;
		openCamera(Camera.CameraInfo.CAMERA_FACING_BACK, surfaceTexture);
	}

	/**
	 * 开启摄像头
	 */
	private void openCamera(int index, SurfaceTexture surfaceTexture) {
		// Only one Camera is held at a time, so any open one is released first. cameraIndex and
		// the drawer receive the facing constant, not the device camera id.
		releaseCamera();
		drawer.updateCameraIndex(index);
		this.cameraIndex = index;
		// findCameraId returns -1 when no camera faces this way; in that case the camera stays
		// null.
		int cameraId = findCameraId(index);
		try {
			this.camera = cameraId < 0 ? null : Camera.open(cameraId);
		} catch (Exception e) {
			this.camera = null;
			e.printStackTrace();
		}
		// If the front camera fails, a short toast is shown and the back camera is tried. If the
		// back camera fails, the method returns quietly. Recursion stops because the back branch
		// never falls back again.
		if (this.camera == null) {
			if (index == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				Toastor.showShort("\u65e0\u6cd5\u5f00\u542f\u524d\u7f6e\u6444\u50cf\u5934!");
				openBackCamera(surfaceTexture);
			}
			// 当前摄像头打不开，直接返回
			return;
		}
		// An exception from getParameters, setParameters or orientation setup shows a long toast
		// and makes the preview area unclickable, so it cannot expand.
		try{
			cameraParams = this.camera.getParameters();
			setCameraDisplayOrientation(this, cameraId, this.camera);
			// The preview size comes from AppConstants. setParameters throws a RuntimeException if
			// the device rejects the size, and the outer catch handles it.
			cameraParams.setPreviewSize(AppConstants.HD_WIDTH, AppConstants.HD_HEIGHT);
			// 显示为后置摄像头时，设置一些拍摄参数
			if (!isFrontCamera) {
				// Extra tuning is applied to the back camera only. Failures are logged and
				// skipped, so the parameters that were already set are still applied.
				try {
					cameraParams.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
					if (cameraParams.isVideoStabilizationSupported()) {
						cameraParams.setVideoStabilization(true);
					}
					if (cameraParams.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
						cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Parameters are applied before the preview is attached to the texture; a failure to
			// attach is only logged.
			this.camera.setParameters(cameraParams);
			try {
				this.camera.setPreviewTexture(surfaceTexture);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}catch(Exception e){
			Toastor.showLong("\u8bf7\u5141\u8bb8\u4eba\u4eba\u8bb2\u4f7f\u7528\u6444\u50cf\u5934\u6743\u9650\uff01");
			e.printStackTrace();
			cameraLayout.setClickable(false);
		}
		try {
			// The sleep blocks the calling thread: the camera thread on the first open, and the UI
			// thread when switchCamera runs from onClick.
			this.camera.startPreview();
			SystemClock.sleep(200);
		} catch (Exception e) {
			Toastor.showShort("\u5f00\u542f\u76f8\u673a\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5!");
			e.printStackTrace();
		}
	}

	/**
	 * Returns the first camera id whose facing matches. It returns -1 when none match, including
	 * when the device has no cameras.
	 */
	private int findCameraId(int facing) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == facing) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 解决不同摄像头和手机旋转方向情况下旋转角度和视频流翻转问题
	 */
	public static void setCameraDisplayOrientation(ScreenFloatingCamera view, int cameraId, Camera camera) {
		android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
		android.hardware.Camera.getCameraInfo(cameraId, info);
		// Converts the display rotation constant into degrees and stores the rotation in the
		// shared static field.
		displayRotation = view.windowManager.getDefaultDisplay().getRotation();
		int degrees = 0;
		switch (displayRotation) {
		case Surface.ROTATION_0:
			degrees = 0;
			break;
		case Surface.ROTATION_90:
			degrees = 90;
			break;
		case Surface.ROTATION_180:
			degrees = 180;
			break;
		case Surface.ROTATION_270:
			degrees = 270;
			break;
		}

		// The front camera is mirrored, so its angle is inverted. Example: sensor 270 and display
		// 90 give (270+90)%360=0, and then (360-0)%360=0. Back camera example: sensor 90 and
		// display 0 give 90.
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			displayOrientation = (info.orientation + degrees) % 360;
			displayOrientation = (360 - displayOrientation) % 360; // compensate the mirror
		} else { // back-facing
			displayOrientation = (info.orientation - degrees + 360) % 360;
		}
		camera.setDisplayOrientation(displayOrientation);
	}

	/**
	 * 关闭摄像头
	 */
	public synchronized void releaseCamera() {
		// Synchronized because openCamera can call it from either the camera thread or the UI
		// thread. Each step has its own try, so a failing step does not skip release, and the
		// field is cleared afterwards.
		if (camera != null) {
			try {
				camera.setPreviewCallback(null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				camera.stopPreview();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				camera.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
			camera = null;
		}
	}

	/**
	 * 获取状态栏高度
	 */
	private int getStatusBarHeight() {
		// Reads the internal status bar dimension by reflection. On failure the cache stays 0 and
		// drag positions get no status bar offset.
		if (cachedStatusBarHeight == 0) {
			try {
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object obj = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = (Integer) field.get(obj);
				cachedStatusBarHeight = getResources().getDimensionPixelSize(x);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return cachedStatusBarHeight;
	}

	/**
	 * 切换前置和后置摄像头
	 */
	private void switchCamera() {
		// Reuses the SurfaceTexture created in onSurfaceCreated and opens the camera directly on
		// the calling thread, not through CameraHandler.
		if (isFrontCamera) {
			openBackCamera(surfaceTexture);
		} else {
			openFrontCamera(surfaceTexture);
		}
	}
	@Override
	public void onClick(View v) {
		// A tap on the preview expands it, the close button shrinks it, and the switch button
		// toggles the camera facing.
		switch (v.getId()) {
		case R.id.layout_floating_camera:
			expandToFullScreen();
			break;
		case R.id.iv_camera_close:
			shrinkToSmall();
			break;
		case R.id.iv_camera_switch:
			switchCamera();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Masking removes the pointer index, so secondary fingers are reported as POINTER_DOWN and
		// POINTER_UP.
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			pointerCount = 1;
			downX = ev.getX();
			downY = ev.getY();
			isDragging = false;
			downTime = System.currentTimeMillis();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// The distance measured when a second finger lands becomes the starting point for
			// pinch scaling.
			fingerSpacing = getFingerSpacing(ev);
			pointerCount++;
			break;
		case MotionEvent.ACTION_UP:
			pointerCount = 0;
			upTime = System.currentTimeMillis();
			// A press of 200 ms or less lets the UP event reach the child, so the click fires. A
			// longer press is taken over as a drag, and no click happens.
			if (upTime - downTime > 200) {
				isDragging = true;
			} else {
				isDragging = false;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			pointerCount--;
			break;
		case MotionEvent.ACTION_MOVE:
			// A 1px dead band ignores tiny changes. Example: a spacing of 100 that grows to 130
			// scales the window by 1.3, and 130 becomes the new baseline.
			if (pointerCount >= 2) {
				double newFingerDistance = getFingerSpacing(ev);
				if (newFingerDistance > fingerSpacing + 1) {
					scaleWindow(newFingerDistance / fingerSpacing);
					fingerSpacing = newFingerDistance;
				}
				if (newFingerDistance < fingerSpacing - 1) {
					scaleWindow(newFingerDistance / fingerSpacing);
					fingerSpacing = newFingerDistance;
				}
			}
			// The window position is updated on every move, including during a pinch.
			rawX = ev.getRawX();
			rawY = ev.getRawY() - getStatusBarHeight();
			updateWindowPosition();
			break;
		default:
			break;
		}
		return isDragging;
	}
	/**
	 * 用于缩放窗口大小
	 */
	public void scaleWindow(double scale) {
		// int *= double truncates: 300 * 1.3 gives 390. If the width drops below a fifth of the
		// screen, both sizes reset to a fifth of the screen; if it exceeds the screen width, both
		// become full screen. The height is checked only through the width.
		FrameLayout.LayoutParams relativeParams = (FrameLayout.LayoutParams) cameraLayout.getLayoutParams();
		int width = ScreenUtil.getScreenWidth(MellavioApplication.getContext());
		int height = ScreenUtil.getScreenHeight(MellavioApplication.getContext());
		floatingWidth *= scale;
		floatingHeight *= scale;
		if (floatingWidth < width / 5) {
			floatingWidth = width / 5;
			floatingHeight = height / 5;
		}else if (floatingWidth > width) {
			floatingWidth = width;
			floatingHeight = height;
		}
		relativeParams.width = floatingWidth;
		relativeParams.height = floatingHeight;
		relativeParams.setMargins(0, 0, 0, 0);// 设置布局外边距
		cameraLayout.setLayoutParams(relativeParams);
		windowParams.width = floatingWidth;
		windowParams.height = floatingHeight;
		windowManager.updateViewLayout(this, windowParams);
	}
	/**
	 * 计算两根手指距离
	 */
	private double getFingerSpacing(MotionEvent event) {
		// Distance between pointers 0 and 1 in view coordinates, so at least two pointers must be
		// down.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return Math.sqrt(x * x + y * y);
	}

	/***************************OpenGle相关函数****************************/
	// 创建一个用于显示摄像头图像数据的纹理
	private int createOesTexture() {
		// Camera frames from a SurfaceTexture need the external OES texture target. The texture
		// uses linear filtering and edge clamping, and it must be created on the GL thread.
		int[] tex = new int[1];
		GLES20.glGenTextures(1, tex, 0);
		GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, tex[0]);
		GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES,GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
		return tex[0];
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// The texture, SurfaceTexture and drawer are created here because they need the GL
		// context. The camera is then opened on the handler thread, with the SurfaceTexture passed
		// as the message object.
		textureId = this.createOesTexture();
		surfaceTexture = new SurfaceTexture(textureId);
		surfaceTexture.setOnFrameAvailableListener(this);
		drawer = new DirectDrawer(textureId);
		if(configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
			drawer.isHorizontal = true;
		}else{
			drawer.isHorizontal = false;
		}
		if(isFrontCamera){
			cameraHandler.obtainMessage(openfrontMsg, surfaceTexture).sendToTarget();
		} else{
			cameraHandler.obtainMessage(openBackMsg, surfaceTexture).sendToTarget();
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// The viewport follows the surface size, so the drawing fills the window after each
		// resize.
		GLES20.glViewport(0, 0, width, height);
		Log.d("testChange", "+++");
	}

	/**
	 * Reused every frame to receive the SurfaceTexture's transform matrix.
	 */
	float[] mtx = new float[16];
	@Override
	public void onDrawFrame(GL10 gl) {
		GLES20.glClearColor(1f, 1f, 1f, 1f);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		// Latches the newest camera frame into the OES texture; this must run on the GL thread
		// that owns the context.
		surfaceTexture.updateTexImage();
		surfaceTexture.getTransformMatrix(mtx);
		drawer.draw(mtx);
	}

	@Override
	public void onFrameAvailable(SurfaceTexture surfaceTexture) {
		// May be called on any thread; requestRender queues a draw on the GL thread.
		glSurfaceView.requestRender();
	}

	/**
	 * Message codes that select the front or back camera in handleMessage.
	 */
	private static final int openfrontMsg = 0x269;
	private static final int openBackMsg = 0x34b;
	// 用于在另外的线程中开启摄像头
	private static class CameraHandler extends Handler{
		WeakReference<ScreenFloatingCamera> cameraRef;
		public CameraHandler(ScreenFloatingCamera camera, final Looper looper){
			super(looper);
			cameraRef = new WeakReference<ScreenFloatingCamera>(camera);
		}
		@Override
		public void handleMessage(Message msg) {
			ScreenFloatingCamera camera = cameraRef.get();
			SurfaceTexture surfaceTexture = (SurfaceTexture) msg.obj;
			switch(msg.what){
			case openfrontMsg:
				camera.openFrontCamera(surfaceTexture);
				break;
			case openBackMsg:
				camera.openBackCamera(surfaceTexture);
				break;
			}
		}
	}
}
