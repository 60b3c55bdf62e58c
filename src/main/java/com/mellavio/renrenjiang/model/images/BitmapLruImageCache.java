/*
 * Memory cache for Volley's ImageLoader that keeps decoded bitmaps by key in an LRU map, with
 * capacity counted in bytes.
 */
package com.mellavio.renrenjiang.model.images;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.collection.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruImageCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache{
	private final String tag =getClass().getSimpleName();
	public BitmapLruImageCache(int maxSize) {
		super(maxSize);
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		Log.v(tag, "Added item to Mem Cache");
		put(url, bitmap);

	}

	@Override
	public Bitmap getBitmap(String url) {
		Log.v(tag, "Retrieved item from Mem Cache");
		return get(url);
	}
	@Override
	protected int sizeOf(String key, Bitmap value) {
		// The weight is the size of the pixel buffer, so maxSize is a byte budget: a 100×100
		// ARGB_8888 bitmap has 400 row bytes × 100 rows = 40000.
		return value.getRowBytes()* value.getHeight();
	}

}
