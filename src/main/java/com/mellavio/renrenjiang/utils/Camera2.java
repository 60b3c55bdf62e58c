/*
 * Drives a Camera2 capture session that was opened elsewhere. It sends tap-to-focus and exposure
 * requests and applies pinch-style digital zoom by shrinking the sensor crop region. setup must
 * run first to hand in the characteristics, request builder, device, session, handler and camera
 * id that every other method reads. updateZoomSteps and updateDisplayOrientation prepare the step
 * sizes and rotation used later by adjustZoom and computeMeteringRectangle. The request builder is
 * shared state, so each method's settings stay on it for every later request built from it.
 */
package com.mellavio.renrenjiang.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.Surface;

public class Camera2 {
    private CameraCharacteristics characteristics;
    private CaptureRequest.Builder requestBuilder;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private Handler backgroundHandler;
    /**
     * cameraId 1 is the only value that gets a horizontal mirror when mapping touch points.
     */
    private int cameraId;

    CameraCaptureSession.CaptureCallback afCaptureCallback;

    public Camera2() {

    }


    public static Camera2 instance;

    /**
     * The instance is created lazily on first call and then reused. The field is public, so it can
     * also be replaced directly.
     */
    public static Camera2 getInstance() {
        if (instance == null) {
            synchronized (Camera2.class) {
                instance = new Camera2();
            }
        }
        return instance;
    }

    public void setup(CameraCharacteristics characteristics,
                      CaptureRequest.Builder requestBuilder,
                      CameraDevice cameraDevice,
                      CameraCaptureSession captureSession,
                      Handler backgroundHandler,
                      int cameraId,
                      CameraCaptureSession.CaptureCallback afCaptureCallback) {
        this.characteristics = characteristics;
        this.requestBuilder = requestBuilder;
        this.cameraDevice = cameraDevice;
        this.captureSession = captureSession;
        this.backgroundHandler = backgroundHandler;
        this.cameraId = cameraId;
        this.afCaptureCallback = afCaptureCallback;
    }


    private float cropStepX; // 每次缩放步长
    private float cropStepY;
    private int displayOrientation = 0; // 设备旋转角度
    /**
     * This is the number of zoom steps, not a zoom ratio, so zoomLevel runs from 0 to 100. The
     * local variable maxZoom in updateZoomSteps shadows this field.
     */
    private final int maxZoom = 100;
    private int zoomLevel = 0;

    /**
     * 对焦
     *
     * @param x           焦点x位置
     * @param y           焦点y位置
     * @param width       视图的宽
     * @param height      视图的高
     */
    public void triggerFocus(float x, float y, int width, int height) {
        if (Build.VERSION.SDK_INT >= 21) {
            // The current crop region reflects any zoom set by adjustZoom, so metering areas are
            // fitted inside the zoomed image.
            Rect cropRegion = requestBuilder.get(CaptureRequest.SCALER_CROP_REGION);

            // 自动对焦区域，用户点击的位置
            MeteringRectangle afRegion = computeMeteringRectangle(x, y, width, height, 1.0f, cropRegion);
            // 自动曝光区域，可以放大一些
            MeteringRectangle aeRegion = computeMeteringRectangle(x, y, width, height, 1.5f, cropRegion);

            requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{afRegion});
            requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, new MeteringRectangle[]{aeRegion});

