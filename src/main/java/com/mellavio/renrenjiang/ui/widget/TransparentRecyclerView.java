package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView laid over the video: a touch that starts on an empty part of it (no item under the
 * finger) passes through to the views below.
 */
public class TransparentRecyclerView extends RecyclerView {

    public TransparentRecyclerView(Context context) {
        super(context);
    }

    public TransparentRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TransparentRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && findChildViewUnder(ev.getX(), ev.getY()) == null) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
