package com.mellavio.renrenjiang.ui.widget.richtext;

import android.graphics.Bitmap;

import com.mellavio.renrenjiang.application.MellavioApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the scaled copies of pictures the rich editor and the post editor upload.
 */
public class SDCardUtil {

    private static final int JPEG_QUALITY = 80;

    private SDCardUtil() {
    }

    /**
     * Writes the bitmap as JPEG next to the original picture (name prefixed with "small_") and
     * returns the new path; returns the original path when the bitmap is null or writing fails.
     */
    public static String saveToSdCard(String originalPath, Bitmap bitmap) {
        if (bitmap == null || originalPath == null) {
            return originalPath;
        }
        File original = new File(originalPath);
        File dir = original.getParentFile();
        if (dir == null || !dir.canWrite()) {
            dir = appDir();
        }
        return write(new File(dir, "small_" + original.getName()), bitmap, originalPath);
    }

    /**
     * Writes the bitmap as JPEG into the app's own picture folder and returns its path; returns
     * the original path when the bitmap is null or writing fails.
     */
    public static String saveToAppPath(String originalPath, Bitmap bitmap) {
        if (bitmap == null) {
            return originalPath;
        }
        String name = originalPath == null ? System.currentTimeMillis() + ".jpg" : new File(originalPath).getName();
        return write(new File(appDir(), "small_" + name), bitmap, originalPath);
    }

    private static File appDir() {
        File dir = new File(MellavioApplication.getContext().getFilesDir(), "pictures");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static String write(File target, Bitmap bitmap, String fallback) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(target);
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.flush();
            return target.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return fallback;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
