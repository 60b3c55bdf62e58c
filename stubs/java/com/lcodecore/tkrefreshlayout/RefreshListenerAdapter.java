// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter (tkrefreshlayout is not served).
package com.lcodecore.tkrefreshlayout;

/** The refresh layout's listener; every callback does nothing unless overridden. */
public abstract class RefreshListenerAdapter {
    /** Pulled down past the header height, or startRefresh() was called. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** Pulled up past the footer height at the end of the content. */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    /** finishRefreshing() ended the refresh and the header is closed. */
    public void onFinishRefresh() {
    }

    /** finishLoadmore() ended the load and the footer is closed. */
    public void onFinishLoadMore() {
    }
}
