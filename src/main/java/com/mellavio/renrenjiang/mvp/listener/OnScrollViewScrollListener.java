/*
 * Reports a StickyScrollView's scroll as the new x, y and the previous oldx, oldy.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.mvp.iview.StickyScrollView;

public interface OnScrollViewScrollListener {

    void onScrollChanged(StickyScrollView scrollView, int x, int y,
                       int oldx, int oldy);
}
