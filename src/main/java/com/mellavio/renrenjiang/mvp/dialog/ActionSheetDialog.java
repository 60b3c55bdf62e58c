/*
 * Builds a dialog anchored to the bottom of the screen, entirely in code. builder() creates the
 * window, the scrollable item column and a separate cancel row. The items and optional title
 * collected by the setters are turned into rows each time show() runs. builder() must run before
 * setCancelable, setCanceledOnTouchOutside or show, which use the dialog and column it creates.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Action sheet at the bottom of the screen: a column of choices above a cancel button. Tapping a
 * choice closes the sheet and calls its listener with the choice's 1-based position.
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        /**
         * Hex colors passed to Color.parseColor for an item's text; addSheetItem uses Blue when no
         * color is given.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static final class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    private final Context context;
    private final List<SheetItem> items = new ArrayList<>();
    private Dialog dialog;
    private LinearLayout content;
    private String title;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Builds the empty sheet; the items are added afterwards.
     */
    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Each row leaves a one-pixel bottom margin, so this gray background shows between the
        // white rows as a divider line.
        root.setBackgroundColor(Color.parseColor("#F2F2F2"));

        ScrollView scroll = new ScrollView(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(content);
        // Only the item column scrolls; the cancel row stays below it.
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView cancel = newRow("取消", "#333333");
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        cancelParams.topMargin = dp(8);
        root.addView(cancel, cancelParams);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the sheet; no item listener is called.
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Bottom gravity with zero offsets and full width pin the sheet to the bottom edge
            // across the whole screen.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
        // Items keep their insertion order, which fixes the numbers their listeners receive.
        items.add(new SheetItem(name, color == null ? SheetItemColor.Blue : color, listener));
        return this;
    }

    private void setSheetItems() {
        // Rows are rebuilt from the items on every show. Showing twice does not duplicate them,
        // and items or a title set after an earlier show still appear.
        content.removeAllViews();
        if (title != null) {
            TextView titleView = newRow(title, "#8F8F8F");
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            content.addView(titleView, rowParams());
        }
        for (int i = 0; i < items.size(); i++) {
            // Positions start at 1 and skip the title: with a title and items A and B, tapping B
            // calls its listener with 2.
            final int which = i + 1;
            final SheetItem item = items.get(i);
            TextView row = newRow(item.name, item.color.getColor());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the listener runs, so a listener that opens another
                    // dialog does so with this one already dismissed.
                    dialog.dismiss();
                    if (item.listener != null) {
                        item.listener.onClick(which);
                    }
                }
            });
            content.addView(row, rowParams());
        }
    }

    public void show() {
        setSheetItems();
        dialog.show();
    }

    /**
     * Same as show().
     */
    public void showSheet() {
        show();
    }

    private TextView newRow(String text, String color) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        row.setTextColor(Color.parseColor(color));
        row.setBackgroundColor(Color.WHITE);
        return row;
    }

    private LinearLayout.LayoutParams rowParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        params.bottomMargin = 1;
        return params;
    }

    private int dp(int value) {
        // Converts dp to pixels, rounded to the nearest pixel: at density 2.75, 50 dp gives 137.5
        // + 0.5 = 138 px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
