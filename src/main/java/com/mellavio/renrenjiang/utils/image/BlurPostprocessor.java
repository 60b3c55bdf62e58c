/*
 * Blurs each decoded image through BlurImage and writes the blurred pixels back into the bitmap
 * Fresco handed in. The cached output is keyed on the radius.
 */
package com.mellavio.renrenjiang.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.mellavio.renrenjiang.utils.BlurImage;

/**
 * Fresco postprocessor that blurs a decoded image in place with the given radius; the blurred
 * result is cached under its own key.
 */
public class BlurPostprocessor extends BasePostprocessor {

    private final Context context;
    private final int radius;

    public BlurPostprocessor(Context context, int radius) {
        // Stores the application context rather than the caller's, so this object holds no
        // activity.
        this.context = context.getApplicationContext();
        this.radius = radius;
    }

    @Override
    public void process(Bitmap bitmap) {
        Bitmap blurred = BlurImage.blur(context, bitmap, radius);
        // The bitmap is cleared first, so transparent areas of the blurred copy don't show the
        // sharp original underneath. The copy is recycled afterwards because its pixels now live
        // in the bitmap.
        bitmap.eraseColor(0);
        new Canvas(bitmap).drawBitmap(blurred, 0, 0, null);
        blurred.recycle();
    }

    @Override
    public String getName() {
        return "BlurPostprocessor";
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        // Images blurred with different radii get separate cache entries, while equal radii share
        // one.
        return new SimpleCacheKey("blur=" + radius);
    }
}
