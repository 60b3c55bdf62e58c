package com.mellavio.renrenjiang.tximcore.utils;

import android.content.Context;
import android.os.Environment;

import com.mellavio.renrenjiang.application.MellavioApplication;

import java.io.File;

/**
 * Paths of the files the app records: scratch files (audio being recorded, captures to be
 * processed) in the app's cache folder, kept media in its own movies folder. External storage is
 * used when mounted, internal storage otherwise; the folders are created when missing.
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * A file in the app's cache folder.
     */
    public static String getFilePath(String fileName) {
        Context context = MellavioApplication.getContext();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return new File(ensure(dir), fileName).getAbsolutePath();
    }

    /**
     * A file in the app's movies folder.
     */
    public static String getOutputFilePath(String fileName) {
        Context context = MellavioApplication.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_MOVIES);
        }
        return new File(ensure(dir), fileName).getAbsolutePath();
    }

    private static File ensure(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
