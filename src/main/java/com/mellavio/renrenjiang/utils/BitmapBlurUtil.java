/*
 * Runs blurs one at a time on a single named background thread and posts each result to the main
 * thread, where the ImageView is updated.
 */
package com.mellavio.renrenjiang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Blurs a bitmap off the main thread and shows the result in an ImageView.
 */
public class BitmapBlurUtil {

    private static BitmapBlurUtil instance;
    /**
     * A single-thread executor queues requests, so blurs finish in the order they were submitted.
     */
    private final ExecutorService executor =
            Executors.newSingleThreadExecutor(new CustomThreadFactory(BitmapBlurUtil.class.getSimpleName()));

    public static synchronized BitmapBlurUtil getInstance() {
        if (instance == null) {
            instance = new BitmapBlurUtil();
        }
        return instance;
    }

    public void setBlurBitmap(final Context context, final ImageView imageView, final Bitmap bitmap, final int radius) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap blurred = BlurImage.blur(context, bitmap, radius);
                // The view is touched only on the main thread, through the main handler.
                ThreadManager.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(blurred);
                    }
                });
            }
        });
    }
}
