package com.mellavio.renrenjiang.ui.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.PopupWindow;

import com.mellavio.renrenjiang.R;

/**
 * Bottom popup that asks whether to log out. The listener hears true for the confirm button and
 * false for cancel; either button closes the popup.
 */
public class ConfirmExitWindow extends PopupWindow {

    private OnItemClickListener listener;

    public ConfirmExitWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.window_confirm_exit, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        View root = getContentView();
        root.findViewById(R.id.tv_exit_confirm).setOnClickListener(v -> choose(true));
        root.findViewById(R.id.tv_exit_cancel).setOnClickListener(v -> choose(false));
    }

    private void choose(boolean confirm) {
        dismiss();
        if (listener != null) {
            listener.onItemClick(confirm);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the popup in the window of parent, placed by gravity and offset.
     */
    public void show(View parent, int gravity, int x, int y) {
        showAtLocation(parent, gravity, x, y);
    }

    public interface OnItemClickListener {
        /**
         * @param confirm true for log out, false for cancel
         */
        void onItemClick(boolean confirm);
    }
}
