package com.mellavio.renrenjiang.utils.blur;

import android.content.Context;
import android.graphics.Bitmap;

import com.mellavio.renrenjiang.utils.BlurImage;

/**
 * The heavy background blur of the lecturer's homepage header: the picture is shrunk to a quarter
 * and blurred, which keeps it fast.
 */
public class BitmapBlurHelper {

    private static final int SCALE = 4;
    private static final int RADIUS = 20;

    public static Bitmap blur(Context context, Bitmap bitmap) {
        int width = Math.max(1, bitmap.getWidth() / SCALE);
        int height = Math.max(1, bitmap.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return BlurImage.blur(context, small, RADIUS);
    }
}
