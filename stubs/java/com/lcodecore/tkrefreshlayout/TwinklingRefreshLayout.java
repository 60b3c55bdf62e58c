// Stand-in for com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout (tkrefreshlayout is not served).
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

/**
 * Pull-to-refresh and pull-to-load-more around one content child. Pulling the content down past
 * the header height (or startRefresh()) shows the header and calls onRefresh; pulling it up at its
 * end calls onLoadMore. finishRefreshing()/finishLoadmore() close them again.
 */
public class TwinklingRefreshLayout extends RelativeLayout {
    private static final float DRAG_RATE = 0.5f;

    private final FrameLayout headerContainer;
    private final FrameLayout bottomContainer;
    private final int headHeight;
    private final int maxHeadHeight;
    private final int bottomHeight;
    private final int maxBottomHeight;
    private final int touchSlop;

    private View content;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScroll = true;
    private boolean floatRefresh;
    private boolean overScrollRefreshShow = true;
    private boolean refreshing;
    private boolean loadingMore;

    private float downY;
    private int dragDirection; // 1 pulling down, -1 pulling up, 0 none
    private float dragOffset;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These heights are fixed here and attrs is never read, whereas the library takes header
        // and footer heights from its XML attributes and setters.
        headHeight = DensityUtil.dp2px(context, 60);
        maxHeadHeight = DensityUtil.dp2px(context, 120);
        bottomHeight = DensityUtil.dp2px(context, 60);
        maxBottomHeight = DensityUtil.dp2px(context, 120);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setNestedScrollingEnabled(true);   // as the library's layout is; callers finish a refresh only then

        headerContainer = new FrameLayout(context);
        LayoutParams headerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        headerParams.addRule(ALIGN_PARENT_TOP);
        headerContainer.setVisibility(GONE);
        addView(headerContainer, headerParams);

        bottomContainer = new FrameLayout(context);
        LayoutParams bottomParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        bottomContainer.setVisibility(GONE);
        addView(bottomContainer, bottomParams);

        setHeaderView(new SinaRefreshView(context));
        setBottomView(new LoadingView(context));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child != headerContainer && child != bottomContainer) {
            content = child;
        }
    }

    public void setHeaderView(IHeaderView header) {
        if (header == null) {
            return;
        }
        headerView = header;
        headerContainer.removeAllViews();
        headerContainer.addView(header.getView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBottomView(IBottomView bottom) {
        if (bottom == null) {
            return;
        }
        bottomView = bottom;
        bottomContainer.removeAllViews();
        bottomContainer.addView(bottom.getView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** Whether the content may be pulled at all (both ends). */
    public void setEnableOverScroll(boolean enable) {
        enableOverScroll = enable;
    }

    /** A floating header is drawn over the content instead of pushing it down. */
    public void setFloatRefresh(boolean isFloat) {
        floatRefresh = isFloat;
    }

    /** Whether the header/footer stays visible while the content is pulled beyond it. */
    public void setOverScrollRefreshShow(boolean show) {
        overScrollRefreshShow = show;
    }

    public void startRefresh() {
        if (refreshing || !enableRefresh) {
            return;
        }
        refreshing = true;
        showHeader(headHeight);
        headerView.startAnim(maxHeadHeight, headHeight);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        headerView.onFinish(new OnAnimEndListener() {
            @Override
            public void onAnimEnd() {
                if (refreshing) {
                    return;
                }
                showHeader(0);
                headerView.reset();
                if (listener != null) {
                    listener.onFinishRefresh();
                }
            }
        });
    }

    private void startLoadMore() {
        if (loadingMore || !enableLoadmore) {
            return;
        }
        loadingMore = true;
        showBottom(bottomHeight);
        bottomView.startAnim(maxBottomHeight, bottomHeight);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishLoadmore() {
        if (!loadingMore) {
            // The footer closes at once, with no closing animation as in the library.
            return;
        }
        loadingMore = false;
        bottomView.onFinish();
        showBottom(0);
        bottomView.reset();
        if (listener != null) {
            listener.onFinishLoadMore();
        }
    }

    private void showHeader(float offset) {
        int height = (int) (overScrollRefreshShow ? offset : Math.min(offset, headHeight));
        setContainerHeight(headerContainer, height);
        if (floatRefresh) {
            headerContainer.bringToFront();
        } else if (content != null) {
            content.setTranslationY(offset);
        }
    }

    private void showBottom(float offset) {
        int height = (int) (overScrollRefreshShow ? offset : Math.min(offset, bottomHeight));
        setContainerHeight(bottomContainer, height);
        if (content != null) {
            content.setTranslationY(-offset);
        }
    }

    private static void setContainerHeight(View container, int height) {
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = Math.max(height, 0);
        container.setLayoutParams(params);
        container.setVisibility(height > 0 ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                dragOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Here turning over-scroll off also blocks pull-to-refresh and pull-to-load-more,
                // whereas in the library it only turns off the bounce at the content's edges.
                if (content == null || refreshing || loadingMore || !enableOverScroll) {
                    break;
                }
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                    dragDirection = 1;
                    return true;
                }
                if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
                    dragDirection = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragDirection == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragDirection > 0) {
                    dragOffset = Math.max(0, Math.min((ev.getY() - downY) * DRAG_RATE, maxHeadHeight));
                    showHeader(dragOffset);
                    headerView.onPullingDown(dragOffset / headHeight, maxHeadHeight, headHeight);
                } else {
                    dragOffset = Math.max(0, Math.min((downY - ev.getY()) * DRAG_RATE, maxBottomHeight));
                    showBottom(dragOffset);
                    bottomView.onPullingUp(dragOffset / bottomHeight, maxBottomHeight, bottomHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseDrag();
                return true;
            default:
                return true;
        }
    }

    private void releaseDrag() {
        int direction = dragDirection;
        dragDirection = 0;
        if (direction > 0) {
            if (dragOffset >= headHeight) {
                startRefresh();
            } else {
                headerView.onPullReleasing(dragOffset / headHeight, maxHeadHeight, headHeight);
                showHeader(0);
            }
        } else if (direction < 0) {
            if (dragOffset >= bottomHeight) {
                startLoadMore();
            } else {
                bottomView.onPullReleasing(dragOffset / bottomHeight, maxBottomHeight, bottomHeight);
                showBottom(0);
            }
        }
        dragOffset = 0;
    }
}
