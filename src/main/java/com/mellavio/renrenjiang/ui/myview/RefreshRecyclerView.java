/*
 * Adds pull-to-refresh and load-more to a RecyclerView. Each adapter passed in is wrapped in a
 * RefreshRecyclerViewAdapter that puts a placeholder view and a refresh view at the top as headers
 * and a footer view as the last item. The list is shifted up by the refresh view's height so that
 * this header starts hidden. Dragging down at the top resizes the placeholder through a state
 * machine of normal, pulling, release-to-refresh and refreshing. Release animates the placeholder
 * back to either zero or the refresh height, and release-to-refresh calls the refresh listener.
 * When scrolling stops on the last item, the load listener is called. Callers end each cycle with
 * refreshComplete, insertLoadedItems or showNoMoreData.
 */
package com.mellavio.renrenjiang.ui.myview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mellavio.renrenjiang.ui.iview.OnItemClickListener;
import com.mellavio.renrenjiang.ui.iview.OnItemLongClickListener;
import com.mellavio.renrenjiang.ui.iview.OnLoadListener;
import com.mellavio.renrenjiang.ui.iview.OnRefreshListener;

public class RefreshRecyclerView extends RecyclerView {
    /**
     * The drag distance is multiplied by this value: with 0.5, a 200 px finger move grows the
     * header by 100 px.
     */
    private float pullRatio = 0.5F;//减小该值会减少手势拉动的幅度

    private OnRefreshListener refreshListener;
    private OnLoadListener loadListener;

    /**
     * Holds one of the STATE_ constants. setState, animateBack and refreshComplete change it.
     */
    private int state = STATE_NORMAL;
    /**
     * A header whose height is the current pull distance. It sits above the refresh view, so
     * growing it pushes the refresh view down into sight.
     */
    private View placeholderView;
    private View refreshView;
    private View loadingView;
    private View footerView;
    /**
     * True from the first downward move at the top until release or cancel. While it is true,
     * moves keep their original start point.
     */
    private boolean isPulling = false;
    private boolean refreshEnabled = true;
    private ValueAnimator bounceAnimator;
    /**
     * Zero until the first onMeasure reads it from the refresh view's layout params. It is the
     * pull distance needed to refresh and the height held open while refreshing.
     */
    private int refreshHeight = 0;
    private float touchStartY = 0;
    private RefreshHeaderCreator headerCreator;
    private AutoLoadFooterCreator footerCreator;
    /**
     * Set when a load is triggered, which blocks more triggers until insertLoadedItems or
     * showNoMoreData clears it.
     */
    private boolean loading = false;
    private boolean autoLoadEnabled = true;
    /**
     * When set, the scroll-end check never calls the load listener. refreshComplete clears it.
     */
    private boolean noMoreData = false;

    protected RefreshRecyclerViewAdapter wrapperAdapter;
    protected Adapter realAdapter;

    private final RefreshRecyclerViewObserver observer = new RefreshRecyclerViewObserver<>(this, null, realAdapter, wrapperAdapter, true);

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PULLING = 1;
    public static final int STATE_RELEASE_TO_REFRESH = 2;
    public static final int STATE_REFRESHING = 3;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * @return true if the recyclerview can not scroll up any more (it is at the top)
     */
    private boolean isAtTop() {
        return !ViewCompat.canScrollVertically(this, -1);
    }

