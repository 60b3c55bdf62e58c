package com.mellavio.record.videoeditor.utils;

import android.os.Environment;

import com.mellavio.renrenjiang.application.MellavioApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Paths of the files the video tools write.
 */
public class TCEditerUtil {
    private static final String DIR_NAME = "TXUGC";

    /** A new, not yet existing .mp4 path in the video tools' folder, named by the time. */
    public static String generateVideoPath() {
        File dir = outputDir();
        String name = "TXVideo_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".mp4";
        return new File(dir, name).getAbsolutePath();
    }

    static File outputDir() {
        File base = MellavioApplication.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (base == null) {
            base = MellavioApplication.getContext().getFilesDir();
        }
        File dir = new File(base, DIR_NAME);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }
}
