/*
 * Everything is driven by the GestureDetector built in the constructor. onTouchEvent feeds it each
 * event, then ends seek drags itself. scrollMode is the shared state: it is reset on every down,
 * fixed by the first scroll event of a drag, and kept for the rest of it. A drag that starts
 * sideways therefore keeps seeking even if it turns vertical. With no listener set, scrolls are
 * reported as unhandled and nothing is called.
 */
package com.mellavio.renrenjiang.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Layer over a video that turns finger gestures into player controls: a sideways drag seeks
 * (onFastForwardGesture while dragging, onSeekEnd on release), an upward or downward drag on the
 * left half changes the brightness and on the right half the volume, and single and double taps
 * are reported as such.
 */
public class VideoGestureRelativeLayout extends RelativeLayout {

    public interface VideoGestureListener {
        void onDown(MotionEvent e);

        void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onFastForwardGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        /**
         * The finger was lifted after a seek drag.
         */
        void onSeekEnd(MotionEvent e);

        void onSingleTapGesture(MotionEvent e);

        void onDoubleTapGesture(MotionEvent e);
    }

    private static final int NONE = 0;
    private static final int VOLUME = 1;
    private static final int BRIGHTNESS = 2;
    private static final int FAST_FORWARD = 3;

    private final GestureDetector gestureDetector;
    private VideoGestureListener listener;
    /**
     * Holds one of the four constants above for the current gesture only.
     */
    private int scrollMode = NONE;

    public VideoGestureRelativeLayout(Context context) {
        this(context, null);
    }

    public VideoGestureRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Cleared on each new touch so the next drag chooses its mode afresh.
                scrollMode = NONE;
                if (listener != null) {
                    listener.onDown(e);
                }
                // Returning true claims the gesture, which is what makes the detector go on to
                // deliver scrolls and taps for it.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The detector can hand a null first event; such a scroll is left unhandled.
                if (listener == null || e1 == null) {
                    return false;
                }
                if (scrollMode == NONE) {
                    // Ties go to seeking: a first move of 5 px each way is FAST_FORWARD. The side
                    // comes from where the drag started, not from where the finger is now. With
                    // width 1000, a drag starting at x 400 controls brightness.
                    if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                        scrollMode = FAST_FORWARD;
                    } else {
                        scrollMode = e1.getX() < getWidth() / 2f ? BRIGHTNESS : VOLUME;
                    }
                }
                switch (scrollMode) {
                    case FAST_FORWARD:
                        listener.onFastForwardGesture(e1, e2, distanceX, distanceY);
                        break;
                    case BRIGHTNESS:
                        listener.onBrightnessGesture(e1, e2, distanceX, distanceY);
                        break;
                    case VOLUME:
                        listener.onVolumeGesture(e1, e2, distanceX, distanceY);
                        break;
                    default:
                        break;
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onSingleTapGesture(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onDoubleTapGesture(e);
                }
                return true;
            }
        });
    }

    public void setVideoGestureListener(VideoGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // Cancel counts too, so an interrupted seek still ends. Volume and brightness drags end
        // without a callback, and their mode is cleared on the next down.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scrollMode == FAST_FORWARD) {
            if (listener != null) {
                listener.onSeekEnd(event);
            }
            scrollMode = NONE;
        }
        // Falls back to the RelativeLayout handling only when the detector did not consume the
        // event.
        return handled || super.onTouchEvent(event);
    }
}
