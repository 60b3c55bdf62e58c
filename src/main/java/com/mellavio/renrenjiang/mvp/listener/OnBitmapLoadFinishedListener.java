/*
 * Delivers a finished Bitmap load to the implementer.
 */
package com.mellavio.renrenjiang.mvp.listener;

import android.graphics.Bitmap;

public interface OnBitmapLoadFinishedListener {
    void onBitmapLoaded(Bitmap bitmap);
}
