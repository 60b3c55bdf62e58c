/*
 * Loads orders, service standards, purchased courses, schedule trailers and column reservations,
 * and reports each result to one OnScheduleListener. setListener must be called before any load,
 * because every callback uses the listener without a null check. Requests go either through
 * HttpUtils string callbacks, parsed with Gson, or through Retrofit callbacks from ScheduleMode
 * and PurchasedMode. The boolean first argument means different things: an error flag for orders,
 * a first-page flag for courses, and type == 1 for services, trailers and columns. enqueueRequest
 * leaves the result entirely to the caller's callback.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.model.bean.CourseBean;
import com.mellavio.renrenjiang.model.bean.OrderBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;
import com.mellavio.renrenjiang.model.bean.ScheduleServiceBean;
import com.mellavio.renrenjiang.model.bean.ScheduleTrailerBean;
import com.mellavio.renrenjiang.mvp.listener.OnScheduleListener;
import com.mellavio.renrenjiang.mvp.model.ApiScheduleService;
import com.mellavio.renrenjiang.mvp.model.ScheduleMode;
import com.mellavio.renrenjiang.mvp.mvpactivity.purchased.PurchasedMode;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for orders, service standards and schedules. Every result goes to one
 * OnScheduleListener through its callbacks.
 */
public class SchedulePresenter extends BasePresenter {

    private OnScheduleListener listener;
    private Context context;
    private ScheduleMode model;

    public SchedulePresenter(Context context){
        this.context = context;
        model = new ScheduleMode();
    }

    /**
     * 加载订单具体信息
     */
    public void loadOrderDetail(String serviceId) {
        HttpUtils.enqueueStringGet(HttpUtils.orderInfoUrl(serviceId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String response) {
                // A null success response produces no listener call, so the listener hears neither
                // success nor failure.
                if(response != null){
                    OrderBean bean =  new Gson().fromJson(response,OrderBean.class);
                    listener.onOrderLoaded(false,bean);
                }
            }

            @Override
            public void onFailure(String response) {
                // Failures pass true and a null OrderBean.
                listener.onOrderLoaded(true,(OrderBean) null);
            }
        });
    }

    /**
     * 加载服务标准
     */
    public void loadServices(int type){
        // True only for type 1. It is passed as the first onServicesLoaded argument on success.
        final boolean isOne = type == 1? true : false;
        HttpUtils.enqueueStringGet(HttpUtils.subscribedServicesUrl(type), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String response) {
                if(response != null){
                    // Wraps the raw JSON array in an object under the key "services", so Gson can
                    // map it onto ScheduleServiceBean. For example, [{...}] becomes
                    // {"services":[{...}]}. A failed request is not reported.
                    response = "{\"services\":"+response+"}";
                    ScheduleServiceBean bean =  new Gson().fromJson(response,ScheduleServiceBean.class);
                    listener.onServicesLoaded(isOne,bean);
                }
            }

            @Override
            public void onFailure(String response) {
            }
        });
    }

    /**
     * 加载已购课程，page 从 1 起；第 1 页替换列表，之后的页追加
     */
    public void loadPurchasedCourses(int page) {
        // Both paths pass the same flag. On failure the body is null, and a successful response
        // can also carry a null body, so onCourseLoaded has to accept null.
        final boolean isFirstPage = page == 1;
        new PurchasedMode().loadCourses(new Callback<CourseBean>() {
            @Override
            public void onResponse(Call<CourseBean> call, Response<CourseBean> response) {
                listener.onCourseLoaded(isFirstPage, response.body());
            }

            @Override
            public void onFailure(Call<CourseBean> call, Throwable t) {
                listener.onCourseLoaded(isFirstPage, null);
            }
        }, page);
    }

    public void setListener(OnScheduleListener listener) {
        this.listener = listener;
    }

    /**
     * 加载开播时间表
     */
    public void loadTrailerSchedule(int type,int status){
        final boolean isOne = type == 1? true : false;

        // Status 0 requests every trailer without a key. Statuses 1 to 4 map to the four key
        // strings, and any other status sends the empty initial key.
        String key = "";
        if(status == 0){//全部
            model.getScheduleTrailer(new Callback<ScheduleTrailerBean>() {
                @Override
                public void onResponse(Call<ScheduleTrailerBean> call, Response<ScheduleTrailerBean> response) {
                    listener.onTrailersLoaded(isOne,response.body());
                }

                @Override
                public void onFailure(Call<ScheduleTrailerBean> call, Throwable t) {
                    // A trailer failure is reported through onOrderLoaded(true, null) rather than
                    // onTrailersLoaded, as the keyed branch and loadColumnSchedule also do.
                    listener.onOrderLoaded(true,(OrderBean) null);
                }
            }, type);
        }else{
            switch (status){
                case 1://预告
                    key = "prevue";
                    break;
                case 2://完成
                    key = "finished";
                    break;
                case 3://最近7天
                    key = "last7day";
                    break;
                case 4://更早
                    key = "earlier";
                    break;
            }
            model.getScheduleTrailerByKey(new Callback<ScheduleTrailerBean>() {
                @Override
                public void onResponse(Call<ScheduleTrailerBean> call, Response<ScheduleTrailerBean> response) {
                    listener.onTrailersLoaded(isOne,response.body());
                }

                @Override
                public void onFailure(Call<ScheduleTrailerBean> call, Throwable t) {
                    listener.onOrderLoaded(true,(OrderBean) null);
                }
            }, type,key);

        }
    }

    /**
     * 加载预约列表
     */
    public void loadColumnSchedule(int type){
        final boolean isOne = type == 1? true : false;

        // A success passes the body as is, which may be null, together with the type == 1 flag.
        model.getScheduleColumn(new Callback<ScheduleColumnBean>() {
            @Override
            public void onResponse(Call<ScheduleColumnBean> call, Response<ScheduleColumnBean> response) {
                listener.onColumnsLoaded(isOne,response.body());
            }

            @Override
            public void onFailure(Call<ScheduleColumnBean> call, Throwable t) {
                listener.onOrderLoaded(true,(OrderBean) null);
            }
        }, type);
    }

    /**
     * Builds the schedule service from RetrofitManager, requests deleteReservation for the id, and
     * enqueues the caller's callback. The listener is not involved.
     */
    public void enqueueRequest(Callback<ResultBean> callback, String id) {
        RetrofitManager.getInstance().create(ApiScheduleService.class)
                .deleteReservation(id)
                .enqueue(callback);         // 回调方法
    }
}
