/*
 * Keeps at most one each of three overlay views as static singletons on the system WindowManager:
 * a small floating control window, a full-screen drawing layer and a camera preview. Each create
 * method builds its view only while the matching field is null, so a repeated call reuses the view
 * already shown. Each remove method releases the view's resources, detaches the view and nulls the
 * field. Layout params are built once and kept across remove and create cycles, so values from the
 * first call persist. The WindowManager handle is cached from the first context that reaches it.
 */
package com.mellavio.renrenjiang.ui.screenrecord;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

public class MyWindowManager {

    private static final String LOG_TAG = "MyWindowManager";
    private static Context appContext = null;
    /**
     * Filled on the first getWindowManager call and never reset, so later contexts are not used to
     * look it up.
     */
    private static WindowManager windowManager = null;
    private static ScreenFloatingWindow smallWindow = null;
    private static ScreenFloatingCamera cameraWindow;
    /**
     * Not cleared on removal, so the position and size from the first creation are reused.
     */
    private static WindowManager.LayoutParams smallWindowParams = null;

    private static ScreenFloatingPainter painterView = null;
    /**
     * 小悬浮窗View的参数2小涂鸦窗口
     */
    private static WindowManager.LayoutParams painterParams = null;

    private static WindowManager.LayoutParams cameraParams = null;

    public static void createSmallWindow(Context context, int recordStyle) {
        Log.e(LOG_TAG, "createSmallWindow executed");
        appContext = context;
        // This local shadows the static field, but both hold the same cached instance.
        WindowManager windowManager = getWindowManager(context);
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screenHeight = windowManager.getDefaultDisplay().getHeight();
        // A call made while the window exists does nothing, so the recordStyle of that call is
        // ignored.
        if (smallWindow == null) {
            smallWindow = new ScreenFloatingWindow(context, recordStyle);

            if (smallWindowParams == null) {
                smallWindowParams = new WindowManager.LayoutParams();
                // This window type needs the overlay (SYSTEM_ALERT_WINDOW) permission before
                // addView can show it.
                smallWindowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                smallWindowParams.format = PixelFormat.RGBA_8888;
                // NOT_TOUCH_MODAL passes touches outside the window to what lies below, and
                // NOT_FOCUSABLE keeps key input with the underlying app.
                smallWindowParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                smallWindowParams.gravity = Gravity.LEFT | Gravity.TOP;
                smallWindowParams.width = ScreenFloatingWindow.windowWidth;
                smallWindowParams.height = ScreenFloatingWindow.windowHeight;
                // With LEFT|TOP gravity this asks for the right screen edge at half height; on a
                // 1080x1920 display that is x 1080, y 960.
                smallWindowParams.x = screenWidth;
                smallWindowParams.y = screenHeight / 2;
            }
            smallWindow.setParams(smallWindowParams); // 内部view持有引用
            windowManager.addView(smallWindow, smallWindowParams);
        }
    }

    private static WindowManager getWindowManager(Context context) {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    /**
     * The camera is released before its view is detached. A null context skips the detach but
     * still clears the field.
     */
    public static void removeCameraWindow(Context context) {
        if (cameraWindow != null) {
            cameraWindow.releaseCamera();
            if (context != null)
                getWindowManager(context).removeView(cameraWindow);
            cameraWindow = null;
        }
    }

    public static void removePainterWindow(Context context) {
        if (painterView != null) {
            painterView.releaseCanvas();
            if (context != null) {
                getWindowManager(context).removeView(painterView);
            }
            painterView = null;
        }
    }

    /**
     * The small window is detached first and then released; the painter and the camera are
     * released before detaching inside their own methods.
     */
    public static void removeAllWindows(Context context) {
        if (smallWindow != null) {
            getWindowManager(context).removeView(smallWindow);
            smallWindow.release();
            smallWindow = null;
        }
        removePainterWindow(context);
        removeCameraWindow(context);
    }

    /**
     * Throws instead of returning null, so callers fail at the call site when no small window
     * exists.
     */
    public static ScreenFloatingWindow getSmallWindow() throws NullPointerException {
        if (smallWindow == null)
            throw new NullPointerException("smallWindow maybe not initialized...");
        return smallWindow;
    }

    /**
     * Showing here means created and not yet removed; any visibility set on the view itself is not
     * checked.
     */
    public static boolean isCameraWindowShowing() {
        return (cameraWindow != null);
    }


    public static boolean isPainterShowing() {
        return (painterView != null);
    }


    public static boolean isSmallWindowShowing() {
        return (smallWindow != null);
    }


    /**
     * A call made while the painter exists skips creation and only toggles its panel, so repeated
     * calls flip the panel on and off.
     */
    public static void createPainterWindow(Context context) {
        WindowManager windowManager = getWindowManager(context);
        if (painterView == null) {
            painterView = new ScreenFloatingPainter(context);
            if (painterParams == null) {
                painterParams = new WindowManager.LayoutParams();
                painterParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                painterParams.format = PixelFormat.RGBA_8888;
                painterParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                painterParams.gravity = Gravity.CENTER;
                // MATCH_PARENT on both axes makes the drawing layer cover the whole screen,
                // centred.
                painterParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                painterParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            }
            painterView.setPainterParams(painterParams);
            windowManager.addView(painterView, painterParams);
        }
        painterView.togglePaintPanel();
    }

    public static void createCameraWindow(Context context, Boolean isFront) {
        WindowManager windowManager = getWindowManager(context);
        if (cameraWindow == null) {
            cameraWindow = new ScreenFloatingCamera(context);
            if (cameraParams == null) {
                cameraParams = new WindowManager.LayoutParams();
                cameraParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                cameraParams.format = PixelFormat.RGBA_8888;
                cameraParams.gravity = Gravity.LEFT | Gravity.TOP;
                cameraParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                // The front camera swaps the two constants. The choice is made only when the
                // params are first built, so a later call with the other isFront value keeps the
                // first size.
                if (isFront) {
                    cameraParams.width = ScreenFloatingCamera.floatingHeight;
                    cameraParams.height = ScreenFloatingCamera.floatingWidth;
                } else {
                    cameraParams.width = ScreenFloatingCamera.floatingWidth;
                    cameraParams.height = ScreenFloatingCamera.floatingHeight;
                }
            }
            // The params are handed to the view before addView, as with the other two windows.
            cameraWindow.setCameraParams(cameraParams);
            windowManager.addView(cameraWindow, cameraParams);
            // scaleWindow runs only after addView, once the view is attached with its params.
            cameraWindow.scaleWindow(1.0);
        }
    }

    /**
     * Throws NullPointerException when no painter has been created or after it was removed.
     */
    public static ScreenFloatingPainter getPainterWindow() throws NullPointerException {
        if (painterView == null)
            throw new NullPointerException("smallWindow maybe not initialized...");
        return painterView;
    }

}
