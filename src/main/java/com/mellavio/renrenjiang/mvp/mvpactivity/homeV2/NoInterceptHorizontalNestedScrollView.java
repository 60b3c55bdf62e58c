/*
 * Scrolls vertically like NestedScrollView but does not intercept clearly horizontal moves, so
 * children and an enclosing ViewPager2 can take them.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class NoInterceptHorizontalNestedScrollView extends NestedScrollView {

    private float downX;
    private float downY;
    private int touchSlop;

    public NoInterceptHorizontalNestedScrollView(Context context) {
        super(context);
        initTouchSlop();
    }

    public NoInterceptHorizontalNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop();
    }

    public NoInterceptHorizontalNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop();
    }

    private void initTouchSlop() {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The action is compared unmasked, so multi-pointer events go straight to the default
        // handling below.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // 让 NestedScrollView 记录按下状态，但不拦截
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                final float dx = ev.getX() - downX;
                final float dy = ev.getY() - downY;
                // A move counts as horizontal only if |dx| beats |dy| by more than the slop. With
                // slop 8, dx 30 and dy 10 pass because 30 > 18; dx 15 and dy 10 fail because 15 <
                // 18.
                if (Math.abs(dx) > Math.abs(dy) + touchSlop) {
                    // 允许 ViewPager2 处理水平滑动事件
                    return false;
                }
                break;
        }
        // Vertical or small moves get NestedScrollView's own interception, which can take over for
        // scrolling.
        return super.onInterceptTouchEvent(ev);
    }
}
