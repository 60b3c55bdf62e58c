/*
 * Plain Activity subclass holding a log tag and two private integer swipe offsets that start at
 * zero.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;

public class SwipeBackActivity extends Activity {
    private static final String TAG = SwipeBackActivity.class.getSimpleName();

    private int swipeOffsetX = 0;
    private int swipeOffsetY = 0;
}
