/*
 * Issues the three paged requests of the purchased section. Each method creates an
 * ApiScheduleService from the shared RetrofitManager instance, builds the call for the given page
 * and enqueues it. Nothing is returned: the result reaches the callback later through Retrofit's
 * callback executor, which on Android is the main thread.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.purchased;

import com.mellavio.renrenjiang.model.bean.CourseBean;
import com.mellavio.renrenjiang.model.bean.PurchaseListBean;
import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;
import com.mellavio.renrenjiang.mvp.model.ApiScheduleService;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class PurchasedMode {

    public void loadScheduleColumns(Callback<ScheduleColumnBean> callback, int p) {
        RetrofitManager.getInstance().create(ApiScheduleService.class)
                .getSubscribedColumns(p)
                .enqueue(callback);
    }

    public void loadPurchaseList(Callback<PurchaseListBean> callback, int page) {
        RetrofitManager.getInstance().create(ApiScheduleService.class)
                .getPurchaseList(page)
                .enqueue(callback);
    }

    public void loadCourses(Callback<CourseBean> callback, int page) {
        RetrofitManager.getInstance().create(ApiScheduleService.class)
                .getCourses(page)
                .enqueue(callback);
    }
}
