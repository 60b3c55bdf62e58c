/*
 * Click and long-click callbacks for a RecyclerView row, passing the row view, its ItemBean
 * subtype and its position.
 */
package com.mellavio.renrenjiang.mvp.listener;

import android.view.View;

import com.mellavio.renrenjiang.model.bean.ItemBean;

public interface OnRVItemClickListener<T extends ItemBean> {
    void onItemLongClick(View itemView, T rv, int position);

    void onItemClick(View itemView, T rv, int position);
}
