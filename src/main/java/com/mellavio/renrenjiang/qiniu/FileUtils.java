package com.mellavio.renrenjiang.qiniu;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the beauty effects' asset files to the app's storage, where the effect engine reads
 * them.
 */
public class FileUtils {
    static final String EFFECT_ASSETS = "effect";

    /** Copies the "effect" assets folder into the app's external "assets" folder. */
    public static void copyEffectAssets(Context context) {
        File dir = context.getExternalFilesDir("assets");
        if (dir == null) {
            return;
        }
        try {
            copyAssets(context.getAssets(), EFFECT_ASSETS, dir.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Deletes a file or a folder with all it holds; true when nothing is left of it. */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!deleteDir(child)) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /** Copies the asset file or folder name (with its contents) to destDir/name. */
    public static void copyAssets(AssetManager assets, String name, String destDir) throws IOException {
        String[] children = assets.list(name);
        File target = new File(destDir, name);
        if (children != null && children.length > 0) {
            if (!target.isDirectory() && !target.mkdirs()) {
                throw new IOException("cannot create " + target);
            }
            for (String child : children) {
                copyAssets(assets, name + "/" + child, destDir);
            }
            return;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        InputStream in = assets.open(name);
        OutputStream out;
        try {
            out = new FileOutputStream(target);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
