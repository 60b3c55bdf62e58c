package com.mellavio.renrenjiang.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import com.mellavio.renrenjiang.R;

/**
 * The app's transparent loading dialog (a spinner with a short message), as the screens build it
 * with the progress_dialog style and the transparent_dialog layout.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.progress_dialog);
        setContentView(R.layout.transparent_dialog);
        setCanceledOnTouchOutside(false);
    }
}
