/*
 * Wraps ApiTrailerSubscribeService for trailer activities: finishing, access checks, reservations,
 * popularity increases, activity and column lists, course documents and distributed coupons. Each
 * method enqueues one call and returns, and results reach the caller's Callback, which comes first
 * in every signature. Only loadTrailerStringWithUser reads shared state, the current user id from
 * AppContext.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.TrailerSubscribeMoodsBean;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class TrailerSubscribeModel {

    /**
     * The reply comes back as a raw String, so the caller decides whether finishing the activity
     * succeeded.
     */
    public void loadTrailerString(Callback<String> callback,int activityId) {
        RetrofitManager.getInstance().create(ApiTrailerSubscribeService.class)
                .finishActivity(activityId)
                .enqueue(callback);
    }


    /**
     * Decodes into ItemBean, the same reply type loadTrailerItemDetail uses for reservations.
     */
    public void loadTrailerItem(Callback<ItemBean> callback,int activityId) {
        RetrofitManager.getInstance().create(ApiTrailerSubscribeService.class)
                .checkActivityAccessible(activityId)
                .enqueue(callback);
    }


    /**
     * Pages through the activities of userId, with pageIndex forwarded unchanged.
     */
    public void loadTrailerStringRange(Callback<String> callback,int userId, int pageIndex) {
        RetrofitManager.getInstance().create(ApiTrailerSubscribeService.class)
                .getMyActivities(userId, pageIndex)
                .enqueue(callback);
    }

    public void loadTrailerStringWithUser(Callback<String> callback ,int userId, int pageIndex) {
        // Sends the current user's id from AppContext first and the userId argument second, so the
        // request carries both ids.
        RetrofitManager.getInstance().create(ApiTrailerSubscribeService.class)
                .getColumnsByUser(AppContext.getUserId(MellavioApplication.getContext()), userId, pageIndex)
                .enqueue(callback);
    }

    public void loadTrailerItemDetail(Callback<ItemBean> callback,int activityId) {
        RetrofitManager.getInstance().create(ApiTrailerSubscribeService.class)
                .reserveActivity(activityId)
                .enqueue(callback);
    }

    /**
     * The int i and the String id are forwarded unchanged and in that order.
     */
    public void loadTrailerSubscribeMoods(Callback<TrailerSubscribeMoodsBean> callback, int i, String id) {
        RetrofitManager.getInstance().create(ApiTrailerSubscribeService.class)
                .increasePopularity(i, id)
                .enqueue(callback);
    }

    /**
     * Pages course documents by column id; the reply type is given by its full package name here.
     */
    public void getCourseDocuments(Callback<com.mellavio.renrenjiang.model.bean.DocumentSourceBean> callback, int columnId, int page) {
        RetrofitManager.getInstance().create(ApiTrailerSubscribeService.class)
                .getCourseDocuments(columnId, page)
                .enqueue(callback);
    }

    /**
     * Lists the coupons handed out for an activity, decoded into the same Double12Bean type the
     * special area uses.
     */
    public void getCouponList(Callback<com.mellavio.renrenjiang.model.bean.Double12Bean> callback, int activityId) {
        RetrofitManager.getInstance().create(ApiTrailerSubscribeService.class)
                .getDistributedCoupons(activityId)
                .enqueue(callback);
    }
}
