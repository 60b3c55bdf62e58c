/*
 * Single-item load result, tagged with an int action, or an error string.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.ItemBean;

public interface OnItemLoadFinishedListener {

    void onItemLoaded(int action, ItemBean itemBean);

    void onLoadFailed(String error);
}
