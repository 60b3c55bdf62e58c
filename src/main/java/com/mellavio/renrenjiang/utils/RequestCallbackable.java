/*
 * Generic callback pair; both success and failure carry a T value.
 */
package com.mellavio.renrenjiang.utils;

/**
 * 请求回调
 */

public interface RequestCallbackable<T> {

    void onSuccess(T response);
    void onFailure(T response);
}
