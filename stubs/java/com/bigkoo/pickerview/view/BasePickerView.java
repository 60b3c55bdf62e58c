// Stand-in for Android-PickerView's view.BasePickerView (the picker library is not served): the panel that hosts a picker.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A panel with a cancel/confirm bar above the picker's content, shown in a bottom dialog, or
 * inside the given root view when there is one.
 */
public class BasePickerView {
    protected final Context context;
    private final ViewGroup rootView;
    private final LinearLayout panel;
    private Dialog dialog;
    private boolean cancelable = true;
    private boolean showing;

    protected BasePickerView(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
    }

    /** Puts the content under a bar whose confirm button runs onSubmit and closes the panel. */
    protected void setContent(View content, final Runnable onSubmit) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setPadding(padding, padding, padding, padding);
        submit.setGravity(Gravity.END);
        submit.setOnClickListener(v -> {
            onSubmit.run();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        panel.addView(bar);
        panel.addView(content);
    }

    public void setCancelable(boolean isCancelable) {
        cancelable = isCancelable;
        if (dialog != null) {
            dialog.setCancelable(isCancelable);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (rootView != null) {
            rootView.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            return;
        }
        // With no root view, this stub puts the panel in a bottom Dialog, unlike the library,
        // which by default adds the panel to the activity's decor view.
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(panel);
            dialog.setCancelable(cancelable);
            dialog.setOnDismissListener(d -> showing = false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (rootView != null) {
            rootView.removeView(panel);
        } else if (dialog != null) {
            dialog.dismiss();
        }
    }
}
