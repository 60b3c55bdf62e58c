/*
 * Each load runs on its own new thread. download reads the whole response into memory, decodes its
 * bounds to pick a power-of-two sample size, and then decodes the scaled bitmap. The bitmap is
 * blurred if asked, and the result is posted to the main handler for the callback. The listener
 * constructor wraps a callback that saves the bitmap and reports the file path.
 */
package com.mellavio.renrenjiang.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mellavio.renrenjiang.application.MellavioApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image off the main thread, decoded no larger than needed for the requested size,
 * and hands it to the callback on the main thread; the callback gets null when it fails.
 */
public class CustomImageLoader {

    /**
     * BlurImage turns 20 into three box passes of radius 6 (20 / 3).
     */
    private static final int BLUR_RADIUS = 20;

    private final Executable<Bitmap> callback;

    public CustomImageLoader(Executable<Bitmap> callback) {
        this.callback = callback;
    }

    /** Receives the path of the loaded image, saved as a file. */
    public interface OnConvertImageListener {
        void onUpdateImageSuccess(String imagePath);
    }

    /**
     * The loaded image is saved (ImageTools.saveBitmap) and its path handed to the listener; a
     * failed load calls nothing.
     */
    public CustomImageLoader(final OnConvertImageListener listener) {
        this(new Executable<Bitmap>() {
            @Override
            public void execute(Bitmap bitmap) {
                if (bitmap != null) {
                    // The bitmap passed to saveBitmap is a mutable ARGB_8888 copy.
                    listener.onUpdateImageSuccess(ImageTools.saveBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true)));
                }
            }
        });
    }

    public void loadImage(String url, int width, int height) {
        loadWithBlur(url, width, height, false);
    }

    /**
     * Like loadImage, and blurs the image first when blur is set.
     */
    public void loadWithBlur(final String url, final int width, final int height, final boolean blur) {
        // A fresh thread is created for each call, so many loads at once mean many threads.
        new CustomThreadFactory(CustomImageLoader.class.getSimpleName()).newThread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = download(url, width, height);
                // A failed download stays null and is not blurred, so the callback receives null.
                if (bitmap != null && blur) {
                    bitmap = BlurImage.blur(MellavioApplication.getContext(), bitmap, BLUR_RADIUS);
                }
                final Bitmap result = bitmap;
                ThreadManager.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.execute(result);
                    }
                });
            }
        }).start();
    }

    private static Bitmap download(String url, int width, int height) {
        // A null url yields null without opening a connection.
        if (url == null) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            byte[] data;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                data = out.toByteArray();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode only reads the image's dimensions into options, allocating no
            // pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sampleSize = 1;
            // Doubles the sample size while the image, halved once more, still covers the
            // requested size. E.g. 2000×1500 for 400×300 gives 2, then 4 (500×375), and stops
            // since 250 < 400. A zero or negative width or height keeps size 1, full resolution.
            while (width > 0 && height > 0 && options.outWidth / (sampleSize * 2) >= width
                    && options.outHeight / (sampleSize * 2) >= height) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            // Returns null if the bytes cannot be decoded, which reaches the callback as a failed
            // load.
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Disconnects after success and after IOException alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
