/*
 * Turns accelerometer readings into camera refocus requests through one shared instance. After
 * onStart registers it, each reading is compared with the previous one, and a jump above the
 * threshold on any axis marks movement. The first reading more than half a second after the last
 * jump calls the focus listener once. onStop unregisters it, and the listener is set separately
 * and may be null.
 */
package com.mellavio.renrenjiang.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.mellavio.renrenjiang.application.MellavioApplication;

/**
 * Watches the accelerometer while the camera is live: once the phone has moved and then held
 * still for a moment, it asks the listener to focus again.
 */
public class SensorControler implements SensorEventListener {

    /** Acceleration change, in m/s² on any axis, that counts as the phone moving. */
    private static final float MOVE_THRESHOLD = 1.4f;
    /** How long the phone must stay still after moving before focusing, in ms. */
    private static final long STILL_MILLIS = 500;

    private static SensorControler instance;

    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private CameraFocusListener cameraFocusListener;
    private float lastX, lastY, lastZ;
    private boolean hasLast;
    private boolean moved;
    private long stillSince;

    private SensorControler(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    public static synchronized SensorControler getInstance() {
        if (instance == null) {
            instance = new SensorControler(MellavioApplication.getContext());
        }
        return instance;
    }

    public void setCameraFocusListener(CameraFocusListener listener) {
        this.cameraFocusListener = listener;
    }

    public void onStart() {
        // Clearing hasLast makes the first reading after a restart a baseline only, so the change
        // since the last session doesn't count as movement.
        hasLast = false;
        moved = false;
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void onStop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        long now = System.currentTimeMillis();
        if (hasLast) {
            // This is the largest change on a single axis, not the vector length: going from (0,
            // 9.8, 0) to (1.0, 9.8, 1.0) gives 1.0, which is below 1.4 and so is no movement.
            float delta = Math.max(Math.abs(x - lastX), Math.max(Math.abs(y - lastY), Math.abs(z - lastZ)));
            if (delta > MOVE_THRESHOLD) {
                moved = true;
                // Each jump restarts the still timer, so continued shaking keeps delaying the
                // focus.
                stillSince = now;
            } else if (moved && now - stillSince > STILL_MILLIS) {
                // Clearing moved makes one movement give one focus call, and the next call needs a
                // new jump.
                moved = false;
                if (cameraFocusListener != null) {
                    cameraFocusListener.onFocus();
                }
            }
        }
        lastX = x;
        lastY = y;
        lastZ = z;
        hasLast = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface CameraFocusListener {
        void onFocus();
    }
}
