/*
 * Clips its own drawing and its children's drawing to a rounded rectangle built from the view's
 * size and radius. The path is rebuilt only when the size or radius changes and is reused on every
 * draw.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose children are clipped to rounded corners (8dp unless setRadius says
 * otherwise), so photos and video covers inside it show round corners.
 */
public class RCRelativeLayout extends RelativeLayout {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default radius is in pixels, so at density 2 it is 16px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
        // By default a ViewGroup without a background skips draw(), and this line makes the
        // clipping override below run.
        setWillNotDraw(false);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // Before the first layout the size is 0 and the path is empty, and onSizeChanged rebuilds
        // it once a size is known.
        updatePath(getWidth(), getHeight());
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath(w, h);
    }

    private void updatePath(int w, int h) {
        clipPath.reset();
        bounds.set(0, 0, w, h);
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        // Clips the children, while draw() clips the layout's own background with the same path.
        // restoreToCount removes the clip so later drawing is not cut.
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
