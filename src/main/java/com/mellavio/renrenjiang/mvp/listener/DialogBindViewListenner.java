/*
 * Receives a dialog's View so the implementer can bind to it.
 */
package com.mellavio.renrenjiang.mvp.listener;

import android.view.View;

public interface DialogBindViewListenner {
    void bindView(View view);
}
