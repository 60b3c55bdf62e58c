package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

// 横向滑动时自行拦截触摸事件的 RecyclerView
public class HorizontalRecyclerView extends RecyclerView {

    private float downX;
    private float downY;
    private int touchSlop;

    public HorizontalRecyclerView(Context context) {
        super(context);
        initTouchSlop(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop(context);
    }

    /**
     * Touch slop is the platform's density-scaled distance a finger must move before a touch
     * counts as a drag.
     */
    private void initTouchSlop(Context context) {
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
    }

    /**
     * On down, ancestors are told not to intercept; a move that counts as vertical (dy beats dx
     * and exceeds slop) frees them again, so they can still take over a vertical drag. A move
     * counts as horizontal once dx beats dy and
     * exceeds slop: dx 20, dy 5 and slop 8 qualifies. From that point this view takes the rest of
     * the gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                float dx = Math.abs(moveX - downX);
                float dy = Math.abs(moveY - downY);
                if (dx > dy && dx > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                } else if (dy > dx && dy > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;

            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
