/*
 * Centered dialog whose layout id and view setup come from the caller: setLayoutRes picks the
 * layout, and the listener's bindView fills in the inflated view.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import com.mellavio.renrenjiang.mvp.listener.DialogBindViewListenner;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;

/**
 * Description:
 * 居中dialog
 */

public class CenterDialog extends BaseDialog {
    private DialogBindViewListenner listener;
    private int layoutRes;



    public void setListener(DialogBindViewListenner listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(View v) {
        // Without a listener, the view is left exactly as inflated.
        if (listener != null) {
            listener.bindView(v);
        }
    }

    @Override
    public int getLayoutRes() {
        // Returns 0 until setLayoutRes is called.
        return layoutRes;
    }

    public DialogBindViewListenner getListener() {
        return listener;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }
}
