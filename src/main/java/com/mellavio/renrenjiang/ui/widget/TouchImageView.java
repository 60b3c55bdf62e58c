package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose touches can be switched off with setTouch(false): it then ignores taps
 * (its click listener is not called) until setTouch(true).
 */
public class TouchImageView extends AppCompatImageView {

    private boolean touch = true;

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTouch(boolean touch) {
        this.touch = touch;
    }

    public boolean isTouch() {
        return touch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return touch && super.dispatchTouchEvent(event);
    }
}
