package com.mellavio.renrenjiang.web;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Files of the web pages' pickers: where the camera writes the photo a page asked for.
 */
public class FileManager {

    /**
     * A new file for one camera shot, in the app's pictures folder (its cache folder when there
     * is no external storage); the folder is created when missing.
     */
    public static File getCameraImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getCacheDir(), "camera");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
