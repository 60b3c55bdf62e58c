/*
 * Drives an order list screen. refresh and loadMore ask IOrderModel for a page of orders for the
 * current userType, and the results are posted to the main-thread handler before OrderView either
 * replaces or extends its list. A second flow confirms that an order is complete: confirmComplete
 * stores the order and shows a dialog, completeService submits it, and onRequestResult reports the
 * outcome and reloads the list. openDetail and openEvaluate start activities through the view,
 * which they treat as a Fragment. setUserType must run before any loading, submitting or
 * navigation, because each of those calls contains on userType.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.OrderBean;
import com.mellavio.renrenjiang.mvp.iview.OrderView;
import com.mellavio.renrenjiang.mvp.listener.OnListLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.listener.OnSimpleRequestListener;
import com.mellavio.renrenjiang.mvp.model.IOrderModel;
import com.mellavio.renrenjiang.mvp.model.OrderModelImpl;
import com.mellavio.renrenjiang.ui.activity.OrderDetailActivity;
import com.mellavio.renrenjiang.ui.activity.OrderEvaluateActivity;
import com.mellavio.renrenjiang.ui.activity.ServiceOrderPaymentActivity;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.Toastor;

import java.util.List;

/**
 * The presenter is itself the OnSimpleRequestListener handed to submitOrder. List loads instead
 * use per-request listeners from listenerFor, and its own onListLoaded falls back to the shared
 * loadType.
 */
