package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;
import com.mellavio.renrenjiang.model.bean.ScheduleTrailerBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

/**
 *  日程相关接口
 */
public class ScheduleMode {

    /**
     * days is forwarded as a string, unparsed, together with type.
     */
    public void getScheduleTrailerList(Callback<ScheduleTrailerBean> callback, int type, String days) {
        RetrofitManager
                .getInstance()
                .create(ApiScheduleService.class)
                .searchSubscribedTrailers(type, days)
                .enqueue(callback);
    }

    /**
     * Takes only type and sends no days value.
     */
    public void getScheduleTrailer(Callback<ScheduleTrailerBean> callback, int type) {
        RetrofitManager
                .getInstance()
                .create(ApiScheduleService.class)
                .getSubscribedTrailers(type)
                .enqueue(callback);
    }

    /**
     * Same arguments as getScheduleTrailerList, but sends getFilteredSubscribedTrailers.
     */
    public void getScheduleTrailerByKey(Callback<ScheduleTrailerBean> callback, int type, String days) {
        RetrofitManager
                .getInstance()
                .create(ApiScheduleService.class)
                .getFilteredSubscribedTrailers(type, days)
                .enqueue(callback);
    }

    /**
     * Column list for type only, with no days value.
     */
    public void getScheduleColumn(Callback<ScheduleColumnBean> callback, int type) {
        RetrofitManager
                .getInstance()
                .create(ApiScheduleService.class)
                .getSubscribedColumns(type)
                .enqueue(callback);
    }

    /**
     * Column search by type and days, delivered as ScheduleColumnBean.
     */
    public void getScheduleColumns(Callback<ScheduleColumnBean> callback, int type, String days) {
        RetrofitManager
                .getInstance()
                .create(ApiScheduleService.class)
                .searchSubscribedColumns(type, days)
                .enqueue(callback);
    }

    /**
     * Enqueues searchSubscribedServices. The result reaches the callback as a raw String.
     */
    public void updateSchedule(Callback<String> callback, int type, String days) {
        RetrofitManager
                .getInstance()
                .create(ApiScheduleService.class)
                .searchSubscribedServices(type, days)
                .enqueue(callback);
    }
}
