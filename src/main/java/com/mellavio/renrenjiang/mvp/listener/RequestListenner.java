/*
 * Pair of callbacks marking when a request starts and when it ends.
 */
package com.mellavio.renrenjiang.mvp.listener;

/**
 * 请求开始和结束在一个地方
 */
public interface RequestListenner {
    void onRequestStart();

    void onRequestEnd();
}
