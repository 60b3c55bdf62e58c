/*
 * Draws a translucent heart with a white outline. Two cubic curves start at the same top-centre
 * point and end at the same bottom point, and every coordinate is a base number multiplied by
 * scaleSize*2/3. The fill and the outline are drawn in two passes over one path.
 */
package com.mellavio.renrenjiang.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 *
 * 显示心形的自定义View
 */

public class HeartView extends ImageView {
    private Path animatorPath;
    /**
     * Stored and returned for outside use; onDraw does not read it.
     */
    private float value;
    private float scaleSize;

    public Path getAnimatorPath() {
        return animatorPath;
    }

    public float getValue() {
        return value;
    }

    private int width;
    private int height;

    public HeartView(Context context) {
        super(context);
    }

    public HeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Paint paint = new Paint();
    private int fillColor = Color.BLACK;
    @Override
    protected void onDraw(Canvas canvas) {
        width=getWidth();
        height=getHeight();

        // The path is rebuilt on every draw, so a new scaleSize takes effect on the next
        // invalidate.
        Path path = new Path();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        // The alpha is set after the colour because setColor replaces the alpha; 100 of 255 leaves
        // the fill partly see-through.
        paint.setAlpha(100);

        paint.setAntiAlias(true);

        // With scaleSize 3 the factor is 2, so x0 = 60, y0 = 36 and y5 = 100; with the default
        // scaleSize of 0 every point is at the origin and nothing shows.
        float x0=scaleSize*2/3*30;
        float y0=scaleSize*2/3*18;
        float x1=scaleSize*2/3*45;
        float y1=scaleSize*2/3*-2;
        float x2=scaleSize*2/3*74;
        float y2=scaleSize*2/3*21;
        float x3=scaleSize*2/3*15;
        float y3=scaleSize*2/3*-2;
        float x4=scaleSize*2/3*-14;
        float y4=scaleSize*2/3*21;
        float y5=scaleSize*2/3*50;


        path.moveTo(x0,y0);

        // This is the right lobe, running from the notch out to the right and down to the bottom
        // point (x0, y5).
        path.cubicTo(x1,y1,x2,y2,x0,y5);

        path.moveTo(x0,y0);

        // The path returns to the notch so that this mirror curve forms the left lobe and meets
        // the right lobe at the same bottom point.
        path.cubicTo(x3,y3,x4,y4,x0,y5);

        canvas.drawPath(path,paint);

        // The second pass strokes the same path in white, 2 pixels wide, over the fill.
        paint.setStrokeWidth(2);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);

        paint.setAntiAlias(true);

        canvas.drawPath(path,paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as given and ignores the mode, so the view fills whatever size its
        // parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    public void setAnimatorPath(Path animatorPath) {
        this.animatorPath = animatorPath;
    }

    public void setColor(int color){
        // onDraw sets the paint colour again from fillColor, so fillColor is what lasts.
        fillColor = color;
        paint.setColor(color);
    }

    public void setScaleSize(float scaleSize) {
        this.scaleSize = scaleSize;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
