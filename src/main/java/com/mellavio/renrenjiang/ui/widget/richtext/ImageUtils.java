package com.mellavio.renrenjiang.ui.widget.richtext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads a picture scaled down to about the size it is shown at, so large photos do not run the
 * app out of memory.
 */
public class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Decodes the file with the largest power-of-two sample size that still keeps the picture at
     * least reqWidth by reqHeight. Returns null when the file cannot be decoded.
     */
    public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
