/*
 * Callback that reports whether a view has become sticky or not.
 */
package com.mellavio.renrenjiang.mvp.listener;

/**
 * 吸顶view监听
 */

public interface OnStickyViewListener {
    void onStickyChanged(boolean isSticky);
}
