package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * DrawerLayout for the video pages: while every drawer is closed it leaves all touches to its
 * content (the vertical video pager), so the drawer opens only from code.
 */
public class MyDrawerLayout extends DrawerLayout {

    public MyDrawerLayout(Context context) {
        super(context);
    }

    public MyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private boolean anyDrawerVisible() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawerView(getChildAt(i)) && isDrawerVisible(getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private boolean isDrawerView(android.view.View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return lp.gravity != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return anyDrawerVisible() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return anyDrawerVisible() && super.onTouchEvent(ev);
    }
}
