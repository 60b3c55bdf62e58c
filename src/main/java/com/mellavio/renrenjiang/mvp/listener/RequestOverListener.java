/*
 * Callback that receives a finished request's response as a raw string.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface RequestOverListener {
    void responseBean(String responseInfo);
}
