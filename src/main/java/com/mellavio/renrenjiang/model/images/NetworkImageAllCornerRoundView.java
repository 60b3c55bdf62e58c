/*
 * A NetworkImageView that loads its image through Volley and can round any chosen set of its four
 * corners. Callers choose the corners with setCornersToDraw or loadImageWithCorners; the flags
 * start false, so a new view has square corners. On each draw the view renders into an offscreen
 * bitmap, erases the corners whose flags are set, and copies the result onto the real canvas.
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

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.mellavio.renrenjiang.utils.LogUtil;

public class NetworkImageAllCornerRoundView extends NetworkImageView {

    /**
     * The radii start at 5 dp and init turns them into pixels; at density 2.0 they become 10.
     */
    private int cornerRadiusX = 5; //The x-radius of the oval used to round the corners
    private int cornerRadiusY = 5; //The y-radius of the oval used to round the corners
    private Paint maskPaint;
    private Paint bitmapPaint;
    /**
     * The corner flags are read on every draw, so a change shows up the next time the view is
     * drawn.
     */
    private boolean drawTopLeft = false;
    private boolean drawTopRight = false;
    private boolean drawBottomLeft = false;
    private boolean drawBottomRight = false;

    public NetworkImageAllCornerRoundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public NetworkImageAllCornerRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NetworkImageAllCornerRoundView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Stores the corner flags first, then loads url through imageLoader. isHexagon, isNeedBlur and
     * blurRadius are accepted but not applied: NetworkImageView has no such effects.
     */
    public void loadImageWithCorners(String url, ImageLoader imageLoader, boolean isHexagon, boolean isNeedBlur, int blurRadius, boolean drawTopLeft, boolean drawTopRight, boolean drawBottomLeft, boolean drawBottomRight) {
        this.drawTopLeft = drawTopLeft;
        this.drawTopRight = drawTopRight;
        this.drawBottomLeft = drawBottomLeft;
        this.drawBottomRight = drawBottomRight;
        setImageUrl(url, imageLoader);
    }

    /**
     * Only stores the flags and does not ask for a redraw, so the new corners appear once the view
     * is next drawn.
     */
    public void setCornersToDraw(boolean drawTopLeft, boolean drawTopRight, boolean drawBottomLeft, boolean drawBottomRight) {
        this.drawTopLeft = drawTopLeft;
        this.drawTopRight = drawTopRight;
        this.drawBottomLeft = drawBottomLeft;
        this.drawBottomRight = drawBottomRight;
    }

    /**
     * Erases the region between the bottom-left square corner and a quarter-arc of a 2r-by-2r
     * oval; the arc sweeps 90° clockwise from the bottom edge (90°) to the left edge (180°).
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
        // The −90° sweep from −90° to −180° goes counterclockwise from (r, 0) on the top edge to
        // (0, r) on the left edge, which closes the erased sliver at the top left.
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
        // Sweeping from 0° to 90° runs from the right edge down to the bottom edge, so the closed
        // shape covers only the pixels outside the curve.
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
        // The arc runs from the top (−90°) to the right edge (0°); with r = 10 and width 200 the
        // oval is (180, 0, 200, 20).
        path.arcTo(oval, -90, 90);
        path.close();
        canvas.drawPath(path, maskPaint);
    }


    private void init(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;
        // The cast truncates, so 5 × 1.5 = 7.5 becomes 7 px.
        cornerRadiusX = (int) (cornerRadiusX * density);
        cornerRadiusY = (int) (cornerRadiusY * density);
        maskPaint = new Paint();
        maskPaint.setColor(Color.WHITE);
        maskPaint.setAntiAlias(true);
        // DST_OUT clears the existing pixels under the painted path to transparent rather than
        // drawing white.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // This message is logged on every frame, before the size check.
        LogUtil.logDebugMessage("Image draw ========>    ************************* drawLiftUp=> " + drawTopLeft + " drawRightUp=> " + drawTopRight + " drawLiftDown=> " + drawBottomLeft + " drawRightDown=> " + drawBottomRight);
        // A zero dimension would make createBitmap throw, so the view is drawn unmasked.
        if (getWidth() <= 0 || getHeight() <= 0) {
            super.draw(canvas);
            return;
        }
        // Drawing into this ARGB_8888 bitmap gives the erased corners real transparency and keeps
        // DST_OUT from clearing pixels behind the view. It costs width × height × 4 bytes per
        // frame.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        super.draw(c);
        // Only flagged corners are erased; with all four flags false, the bitmap is copied
        // unchanged.
        if (drawTopLeft) drawTopLeftCorner(c);
        if (drawTopRight) drawTopRightCorner(c);
        if (drawBottomLeft) drawBottomLeftCorner(c);
        if (drawBottomRight) drawBottomRightCorner(c);
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        // The bitmap is freed right after the copy, since each draw allocates a fresh one.
        bitmap.recycle();
    }

}
