/*
 * Callback reporting a playback position as a long value to the listener.
 */
package com.mellavio.renrenjiang.mvp.listener;

/**
 * 视频播放完当前进度
 */

public interface VideoPlayerListenner {
    void onProgress(long postion);
}
