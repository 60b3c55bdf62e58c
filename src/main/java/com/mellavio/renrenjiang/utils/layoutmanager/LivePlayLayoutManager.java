/*
 * Turns a vertical RecyclerView into a one-page-at-a-time pager and reports page events to an
 * OnViewPagerListener. A PagerSnapHelper, made in each constructor and attached in
 * onAttachedToWindow, snaps each scroll to a single item. A child-attach listener reports pages
 * entering and leaving the window, and onScrollStateChanged reports the settled page once
 * scrolling goes idle. scrollVerticallyBy records the last scroll step so the idle handler can
 * tell the direction. Vertical scrolling stays off until setScrollEnabled(true) is called.
 */
package com.mellavio.renrenjiang.utils.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class LivePlayLayoutManager extends LinearLayoutManager{

    private static final String TAG = "LivePlayLayoutManager";
    private PagerSnapHelper snapHelper;
    private RecyclerView recyclerView;
    private OnViewPagerListener pageListener;
    /**
     * Holds only the dy of the most recent scrollVerticallyBy call, not a running total; it is
     * reset to 0 at each idle state.
     */
    private int scrollDistance;
    /**
     * Cleared after onFirstPageAttached fires once, so that callback is reported only for the
     * first attach seen while exactly one child is laid out.
     */
    private boolean firstPagePending = true;
    private boolean scrollEnabled = false;
    private RecyclerView.OnScrollListener scrollListener;

    private RecyclerView.OnChildAttachStateChangeListener childAttachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {

            if(pageListener != null){
                int pageIndex = getPosition(view);
                if(true == firstPagePending){
                    if(1 == getChildCount()){
                        pageListener.onFirstPageAttached(view,pageIndex);
                        firstPagePending = false;
                    }
                }

                pageListener.onPageAttached(view,pageIndex);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if(pageListener != null){
                int pageIndex = getPosition(view);
                pageListener.onPageDetached(view,pageIndex);
            }
        }
    };

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        // While disabled the RecyclerView gets no vertical scrolling at all, including user drags;
        // when enabled, the usual orientation check applies.
        if(true == scrollEnabled){
            return super.canScrollVertically();
        }
        return false;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        recyclerView = view;
        // Removing before adding keeps a single copy of the listener when the manager is attached
        // again.
        recyclerView.removeOnChildAttachStateChangeListener(childAttachStateListener);
        recyclerView.addOnChildAttachStateChangeListener(childAttachStateListener);

        if(scrollListener != null){
            recyclerView.removeOnScrollListener(scrollListener);
        }
        // Stops a downward scroll once the last item is fully visible and an upward one once the
        // first item is, so flings end at the list edges.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int lastItemPosition = findLastCompletelyVisibleItemPosition();
                int firstItemPosition = findFirstCompletelyVisibleItemPosition();
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if((dy > 0) && (lastItemPosition == adapter.getItemCount() - 1)){
                    recyclerView.stopScroll();
                }
                else if((dy < 0 ) && (firstItemPosition ==0)){
                    recyclerView.stopScroll();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    public LivePlayLayoutManager(Context context,  int orientation) {
        super(context, orientation, false);
        initSnapHelper();
    }

    public LivePlayLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initSnapHelper();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                View view = snapHelper.findSnapView(LivePlayLayoutManager.this);
                // A page is reported only when exactly one child is attached, that is once the
                // snap has settled on a single page.
                if(view != null && null != pageListener && 1 == getChildCount()){
                    int pageIndex = getPosition(view);
                    final int Threshold = 1;
                    // Worked cases with the last step: dy 5 gives bNext true and bSnapped true; dy
                    // -3 gives bNext false and bSnapped true; dy 0, 1 or -1 counts as no movement
                    // and gives true and false.
                    if(scrollDistance > Threshold){
                        pageListener.onPageSelected(view,pageIndex,true,true);
                    }
                    else if(scrollDistance < -Threshold){
                        pageListener.onPageSelected(view,pageIndex,false,true);
                    }
                    else {
                        pageListener.onPageSelected(view,pageIndex,true,false);
                    }
                }

                scrollDistance = 0;
                break;
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {


        // Saved before the scroll is applied so onScrollStateChanged can read the direction later;
        // the requested dy is kept, not the distance actually consumed.
        scrollDistance = dy;

        int offset = super.scrollVerticallyBy(dy, recycler, state);

        return offset;
    }

    public void setScrollEnabled(boolean scrollEnabled){
        this.scrollEnabled = scrollEnabled;
    }

    private void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }


    public interface OnViewPagerListener{
        void onPageDetached(View view, int index);
        void onPageAttached(View view, int index);
        void onFirstPageAttached(View view, int index);
        /**
         * bNext is true for a forward step or for no movement, and bSnapped is false when the last
         * step was within one pixel.
         */
        void onPageSelected(View view, int index, boolean bNext, boolean bSnapped);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener){
        pageListener = listener;
    }

}
