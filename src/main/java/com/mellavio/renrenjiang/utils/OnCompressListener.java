/*
 * Callback for image compression: notified when work starts, with a Bitmap or File result on
 * success, or with the error on failure.
 */
package com.mellavio.renrenjiang.utils;

import android.graphics.Bitmap;

import java.io.File;

/**
 * 图片压缩回调
 */
public interface OnCompressListener {
    /**
     * 压缩前调用
     */
    void onStart();
    /**
     * 压缩成功后调用
     */
    void onBitmapCompressed(Bitmap bitmap);
    void onFileCompressed(File compressedFile);

    /**
     * 压缩出错后调用
     */
    void onCompressError(Throwable e);
}
