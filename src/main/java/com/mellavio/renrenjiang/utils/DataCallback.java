package com.mellavio.renrenjiang.utils;

/**
 * Receives data pushed to a presenter.
 */
public interface DataCallback {
    void onData(Object data);
}
