/*
 * Forwards a scroll state, as a bare int, to the implementer.
 */
package com.mellavio.renrenjiang.mvp.listener;

public interface MainPagerScrollListener {

    void onScrollStateChanged(int state);
}
