package com.mellavio.renrenjiang.mvp.listener;

/**
 * Reports the new column's pid as a String.
 */
public interface OnColumnCreateListener {
    void onColumnCreated(String pid);
}
