package com.mellavio.renrenjiang.utils.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Builds the frames the lecturer pushes in PPT and screen mode: the slide or screen fills a
 * 1280x720 (landscape) or 720x1280 (portrait) frame, with the camera picture laid over it as a
 * small window.
 */
public class ImageUtils {

    private static final int FRAME_LONG_SIDE = 1280;
    private static final int FRAME_SHORT_SIDE = 720;

    /**
     * The content scaled to fill the frame, with the camera frame drawn into the window of
     * pipWidth x pipHeight at (left, top), all in frame pixels.
     */
    public static Bitmap overlayBitmap(Bitmap content, Bitmap cameraFrame, int pipWidth, int pipHeight,
                                       int left, int top, boolean horizontal) {
        if (content == null || cameraFrame == null) {
            return null;
        }
        Bitmap result = fitBitmapToFrame(content, horizontal);
        Bitmap output = result.isMutable() ? result : result.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(cameraFrame, null, new Rect(left, top, left + pipWidth, top + pipHeight), paint);
        return output;
    }

    /**
     * The bitmap stretched to the push frame: 1280x720 when horizontal, 720x1280 otherwise.
     */
    public static Bitmap fitBitmapToFrame(Bitmap bitmap, boolean horizontal) {
        int width = horizontal ? FRAME_LONG_SIDE : FRAME_SHORT_SIDE;
        int height = horizontal ? FRAME_SHORT_SIDE : FRAME_LONG_SIDE;
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return frame;
    }
}
