/*
 * Draws a black rectangle at currentAlpha over the children after they are drawn. While that alpha
 * is above zero, the layer takes every touch itself and collapses the attached panel when a finger
 * lifts. setDarkAlpha is the one place the alpha changes: it clamps the value and redraws.
 */
package com.mellavio.renrenjiang.ui.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Layer over the content behind a SlideBottomPanel: it darkens the content by an alpha (0 to
 * MAX_ALPHA) while the panel is open, and a tap on the darkened content closes the panel.
 */
public class DarkFrameLayout extends FrameLayout {

    public static final int MAX_ALPHA = 159;

    private final Paint darkPaint = new Paint();
    private int currentAlpha;
    private SlideBottomPanel slideBottomPanel;

    public DarkFrameLayout(Context context) {
        this(context, null);
    }

    public DarkFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        darkPaint.setColor(Color.BLACK);
        setWillNotDraw(false);
    }

    public void setSlideBottomPanel(SlideBottomPanel slideBottomPanel) {
        this.slideBottomPanel = slideBottomPanel;
    }

    public int getCurrentAlpha() {
        return currentAlpha;
    }

    public void setDarkAlpha(int alpha) {
        // For example, 200 becomes 159 and -5 becomes 0. invalidate makes dispatchDraw repaint the
        // overlay.
        currentAlpha = Math.max(0, Math.min(MAX_ALPHA, alpha));
        invalidate();
    }

    /**
     * Fully dark (MAX_ALPHA) or clear.
     */
    public void setDark(boolean dark) {
        setDarkAlpha(dark ? MAX_ALPHA : 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after super so the rectangle covers the children; at alpha 0 nothing is drawn.
        if (currentAlpha > 0) {
            darkPaint.setAlpha(currentAlpha);
            canvas.drawRect(0, 0, getWidth(), getHeight(), darkPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any alpha above zero, including a partial one while the panel slides, takes touches away
        // from the children.
        return currentAlpha > 0 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (currentAlpha > 0) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && slideBottomPanel != null) {
                slideBottomPanel.collapseIfOpen();
            }
            // Every event is consumed while dark, so the down that starts a gesture is accepted
            // and its later up arrives here.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
