package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView inside a paging dialog: a vertical drag stays with this list (the parents are asked
 * not to intercept it) while a sideways drag is left to the pager.
 */
public class EventRecyclerView extends RecyclerView {

    private float downX;
    private float downY;

    public EventRecyclerView(Context context) {
        super(context);
    }

    public EventRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EventRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                if (dx > dy) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
