package com.mellavio.renrenjiang.ui.myview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates the load-more footer of RefreshRecyclerView. RefreshRecyclerView shows and hides the
 * view itself: hidden while the list fits on screen or after a refresh, shown while more items
 * load or when there is no more data.
 */
public abstract class AutoLoadFooterCreator {

    protected View footerView;

    /**
     * Builds a new footer view for the list.
     */
    public abstract View createFooterView(Context ctx, RecyclerView parent);

    /**
     * The footer view, built by createFooterView on the first call and the same view afterwards.
     */
    public View getFooterView(Context ctx, RecyclerView parent) {
        if (footerView == null) {
            footerView = createFooterView(ctx, parent);
        }
        return footerView;
    }
}
