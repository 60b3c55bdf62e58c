/*
 * Pans and pinch-zooms a view by building a Matrix from touch events and applying it with
 * setAnimationMatrix. The scale is kept between 1 and 3, and the transformed view is kept covering
 * its original layout bounds. A one-second hold timer reports to a listener when a press stays
 * still, and again when that hold ends. All gesture state lives in the single touchInfo instance.
 * Static helpers count in shared preferences how many times a tip has been shown.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.mellavio.renrenjiang.application.MellavioApplication;

/**
 * 拖到view 拖动 缩放工具类
 */
public class ViewDragTouchHelper {
    private static final String TAG = "ViewDragTouchHelper";
    /**
     * Bounds checkView enforces on the x scale after each zoom step.
     */
    private static final float maxScale = 3f, minScale = 1f;//缩放比率
    private final ViewDragTouchInfo touchInfo = new ViewDragTouchInfo();

    /**
     * Posted by startTimerTouch and removed by stopTimerTouch, so the same instance must be used
     * for both.
     */
    Runnable runnable = () -> onTimerTouch();


    /**
     * Reads the scale from before the correction. At 0.5 it post-scales by 2 to reach 1; at 4 it
     * post-scales by 0.75 to reach 3. Scaling is about the origin, which shifts the view, and
     * checkViewBounds later pulls it back. Using only MSCALE_X is enough because zoom always
     * scales x and y equally.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void checkView() {
        float[] f = new float[9];
        touchInfo.matrix.getValues(f);
        if (touchInfo.mode == ViewDragTouchInfo.ZOOM) {
            // 图片当前显示的缩放不能小于最小缩放
            if (f[Matrix.MSCALE_X] < minScale) {
                touchInfo.matrix.postScale(minScale/f[Matrix.MSCALE_X], minScale/f[Matrix.MSCALE_X]);
            }
            //最大缩放
            if (f[Matrix.MSCALE_X] > maxScale) {
                touchInfo.matrix.postScale(maxScale/f[Matrix.MSCALE_X], maxScale/f[Matrix.MSCALE_X]);
            }
        }
    }

    /**
     * Maps the original rect through the matrix and translates so no edge leaves a gap inside the
     * original. Example: bounds 0..100 zoomed 2x about 50 give -50..150; dragging right 80 gives
     * 30..230, so left 30 > 0 and the view shifts by -30.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void checkViewBounds() {
        // Before the first down or updateTargetView there is no reference rect, so no clamping
        // happens.
        if (touchInfo.defaultRect == null) return;
        RectF rect = new RectF(touchInfo.defaultRect);
        touchInfo.matrix.mapRect(rect);
        float x = 0f;
        float y = 0f;
        //横向左右位移限制
        if (rect.right < touchInfo.defaultRect.right) {
            x = touchInfo.defaultRect.right - rect.right;
            touchInfo.matrix.postTranslate(x, 0);
        } else if (rect.left > touchInfo.defaultRect.left) {
            x = touchInfo.defaultRect.left - rect.left;
            touchInfo.matrix.postTranslate(x, 0);
        }
        //纵向位移限制
        if (rect.top > touchInfo.defaultRect.top) {
            y = touchInfo.defaultRect.top - rect.top;
            touchInfo.matrix.postTranslate(0, y);
        }
        if (rect.bottom < touchInfo.defaultRect.bottom) {
            y = touchInfo.defaultRect.bottom - rect.bottom;
            touchInfo.matrix.postTranslate(0, y);
        }
    }

    /**
     * True while the counter kept by setAlreadyShowTip is below 3. The key is the fixed string
     * from getTipKeys.
     */
    public static boolean getNeedTips(Context context) {
        return MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE).getInt(getTipKeys(context), 0) < 3;
    }

    private static String getTipKeys(Context context) {
        SharedPreferences preferences = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        return "double_move_video_tip_key";
    }

    /**
     * Runs on the main looper one second after a down that was not cancelled. isTimerTouching
     * makes stopTimerTouch report false later.
     */
    private void onTimerTouch() {
        if (touchInfo.onTouchTimerListener != null) touchInfo.onTouchTimerListener.onTouch(true);
        touchInfo.isTimerTouching = true;
        Log.d(TAG, "startTimerTouch: ");

    }

    /**
     * Caller must ensure two pointers exist; uses the average of pointers 0 and 1.
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Read, increment and write; apply() commits asynchronously.
     */
    public static void setAlreadyShowTip(Context context) {
        SharedPreferences preferences = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        String key = getTipKeys(context);
        int count = preferences.getInt(key, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, count + 1);
        editor.apply();
    }

    /**
     * Euclidean distance between the first two pointers, e.g. (0,0) and (30,40) gives 50.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * On Android Q and later it consumes every event by returning true, except two early returns
     * below. Below Q it does nothing and returns false.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            return false;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Layout bounds in parent coordinates, taken once; setAnimationMatrix does not
                // change them.
                if (touchInfo.defaultRect == null) {
                    touchInfo.defaultRect =
                            new RectF(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());//这行代码需要最开始执行，而且只执行一次
                }
                // Continues from the view's current transform. If getAnimationMatrix returns null,
                // Matrix.set resets to identity.
                touchInfo.matrix.set(v.getAnimationMatrix());

                touchInfo.savedMatrix.set(touchInfo.matrix);
                touchInfo.start.set(event.getX(), event.getY());

                startTimerTouch();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() < 2) return false;
                stopTimerTouch();
                // Baseline distance and matrix snapshot for the zoom ratio. mid is only updated
                // when the fingers are over 10px apart; otherwise ACTION_MOVE sets it.
                touchInfo.oldDist = spacing(event);
                touchInfo.savedMatrix.set(touchInfo.matrix);
                touchInfo.start.set(event.getX(), event.getY());
                if (touchInfo.oldDist > 10f) {
                    midPoint(touchInfo.mid, event);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // Moving more than 10px cancels the hold timer, and reports false if it had
                // already fired.
                if (Math.abs(event.getX() - touchInfo.start.x) > 10
                        || Math.abs(event.getY() - touchInfo.start.y) > 10) {
                    stopTimerTouch();
                }
                if (event.getPointerCount() < 2) return false;
                float newDist = spacing(event);
                float[] f = new float[9];
                touchInfo.matrix.getValues(f);
                // The mode is chosen once per gesture. Example: oldDist 200 and newDist 240 give a
                // change of 40 > 30, so ZOOM. Without that, first-pointer travel over 30px selects
                // DRAG.
                if (touchInfo.mode == ViewDragTouchInfo.NONE && newDist > 10f) {
                    // 10 or less means no usable baseline yet, including the initial 1f, so the
                    // current distance becomes it.
                    if (touchInfo.oldDist <= 10f) {
                        touchInfo.oldDist = newDist;
                        midPoint(touchInfo.mid, event);
                    }
                    float xSpace = Math.abs(event.getX() - touchInfo.start.x);
                    float ySpace = Math.abs(event.getY() - touchInfo.start.y);

                    float distSpace = Math.abs(newDist - touchInfo.oldDist);
                    if (distSpace > 30f) {
                        touchInfo.mode = ViewDragTouchInfo.ZOOM;
                    } else if (ySpace > 30f || xSpace > 30f) {
                        touchInfo.mode = ViewDragTouchInfo.DRAG;
                    }
                }

                if (touchInfo.mode == ViewDragTouchInfo.DRAG) {

                    // Rebuilt from the snapshot on every move so translations don't pile up.
                    touchInfo.matrix.set(touchInfo.savedMatrix);

                    touchInfo.matrix.postTranslate(event.getX() - touchInfo.start.x, event.getY()
                            - touchInfo.start.y);

                } else if (touchInfo.mode == ViewDragTouchInfo.ZOOM) {
                    if (newDist > 10f) {

                        // Example: 300/200 = 1.5x, about the finger midpoint.
                        float k = newDist / touchInfo.oldDist;
                        touchInfo.matrix.set(touchInfo.savedMatrix);
                        touchInfo.matrix.postScale(k, k, touchInfo.mid.x, touchInfo.mid.y);
                        checkView();

                    }
                }
                // Runs in every mode, including NONE, before the matrix is applied.
                checkViewBounds();
                v.setAnimationMatrix(touchInfo.matrix);
                break;
            }
            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the mode, so zoom or drag must cross the thresholds
                // again.
                touchInfo.mode = ViewDragTouchInfo.NONE;
                stopTimerTouch();
                break;
        }
        return true;
    }

    public void setOnTouchTimerListener(OnTouchTimerListener onTouchTimeLongListener) {
        touchInfo.onTouchTimerListener = onTouchTimeLongListener;
    }

    /**
     * A non-null handler means a timer is pending or has fired, so a second start is ignored.
     */
    void startTimerTouch() {
        if (touchInfo.handler != null) return;
        touchInfo.handler = new Handler(Looper.getMainLooper());
        touchInfo.handler.postDelayed(runnable, 1000);
    }

    /**
     * Reports false only if the timer had fired. Clearing the handler lets the next down start a
     * new timer.
     */
    void stopTimerTouch() {
        if (touchInfo.handler == null) return;

        if (touchInfo.isTimerTouching) {
            Log.d(TAG, "stopTimerTouch: ");
            if (touchInfo.onTouchTimerListener != null)
                touchInfo.onTouchTimerListener.onTouch(false);

        }
        touchInfo.handler.removeCallbacks(runnable);
        touchInfo.isTimerTouching = false;
        touchInfo.handler = null;

    }


    /**
     * Lets the caller fix the reference bounds before the first touch; it has no effect once they
     * are set.
     */
    public void updateTargetView(View v) {
        if (touchInfo.defaultRect == null)
            touchInfo.defaultRect = new RectF(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());//这行代码需要最开始执行，而且只执行一次

    }


    private static class ViewDragTouchInfo {
        static final int NONE = 0;
        static final int DRAG = 1;
        static final int ZOOM = 2;
        int mode = NONE;

        Matrix matrix = new Matrix();
        Matrix savedMatrix = new Matrix();
        PointF start = new PointF();
        PointF mid = new PointF();
        float oldDist = 1f;
        OnTouchTimerListener onTouchTimerListener;
        public boolean isTimerTouching = false;
        Handler handler;
        RectF defaultRect;

    }

    /**
     * isDown is true when the hold timer fires and false when that hold is then cancelled.
     */
    public interface OnTouchTimerListener {
        void onTouch(boolean isDown);
    }

}
