package com.mellavio.record.common.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * File helpers of the video tools.
 */
public class FileUtils {

    /** Deletes the file at path; true when it is gone afterwards. */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /** Creates the directory at path and its parents; true when it exists afterwards. */
    public static boolean makeDirs(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
