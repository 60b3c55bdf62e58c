/*
 * Base view contract: sub-interfaces here inherit showItem for a single ItemBean.
 */
package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ItemBean;

public interface BaseView {
    void showItem(ItemBean item);
}
