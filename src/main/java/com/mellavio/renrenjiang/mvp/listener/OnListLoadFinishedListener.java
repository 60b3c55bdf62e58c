/*
 * List results for ItemBean subtypes, split into refresh, load-more and plain load, with one error
 * callback shared by all three.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.ItemBean;

import java.util.List;

public interface OnListLoadFinishedListener {

    void onRefreshFinished(List<? extends ItemBean> result);

    void onLoadMoreFinished(List<? extends ItemBean> result);

    void onListLoaded(List<? extends ItemBean> result);

    void onLoadFailed(String error);
}
