package com.mellavio.renrenjiang.ui.myview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates the pull to refresh header view and reacts to the pull state changes.
 */
public abstract class RefreshHeaderCreator {

    protected View headerView;

    /**
     * RefreshRecyclerView adds this view as a header right after a placeholder view. The
     * placeholder's height follows the pull, and the returned view must declare a fixed height in
     * its layout params.
     */
    public abstract View createView(Context ctx, RecyclerView parent);

    /*
      called while the header is pulled at least to the refresh height
      @param scrollDis the current pull distance
      @param curState the state of the refresh view before this pull update
      @return false to skip resizing the header for this update
    */
    public abstract boolean onPullReady(float scrollDis, int curState);

    /**
     * Called once when a released pull at or beyond the refresh height starts refreshing. It runs
     * before the refresh listener.
     */
    public abstract void startRefresh();
    /*
        called while the header is pulled less than the refresh height
        @return false to skip resizing the header for this update
    * */
    public abstract boolean onPullBack(float scrollDis, int curState);

    /**
     * called when refreshing completes or the view is detached from the window
     * */
    public abstract void reset();

}
