/*
 * Callback type for a panel being shown, with the panel as sender.
 */
package com.mellavio.renrenjiang.mvp.dialog;

public interface OnPanelShowListener {
    void onPanelShow(Object sender);
}
