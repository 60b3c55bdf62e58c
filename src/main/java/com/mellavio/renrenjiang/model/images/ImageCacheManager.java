/*
 * Process-wide holder of an image cache and the Volley ImageLoader built on it. initialize must
 * run before use: it picks a disk or memory cache by CacheType and takes RequestManager's queue,
 * so RequestManager.initialize has to have run first. getBitmap and putBitmap hash the URL with
 * MD5Utils.md5 and go straight to the chosen cache, while loadImage goes through ImageLoader.
 */
package com.mellavio.renrenjiang.model.images;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;
import com.mellavio.renrenjiang.utils.MD5Utils;

public class ImageCacheManager {

    private ImageLoader imageLoader;
    private ImageLoader.ImageCache imageCache;

    private static ImageCacheManager instance;

    private String hashKeyForUrl(String url) {
        return String.valueOf(url.hashCode());
    }

    /**
     * Creates the single instance on the first call; it holds no cache until initialize runs.
     */
    public static ImageCacheManager getInstance() {
        if (instance == null) {
            instance = new ImageCacheManager();
        }

        return instance;
    }

    public Bitmap getBitmap(String url) {
        Bitmap bitmap = null;

        try {
            bitmap = imageCache.getBitmap(MD5Utils.md5(url));
        } catch (NullPointerException e) {
            // A null imageCache, which means initialize has not been called, is reported as
            // IllegalStateException.
            throw new IllegalStateException("Disk Cache Not initialized");
        }

        return bitmap;
    }

    public void loadImage(String url, ImageLoader.ImageListener imageListener) {
        imageLoader.get(url, imageListener);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void initialize(Context context, String uniqueName, int diskCacheSize, Bitmap.CompressFormat format, int quality, CacheType type) {
        switch (type) {
            case DISK:
                imageCache = new DiskLruImageCache(context, uniqueName, diskCacheSize, format, quality);
                break;

            case MEMORY:
                // MEMORY falls through to default, so it and any other value both build a
                // BitmapLruImageCache, and diskCacheSize then counts bytes of bitmap memory.
                imageCache = new BitmapLruImageCache(diskCacheSize);

            default:
                imageCache = new BitmapLruImageCache(diskCacheSize);
                break;
        }
        imageLoader = new ImageLoader(RequestManager.getRequestQueue(), imageCache);
    }

    public void putBitmap(String url, Bitmap bitmap) {
        try {
            imageCache.putBitmap(MD5Utils.md5(url), bitmap);
        } catch (NullPointerException e) {
            throw new IllegalStateException("Disk Cache Not initialized");
        }

    }

    public enum CacheType {
        DISK, MEMORY
    }

}
