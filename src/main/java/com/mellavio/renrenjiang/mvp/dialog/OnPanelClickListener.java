/*
 * Callback through which a panel reports each tapped view, with itself as sender.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

public interface OnPanelClickListener {
    void onPanelClick(Object sender, View view);
}
