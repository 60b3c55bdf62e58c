/*
 * Draws the image view with its top-left and bottom-left corners rounded. draw renders the normal
 * ImageView output into an offscreen ARGB_8888 bitmap, erases the area outside a quarter-ellipse
 * at each left corner with a DST_OUT paint, and then copies the bitmap to the real canvas. The
 * corner radii are converted once in init from density-independent units to pixels and are shared
 * by every corner path.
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
import android.util.DisplayMetrics;
import android.widget.ImageView;

public class ImageCornerRoundView extends ImageView{
    /**
     * Because of DST_OUT, whatever this paint covers is removed from the bitmap beneath, so its
     * white colour never shows and only the alpha of the painted shape matters.
     */
    private Paint cornerPaint;//用来作为角落弧形颜色填充图片用
    private Paint bitmapPaint;
    private int cornerRadiusX = 5;
    private int cornerRadiusY = 5;

    public ImageCornerRoundView(Context context) {
        super(context);
        init(context, null);
    }

    public ImageCornerRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ImageCornerRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        //获取默认的屏幕对象参数
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The compound assignment multiplies by the float density and truncates back to int: at
        // density 2.75 the default 5 becomes 13.75 and is stored as 13.
        cornerRadiusX *= dm.density;
        cornerRadiusY *= dm.density;

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        //重新规定paint与下层位图的剪裁
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        bitmapPaint = new Paint();
        bitmapPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // Bitmap.createBitmap throws on a zero width or height, so nothing is drawn before the
        // view has a size.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // The offscreen bitmap gives DST_OUT a layer that holds only this view's pixels to erase,
        // and a new one is allocated on every draw.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        super.draw(c);

        // 绘制左侧两个角
        drawTopLeftCorner(c);
        drawBottomLeftCorner(c);

        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        bitmap.recycle();
    }

    /**
     * Builds the region between the top-left corner and the ellipse inscribed in (0,0,2rx,2ry).
     * The path runs up the left edge to the corner and along the top to (rx,0). arcTo then starts
     * at -90 degrees, the top of that ellipse, and sweeps -90 anticlockwise to its left point
     * (0,ry), where close joins the start.
     */
    private void drawTopLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, cornerRadiusY);
        path.lineTo(0, 0);
        //顶点到此圆角圆心的横向距离，自动闭合曲线
        path.lineTo(cornerRadiusX, 0);
        //在指定的矩形区域内通过角度画指定弧度
        path.arcTo(new RectF(0, 0, cornerRadiusX * 2, cornerRadiusY * 2), -90, -90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    /**
     * Builds the same shape at the bottom-left. The path runs from (0,h-ry) down to the corner
     * (0,h) and along to (rx,h). The arc then starts at 90 degrees, the ellipse's bottom point,
     * and sweeps +90 to its left point before closing.
     */
    private void drawBottomLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, getHeight() - cornerRadiusY);
        path.lineTo(0, getHeight());
        //顶点到此圆角圆心的横向距离，自动闭合曲线
        path.lineTo(cornerRadiusX, getHeight());
        //在指定的矩形区域内通过角度画指定弧度
        path.arcTo(new RectF(0, getHeight() - cornerRadiusY * 2, 0 + cornerRadiusX * 2, getHeight()), 90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth() - cornerRadiusX, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - cornerRadiusY);
        //在指定的矩形区域内通过角度画指定弧度
        path.arcTo(new RectF(getWidth() - cornerRadiusX * 2, getHeight() - cornerRadiusY * 2, getWidth(), getHeight()), 0, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth(), cornerRadiusY);
        path.lineTo(getWidth(), 0);
        //顶点到此圆角圆心的横向距离，自动闭合曲线
        path.lineTo(getWidth() - cornerRadiusX, 0);
        //在指定的矩形区域内通过角度画指定弧度
        path.arcTo(new RectF(getWidth() - cornerRadiusX * 2, 0, getWidth(), 0 + cornerRadiusY * 2), -90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }
}
