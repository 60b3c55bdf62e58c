/*
 * Trailer list results: first load, refresh and load-more each carry an ItemBean; failures carry
 * text.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.ItemBean;

public interface OnMyTrailerListLoadFinishedListener {
    void onLoadFailed(String error);

    void onLoadedMore(ItemBean itemBean);

    void onLoaded(ItemBean itemBean);

    void onRefreshed(ItemBean itemBean);
}
