package com.mellavio.renrenjiang.mvp.listener;

/**
 * Reports why a column could not be created or saved (a missing field, a failed request).
 */
public interface OnColumnCreateListener {
    void showErrorMessage(String message);
}
