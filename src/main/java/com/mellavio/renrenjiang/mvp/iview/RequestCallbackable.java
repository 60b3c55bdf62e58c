package com.mellavio.renrenjiang.mvp.iview;

/**
 * Result of an HTTP request made through HttpUtils' Volley and JSON helpers. Failures carry what
 * the transport gives (the error or its text) rather than a typed value.
 */
public interface RequestCallbackable<T> {
    void onSuccess(T response);

    void onFailure(T error);
}
