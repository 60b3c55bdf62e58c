/*
 * Wraps the punch-clock display endpoints of ApiPunchClockDisplayService. Each method builds the
 * service from the RetrofitManager singleton, enqueues one call and hands the caller's Retrofit
 * Callback the parsed result asynchronously. The class keeps no state, so calls are independent
 * and may be made in any order.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.JoinClockPagerBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class PunchClockDisplayModel {

    /**
     * 获取打卡页数据
     * @param callback
     * @param service_id
     * @param page
     * @param apptype
     */
    public void getClockPage(Callback<JoinClockPagerBean> callback, int service_id, int page, int apptype){
        // A service proxy is created on every call, and the page and apptype values pass through
        // unchanged.
        RetrofitManager.getInstance().create(ApiPunchClockDisplayService.class)
                .listSubmissions(service_id, page, apptype)
                .enqueue(callback);
    }


    /**
     * Takes the same arguments as getClockPage but enqueues listUserSubmissions instead of
     * listSubmissions.
     */
    public void getClockPageFiltered(Callback<JoinClockPagerBean> callback, int service_id, int page, int apptype){
        RetrofitManager.getInstance().create(ApiPunchClockDisplayService.class)
                .listUserSubmissions(service_id, page, apptype)
                .enqueue(callback);
    }


    /**
     * Enqueues deleteSubmission for reId; the callback receives a BaseResult.
     */
    public void getClockStatus(Callback<BaseResult> callback, int reId){
        RetrofitManager.getInstance().create(ApiPunchClockDisplayService.class)
                .deleteSubmission(reId)
                .enqueue(callback);
    }

    /**
     * Enqueues cancelPraise for reId.
     */
    public void clockIn(Callback<BaseResult> callback, int reId){
        RetrofitManager.getInstance().create(ApiPunchClockDisplayService.class)
                .cancelPraise(reId)
                .enqueue(callback);
    }

    /**
     * Enqueues confirmPraise for reId.
     */
    public void clockOut(Callback<BaseResult> callback, int reId){
        RetrofitManager.getInstance().create(ApiPunchClockDisplayService.class)
                .confirmPraise(reId)
                .enqueue(callback);
    }

    /**
     * Enqueues addSelfComment, which takes only the record id and the text.
     */
    public void submitClockRemark(Callback<BaseResult> callback, int reId, String content){
        RetrofitManager.getInstance().create(ApiPunchClockDisplayService.class)
                .addSelfComment(reId, content)
                .enqueue(callback);
    }

    /**
     * Enqueues addReferComment, forwarding parent_id and apptype after the content.
     */
    public void submitClockDetail(Callback<BaseResult> callback, int reId, String content, int parent_id, int apptype){
        RetrofitManager.getInstance().create(ApiPunchClockDisplayService.class)
                .addReferComment(reId, content, parent_id, apptype)
                .enqueue(callback);
    }


}
