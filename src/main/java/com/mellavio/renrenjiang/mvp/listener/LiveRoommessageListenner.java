/*
 * Argument-less notice that a live-room message arrived.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface LiveRoommessageListenner {
    void onMessage();
}
