/*
 * Reports when a soft keyboard shows or hides on an activity by checking the window's visible
 * height on each global layout pass. The first pass records a baseline. Later passes compare
 * against it, and when the height changes by more than 200 pixels they notify the listener with
 * the difference and move the baseline.
 */
package com.mellavio.renrenjiang.ui.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {
    private View decorView;
    /**
     * Zero means no baseline yet, and it is also the starting value.
     */
    int previousHeight;
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // get the visible area of the window
                decorView.getWindowVisibleDisplayFrame(r);
                // get the visible height
                int height = r.height();
                if (previousHeight == 0) {
                    // first init
                    previousHeight = height;
                } else {
                    if (previousHeight == height) {
                        // means not change
                        return;
                    } else {
                        // A change of 200 or less is ignored and the baseline is not updated, so
                        // several small changes can add up past the threshold. For example, going
                        // from 1800 to 1000 calls onKeyBoardShow with 800. With no listener set,
                        // the baseline still moves.
                        if (previousHeight - height > 200) {
                            // means keyboard shown
                            if (listener != null) {
                                listener.onKeyBoardShow(previousHeight - height);
                            }
                            previousHeight = height;
                        } else if (height - previousHeight > 200) {
                            // means keyboard hidden
                            if (listener != null) {
                                listener.onKeyBoardHide(height - previousHeight);
                            }
                            previousHeight = height;
                        }
                    }
                }
            }
        });
    }

    /**
     * May be set any time after construction, and changes seen before that still update the
     * baseline.
     */
    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void onKeyBoardShow(int height);

        void onKeyBoardHide(int height);
    }
}
