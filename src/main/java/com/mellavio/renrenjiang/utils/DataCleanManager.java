/*
 * Measures and deletes cached files for the app's settings screen. getCacheSize walks a folder
 * tree, adds up the file lengths and turns the byte total into short text. The clean methods pick
 * the internal cache, the external cache or a folder below one of them, then delete everything
 * inside it recursively. Each top folder is emptied but kept.
 */
package com.mellavio.renrenjiang.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and clears the app's cached files.
 */
public class DataCleanManager {

    /**
     * Size of a folder and everything in it, as text such as "0K", "12.5KB", "3.2MB" or "1.05GB".
     */
    public static String getCacheSize(File file) throws Exception {
        // A missing or null folder counts as 0 bytes, so it reads "0K".
        return getFormatSize(getFolderSize(file));
    }

    /**
     * Clears the internal and external caches and then each given folder.
     */
    public static void cleanApplicationData(Context context, String... filepaths) {
        // Emptying the internal cache does not stop the external one from being emptied. A null
        // external cache, when there is no external storage, is ignored by deleteContents.
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        if (filepaths != null) {
            for (String filepath : filepaths) {
                if (filepath != null) {
                    deleteContents(new File(filepath));
                }
            }
        }
    }

    /**
     * Clears a folder given relative to the app's cache folder, e.g. "/image/image_selector".
     */
    public static void cleanDirectory(Context context, String relativePath) {
        // Falls back to the internal cache when external storage is unavailable, so the path is
        // resolved against whichever cache is actually in use.
        File cacheDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        deleteContents(new File(cacheDir, relativePath));
    }

    /**
     * Empties the folder but leaves the folder itself. Does nothing for null, a plain file or a
     * folder that can't be listed.
     */
    private static void deleteContents(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File item : files) {
            if (item.isDirectory()) {
                // Subfolders are emptied first, because File.delete does not remove a directory
                // that still holds entries.
                deleteContents(item);
            }
            item.delete();
        }
    }

    /**
     * Returns 0 for null or a path that doesn't exist. Otherwise returns a file's length, or the
     * summed lengths of everything below a folder.
     */
    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        File[] files = file.listFiles();
        if (files != null) {
            for (File item : files) {
                size += getFolderSize(item);
            }
        }
        return size;
    }

    /**
     * Divides by 1024 per unit and rounds half up to two places. For example, 1536 bytes gives 1.5
     * KB, shown as "1.50KB", and anything under 1024 bytes is "0K".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
