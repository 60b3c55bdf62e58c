package com.mellavio.renrenjiang.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Plain dialog that shows a given content view, as the version update prompt holds it.
 */
public class XXDialog extends Dialog {

    public XXDialog(Context context) {
        super(context);
    }

    public XXDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public XXDialog(Context context, int themeResId, View contentView) {
        super(context, themeResId);
        setContentView(contentView);
    }
}
