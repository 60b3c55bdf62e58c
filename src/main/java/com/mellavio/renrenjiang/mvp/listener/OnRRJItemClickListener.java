/*
 * Click, long-click and child-click callbacks for list items of any ItemBean subtype, each given
 * the view, the item and its position.
 */
package com.mellavio.renrenjiang.mvp.listener;

import android.view.View;

import com.mellavio.renrenjiang.model.bean.ItemBean;

public interface OnRRJItemClickListener<T extends ItemBean> {
    void onItemSelected(View view, T bean, int position);
    void onItemLongClick(View view, T bean, int position);
    void onItemChildClick(View view, T bean, int position);
}
