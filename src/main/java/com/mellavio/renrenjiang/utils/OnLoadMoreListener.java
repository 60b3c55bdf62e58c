/*
 * Single-method callback for loading more data, taking one boolean flag named bottom from the
 * caller.
 */
package com.mellavio.renrenjiang.utils;

public interface OnLoadMoreListener {
    void onLoadMore(boolean bottom);
}
