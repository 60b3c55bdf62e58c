/*
 * An ImageView that shows its image with rounded left corners. init converts the 5 dp corner radii
 * to pixels and sets up a paint that erases whatever it covers. draw paints the normal image into
 * an offscreen bitmap, erases the top-left and bottom-left corner regions, then copies the bitmap
 * onto the view's canvas, so the right corners stay square.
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

public class ImageLeftCornerRoundView extends ImageView {

    /**
     * Both radii start at 5 dp and init scales them to pixels; at density 3.0 they become 15.
     */
    private int cornerRadiusX = 5; //The x-radius of the oval used to round the corners
    private int cornerRadiusY = 5; //The y-radius of the oval used to round the corners
    private Paint maskPaint;
    private Paint bitmapPaint;

    public ImageLeftCornerRoundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public ImageLeftCornerRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ImageLeftCornerRoundView(Context context) {
        super(context);
        init(context, null);
    }


    /**
     * Builds the sliver between the bottom-left square corner and a quarter-arc of a 2r-by-2r
     * oval, then erases it with maskPaint. The arc sweeps from 90° at the bottom edge to 180° at
     * the left edge.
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
        // Sweeping −90° from −90° runs counterclockwise from (r, 0) on the top edge to (0, r) on
        // the left edge, which closes the top-left sliver.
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
        // The cast truncates toward zero: 5 × 1.5 = 7.5 becomes 7 px.
        cornerRadiusX = (int) (cornerRadiusX * density);
        cornerRadiusY = (int) (cornerRadiusY * density);
        maskPaint = new Paint();
        maskPaint.setColor(Color.WHITE);
        maskPaint.setAntiAlias(true);
        // With DST_OUT the painted path clears the pixels beneath it to transparent instead of
        // drawing white.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // A zero width or height would make createBitmap throw, so the view is drawn without
        // masking.
        if (getWidth() <= 0 || getHeight() <= 0) {
            super.draw(canvas);
            return;
        }
        // The masking happens on this alpha-capable bitmap, so the erase only clears the view's
        // own pixels and not what sits behind it on the window canvas.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        super.draw(c);
        // Only the two left corners are erased; the right edge keeps its square corners.
        drawTopLeftCorner(c);
        drawBottomLeftCorner(c);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // The bitmap is freed as soon as it has been copied, because a new one is allocated on
        // every draw.
        bitmap.recycle();
    }

}
