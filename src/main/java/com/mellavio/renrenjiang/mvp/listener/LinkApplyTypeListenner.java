/*
 * Reports a change in whether link applications are allowed.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface LinkApplyTypeListenner {
    void onApplyTypeChanged(boolean allowLink);
}
