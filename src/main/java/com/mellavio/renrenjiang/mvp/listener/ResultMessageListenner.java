/*
 * Callback that passes a single result message string to its listener.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface ResultMessageListenner{
    void onResultMessage(String message);
}
