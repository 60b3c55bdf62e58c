/*
 * Wraps a horizontally scrolling child inside a ViewPager2 page so that a sideways drag moves the
 * child, not the pager. When attached, it searches up the view tree for a ViewPager2; if none is
 * found, touch handling is plain FrameLayout. If one is found, a down event blocks ancestors from
 * intercepting, and each later move either keeps that block or lifts it for a vertical drag.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollableHost extends FrameLayout {

    private float downX;
    private float downY;
    /**
     * Scaled distance a finger must travel before a move counts as a drag.
     */
    private int touchSlop;
    private ViewPager2 parentViewPager;

    public NestedScrollableHost(Context context) {
        super(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // 查找 ViewPager2
        ViewParent parent = getParent();
        // Stops at the nearest ViewPager2 ancestor; the reference serves only as a presence check
        // and is kept after detach.
        while (parent != null) {
            if (parent instanceof ViewPager2) {
                parentViewPager = (ViewPager2) parent;
                break;
            }
            parent = parent.getParent();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (parentViewPager == null) {
            return super.onInterceptTouchEvent(ev);
        }

        int action = ev.getAction();
        switch (action) {
            // The action is compared unmasked, so secondary-pointer events fall to the default
            // branch.
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The pager cannot take the gesture before a move is judged; a move of dx 4 and dy
                // 3 with slop 8 matches neither branch, so the block stays.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                float dx = Math.abs(moveX - downX);
                float dy = Math.abs(moveY - downY);
                // Uses the same rule as HorizontalRecyclerView: the drag must be more horizontal
                // than vertical and beyond slop. The gesture stays with the child while the
                // ancestors are kept from intercepting; a vertical drag releases the ancestors.
                if (dx > dy && dx > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning false keeps the events going to the child, which then scrolls.
                    return false;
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
