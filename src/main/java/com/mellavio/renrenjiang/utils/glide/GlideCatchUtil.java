package com.mellavio.renrenjiang.utils.glide;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.mellavio.renrenjiang.application.MellavioApplication;

/**
 * Clears Glide's image caches: memory on the main thread, disk on a worker thread (Glide allows
 * each only there).
 */
public class GlideCatchUtil {

    private static GlideCatchUtil instance;

    public static synchronized GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    private GlideCatchUtil() {
    }

    /**
     * Clears the memory cache now if called on the main thread and the disk cache in the
     * background.
     */
    public void clearCache() {
        clearMemoryCache();
        clearDiskCache();
    }

    public boolean clearMemoryCache() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return false;
        }
        Glide.get(MellavioApplication.getContext()).clearMemory();
        return true;
    }

    public void clearDiskCache() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(MellavioApplication.getContext()).clearDiskCache();
            }
        }, "glide-clear-disk").start();
    }
}
