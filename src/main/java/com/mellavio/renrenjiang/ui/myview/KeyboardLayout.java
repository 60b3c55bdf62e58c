package com.mellavio.renrenjiang.ui.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout of the live and player screens that tells the listener set on it whether the soft
 * keyboard was shown or hidden, judged from its own height changes (the window resizes for the
 * keyboard).
 */
public class KeyboardLayout extends RelativeLayout {

    public static final int KEYBOARD_STATE_SHOW = -3;
    public static final int KEYBOARD_STATE_HIDE = -2;

    /** A height change smaller than this (px) is taken as a plain relayout, not the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 100;

    public interface onKybdsChangeListener {
        /**
         * @param state KEYBOARD_STATE_SHOW or KEYBOARD_STATE_HIDE
         * @param dy    how much the layout shrank (positive) or grew (negative), in px
         */
        void onKeyBoardStateChange(int state, int dy);
    }

    private onKybdsChangeListener listener;
    private boolean keyboardShowing;

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnkbdStateListener(onKybdsChangeListener listener) {
        this.listener = listener;
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first layout (oldh == 0) and width changes from a rotation say nothing of the keyboard.
        if (oldh == 0 || w != oldw) {
            return;
        }
        int dy = oldh - h;
        if (dy > MIN_KEYBOARD_HEIGHT && !keyboardShowing) {
            keyboardShowing = true;
            if (listener != null) {
                listener.onKeyBoardStateChange(KEYBOARD_STATE_SHOW, dy);
            }
        } else if (dy < -MIN_KEYBOARD_HEIGHT && keyboardShowing) {
            keyboardShowing = false;
            if (listener != null) {
                listener.onKeyBoardStateChange(KEYBOARD_STATE_HIDE, dy);
            }
        }
    }
}
