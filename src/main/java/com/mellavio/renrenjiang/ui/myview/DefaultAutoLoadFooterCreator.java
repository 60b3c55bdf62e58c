package com.mellavio.renrenjiang.ui.myview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The footer RefreshRecyclerView uses when no other creator is set: a small spinner and
 * "正在加载..." centred in a 50dp row.
 */
public class DefaultAutoLoadFooterCreator extends AutoLoadFooterCreator {

    private ProgressBar progressBar;
    private TextView textView;

    @Override
    public View createFooterView(Context ctx, RecyclerView parent) {
        float density = ctx.getResources().getDisplayMetrics().density;

        LinearLayout layout = new LinearLayout(ctx);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * density)));

        progressBar = new ProgressBar(ctx, null, android.R.attr.progressBarStyleSmall);
        int size = (int) (18 * density);
        layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        textView = new TextView(ctx);
        textView.setText("正在加载...");
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = (int) (8 * density);
        layout.addView(textView, textParams);
        return layout;
    }

    /**
     * Stops the spinner when the list leaves the window; the footer is built again if the
     * creator is used once more.
     */
    public void release() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        progressBar = null;
        textView = null;
        footerView = null;
    }
}
