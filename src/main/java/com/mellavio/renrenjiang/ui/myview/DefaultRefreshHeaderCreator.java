/*
 * Builds the header row once in createView and keeps its spinner and label, so the pull callbacks
 * can update them in place. onPullReady and onPullBack change the label only when the state passed
 * in is not already the matching one, and both return true. startRefresh shows the spinner with
 * the refreshing text. reset hides the spinner and restores the pull hint.
 */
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
 * The pull-to-refresh header RefreshRecyclerView uses by default: a 60dp row whose text follows
 * the pull ("下拉刷新", "释放立即刷新") and that shows a spinner with "正在刷新..." while
 * refreshing.
 */
public class DefaultRefreshHeaderCreator extends RefreshHeaderCreator {

    private ProgressBar progressBar;
    private TextView textView;

    @Override
    public View createView(Context ctx, RecyclerView parent) {
        float density = ctx.getResources().getDisplayMetrics().density;

        LinearLayout layout = new LinearLayout(ctx);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // RefreshRecyclerView reads the refresh height from these layout params.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (60 * density)));

        progressBar = new ProgressBar(ctx, null, android.R.attr.progressBarStyleSmall);
        int size = (int) (18 * density);
        // The spinner starts hidden; only startRefresh shows it, and reset hides it again.
        progressBar.setVisibility(View.GONE);
        layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        textView = new TextView(ctx);
        textView.setText("下拉刷新");
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = (int) (8 * density);
        layout.addView(textView, textParams);

        // Also kept in the inherited headerView field, next to being returned.
        headerView = layout;
        return layout;
    }

    @Override
    public boolean onPullReady(float scrollDis, int curState) {
        // Skipped when the state already is release-to-refresh, so repeated calls during one pull
        // don't set the same text again. The null check covers calls made before createView.
        if (curState != RefreshRecyclerView.STATE_RELEASE_TO_REFRESH && textView != null) {
            textView.setText("释放立即刷新");
        }
        return true;
    }

    @Override
    public void startRefresh() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (textView != null) {
            textView.setText("正在刷新...");
        }
    }

    @Override
    public boolean onPullBack(float scrollDis, int curState) {
        // Mirrors onPullReady: the label goes back to the pull hint unless the state already is
        // pulling.
        if (curState != RefreshRecyclerView.STATE_PULLING && textView != null) {
            textView.setText("下拉刷新");
        }
        return true;
    }

    @Override
    public void reset() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // Puts back the first label whether it last read the release hint or the refreshing text.
        if (textView != null) {
            textView.setText("下拉刷新");
        }
    }
}
