/*
 * Clips an image into a hexagon with rounded corners and outlines it, as a Glide bitmap
 * transformation. The image is scaled to a square of its own width, and a closed path of six
 * straight edges joined by quadratic curves is built in that square. The path is filled, the
 * bitmap is drawn into it with SRC_IN, and then the path is stroked in the border colour. The
 * angle, the corner divisor and the border colour are fixed in the constructor and shared by the
 * other methods.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.hyphenate.easeui.R;

public class HexagonTransform extends BitmapTransformation {
    private float radian60;
    private int edgeDivisor;
    private int bolderColor;

    public HexagonTransform(Context context) {
        super(context);
        // 60度
        radian60 = 1.0471976F;
        // Both corner offsets are divided by this value, so a larger value gives tighter corner
        // curves.
        edgeDivisor = 3;
        bolderColor = 0xffffffff;
        // This replaces the white default set on the line above with the resource colour.
        bolderColor = context.getResources().getColor(R.color.red_grey);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the square side is the source width, so a non-square
        // source gets stretched.
        return getRoundedCroppedBitmap(toTransform, toTransform.getWidth());
    }

    @Override
    public String getId() {
        // This cache key combines the class name with the divisor.
        return getClass().getName() + Math.round(edgeDivisor);
    }

    private Bitmap getRoundedCroppedBitmap(Bitmap bitmap, int length) {

        if (bitmap.getWidth() != length || bitmap.getHeight() != length) {
            bitmap = Bitmap.createScaledBitmap(bitmap, length, length, false);
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Rect rect = new Rect(0, 0, bitmap.getWidth(),
                bitmap.getHeight());

        Path path = new Path();
        int halfLength = length / 2;
        // For length 100: halfLength 50, xBias ≈ 43.3 and yBias 25, giving flat edges at y ≈ 6.7
        // and 93.3 and side points at x 0 and 100.
        float xBias = (float) (halfLength * Math.sin(radian60));
        float yBias = (float) (halfLength * Math.cos(radian60));

        // With divisor 3 these are ≈ 8.33 and ≈ 14.43, which is one third of a slanted edge; each
        // curve starts and ends this far from its corner.
        float extraXBias = yBias / edgeDivisor;
        float extraYBias = xBias / edgeDivisor;

        // Corners are rounded with quadratic curves; each corner is the control point
        float topY = halfLength - xBias;
        float bottomY = halfLength + xBias;
        float leftCornerX = yBias;
        float rightCornerX = halfLength + yBias;

        float point11X = yBias - extraXBias;
        float point11Y = halfLength - xBias + extraYBias;
        float point12X = yBias + extraXBias;
        float point21X = length - yBias - extraXBias;
        float point22X = length - yBias + extraXBias;
        float point31X = length - extraXBias;
        float point31Y = halfLength - extraYBias;
        float point32Y = halfLength + extraYBias;
        float point41Y = halfLength + xBias - extraYBias;
        float point62X = extraXBias;

        path.moveTo(point62X, point31Y);
        //左上角
        path.lineTo(point11X, point11Y);
        path.quadTo(leftCornerX, topY, point12X, topY);
        //右上角
        path.lineTo(point21X, topY);
        path.quadTo(rightCornerX, topY, point22X, point11Y);
        //右角
        path.lineTo(point31X, point31Y);
        path.quadTo(length, halfLength, point31X, point32Y);
        //右下角
        path.lineTo(point22X, point41Y);
        path.quadTo(rightCornerX, bottomY, point21X, bottomY);
        //左下角
        path.lineTo(point12X, bottomY);
        path.quadTo(leftCornerX, bottomY, point11X, point41Y);
        //左角
        path.lineTo(point62X, point32Y);
        path.quadTo(0, halfLength, point62X, point31Y);

        path.close();

        // Drawing
        canvas.drawPath(path, paint);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.parseColor("#BAB399"));
        canvas.drawPath(path, paint);
        // SRC_IN keeps bitmap pixels only where the path was filled, so everything outside the
        // hexagon stays transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        // Clearing the mode lets the border stroke paint normally.
        paint.setXfermode(null);

        // Boarding
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(bolderColor);
        canvas.drawPath(path, paint);
        return output;
    }
}
