package com.mellavio.renrenjiang.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import com.mellavio.renrenjiang.application.MellavioApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saving, compressing, scaling, encoding and downloading of bitmaps for covers, posters and share
 * thumbnails. Methods that write a file return its path, or null when it can't be written.
 */
public class ImageTools {

    /**
     * Saves as JPEG in the app's "images" folder, which is kept.
     */
    public static String saveBitmap(Bitmap bitmap) {
        return writeJpeg(bitmap, 100, new File(getAppDir(Environment.DIRECTORY_PICTURES), newName()));
    }

    /**
     * Saves as JPEG in the cache folder, for a file that is only needed for an upload or share.
     */
    public static String saveBitmapToTempFile(Bitmap bitmap) {
        return writeJpeg(bitmap, 100, new File(getCacheDir(), newName()));
    }

    /**
     * Saves as JPEG in the phone's Pictures folder and tells the gallery about it.
     */
    public static String saveBitmapToPictures(Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            dir = getAppDir(Environment.DIRECTORY_PICTURES);
        }
        String path = writeJpeg(bitmap, 100, new File(dir, newName()));
        if (path != null) {
            Context context = MellavioApplication.getContext();
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        }
        return path;
    }

    /**
     * The bitmap as Base64 text of its JPEG bytes, for sending inside a form.
     */
    public static String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Saves as JPEG in the cache folder, lowering the quality until the file is at most maxKb
     * kilobytes (or the quality reaches 10).
     */
    public static String compressBitmapToSize(Bitmap bitmap, int maxKb) {
        if (bitmap == null) {
            return null;
        }
        int quality = 100;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxKb && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File file = new File(getCacheDir(), newName());
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String compressFileToSizeDefault(String path, int maxKb) {
        return compressBitmapToSize(BitmapFactory.decodeFile(path), maxKb);
    }

    /**
     * Decodes the image file reduced to fit in width x height and saves it as JPEG of the given
     * quality in the cache folder.
     */
    public static String compressImageFile(String path, int width, int height, int quality) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        return writeJpeg(scaleBitmapToFit(bitmap, width, height), quality, new File(getCacheDir(), newName()));
    }

    /**
     * PNG bytes of the bitmap (WeChat thumbnails); recycles the bitmap when asked to.
     */
    public static byte[] encodePngLowQuality(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * Scales down, keeping the proportions, so that the bitmap fits in width x height; a bitmap
     * that already fits is returned as it is.
     */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() <= width && bitmap.getHeight() <= height) {
            return bitmap;
        }
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int newWidth = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int newHeight = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /**
     * Downloads and decodes an image off the main thread and hands it over on the main thread;
     * nothing is handed over when it fails.
     */
    public static void loadBitmapAsync(final String url, final Executable<Bitmap> callback) {
        new CustomThreadFactory(ImageTools.class.getSimpleName()).newThread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = download(url);
                if (bitmap == null) {
                    return;
                }
                ThreadManager.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.execute(bitmap);
                    }
                });
            }
        }).start();
    }

    /** Root of the shared storage, e.g. "/storage/emulated/0". */
    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    private static Bitmap download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String writeJpeg(Bitmap bitmap, int quality, File file) {
        if (bitmap == null) {
            return null;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static File getAppDir(String type) {
        Context context = MellavioApplication.getContext();
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "images");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static File getCacheDir() {
        Context context = MellavioApplication.getContext();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Draws the slide image of pptImagePath, fitted and centred, onto a copy of background (a
     * missing slide leaves the background as it is). lowResolution decodes the slide at half size;
     * rotated180 turns the result upside down, for a camera mounted that way.
     */
    public static Bitmap composePptBitmap(Bitmap background, String pptImagePath, boolean lowResolution, boolean rotated180) {
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        android.graphics.Canvas canvas = new android.graphics.Canvas(result);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = lowResolution ? 2 : 1;
        Bitmap slide = pptImagePath == null ? null : BitmapFactory.decodeFile(pptImagePath, options);
        if (slide != null) {
            float scale = Math.min((float) result.getWidth() / slide.getWidth(), (float) result.getHeight() / slide.getHeight());
            float w = slide.getWidth() * scale;
            float h = slide.getHeight() * scale;
            float left = (result.getWidth() - w) / 2;
            float top = (result.getHeight() - h) / 2;
            canvas.drawBitmap(slide, null, new android.graphics.RectF(left, top, left + w, top + h),
                    new android.graphics.Paint(android.graphics.Paint.FILTER_BITMAP_FLAG));
            slide.recycle();
        }
        if (rotated180) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.postRotate(180);
            Bitmap rotated = Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, true);
            result.recycle();
            result = rotated;
        }
        return result;
    }

    /**
     * Converts bitmap to an NV21 frame of width x height (the camera preview format), turning a
     * bitmap of the other orientation by 90 degrees and scaling it to the frame first.
     */
    public static byte[] bitmapToYuv(int width, int height, Bitmap bitmap) {
        Bitmap source = bitmap;
        if ((bitmap.getWidth() > bitmap.getHeight()) != (width > height)) {
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.postRotate(90);
            source = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        if (source.getWidth() != width || source.getHeight() != height) {
            source = Bitmap.createScaledBitmap(source, width, height, true);
        }
        int[] argb = new int[width * height];
        source.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] yuv = new byte[width * height * 3 / 2];
        int uvIndex = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int pixel = argb[j * width + i];
                int r = (pixel >> 16) & 0xff;
                int g = (pixel >> 8) & 0xff;
                int b = pixel & 0xff;
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                yuv[j * width + i] = (byte) Math.max(0, Math.min(255, y));
                if (j % 2 == 0 && i % 2 == 0 && uvIndex + 1 < yuv.length) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, v));
                    yuv[uvIndex++] = (byte) Math.max(0, Math.min(255, u));
                }
            }
        }
        return yuv;
    }

    private static String newName() {
        return "img_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 10000) + ".jpg";
    }
}
