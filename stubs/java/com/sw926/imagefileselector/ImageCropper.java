// Stand-in for com.sw926.imagefileselector.ImageCropper as the app's fork calls it (not served).
package com.sw926.imagefileselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Crops an image file to the set aspect ratio around its centre, sizes it to the output size
 * (growing a smaller crop only when scaling is on) and reports the new file to the callback. The
 * crop runs at once, so no other screen is started and nothing is pending across a restart.
 */
public class ImageCropper {
    public enum CropperResult {
        success, error
    }

    private final Activity activity;
    private boolean scale;
    private int aspectX = 1;
    private int aspectY = 1;
    private int outWidth;
    private int outHeight;
    private ImageCropperCallback callback;

    public ImageCropper(Activity activity) {
        this.activity = activity;
    }

    public void setScale(boolean scale) {
        this.scale = scale;
    }

    public void setOutPutAspect(int x, int y) {
        aspectX = x;
        aspectY = y;
    }

    public void setOutPut(int width, int height) {
        outWidth = width;
        outHeight = height;
    }

    public void setCallback(ImageCropperCallback callback) {
        this.callback = callback;
    }

    public void cropImage(File srcFile) {
        File outFile = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        CropperResult result = crop(srcFile, outFile) ? CropperResult.success : CropperResult.error;
        if (callback != null) {
            callback.onCropperCallback(result, srcFile, outFile);
        }
    }

    private boolean crop(File srcFile, File outFile) {
        Bitmap source = BitmapFactory.decodeFile(srcFile.getAbsolutePath());
        if (source == null) {
            return false;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if ((long) width * aspectY > (long) height * aspectX) {
            width = height * aspectX / aspectY;
        } else {
            height = width * aspectY / aspectX;
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, Math.max(width, 1), Math.max(height, 1));
        if (outWidth > 0 && outHeight > 0 && (scale || width > outWidth)) {
            cropped = Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);
        }
        try (OutputStream out = new FileOutputStream(outFile)) {
            return cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Nothing to take: cropImage does not go through another screen. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public interface ImageCropperCallback {
        void onCropperCallback(CropperResult result, File srcFile, File outFile);
    }
}
