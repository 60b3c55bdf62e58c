/*
 * Loads and edits a channel's or a banner's column and trailer lists. Each of the four loaders
 * builds a URL with HttpUtils from the course id, an optional banner id and a status. It wraps the
 * raw response text as the value of a "columns" or "trailers" key, parses that with Gson, and
 * hands the bean to the listener with a flag that is true only for status 1. The four mutators
 * call VirtualChannelModel with an item id, the course id as text and the current user id.
 * deleteTrailer notifies the listener on any response; the other three only on result "ok". The
 * model is built once in the constructor, so there is no separate setup call.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerTrailerBean;
import com.mellavio.renrenjiang.model.bean.VirtualColumnsBean;
import com.mellavio.renrenjiang.model.bean.VirtualTrailersBean;
import com.mellavio.renrenjiang.mvp.listener.OnVritualTrailerListener;
import com.mellavio.renrenjiang.mvp.model.VirtualChannelModel;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VirtualTrailerPresenter extends BasePresenter {

    private Context context;
    /**
     * Created in the constructor and never replaced, so every mutator can use it right away.
     */
    private final VirtualChannelModel model;
    private OnVritualTrailerListener listener;
    /**
     * All four loaders set this flag, and each request copies it when it is sent, so a response
     * reports the value of its own request.
     */
    private boolean isEnabled;

    public VirtualTrailerPresenter(Context context, OnVritualTrailerListener listener) {
        this.context = context;
        this.listener = listener;

        model = new VirtualChannelModel();
    }

    /**
     * 加载栏目列表
     */
    public void loadColumns(int virtual_course_id, int status) {
        String url;

        // Status 1 sets the flag to true. Any other value, such as 0 or 2, sets it to false.
        if(status==1){
            isEnabled = true;
        }else {
            isEnabled = false;
        }

        final boolean enabled = isEnabled;
        url = HttpUtils.channelColumnsStatusUrl(virtual_course_id, status);
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String result) {
                // A null result and a failed request both end here without a callback, so the
                // listener gets no sign of them.
                if (result != null) {
                    // For example, a response [a,b] becomes {"columns":[a,b]}. The key has to
                    // match what VirtualColumnsBean maps, or Gson leaves the list empty.
                    String str = "{\"columns\":"+result+"}";
                    Gson gson = new Gson();
                    VirtualColumnsBean columnsBean = gson.fromJson(str, VirtualColumnsBean.class);
                    listener.onTrailerColumnsLoaded(enabled, columnsBean);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 加载活动课列表
     */
    public void loadTrailers(int virtual_course_id, int status) {
        String url;
        if(status==1){
            isEnabled = true;
        }else {
            isEnabled = false;
        }

        final boolean enabled = isEnabled;
        url = HttpUtils.channelActivitiesStatusUrl(virtual_course_id, status);
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    // The key here is "trailers", to fit VirtualTrailersBean's shape.
                    String str = "{\"trailers\":"+result+"}";
                    Gson gson = new Gson();
                    VirtualTrailersBean trailersBean = gson.fromJson(str, VirtualTrailersBean.class);
                    listener.onTrailersLoaded(enabled, trailersBean);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 加载banner栏目列表
     */
    public void loadBannerColumns(int virtual_course_id,int banner_id, int status) {
        String url;

        if(status==1){
            isEnabled = true;
        }else {
            isEnabled = false;
        }

        final boolean enabled = isEnabled;
        // The banner URL is built with banner_id too. Results still go to onTrailerColumnsLoaded,
        // so the listener cannot tell them apart from channel columns.
        url = HttpUtils.bannerColumnsStatusUrl(virtual_course_id, banner_id, status);
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    String str = "{\"columns\":"+result+"}";
                    Gson gson = new Gson();
                    VirtualColumnsBean columnsBean = gson.fromJson(str, VirtualColumnsBean.class);
                    listener.onTrailerColumnsLoaded(enabled, columnsBean);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 加载banner活动课列表
     */
    public void loadBannerTrailers(int virtual_course_id, int banner_id, int status) {
        String url;
        if(status==1){
            isEnabled = true;
        }else {
            isEnabled = false;
        }

        final boolean enabled = isEnabled;
        url = HttpUtils.bannerActivitiesStatusUrl(virtual_course_id, banner_id, status);
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    String str = "{\"trailers\":" + result + "}";
                    Gson gson = new Gson();
                    // Banner trailers use a bean type and callback of their own, unlike banner
                    // columns.
                    VirtualBannerTrailerBean trailersBean = gson.fromJson(str, VirtualBannerTrailerBean.class);
                    listener.onTrailerBannerLoaded(enabled, trailersBean);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * 删除活动课
     * @param trailer_id
     * @param virtual_course_id
     */
    public void deleteTrailer(int trailer_id, String virtual_course_id) {
        // The arguments after the callback are the trailer id, the course id as text and the
        // current user id. The other three mutators use the same layout.
        model.removeChannelColumns(new Callback<ItemBean>() {
            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                // Runs for every HTTP response whatever its status or body. Only a transport
                // failure, which reaches the empty onFailure, skips it.
                listener.onTrailerLoading();
            }

            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {

            }
        }, trailer_id, virtual_course_id, AppContext.getUserId(context));
    }
    /**
     * 加入二级tab
     * @param tv_id
     * @param tv_course_id
     */
    public void addTrailerToColumn(int tv_id, String tv_course_id) {
        model.addChannelColumns(new Callback<ItemBean>() {
            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                // A null body or any result other than "ok" ends without a callback.
                ItemBean itemBean = response.body();
                if(itemBean != null && itemBean.getResult().equals("ok")){
                    listener.onTrailerFailed();
                }
            }

            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {

            }
        }, tv_id, tv_course_id, AppContext.getUserId(context));
    }

    /**
     * 从二级tab刪除
     * @param tvId
     * @param tvcourseId
     */
    public void removeTrailerFromColumn(int tvId, String tvcourseId) {
        model.addChannelActivities(new Callback<ItemBean>() {
            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                ItemBean itemBean = response.body();
                if(itemBean != null && itemBean.getResult().equals("ok")){
                    listener.onTrailerRefresh();
                }
            }

            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {

            }
        }, tvId, tvcourseId, AppContext.getUserId(context));
    }

    /**
     * The listener is told only when the result is "ok". Failures and other results leave the
     * screen as it was.
     */
    public void hideTrailer(int trailer_id, String virtual_course_id) {
        //Api调用,服务器更新隐藏信息
        model.removeChannelActivities(new Callback<ItemBean>() {
            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                ItemBean itemBean = response.body();
                if(itemBean != null && itemBean.getResult().equals("ok")){
                    listener.onTrailerStart();
                }
            }

            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {

            }
        }, trailer_id, virtual_course_id, AppContext.getUserId(context));
    }
}
