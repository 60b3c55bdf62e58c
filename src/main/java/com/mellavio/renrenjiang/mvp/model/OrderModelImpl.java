/*
 * Fetches paged order lists and confirms orders away from the calling thread by running each
 * request as a task on an executor that this instance owns. loadOrders maps a type key to one of
 * eight buyer or vender list URLs, fetches the body with authorization and parses it into
 * OrderBean objects. submitOrder posts a confirmation and reports a fixed request code together
 * with a success flag. Listener callbacks run on a pool thread, not on the thread that made the
 * call.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.text.TextUtils;

import com.mellavio.renrenjiang.model.bean.OrderBean;
import com.mellavio.renrenjiang.mvp.listener.OnListLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.listener.OnSimpleRequestListener;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OrderModelImpl implements IOrderModel {
    /**
     * Created once in the constructor and shared by both operations, so every load and submit
     * queues on the same pool.
     */
    private ExecutorService executor;

    /**
     * With a single thread, tasks run one at a time in the order they were submitted, so a submit
     * never overlaps a load.
     */
    public OrderModelImpl() {
        this(1);
    }

    public OrderModelImpl(int nThreads) {
        // The thread factory is given the simple class name, "OrderModelImpl", which it can use
        // when it labels its threads.
        this.executor = Executors.newFixedThreadPool(nThreads, new CustomThreadFactory(OrderModelImpl.class.getSimpleName()));
    }

    @Override
    public void loadOrders(final String type, final OnListLoadFinishedListener listener, final int page) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String result;
                // type must not be null, because a switch on a null String throws
                // NullPointerException inside the task, and then no listener callback fires.
                switch (type) {
                    case "fragment_order_type_ing_buyer":
                        result = HttpUtils.fetchAuthorizedBody(HttpUtils.buyerUnconfirmedPage(page));
                        break;
                    case "fragment_order_type_ing_vender":
                        result = HttpUtils.fetchAuthorizedBody(HttpUtils.venderUnconfirmedPage(page));
                        break;
                    case "fragment_order_type_unevaluated_buyer":
                        result = HttpUtils.fetchAuthorizedBody(HttpUtils.buyerUnevaluatedPage(page));
                        break;
                    case "fragment_order_type_unevaluated_vender":
                        result = HttpUtils.fetchAuthorizedBody(HttpUtils.venderUnevaluatedPage(page));
                        break;
                    case "fragment_order_type_refund_buyer":
                        result = HttpUtils.fetchAuthorizedBody(HttpUtils.buyerRefundPage(page));
                        break;
                    case "fragment_order_type_refund_vender":
                        result = HttpUtils.fetchAuthorizedBody(HttpUtils.venderRefundPage(page));
                        break;
                    case "fragment_order_type_all_buyer":
                        result = HttpUtils.fetchAuthorizedBody(HttpUtils.buyerOrdersPage(page));
                        break;
                    case "fragment_order_type_all_vender":
                        result = HttpUtils.fetchAuthorizedBody(HttpUtils.venderOrdersPage(page));
                        break;
                    // An unrecognised type sends no request and falls through to the empty-result
                    // branch, so the caller gets onLoadFailed.
                    default:
                        result = null;
                }
                // TextUtils.isEmpty treats null and "" alike, so an unknown type and an empty body
                // end in the same failure path.
                if (TextUtils.isEmpty(result)) {
                    LogUtil.logDebugMessage("OrderModelResult " + result);
                    // The listener receives the literal text "null", not the body or a cause, so
                    // callers cannot tell why the load failed.
                    listener.onLoadFailed("null");
                    return;
                }
                // The whole body is parsed at once, and whatever getListFromString returns goes
                // straight to onListLoaded with no further check.
                List<OrderBean> orderBeans = OrderBean.getListFromString(result);
                listener.onListLoaded(orderBeans);
            }
        });
    }

    @Override
    public void submitOrder(final OrderBean orderBean, final OnSimpleRequestListener listener, final boolean isBuyer) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // isBuyer picks the buyer or vender confirm URL for the same order id, and the
                // form is posted with null parameters.
                String result = isBuyer ? HttpUtils.postForm(HttpUtils.buyerConfirmUrl(orderBean.getId()), null) :
                        HttpUtils.postForm(HttpUtils.venderConfirmUrl(orderBean.getId()), null);
                // Success means the substring "ok" appears anywhere in the response; both outcomes
                // report request code 16 so the listener can tell which request finished.
                if (result.contains("ok")) {
                    listener.onRequestResult(16, true);
                } else {
                    listener.onRequestResult(16, false);
                }
            }
        });
    }
}