    private void animateBack() {
        isPulling = false;
        float endHeight;

        // While already refreshing, a release settles back to the open refresh height.
        if (state == STATE_REFRESHING) {
            endHeight = refreshHeight;
        } else if (state == STATE_RELEASE_TO_REFRESH) {
            // Switched before the callbacks so that a listener that calls refreshComplete at once
            // can move the state back to normal.
            state = STATE_REFRESHING;

            if (headerCreator != null) {
                headerCreator.startRefresh();
            }

            if (refreshListener != null) {
                refreshListener.onRefresh();
            }

            // If the listener has already completed the refresh, refreshComplete has run its own
            // animateBack, so no second animation to the refresh height is started.
            if (state != STATE_REFRESHING) {
                return;
            }

            endHeight = refreshHeight;
        } else {
            // In the remaining case the state is normal or pulling, so a short pull collapses to
            // zero height.
            if (state == STATE_NORMAL || state == STATE_PULLING) {
                state = STATE_NORMAL;
            }

            endHeight = 0;
        }

        float height = ((RecyclerView.LayoutParams) placeholderView.getLayoutParams()).height;

        // A height of zero or less leaves nothing to animate.
        if (height <= 0) {
            return;
        }

        // Cancelling stops two animators from writing the placeholder height at once.
        if (bounceAnimator != null) {
            bounceAnimator.cancel();
        }

        bounceAnimator = ObjectAnimator.ofFloat(height, endHeight)
                .setDuration((long) (height * 0.5));
        bounceAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();

                setPlaceholderHeight(value);
            }
        });

        bounceAnimator.start();
    }

    private void setState(float scrollDis) {
        int previousState = state;

        // During a refresh the header follows the finger with no state change and no
        // header-creator callbacks.
        if (state == STATE_REFRESHING) {
            setPlaceholderHeight(scrollDis);
            return;
        }

        // A distance of exactly zero is normal. Distances at or past refreshHeight arm the
        // refresh, and shorter ones are pulling.
        if (scrollDis == 0) {
            state = STATE_NORMAL;
        } else if (scrollDis >= refreshHeight) {
            state = STATE_RELEASE_TO_REFRESH;

            if (headerCreator != null) {
                // The header creator can veto the resize for this update by returning false. The
                // new state is kept either way.
                if (!headerCreator.onPullReady(scrollDis, previousState)) {
                    return;
                }
            }
        } else if (scrollDis < refreshHeight) {
            state = STATE_PULLING;

            if (headerCreator != null) {
                if (!headerCreator.onPullBack(scrollDis, previousState)) {
                    return;
                }
            }
        }

        // Values below 1 are clamped to 1 by setPlaceholderHeight.
        setPlaceholderHeight(scrollDis);
    }

    /**
     * hide the loading view
     */
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    /**
     * Ends the current load and blocks further loads until refreshComplete, which clears
     * noMoreData.
     */
    public void showNoMoreData() {
        loading = false;
        noMoreData = true;
        if (footerView != null) {
            footerView.setVisibility(VISIBLE);
        }
    }

    /**
     * Must be invoked when refresh completed
     */
    public void refreshComplete() {
        // Resets load-more as well, so a fresh list can load pages again.
        noMoreData = false;
        if (headerCreator != null) {
            headerCreator.reset();
        }
        // State is set to normal before animateBack, so the header collapses to zero and does not
        // hold at the refresh height.
        state = STATE_NORMAL;
        animateBack();

        //reset the load more view
        if (footerView.getVisibility() != GONE) {
            footerView.setVisibility(GONE);
        }

        wrapperAdapter.notifyDataSetChanged();

        hideLoadingView();
    }

    /**
     * Counts the footer as one extra adapter position when there is one.
     */
    public int getLoadViewCount() {
        int count = 0;

        if (footerView != null) {
            count += 1;
        }

        return count;
    }

    public Adapter getRealAdapter() {
        return realAdapter;
    }

    /**
     * The value 2 covers the placeholder and the refresh view, both added as headers.
     */
    public int getRefreshViewCount() {
        int count = 0;

        if (refreshView != null) {
            count += 2;
        }

        return count;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (headerCreator != null) {
            headerCreator.reset();
        }

        // Only the default footer creator gets a release call when the view is detached.
        if (footerCreator != null && footerCreator instanceof DefaultAutoLoadFooterCreator) {
            ((DefaultAutoLoadFooterCreator) footerCreator).release();
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);

        if (footerView == null) {
            return;
        }

        if (getAdapter() == null) {
            return;
        }

        // The footer is shown only when the adapter holds more items than there are attached child
        // views, that is, when the list does not fit on screen.
        if (getChildCount() >= getAdapter().getItemCount()) {
            if (footerView.getVisibility() != GONE) {
                footerView.setVisibility(GONE);
            }
        } else if (footerView.getVisibility() != VISIBLE) {
            footerView.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Runs once, on the first measure after a refresh view exists, because refreshHeight stays
        // nonzero after that.
        if (refreshView != null && refreshHeight == 0) {
            refreshView.measure(0, 0);
            // The height comes from the refresh view's layout params, so that view must declare a
            // fixed height there.
            refreshHeight = refreshView.getLayoutParams().height;

            //重新设置上margin
            MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();

            // A negative top margin hides the refresh view and the 1 px placeholder above the top
            // edge. For example, a refresh height of 120 and a top margin of 0 give a margin of
            // -121.
            lp.setMargins(lp.leftMargin,
                    lp.topMargin - refreshHeight - 1,
                    lp.rightMargin,
                    lp.bottomMargin);

            setLayoutParams(lp);
        }

        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);

        // Load-more is checked only once scrolling has stopped, and only when no load is pending
        // and a footer exists.
        if (state == SCROLL_STATE_IDLE && !loading && autoLoadEnabled && footerView != null) {
            LayoutManager layoutManager = getLayoutManager();
            int lastVisibleItemPosition;

            if (layoutManager instanceof GridLayoutManager) {
                lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                // A staggered grid reports one last position per span, and the largest of them is
                // used.
                int[] into = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(into);
                lastVisibleItemPosition = findMax(into);
            } else {
                // Any other layout manager is cast to LinearLayoutManager.
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }

            // A load fires when the last adapter position is visible, the list holds more items
            // than it shows and more data is still allowed. These counts include headers and the
            // footer.
            if (layoutManager.getChildCount() > 0
                    && lastVisibleItemPosition >= layoutManager.getItemCount() - 1
                    && layoutManager.getItemCount() > layoutManager.getChildCount() && !noMoreData) {
                loading = true;
                if (loadListener != null) {
                    // The real adapter's count is passed as the offset for the next page.
                    loadListener.onLoad(realAdapter.getItemCount());
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!refreshEnabled) {
            return super.onTouchEvent(ev);
        }

        if (refreshView == null) {
            return super.onTouchEvent(ev);
        }

        // While the header is animating back, touches only scroll the list.
        if (bounceAnimator != null && bounceAnimator.isRunning()) {
            return super.onTouchEvent(ev);
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                animateBack();
                break;
            case MotionEvent.ACTION_MOVE:
                // A pull can only begin at the top. The first move there records the start point.
                if (!isPulling) {
                    if (!isAtTop()) {
                        return super.onTouchEvent(ev);
                    }

                    touchStartY = ev.getRawY();
                }

                // The value is cast to int, so the pull distance is a whole number of pixels.
                float scrollY = (int) ((ev.getRawY() - touchStartY) * pullRatio);

                // An upward drag is not used to pull and falls through to normal scrolling.
                if (scrollY < 0) {
                    break;
                }
                isPulling = true;

                //重新设置滚动行为
                float height = (state == STATE_REFRESHING ?
                        (scrollY + refreshHeight) : scrollY);

                setState(height);
                // Consuming the move keeps the list from scrolling while the header is pulled.
                return true;
            case MotionEvent.ACTION_CANCEL:
                animateBack();
                break;
            default:
                break;
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        realAdapter = adapter;
        // An adapter that is already a wrapper is used as is. Any other adapter is wrapped.
        if (adapter instanceof RefreshRecyclerViewAdapter) {
            wrapperAdapter = (RefreshRecyclerViewAdapter) adapter;
        } else {
            wrapperAdapter = new RefreshRecyclerViewAdapter(getContext(), adapter);
        }

        observer.setRefreshAdapter(wrapperAdapter);
        observer.setAdapter(realAdapter);
        // Registered on the wrapper, so header and footer changes also reach the observer.
        wrapperAdapter.registerAdapterDataObserver(observer);

        observer.onChanged();

        if (refreshView != null) {
            // The placeholder is added first so it sits above the refresh view and pushes it down
            // as it grows.
            addHeaderView(placeholderView);
            addHeaderView(refreshView);
        }

        if (footerView != null) {
            // The footer becomes the wrapper's last item and stays hidden until onDraw finds that
            // the list overflows.
            wrapperAdapter.setLoadMoreView(footerView);
            footerView.setVisibility(GONE);
        }

        super.setAdapter(wrapperAdapter);
    }

    /**
     * Replace the creator of the load more view and add its view to the adapter
     *
     * @param creator
     */
    public void setAutoLoadViewCreator(AutoLoadFooterCreator creator) {
        if (creator == null) {
            throw new IllegalArgumentException("the AutoLoadFooterCreator u set must not be null");
        }

        this.footerCreator = creator;
        this.footerView = creator.createFooterView(getContext(), this);
        // Needs setAdapter to have run first, because wrapperAdapter is dereferenced here.
        wrapperAdapter.setLoadMoreView(footerView);
    }

    /**
     * Display the emptyView when recyclerView is empty
     *
     * @param emptyView
     */
    public void setEmptyView(View emptyView) {
        observer.setEmptyView(emptyView);
        observer.onChanged();
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    /**
     * Set a listener to receive callbacks when a element in recyclerView is clicked
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Item listeners live on the wrapper, so this must follow setAdapter.
        if (wrapperAdapter == null) {
            throw new IllegalStateException("u must set a adapter first !");
        }

        wrapperAdapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Set a listener to receive callbacks when an element in recyclerView is long clicked
     *
     * @param onItemLongClickListener
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        if (wrapperAdapter == null) {
            throw new IllegalStateException("u must set a adapter first !");
        }

        wrapperAdapter.setOnItemLongClickListener(onItemLongClickListener);
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setPullRatio(float pullRatio) {
        this.pullRatio = pullRatio;
    }

    public void setRefreshEnable(boolean enable) {
        this.refreshEnabled = enable;
    }

    public void setRefreshViewCreator(RefreshHeaderCreator creator) {
        this.headerCreator = creator;

        // The old headers are removed before the new refresh view is created. The placeholder is
        // then added again first, which keeps it above the new refresh view.
        if (refreshView != null) {
            if (wrapperAdapter != null) {
                wrapperAdapter.removeHeaderView(placeholderView);
                wrapperAdapter.removeHeaderView(refreshView);
            }
        }

        refreshView = creator.createView(getContext(), this);

        if (wrapperAdapter != null) {
            addHeaderView(placeholderView);
            addHeaderView(refreshView);
        }
    }

    public void disableItemAnimations() {
        // All four durations are set to 0 on the animator currently set on this view.
        ItemAnimator itemAnimator = getItemAnimator();
        itemAnimator.setAddDuration(0);
        itemAnimator.setRemoveDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setMoveDuration(0);

        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * Displays the Empty view when the adapter is empty
     *
     * @param emptyView      to show when the adatper is empty
     * @param ignoreHeaders passed on to the observer with the empty view
     * @see RefreshRecyclerView#setEmptyView(android.view.View)
     */
    public void setEmptyView2(View emptyView, boolean ignoreHeaders) {
        observer.setEmptyView(emptyView);
        observer.setIgnoreRefreshView(ignoreHeaders);
        observer.onChanged();
    }

    /**
     * insert items to RecyclerView
     *
     * @param count the number of items to insert
     */
    public void insertLoadedItems(int count) {
        // The real adapter must already contain the new items when this is called.
        loading = false;
        hideLoadingView();

        // Converts the tail of the real adapter to wrapper positions: with a real count of 30
        // after 10 new items and 2 headers, the insert starts at 22 and spans 10.
        int positionStart = realAdapter.getItemCount() + wrapperAdapter.getHeaderCount() - count;
        wrapperAdapter.notifyItemRangeInserted(positionStart, count);
    }

    private void init(Context context) {
        if (placeholderView == null) {
            placeholderView = new View(context);
            // Starts at 1 px, the same minimum that setPlaceholderHeight keeps.
            placeholderView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            // A vertical linear layout is the default. setLayoutManager can replace it later.
            setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
            headerCreator = new DefaultRefreshHeaderCreator();
            refreshView = headerCreator.createView(context, this);
        }

        if (footerView == null) {
            footerCreator = new DefaultAutoLoadFooterCreator();
            footerView = footerCreator.getFooterView(context, this);
        }
    }

    private void setPlaceholderHeight(float height) {
        if (height < 1) {
            height = 1;
        }

        if (placeholderView != null) {
            LayoutParams lp = (LayoutParams) placeholderView.getLayoutParams();
            lp.height = (int) height;
            placeholderView.setLayoutParams(lp);
        }
    }

    /**
     * Add a header view to the wrapper adapter
     *
     * @param view
     * @see RefreshRecyclerViewAdapter#addHeaderView(View)
     */
    private void addHeaderView(View view) {
        if (view == null) {
            throw new IllegalArgumentException("the view to add must not be null !");
        }

        if (wrapperAdapter == null) {
            throw new IllegalStateException("u must set a adapter first !");
        }

        wrapperAdapter.addHeaderView(view);
    }

    private int findMax(int[] into) {
        // Needs at least one element. A staggered grid has at least one span.
        int maxVal = into[0];

        for (int i : into) {
            if (i > maxVal) {
                maxVal = i;
            }
        }

        return maxVal;
    }
}
