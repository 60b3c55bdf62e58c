package com.mellavio.renrenjiang.ui.adapter;

import android.app.AlertDialog;
import android.view.View;

/**
 * Confirm button of the no-permission dialog. It only dismisses the dialog and takes no other
 * action.
 */
class LiverVideoListViewAdapter$5 implements View.OnClickListener {
    final LiverVideoListViewAdapter adapter;
    final AlertDialog dialog;

    LiverVideoListViewAdapter$5(LiverVideoListViewAdapter adapter, AlertDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
