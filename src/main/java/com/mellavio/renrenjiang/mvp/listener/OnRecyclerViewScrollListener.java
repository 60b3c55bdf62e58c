/*
 * Asks for the next page when a RecyclerView is scrolled forward with its last adapter item on
 * screen. On each onScrolled call it finds the last visible position and compares it with the
 * adapter's item count, then calls PullLoadListener.onLoadMore. The listener has to be set through
 * setPullLoadListener before the list scrolls.
 */
package com.mellavio.renrenjiang.mvp.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.utils.LogUtil;

public class OnRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private PullLoadListener loadListener;
    private static final String TAG = "OnRecyclerViewScrollLis";

    public interface PullLoadListener {
        void onLoadMore();
    }

    public void setPullLoadListener(PullLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Under a layout manager that is not a LinearLayoutManager, lastItem stays 0, so loading
        // triggers only when the list holds one item.
        int lastItem = 0;
        // Counts all adapter items, not just those on screen: with 20 items, lastItem must reach
        // 19.
        int totalItem = layoutManager.getItemCount();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstItem = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // A result of -1 means no item is fully visible, as with a row taller than the list,
            // so the last partly visible row is used instead.
            if(lastItem == -1){
                lastItem = linearLayoutManager.findLastVisibleItemPosition();
            }

        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int firstItem = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastItem = gridLayoutManager.findLastCompletelyVisibleItemPosition();
            if(lastItem == -1){
                lastItem = gridLayoutManager.findLastVisibleItemPosition();
            }
            LogUtil.logDebugWithPrefix("OnRecyclerViewScrollLisfirstItem GridLayoutManager=> " + firstItem + " lastItem=> " + lastItem);
        }
        //scrolltobottom
        if((lastItem == totalItem-1)&&(dx > 0 || dy >0)){
            LogUtil.logDebugWithPrefix("OnRecyclerViewScrollLison load more ");
            // Runs on every forward onScrolled while the last item is visible, so one fling can
            // call onLoadMore several times; the listener has to tolerate repeats. Layout passes
            // report dx and dy as 0 and never trigger it.
            loadListener.onLoadMore();
        }
    }

}
