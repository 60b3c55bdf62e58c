/*
 * Cancel listener that finishes the owning RecordActivity as soon as the dialog it is attached to
 * is cancelled.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.DialogInterface;

class RecordActivity$8 implements DialogInterface.OnCancelListener {
    final RecordActivity activity;

    RecordActivity$8(RecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
