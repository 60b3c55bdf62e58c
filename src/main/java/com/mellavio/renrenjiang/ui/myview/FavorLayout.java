package com.mellavio.renrenjiang.ui.myview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Random;

/**
 * The recording screen's praise layer: the praise floats of ui.widget.FavorLayout, plus the
 * "shell" the lecturer opens with a tap or fling, in which each tap (addB) floats a heart up from
 * the touched point.
 */
public class FavorLayout extends com.mellavio.renrenjiang.ui.widget.FavorLayout {

    private static final int[] HEART_COLORS = {0xFFFA5D5C, 0xFFFF9800, 0xFFFFC107, 0xFF4CAF50, 0xFF2196F3, 0xFFE91E63};
    private static final long HEART_DURATION = 2000;

    private final Random random = new Random();
    private boolean shellShowing;
    private int currX = -1;
    private int currY = -1;

    public FavorLayout(Context context) {
        super(context);
    }

    public FavorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FavorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isShellShowing() {
        return shellShowing;
    }

    /** Opens the shell; true when it was closed and has just been opened. */
    public boolean ShellShow() {
        if (shellShowing) {
            return false;
        }
        shellShowing = true;
        return true;
    }

    /** Closes the shell and clears the hearts still floating. */
    public void ShellHide() {
        shellShowing = false;
        removeAllHeartView();
    }

    public void setShowing(boolean showing) {
        if (showing) {
            ShellShow();
        } else {
            ShellHide();
        }
    }

    public void setCurrX(int x) {
        currX = x;
    }

    public void setCurrY(int y) {
        currY = y;
    }

    /**
     * Floats one heart up from the last touched point (the bottom centre before any touch) while
     * the shell is open.
     */
    public void addB() {
        if (!shellShowing) {
            return;
        }
        final TextView heart = new TextView(getContext());
        heart.setText("\u2764");
        heart.setGravity(Gravity.CENTER);
        heart.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        heart.setTextColor(HEART_COLORS[random.nextInt(HEART_COLORS.length)]);
        heart.setBackgroundColor(Color.TRANSPARENT);
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        addView(heart, lp);
        float x = currX >= 0 ? currX : getWidth() / 2f;
        float y = currY >= 0 ? currY : getHeight();
        heart.setX(x - size / 2f);
        heart.setY(y - size / 2f);
        heart.animate()
                .translationYBy(-Math.max(y, size) * 0.6f)
                .translationXBy((random.nextFloat() - 0.5f) * size * 2)
                .alpha(0f)
                .setDuration(HEART_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(heart);
                    }
                });
    }

    /** Stops and removes every heart (a cancelled heart removes itself); the layer can be used again. */
    public void release() {
        shellShowing = false;
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            child.animate().cancel();
        }
        removeAllHeartView();
    }
}
