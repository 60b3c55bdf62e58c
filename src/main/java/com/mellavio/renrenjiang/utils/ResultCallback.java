package com.mellavio.renrenjiang.utils;

/**
 * Receives the result of a request.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
