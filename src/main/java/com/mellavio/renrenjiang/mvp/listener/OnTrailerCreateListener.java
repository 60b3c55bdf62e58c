/*
 * Reports a trailer creation outcome as a flag, and any message text through a separate call.
 */
package com.mellavio.renrenjiang.mvp.listener;

/**
 * 创建预告成功与否回调监听，根据success判断
 */

public interface OnTrailerCreateListener {
    void onTrailerCreated(boolean success);
    void onTrailerCreateMessage(String message);
}
