/*
 * Drops clicks that arrive within one second of the last accepted click. The timer is kept per
 * listener instance, and the first click always passes because lastClickTime starts at 0.
 */
package com.mellavio.renrenjiang.utils;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int CLICK_INTERVAL_MS = 1000;
    protected abstract void onDebouncedClick(View view);
    private long lastClickTime = 0;


    @Override
    public void onClick(View v) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();

        // Dropped clicks do not update lastClickTime, so the window is measured from the last
        // click that was let through.
        if (currentTimeMillis - lastClickTime > CLICK_INTERVAL_MS) {

            lastClickTime = currentTimeMillis;
            onDebouncedClick(v);

        }

    }
}
