/*
 * Order contract: paged order lists for a user id through a list listener, and order submission
 * with an isShowInfo flag.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.OrderBean;
import com.mellavio.renrenjiang.mvp.listener.OnListLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.listener.OnSimpleRequestListener;

public interface IOrderModel {
    void loadOrders(String strAuthUserID, OnListLoadFinishedListener listener, int page);

    void submitOrder(OrderBean bean, OnSimpleRequestListener listener, boolean isShowInfo);
}
