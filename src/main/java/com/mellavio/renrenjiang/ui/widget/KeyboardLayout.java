/*
 * RelativeLayout that notices changes in the height its parent offers it and tells a listener each
 * time. It starts by assuming the full screen height. On every measure pass the offered height is
 * compared with the stored one. The listener is called on any change and gets no hint of the
 * direction.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.utils.ScreenUtil;

/**
 * Des: 自定义判断键盘是弹出还是隐藏的RelativeLayout
 */

public class KeyboardLayout extends RelativeLayout {
    private static final String TAG = KeyboardLayout.class.getSimpleName();

    /**
     * Last height reported to the listener, seeded with the screen height.
     */
    private int currentHeight;

    public interface onKybdsChangeListener {
        void onKeyBoardStateChange();
    }

    private onKybdsChangeListener mListener;

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isInEditMode();
        currentHeight = ScreenUtil.getScreenHeight(MellavioApplication.getContext());
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        isInEditMode();
        currentHeight = ScreenUtil.getScreenHeight(MellavioApplication.getContext());
    }

    public KeyboardLayout(Context context) {
        super(context);
        isInEditMode();
        currentHeight = ScreenUtil.getScreenHeight(MellavioApplication.getContext());
    }

    /**
     * Example: with a 1920 px screen, a 1200 px measure fires the listener and stores 1200.
     * Measuring again at 1200 stays silent, and returning to 1920 fires it again. The stored
     * height changes only when a listener is set, so a listener added later compares against the
     * screen height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int previousHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (currentHeight != previousHeight) {
            if (mListener != null) {
                mListener.onKeyBoardStateChange();
                currentHeight = MeasureSpec.getSize(heightMeasureSpec);
            }
        }
    }

    public void setOnkbdStateListener(onKybdsChangeListener listener) {
        mListener = listener;
    }

}
