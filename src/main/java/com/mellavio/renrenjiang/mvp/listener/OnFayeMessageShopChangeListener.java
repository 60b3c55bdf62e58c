/*
 * Delivers one changed shop item from LiveSalesShopBean's list.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.LiveSalesShopBean;

public interface OnFayeMessageShopChangeListener {
    void onShopChanged(LiveSalesShopBean.ListBean itemData);
}
