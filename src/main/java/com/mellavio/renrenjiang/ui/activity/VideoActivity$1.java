/*
 * Gesture callbacks for the video screen: onDown returns false, so each down event is reported as
 * unhandled, and a long press keeps the default no-op behaviour.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VideoActivity$1 extends GestureDetector.SimpleOnGestureListener {
    final VideoActivity activity;

    VideoActivity$1(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
    }

}
