/*
 * Stores Volley images as compressed files in a DiskLruCache under the app's cache folder. The
 * constructor opens the cache in the folder chosen by getCacheDirectory, tagged with the version
 * from getAppVersion. putBitmap and getBitmap then pass each key through MD5Utils.md5 and keep one
 * compressed image per entry, which BitmapFactory decodes on read. If opening fails, diskCache
 * stays null: putBitmap then does nothing and getBitmap returns null, because both swallow the
 * resulting exception.
 */
package com.mellavio.renrenjiang.model.images;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.android.volley.toolbox.ImageLoader;
import com.jakewharton.disklrucache.DiskLruCache;
import com.mellavio.renrenjiang.utils.MD5Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DiskLruImageCache implements ImageLoader.ImageCache {

    private DiskLruCache diskCache;
    /**
     * PNG ignores quality. The constructor replaces both fields with its arguments only after the
     * cache opens.
     */
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private static int bufferSize = 8 * 1024;
    private int quality = 100;
    private static final int journalVersion = 1;
    /**
     * Each entry holds exactly one value, which is why the streams are opened at index 0.
     */
    private static final int valueCount = 1;

    public DiskLruImageCache(Context context, String uniqueName, int diskCacheSize, Bitmap.CompressFormat compressFormat,
                             int quality) {
        try {
            final File diskCacheDir = getCacheDirectory(context, uniqueName);
            // The app's version code is passed as the cache version, so DiskLruCache drops its
            // stored entries when the installed version changes.
            diskCache = DiskLruCache.open(diskCacheDir, getAppVersion(context), valueCount, diskCacheSize);
            this.compressFormat = compressFormat;
            this.quality = quality;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the package versionCode, or 1 if the package lookup throws NameNotFoundException.
     */
    public static int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 1;
    }

    private File getCacheDirectory(Context context, String uniqueName) {
        String cachePath;
        // The external cache is used when storage is mounted or not removable and
        // getExternalCacheDir is not null; otherwise the internal cache is used. For example,
        // uniqueName "images" gives the folder images inside that cache dir.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            if (context.getExternalCacheDir() != null) {
                cachePath = context.getExternalCacheDir().getPath();
            } else {
                cachePath = context.getCacheDir().getPath();
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * Compresses the bitmap into value 0 of the entry through an 8 KB buffer and returns whether
     * compress succeeded. The finally block closes the stream even when compress throws, so the
     * editor's file is never left open.
     */
    private boolean writeBitmap(Bitmap bitmap, DiskLruCache.Editor editor) throws IOException, FileNotFoundException {
        OutputStream out = null;
        try {
            out = new BufferedOutputStream(editor.newOutputStream(0), bufferSize);
            return bitmap.compress(compressFormat, quality, out);
        } finally {
            if (out != null) {
                out.close();
            }
        }

    }

    @Override
    public void putBitmap(String key, Bitmap data) {
        final String cacheKey = MD5Utils.md5(key);
        DiskLruCache.Editor editor = null;
        try {
            // edit returns null while another edit of the same key is still open, and in that case
            // this bitmap is simply not stored.
            editor = diskCache.edit(cacheKey);
            if (editor == null) {
                return;
            }

            if (writeBitmap(data, editor)) {
                diskCache.flush();
                editor.commit();
            } else {
                // Aborting discards the partly written file, so a failed compress never becomes a
                // readable entry.
                editor.abort();
            }
        } catch (Exception e) {
            if (editor != null) {
                try {
                    editor.abort();
                } catch (IOException ex) {
                }
            }

        }
    }

    @Override
    public Bitmap getBitmap(String key) {
        Bitmap bitmap = null;
        String cacheKey = MD5Utils.md5(key);
        DiskLruCache.Snapshot snapshot = null;
        try {
            try {
                // Only NullPointerException is caught here, which is what a failed open leaves
                // behind; snapshot then stays null and the method returns null.
                snapshot = diskCache.get(cacheKey);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            if (snapshot == null) {
                return null;
            }
            final InputStream in = snapshot.getInputStream(0);
            if (in != null) {
                final BufferedInputStream buffIn = new BufferedInputStream(in, bufferSize);
                // decodeStream yields null for data it can't decode, so a corrupt entry reads the
                // same as a miss.
                bitmap = BitmapFactory.decodeStream(buffIn);
                buffIn.close();
            }
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the snapshot releases its input stream whether decoding succeeded or threw.
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return bitmap;
    }

    public void clearCache() {
        try {
            // delete closes the cache and removes every stored file in its directory.
            diskCache.delete();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only if a committed entry exists for the hashed key. The lookup counts as a
     * read, so it also moves that entry to most recently used.
     */
    public boolean containsKey(String key) {
        boolean contained = false;
        String cacheKey = MD5Utils.md5(key);
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = diskCache.get(cacheKey);
            contained = snapshot != null;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }

        return contained;
    }

    public File getCacheFolder() {
        return diskCache.getDirectory();
    }

}
