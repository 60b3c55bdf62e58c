/*
 * Callback that a panel calls after it closes, passing itself as sender.
 */
package com.mellavio.renrenjiang.mvp.dialog;

public interface OnPanelDismissListener {
    void onPanelDismiss(Object sender);
}
