package com.mellavio.renrenjiang.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Fluent blur: EasyBlur.with(context).bitmap(b).radius(25).scale(4).blur(). The bitmap is shrunk
 * by the scale factor before blurring, which is faster and blurs more, and the result keeps the
 * smaller size.
 */
public class EasyBlur {

    private final Context context;
    private Bitmap bitmap;
    private int radius = 10;
    private int scale = 1;

    private EasyBlur(Context context) {
        this.context = context;
    }

    public static EasyBlur with(Context context) {
        return new EasyBlur(context);
    }

    public EasyBlur bitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public EasyBlur radius(int radius) {
        this.radius = radius;
        return this;
    }

    public EasyBlur scale(int scale) {
        this.scale = Math.max(1, scale);
        return this;
    }

    public Bitmap blur() {
        int width = Math.max(1, bitmap.getWidth() / scale);
        int height = Math.max(1, bitmap.getHeight() / scale);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return BlurImage.blur(context, small, radius);
    }
}
