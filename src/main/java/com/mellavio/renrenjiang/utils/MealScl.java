/*
 * A ScrollView that takes over the gesture from its children once a finger has moved vertically
 * more than the system touch slop since touching down. Horizontal drags and short moves still
 * reach the children.
 */
package com.mellavio.renrenjiang.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 带有TouchSlop属性的scrollview，纵向滑动超过TouchSlop时拦截事件
 */

public class MealScl extends ScrollView {

    private int touchSlop ;
    private int lastX, lastY;

    public MealScl(Context context) {
        // The two shorter constructors chain to the three-argument one, which reads the touch
        // slop.
        this(context, null);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // getAction() is compared unmasked, so pointer down and up events of extra fingers match
        // neither case. Those events go straight to ScrollView's own handling.
        switch (ev.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are stored, so scrolling this view does not shift the
                // reference point.
                lastX = (int) ev.getRawX();
                lastY = (int) ev.getRawY();

                break;
            case MotionEvent.ACTION_MOVE:

                int MoveY = (int) ev.getRawY();

                // Only vertical distance counts. With a slop of 16, a move of 17 pixels from the
                // down point makes this view intercept, and the child receives a cancel.
                if (Math.abs(MoveY - lastY) > touchSlop) {
                    return true;
                }
        }
        // Below the slop, or for any other action, ScrollView decides as usual.
        return super.onInterceptTouchEvent(ev);


    }

    public MealScl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MealScl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MealScl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The four-argument constructor reads the slop itself, because it does not chain to the
        // other constructors.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
