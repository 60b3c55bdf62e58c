/*
 * Submits one punch-clock entry by enqueuing createSubmission on ApiPunchClockService, taken from
 * the RetrofitManager singleton; the caller's Callback receives the outcome asynchronously.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.BaseBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class PunchClockMode {
    public void submitPunchClock(Callback<BaseBean> callback, int service_id, int use_refer_review, String user_content){
        RetrofitManager
                .getInstance()
                .create(ApiPunchClockService.class)
                .createSubmission(service_id, use_refer_review, user_content)
                .enqueue(callback);
    }

}
