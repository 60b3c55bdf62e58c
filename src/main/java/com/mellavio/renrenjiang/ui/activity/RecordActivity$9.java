/*
 * Touch listener for RecordActivity that reapplies auto white balance and continuous video focus
 * to the activity's camera on every touch event on the recording surface view.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.mellavio.renrenjiang.R;

class RecordActivity$9 implements View.OnTouchListener {
    final RecordActivity activity;

    RecordActivity$9(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            case R.id.sv_recording:
                // Skipped when no camera is open or the activity marks it busy.
                if (activity.camera != null && !activity.isCameraBusy) {
                    // Fresh parameters are read each time so other camera settings are kept, and
                    // the result is stored in the activity's shared cameraParameters field.
                    activity.cameraParameters = activity.camera.getParameters();
                    activity.cameraParameters.setWhiteBalance(android.hardware.Camera.Parameters.WHITE_BALANCE_AUTO);
                    activity.cameraParameters.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    activity.camera.setParameters(activity.cameraParameters);
                }
                break;
            default:
                break;
        }
        // Returning true for every view consumes the event, so the view's own touch handling does
        // not run.
        return true;
    }

}