            // 设置为自动模式
            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_AUTO);

            // 触发自动对焦动作，常用参数
            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                    CaptureRequest.CONTROL_AF_TRIGGER_START);

            // 在执行自动对焦序列前，设备会启动Auto-exposure Precapture流程，用于确认或修正曝光参数
            requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START);

            // 触发对焦
            try {
                // The trigger settings go out in one single capture, while the repeating preview
                // request keeps running.
                captureSession.capture(requestBuilder.build(), afCaptureCallback, backgroundHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The triggers are reset to IDLE on the shared builder so that later builds, such as
            // the repeating request in adjustZoom, do not start focus and precapture again.
            requestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                    CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
            requestBuilder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                    CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
        }
    }

    /**
     * Turns a view point into a sensor-space metering area. It rotates by displayOrientation,
     * mirrors for camera 1, inverts that matrix, then fits the mapped view bounds into cropRegion
     * centred. The result is always clamped to cropRegion and carries maximum weight; below API 21
     * it returns null.
     */
    public MeteringRectangle computeMeteringRectangle(float x, float y, int width, int height, float factor, Rect cropRegion) {
        if (Build.VERSION.SDK_INT >= 21) {
            RectF rect = new RectF(0f, 0f, width, height);

            Matrix m = new Matrix();

            // 计算旋转角度后的矩形范围
            m.setRotate(displayOrientation);

            // 处理前置摄像头镜像
            float mirrorAdjustmentX = (cameraId == 1) ? -1f: 1f;
            m.postScale(mirrorAdjustmentX, 1f);

            // invert writes into m itself, so from here on both the view bounds and the metering
            // rectangle are mapped by the inverse transform.
            m.invert(m);
            m.mapRect(rect);

            // 将区域映射到实际缩放后的区域
            Matrix m2 = new Matrix();
            m2.setRectToRect(rect, new RectF(cropRegion), Matrix.ScaleToFit.CENTER);

            // The division by 8 is integer division before the factor is applied. For a 1080x1920
            // view, 1920/8 = 240, so the size is 240 at factor 1.0 and 360 at factor 1.5.
            int meteringRectSize = (int)((Math.max(width, height) / 8) * factor);

            // The half size is also an integer division. With size 240 at (540, 960), the
            // rectangle is 420..660 by 840..1080.
            float left   = x - meteringRectSize / 2;
            float top    = y - meteringRectSize / 2;
            float right  = x + meteringRectSize / 2;
            float bottom = y + meteringRectSize / 2;

            RectF meteringRectF = new RectF(left, top, right, bottom);

            m.mapRect(meteringRectF);
            m2.mapRect(meteringRectF);

            Rect meteringRect = new Rect((int)meteringRectF.left, (int)meteringRectF.top, (int)meteringRectF.right, (int)meteringRectF.bottom);

            // Each edge is pulled inside the crop region, so a tap near the border gives a smaller
            // area rather than one outside the sensor.
            meteringRect.left = clamp(meteringRect.left, cropRegion.left, cropRegion.right);
            meteringRect.top = clamp(meteringRect.top, cropRegion.top, cropRegion.bottom);
            meteringRect.right = clamp(meteringRect.right, cropRegion.left, cropRegion.right);
            meteringRect.bottom = clamp(meteringRect.bottom, cropRegion.top, cropRegion.bottom);

            return new MeteringRectangle(meteringRect, MeteringRectangle.METERING_WEIGHT_MAX);
        }
        return null;
    }

    /**
     * Limits x to the range min..max inclusive; for example, clamp(5, 0, 3) gives 3 and clamp(-2,
     * 0, 3) gives 0.
     */
    private int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    /**
     * Returns the straight-line distance between pointers 0 and 1, so the event must hold at least
     * two pointers; offsets of 3 and 4 give 5.
     */
    public float getPointerDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 放大或缩小
     * @param isZoomIn true--放大；false--缩小
     */
    public void adjustZoom(boolean isZoomIn) {
        // This returns silently until setup has supplied the device, characteristics and builder.
        if (cameraDevice == null || characteristics == null || requestBuilder==null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 21) {
            if (isZoomIn) {
                if (zoomLevel < maxZoom) {
                    zoomLevel++;
                }
            } else {
                if (zoomLevel > 0) {
                    zoomLevel--;
                }
            }

            // The crop is cut symmetrically from the full active array. At zoomLevel 100 the total
            // cut equals width minus width divided by the maximum digital zoom, which is the
            // largest zoom the device allows.
            Rect m = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);

            // For example, with an array 4000 wide and a maximum digital zoom of 4, cropStepX is
            // 15. Level 10 then cuts 150 from each side, leaving a width of 3700. If
            // updateZoomSteps never ran, the steps are 0 and the crop stays full.
            int cropW = (int) (cropStepX * zoomLevel);
            int cropH = (int) (cropStepY * zoomLevel);

            Rect cropRegion = new Rect(m.left + cropW, m.top + cropH, m.right - cropW, m.bottom - cropH);
            requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);

            // The crop is applied to the repeating preview request with no capture callback,
            // replacing the request the session was repeating.
            CaptureRequest captureRequest = requestBuilder.build();
            try {
                // 设置预览效果
                captureSession.setRepeatingRequest(captureRequest, null, backgroundHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 计算设备旋转角度
     */
    public void updateDisplayOrientation(Context context) {
        if(Build.VERSION.SDK_INT >= 21){
            // The context must be an Activity, because of the cast. characteristics must already
            // be set, because the sensor orientation is read from it.
            int rotation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation();
            int degrees = 0;
            switch (rotation) {
                case Surface.ROTATION_0: degrees = 90;  break;
                case Surface.ROTATION_90: degrees = 0; break;
                case Surface.ROTATION_180: degrees = 270; break;
                case Surface.ROTATION_270: degrees = 180; break;
            }
            int sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            // For example, ROTATION_0 maps to 90, and with a sensor orientation of 90, (90 + 90 +
            // 270) % 360 gives 90.
            displayOrientation = (degrees+sensorOrientation + 270) % 360;
        }
    }

    /**
     * 计算裁剪步长
     */
    public void updateZoomSteps() {
        if(Build.VERSION.SDK_INT >= 21){
            Rect m = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            // This local is the device's maximum digital zoom ratio; this.maxZoom below is the
            // step count field.
            float maxZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM).floatValue();
            float minW = m.width() / maxZoom;
            float minH = m.height() / maxZoom;

            float diffX = m.width() - minW;
            float diffY = m.height() - minH;
            // Halving spreads the cut over both sides, so that 100 steps of cropStepX per side
            // remove the whole difference between the full and the smallest allowed width.
            cropStepX = diffX / this.maxZoom / 2;
            cropStepY = diffY / this.maxZoom / 2;
        }
    }
}
