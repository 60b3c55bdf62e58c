/*
 * Callbacks a view implements to show loading state and an item.
 */
package com.mellavio.renrenjiang.ui.iview;

import com.mellavio.renrenjiang.model.bean.ItemBean;

public interface IView {
    void showLoading();
    void showItem2(ItemBean itemBean);
    void hideLoading();
}
