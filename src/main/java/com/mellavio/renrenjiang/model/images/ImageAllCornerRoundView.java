/*
 * An ImageView that first draws itself into an offscreen bitmap, then erases the area outside a
 * quarter-oval in each of its four corners, so the image shows rounded corners. init converts the
 * corner radii from dp to pixels and builds the two paints. draw renders the normal view into the
 * bitmap, runs the four corner helpers on it and copies the result onto the real canvas.
 */
package com.mellavio.renrenjiang.model.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageAllCornerRoundView extends ImageView {

    /**
     * Both radii start as 4 dp and init turns them into pixels; at density 2.0 they become 8.
     */
    private int cornerRadiusX = 4; //The x-radius of the oval used to round the corners
    private int cornerRadiusY = 4; //The y-radius of the oval used to round the corners
    private Paint maskPaint;
    private Paint bitmapPaint;

    public ImageAllCornerRoundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public ImageAllCornerRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ImageAllCornerRoundView(Context context) {
        super(context);
        init(context, null);
    }


    /**
     * Each corner helper builds a closed region between the view's square corner and an arc of a
     * 2r×2r oval that touches both edges, then paints it with maskPaint to erase it. Here the arc
     * runs from 90° to 180°, from the bottom edge up to the left edge.
     */
    private void drawBottomLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, getHeight() - cornerRadiusY);
        path.lineTo(0, getHeight());
        path.lineTo(cornerRadiusX, getHeight());
        RectF oval = new RectF(0, getHeight() - cornerRadiusY * 2, 0 + cornerRadiusX * 2, getHeight());
        path.arcTo(oval, 90, 90);
        path.close();
        canvas.drawPath(path, maskPaint);
    }

    private void drawTopLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, cornerRadiusY);
        path.lineTo(0, 0);
        path.lineTo(cornerRadiusX, 0);
        RectF oval = new RectF(0, 0, cornerRadiusX * 2, cornerRadiusY * 2);
        // The negative sweep turns counterclockwise from the top of the oval (−90°) to its left
        // side (−180°), going from (r, 0) back to the start point (0, r).
        path.arcTo(oval, -90, -90);
        path.close();
        canvas.drawPath(path, maskPaint);
    }


    private void drawBottomRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth() - cornerRadiusX, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - cornerRadiusY);
        RectF oval = new RectF(getWidth() - cornerRadiusX * 2, getHeight() - cornerRadiusY * 2, getWidth(), getHeight());
        path.arcTo(oval, 0, 90);
        path.close();
        canvas.drawPath(path, maskPaint);
    }


    private void drawTopRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth(), cornerRadiusY);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - cornerRadiusX, 0);
        RectF oval = new RectF(getWidth() - cornerRadiusX * 2, 0, getWidth(), 0 + cornerRadiusY * 2);
        path.arcTo(oval, -90, 90);
        path.close();
        canvas.drawPath(path, maskPaint);
    }


    private void init(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates: at density 1.5 the radius is 6 px, and at 1.3 it is 5.2, which
        // becomes 5.
        cornerRadiusX = (int) (cornerRadiusX * density);
        cornerRadiusY = (int) (cornerRadiusY * density);
        maskPaint = new Paint();
        maskPaint.setColor(Color.WHITE);
        maskPaint.setAntiAlias(true);
        // DST_OUT removes destination pixels wherever the path is painted and leaves them
        // transparent; only the paint's alpha matters, not its white color.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // With no size yet there is nothing to mask, and createBitmap throws for a zero dimension,
        // so the plain view is drawn instead.
        if (getWidth() <= 0 || getHeight() <= 0) {
            super.draw(canvas);
            return;
        }
        // An ARGB_8888 bitmap has an alpha channel to hold the erased corners. Erasing here rather
        // than on canvas keeps DST_OUT from clearing whatever lies under the view. Each draw
        // allocates width × height × 4 bytes.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        super.draw(c);
        drawTopLeftCorner(c);
        drawTopRightCorner(c);
        drawBottomLeftCorner(c);
        drawBottomRightCorner(c);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // Recycling frees the pixels right after the copy, since each draw makes a new bitmap.
        bitmap.recycle();
    }

}
