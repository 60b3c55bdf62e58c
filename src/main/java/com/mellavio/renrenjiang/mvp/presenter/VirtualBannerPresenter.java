/*
 * Loads and edits the data behind a channel's banner screen. Banners, services, trailers and
 * columns come from raw string GETs through HttpUtils. Lecturers and banner changes go through
 * VirtualChannelModel, which takes Retrofit callbacks. The string endpoints return bare JSON
 * arrays, which are wrapped in an object under a named key before Gson decodes them into the
 * matching bean. Lecturer pages are passed through the handler, so their listener call runs on the
 * thread that built the presenter. None of the failure callbacks reports anything, so a failed
 * request produces no listener call.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerAlterBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerColumnBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerServiceBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerTrailerBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannersBean;
import com.mellavio.renrenjiang.model.bean.VirtualLecturerListBean;
import com.mellavio.renrenjiang.mvp.listener.OnTritualBannerListener;
import com.mellavio.renrenjiang.mvp.model.VirtualChannelModel;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VirtualBannerPresenter extends BasePresenter {

    /**
     * These are the handler's message codes. MSG_USERS carries a first-page lecturer list and
     * MSG_USERS_OTHER carries a later page, and both put the VirtualLecturerListBean in msg.obj.
     */
    private static final int MSG_USERS = 1234;
    private static final int MSG_USERS_OTHER = 4321;

    private Context context;
    private OnTritualBannerListener listener;
    private final VirtualChannelModel model;
    /**
     * Each loadLecturers call captures this when it sends its request, so a newer call does not
     * change how an earlier page is reported.
     */
    private boolean isRefresh = true;
    /**
     * Services, trailers and columns all set this flag, and each request copies it when it is
     * sent, so a response reports the page of its own request.
     */
    private boolean isFirstPage;
    /**
     * The handler is built with no Looper argument, so it binds to the Looper of the thread that
     * constructs the presenter. Lecturer results are handed to the listener on that thread, not on
     * the thread that ran the network callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_USERS: {
                    VirtualLecturerListBean bean = (VirtualLecturerListBean) msg.obj;
                    listener.onBannerLecturersLoaded(true, bean.getUsers());
                    break;
                }
                // Both codes lead to the same listener call. The refresh flag comes from the
                // message code.
                case MSG_USERS_OTHER:{
                    VirtualLecturerListBean bean = (VirtualLecturerListBean) msg.obj;
                    listener.onBannerLecturersLoaded(false,bean.getUsers());
                }

            }
        }
    };

    /**
     * The listener is fixed here, and every response path in this class calls it without a null
     * check.
     */
    public VirtualBannerPresenter(Context context, OnTritualBannerListener listener) {
        this.context = context;
        this.listener = listener;
        model = new VirtualChannelModel();
    }

    public void loadBanners(int channelId) {
        HttpUtils.enqueueStringGet(HttpUtils.channelBannersUrl(channelId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String resultStr) {
                if (resultStr != null) {
                    // The server returns a bare array; wrap it so Gson can map it onto the bean
                    resultStr = "{\"banners\":" + resultStr + "}";
                    // For example, a body of [{...},{...}] becomes {"banners":[{...},{...}]},
                    // which Gson reads under the key banners.
                    VirtualBannersBean bean = new Gson().fromJson(resultStr, VirtualBannersBean.class);
                    listener.onBannersLoaded(bean);
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    public void loadServices(int channelId, int userId, int pageNum) {
        // For example, pageNum 1 gives true, and 2 or any other value, including 0, gives false.
        if (pageNum == 1) {
            isFirstPage = true;
        } else {
            isFirstPage = false;
        }
        final boolean firstPage = isFirstPage;
        HttpUtils.enqueueStringGet(HttpUtils.userServicesUrl(channelId, userId, pageNum), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String resultStr) {
                if (resultStr != null) {
                    // This logs the raw array before it is wrapped.
                    Log.d("myMessage", "resultStr:" + resultStr);
                    resultStr = "{\"services\":" + resultStr + "}";
                    VirtualBannerServiceBean bean = new Gson().fromJson(resultStr, VirtualBannerServiceBean.class);
                    // A null body skips this call, so the listener hears nothing for an empty
                    // response.
                    listener.onBannerServiceLoaded(firstPage, bean);
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    public void loadTrailers(int channelId, int userId, int pageNum) {
        if (pageNum == 1) {
            isFirstPage = true;
        } else {
            isFirstPage = false;
        }
        final boolean firstPage = isFirstPage;
        HttpUtils.enqueueStringGet(HttpUtils.userActivitiesUrl(channelId, userId, pageNum), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String resultStr) {
                if (resultStr != null) {
                    resultStr = "{\"trailers\":" + resultStr + "}";
                    VirtualBannerTrailerBean bean = new Gson().fromJson(resultStr, VirtualBannerTrailerBean.class);
                    listener.onBannerTrailerLoaded(firstPage, bean);
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    public void updateBanner(int channelId, RequestBody body) {
        // The listener gets onBannerLoaded for any HTTP response, including error statuses and a
        // null body; only a network failure skips it. The user id comes from AppContext, not from
        // a parameter.
        model.addChannelBanners(new Callback<VirtualBannerAlterBean>() {
            @Override
            public void onResponse(Call<VirtualBannerAlterBean> call, Response<VirtualBannerAlterBean> response) {
                listener.onBannerLoaded();
            }

            @Override
            public void onFailure(Call<VirtualBannerAlterBean> call, Throwable t) {

            }
        }, channelId, AppContext.getUserId(context), body);
    }

    /**
     * The text and channel are sent through removeChannelBanners, with the current user's id from
     * AppContext as the last argument.
     */
    public void updateBannerText(int channelId, String text) {
        model.removeChannelBanners(new Callback<ItemBean>() {
            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                // Only a non-null body whose result is exactly "ok" triggers onBannerLoading; any
                // other result is dropped without a callback.
                if (response.body() != null && response.body().getResult().equals("ok")) {
                    listener.onBannerLoading();
                }
            }

            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {

            }
        }, channelId, text, AppContext.getUserId(context));
    }

    public void updateBannerForColumn(int channelId, int columnId, RequestBody body) {
        // The result is reported as onBannerFailed for every HTTP response, success statuses
        // included. The response body is never read.
        model.updateChannelBanners(new Callback<VirtualBannerAlterBean>() {
            @Override
            public void onResponse(Call<VirtualBannerAlterBean> call, Response<VirtualBannerAlterBean> response) {
                listener.onBannerFailed();
            }

            @Override
            public void onFailure(Call<VirtualBannerAlterBean> call, Throwable t) {

            }
        }, channelId, columnId, AppContext.getUserId(context), body);
    }

    /**
     * Lecturers are reported through the handler instead of directly, so the listener call reaches
     * the presenter's construction thread.
     */
    public void loadLecturers(int channelId, int pageNum) {
        // Page 1 marks a refresh. The flag is captured here for this request's response.
        if (pageNum == 1) {
            isRefresh = true;
        } else {
            isRefresh = false;
        }
        final boolean refresh = isRefresh;
        // The callback is passed first, and the stored user id comes before channelId, the reverse
        // of this method's own parameter order.
        model.getChannelUsers(new Callback<VirtualLecturerListBean>() {
            @Override
            public void onResponse(Call<VirtualLecturerListBean> call, Response<VirtualLecturerListBean> response) {
                // Retrofit leaves the body null for a non-2xx status, so such a page is dropped
                // here and never reaches the handler.
                VirtualLecturerListBean bean = response.body();
                if (bean == null) {
                    return;
                }
                // The message code records whether this was a refresh at the moment the request
                // was sent.
                if (refresh) {
                    handler.obtainMessage(MSG_USERS, bean).sendToTarget();
                }else {
                    handler.obtainMessage(MSG_USERS_OTHER,bean).sendToTarget();
                }
            }

            @Override
            public void onFailure(Call<VirtualLecturerListBean> call, Throwable t) {

            }
        }, AppContext.getUserId(context), channelId, pageNum);
    }

    /**
     * This follows the same flow as loadServices, using the columns URL and the columns key;
     * pageNum 1 is reported as the first page.
     */
    public void loadColumns(int channelId, int userId, int pageNum) {
        if (pageNum == 1) {
            isFirstPage = true;
        } else {
            isFirstPage = false;
        }
        final boolean firstPage = isFirstPage;
        HttpUtils.enqueueStringGet(HttpUtils.userColumnsUrl(channelId, userId, pageNum), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String resultStr) {
                if (resultStr != null) {
                    Log.d("myMessage", "resultStr:" + resultStr);
                    // Wrapping under "columns" lets Gson map the bare array onto the column bean.
                    resultStr = "{\"columns\":" + resultStr + "}";
                    VirtualBannerColumnBean bean = new Gson().fromJson(resultStr, VirtualBannerColumnBean.class);
                    listener.onBannerColumnLoaded(firstPage, bean);
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }
}
