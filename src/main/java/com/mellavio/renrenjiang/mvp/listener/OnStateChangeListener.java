/*
 * Callback reporting a state change, with the reporting class name, a STATE_VARIATE kind and an
 * untyped payload.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.utils.constant.AppConstants;

/**
 * 状态改变后回调
 */
public interface OnStateChangeListener {
    void onStateChanged(String className, AppConstants.STATE_VARIATE type, Object data);
}
