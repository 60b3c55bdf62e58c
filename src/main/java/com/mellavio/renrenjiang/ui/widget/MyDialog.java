package com.mellavio.renrenjiang.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mellavio.renrenjiang.R;

/**
 * Centred dialog around a given view. The ids name the views in it that the owner wires up; the
 * owner reaches them through getDialogView().
 */
public class MyDialog extends Dialog {

    private final View dialogView;
    private final int[] listenedItems;

    public MyDialog(Context context, View view, int[] listenedItems) {
        super(context, R.style.MyDialogStyle);
        this.dialogView = view;
        this.listenedItems = listenedItems;
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    public View getDialogView() {
        return dialogView;
    }

    public int[] getListenedItems() {
        return listenedItems;
    }
}
