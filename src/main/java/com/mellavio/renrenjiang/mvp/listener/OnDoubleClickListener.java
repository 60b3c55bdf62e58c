/*
 * Detects a double tap by counting ACTION_DOWN events: two downs less than 1500 ms apart fire the
 * DoubleClickCallback and reset the count. A second down that comes too late becomes the first
 * down of a new pair. onTouch returns true for every event, so it consumes all touches on the
 * view.
 */
package com.mellavio.renrenjiang.mvp.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * 功能: 实现 双击事件效果
 */
public class OnDoubleClickListener implements View.OnTouchListener {

    private final String TAG = OnDoubleClickListener.class.getSimpleName();

    private final int clickInterval = 1500;
    private int clickCount = 0;

    private long firstClickTime = 0;
    private long secondClickTime = 0;

    private DoubleClickCallback callback;

    public interface DoubleClickCallback {
        void onDoubleClick();
    }

    public OnDoubleClickListener(DoubleClickCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickCount++;
            if (1 == clickCount) {
                firstClickTime = System.currentTimeMillis();
            } else if (2 == clickCount) {
                secondClickTime = System.currentTimeMillis();

                // Example: downs at 1000 ms and 2200 ms are 1200 apart, under 1500, so the
                // callback fires; downs at 1000 and 2600 are 1600 apart, so 2600 starts a new
                // pair.
                if (secondClickTime - firstClickTime < clickInterval) {
                    if (null != callback) {
                        callback.onDoubleClick();
                    }
                    clickCount = 0;
                    firstClickTime = 0;
                } else {
                    firstClickTime = secondClickTime;
                    clickCount = 1;
                }
                secondClickTime = 0;
            }
        }

        return true;
    }
}
