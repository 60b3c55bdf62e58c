/*
 * Turns page requests for purchases, subscribed schedule columns and courses into asynchronous
 * calls on a PurchasedMode. It forwards each parsed response body to the listener set through
 * setPurchasedListener, together with a flag telling whether page 1 was asked for.
 * setPurchasedListener has to be called before any response arrives, because each onResponse calls
 * that listener directly. The other listener field is only stored and returned, and no load method
 * reads it.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.purchased;

import android.content.Context;

import com.mellavio.renrenjiang.model.bean.CourseBean;
import com.mellavio.renrenjiang.model.bean.PurchaseListBean;
import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchasePresenter extends BasePresenter {
    private Context context;

    /**
     * Builds and enqueues the network requests; it is created once in the constructor and reused
     * for every load.
     */
    private PurchasedMode mode;

    private PurchasedListener listener;
    private PurchasedListener purchasedListener;

    public PurchasePresenter(Context context) {
        this.context = context;
        mode = new PurchasedMode();
    }

    public PurchasedListener getListener() {
        return listener;
    }

    public PurchasedListener getPurchasedListener() {
        return purchasedListener;
    }


    public void loadPurchaseList(int p) {
        // The flag is final so the anonymous callback can read it when the response lands later;
        // for example p = 1 gives true and p = 2 gives false.
        final boolean isFirstPage = (p == 1);
        mode.loadPurchaseList(new Callback<PurchaseListBean>() {
            @Override
            public void onResponse(Call<PurchaseListBean> call, Response<PurchaseListBean> response) {
                // In Retrofit, body() is null for a response that is not successful; the value is
                // passed on to the listener as it is.
                PurchaseListBean purchaseListBean = response.body();
                purchasedListener.onPurchaseListLoaded(isFirstPage, purchaseListBean);
            }

            @Override
            public void onFailure(Call<PurchaseListBean> call, Throwable t) {

            }
        }, p);
    }


    public void loadScheduleColumns(int p) {
        // Same first-page rule as the purchase list: only p == 1 is reported as the first page.
        final boolean isFirstPage = (p == 1);
        mode.loadScheduleColumns(new Callback<ScheduleColumnBean>() {
            @Override
            public void onResponse(Call<ScheduleColumnBean> call, Response<ScheduleColumnBean> response) {
                ScheduleColumnBean bean = response.body();
                purchasedListener.onScheduleColumnsLoaded(isFirstPage, bean);
            }

            @Override
            public void onFailure(Call<ScheduleColumnBean> call, Throwable t) {
            }
        }, p);
    }

    public void loadCourses(int p) {
        // Same first-page rule as the other loads, captured before the call is enqueued.
        final boolean isFirstPage = (p == 1);
        mode.loadCourses(new Callback<CourseBean>() {
            @Override
            public void onResponse(Call<CourseBean> call, Response<CourseBean> response) {
                CourseBean courseBean = response.body();
                purchasedListener.onCoursesLoaded(isFirstPage, courseBean);
            }

            @Override
            public void onFailure(Call<CourseBean> call, Throwable t) {

            }
        }, p);
    }

    public void setListener(PurchasedListener listener) {
        this.listener = listener;
    }

    /**
     * The load callbacks read this field when they fire and not when the request is made, so
     * replacing it also redirects responses from requests still in flight.
     */
    public void setPurchasedListener(PurchasedListener purchasedListener) {
        this.purchasedListener = purchasedListener;
    }
}
