/*
 * Service publish result: an error message, or the boolean status.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface OnServicePublishStatusListener {
    void onPublishFailed(String msg);
    void onPublishStatus(boolean status);
}