public class OrderPresenter extends BasePresenter implements
        OnListLoadFinishedListener, OnSimpleRequestListener {

    private OrderView view;
    private IOrderModel model;
    /**
     * Main-looper handler; model callbacks are re-posted through it so that results reach
     * OrderView on the UI thread.
     */
    private Handler handler;

    /**
     * page becomes 1 on refresh and goes up by one on each loadMore, back down if it fails.
     * loadType tells onListLoaded whether to append items or replace them.
     */
    private int page;
    private String loadType;
    /**
     * Tested with contains("buyer"): any value holding that substring counts as the buyer side,
     * and every other value counts as the other side.
     */
    private String userType;
    /**
     * Order chosen by confirmComplete and submitted later by completeService; it stays null until
     * confirmComplete runs.
     */
    private OrderBean selectedOrder;

    public OrderPresenter(OrderView view) {
        attachView(view);
        // Keeps a typed reference to the view just attached, so later calls need no cast.
        this.view = (OrderView) getView();
        this.model = new OrderModelImpl();
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    @Override
    public void onListLoaded(final List <? extends ItemBean> items) {
        // Routes by the shared loadType field, which reflects the latest request started, not
        // necessarily the one that produced these items.
        showItems(items, loadType);
    }

    /**
     * Any type other than the two list types is ignored, so nothing reaches the view.
     */
    private void showItems(final List<? extends ItemBean> items, final String type) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // type is the load type of the request that produced these items.
                    if (type.equals("list_loadmore")) {
                        view.appendItems(items);
                    } else if (type.equals("list_refresh")) {
                        view.setItems(items);
                    }
                }
            });
        }
    }

    /**
     * Builds a listener bound to the load type of one request, so a late refresh response still
     * replaces the list even if a loadMore has since changed loadType. Finished callbacks are
     * forwarded to the presenter's own handlers, which do nothing.
     */
    private OnListLoadFinishedListener listenerFor(final String type) {
        return new OnListLoadFinishedListener() {
            @Override
            public void onListLoaded(List<? extends ItemBean> items) {
                showItems(items, type);
            }

            @Override
            public void onLoadMoreFinished(List<? extends ItemBean> items) {
                OrderPresenter.this.onLoadMoreFinished(items);
            }

            @Override
            public void onRefreshFinished(List<? extends ItemBean> items) {
                OrderPresenter.this.onRefreshFinished(items);
            }

            @Override
            public void onLoadFailed(String msg) {
                // Undoes the increment from loadMore so the failed page is requested again: page 3
                // fails, page drops to 2, and the next loadMore asks for 3 once more.
                if (type.equals("list_loadmore")) page--;
                OrderPresenter.this.onLoadFailed(msg);
            }
        };
    }

    @Override
    public void onLoadMoreFinished(List<? extends ItemBean> items) {

    }

    @Override
    public void onRefreshFinished(List<? extends ItemBean> items) {

    }

    /**
     * Shows the error text on the UI thread; the page counter is adjusted only in the per-request
     * listener, not here.
     */
    @Override
    public void onLoadFailed(final String msg) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    view.showErrorMessage(msg);
                }
            });
        }
    }

    @Override
    public void onRequestResult(int tag, final boolean success) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (success){
                        Toastor.showShort("订单已确认完成！");
                        view.notifyPageNum(3);
                    }else {
                        // The error code is 2001 for a buyer-side userType and 2002 otherwise.
                        Toastor.showShort("出错了！错误代码" + (userType.contains("buyer") ? "2001":"2002"));
                    }
                }
            });
        }
        // Runs on the calling thread right away, outside the posted block, so the list reloads
        // from page 1 whether the submit succeeded or failed.
        refresh();
    }

    public void loadMore(){
        // Incremented before the request; the per-request listener rolls it back on failure.
        page ++;
        loadType = "list_loadmore";
        model.loadOrders(userType, listenerFor(loadType), page);
    }

    public void refresh(){
        // Reset so that a following loadMore asks for page 2.
        this.page = 1;
        loadType = "list_refresh";
        model.loadOrders(userType, listenerFor(loadType), 1);
    }

    public void confirmComplete(OrderBean bean){
        this.selectedOrder = bean;
        // Only stores the order and asks the user; the submit waits for completeService, which
        // uses the order stored here.
        view.showDialog("提示", "是否确认服务完成");
    }

    public void completeService(){
        // Precondition: confirmComplete has set selectedOrder. The flag passed to submitOrder is
        // true for buyer-side users and false otherwise, and the result comes back through
        // onRequestResult.
        if (userType.contains("buyer")){
            model.submitOrder(selectedOrder,this, true);
        }else model.submitOrder(selectedOrder,this, false);
    }

    public void openDetail(OrderBean bean){
        // Service orders with a positive sku_id go to the payment screen with the bean under
        // "orderBean"; every other order opens the detail screen with the bean and a buyer flag.
        // Example: target_type "service" with sku_id 0 still takes the detail branch.
        if (bean.getTarget_type().contains("service")&&bean.getSku_id()>0){
            Intent intent = new Intent(((Fragment) view).getActivity(), ServiceOrderPaymentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderBean", bean);
            // SINGLE_TOP reuses the payment activity if it already sits on top of the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtras(bundle);
            ((Fragment) view).startActivity(intent);
        }else {
            Intent intent = new Intent();
            intent.putExtra("intent_2order_detail", bean);
            if (userType.contains("buyer")){
                intent.putExtra("intent_2order_buyerorvender", true);
            }else {
                intent.putExtra("intent_2order_buyerorvender", false);
            }
            // Without a Fragment view there is no activity to start from, so the detail screen is
            // not opened.
            if (view instanceof Fragment) {
                intent.setClass(((Fragment) view).getActivity(), OrderDetailActivity.class);
                ((Fragment) view).startActivity(intent);
            }
        }
    }

    /**
     * Opened for a result with request code 5001, which is delivered to the fragment's
     * onActivityResult. The buyer flag is set the same way as in openDetail.
     */
    public void openEvaluate(OrderBean bean){
        Intent intent = new Intent();
        intent.putExtra("intent_2order_evaluate", bean);
        if (userType.contains("buyer")){
            intent.putExtra("intent_2order_buyerorvender", true);
        }else {
            intent.putExtra("intent_2order_buyerorvender", false);
        }

        if (view instanceof Fragment){
            intent.setClass(((Fragment) view).getActivity(), OrderEvaluateActivity.class);
            ((Fragment) view).startActivityForResult(intent, 5001);
        }
    }

    public void requestData(){
        HttpUtils.enqueueStringGet(HttpUtils.orderUrl(), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String encryptResponse) {

            }

            @Override
            public void onFailure(String errorMessage) {

            }

        }, new String[]{});
    }
}
