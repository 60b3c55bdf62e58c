/*
 * Callback that reports a chosen sales-shop item with its position and a number.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;

public interface ISalesShop {
    void onSalesShopSelected(NewLiveSalesShopBean bean, int position, int number);
}
