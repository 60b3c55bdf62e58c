/*
 * Creates, edits and reads a single channel. Creating, updating, retitling, removing a user and
 * sending invitations go through VirtualChannelModel's Retrofit callbacks. Trailers and columns
 * are string GETs through HttpUtils, wrapped and decoded with Gson. Lecturers pass through the
 * handler, so their listener call runs on the construction thread. Results go to two listeners:
 * the main listener, set by the two-argument constructor, and userInfoListener, set by
 * setUserInfoListener and used only by loadTrailers and loadColumns. The one-argument constructor
 * sets no main listener; the paths that report through userInfoListener or through sendInvite's
 * own listener argument do not need one.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerColumnBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerTrailerBean;
import com.mellavio.renrenjiang.model.bean.VirtualChanneCreateBean;
import com.mellavio.renrenjiang.model.bean.VirtualInviteAdvancedBean;
import com.mellavio.renrenjiang.model.bean.VirtualLecturerListBean;
import com.mellavio.renrenjiang.mvp.listener.OnVirtualInviteListener;
import com.mellavio.renrenjiang.mvp.listener.OnVirtualUserInfoListener;
import com.mellavio.renrenjiang.mvp.listener.OnVritualChanneListener;
import com.mellavio.renrenjiang.mvp.model.VirtualChannelModel;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VirtualChannePresenter extends BasePresenter {

    /**
     * MSG_USERS marks a first-page lecturer list and MSG_USERS_OTHER marks a later page; each
     * carries the bean in msg.obj.
     */
    private static final int MSG_USERS = 1234;
    private static final int MSG_USERS_OTHER = 4321;
    private Context context;
    private OnVritualChanneListener listener;
    /**
     * This listener must be set before a loadTrailers or loadColumns response arrives, because
     * both call it without a check.
     */
    private OnVirtualUserInfoListener userInfoListener;
    private VirtualChannelModel model;
    /**
     * Set by each loadLecturers call, which copies it for its own request. The handler takes the
     * refresh flag from the message type.
     */
    private boolean isRefresh = true;
    /**
     * With no Looper argument, the handler binds to the thread that creates the presenter, and
     * lecturer results are delivered there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_USERS: {
                    VirtualLecturerListBean bean = (VirtualLecturerListBean) msg.obj;
                    listener.onChannelLecturersLoaded(true, bean.getUsers());
                    break;
                }
                // Makes the same listener call as MSG_USERS, reported as a later page rather
                // than a refresh.
                case MSG_USERS_OTHER:{
                    VirtualLecturerListBean bean = (VirtualLecturerListBean) msg.obj;
                    listener.onChannelLecturersLoaded(false,bean.getUsers());
                }

            }
        }
    };

    public VirtualChannePresenter(Context context, OnVritualChanneListener listener) {
        this.context = context;
        this.listener = listener;
        model = new VirtualChannelModel();
    }

    /**
     * Creation reports true through onChannelCreated, while updateChannel reports false through
     * the same call, so the flag is what tells a create from an update.
     */
    public void createChannel(RequestBody body) {
        model.createChannel(new Callback<VirtualChanneCreateBean>() {
            @Override
            public void onResponse(Call<VirtualChanneCreateBean> call, Response<VirtualChanneCreateBean> response) {
                // The body is null for a non-2xx status and is passed to the listener as it is.
                VirtualChanneCreateBean bean = response.body();
                listener.onChannelCreated(true, bean);
            }

            @Override
            public void onFailure(Call<VirtualChanneCreateBean> call, Throwable t) {

            }
        }, AppContext.getUserId(context), body);
    }

    /**
     * The removed user's id is sent to the model as a string. The acting user's id comes from
     * AppContext.
     */
    public void removeChannelUser(int channelId, int userId) {
        model.removeChannelUser(new Callback<ItemBean>() {
            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                // Only a result of exactly "ok" reports onChannelStateChanged(true). A null body
                // or any other result makes no call.
                if (response.body() != null && response.body().getResult().equals("ok")) {
                    listener.onChannelStateChanged(true);
                }
            }

            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {

            }
        }, channelId, String.valueOf(userId), AppContext.getUserId(context));
    }

    public void updateChannel(int channelId, RequestBody body) {
        model.updateChannel(new Callback<VirtualChanneCreateBean>() {
            @Override
            public void onResponse(Call<VirtualChanneCreateBean> call, Response<VirtualChanneCreateBean> response) {
                VirtualChanneCreateBean bean = response.body();
                listener.onChannelCreated(false, bean);
            }

            @Override
            public void onFailure(Call<VirtualChanneCreateBean> call, Throwable t) {

            }
        }, channelId, AppContext.getUserId(context), body);
    }

    /**
     * pageFlag is final and captured directly, so pageFlag == 1 is reported as the first page for
     * this request. No shared field is involved.
     */
    public void loadTrailers(int channelId, final int userId, final int pageFlag) {
        HttpUtils.enqueueStringGet(HttpUtils.userActivitiesUrl(channelId, userId, pageFlag), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String resultStr) {
                if (resultStr != null) {
                    // The bare array is wrapped under "trailers" so Gson can map it onto the
                    // trailer bean.
                    resultStr = "{\"trailers\":" + resultStr + "}";
                    VirtualBannerTrailerBean bean = new Gson().fromJson(resultStr, VirtualBannerTrailerBean.class);
                    userInfoListener.onUserTrailerLoaded(pageFlag == 1, bean);
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * This constructor leaves the main listener null. Only the userInfoListener paths and
     * sendInvite report anywhere when it is used.
     */
    public VirtualChannePresenter(Context context) {
        this.context = context;
        model = new VirtualChannelModel();
    }

    public void loadLecturers(int channelId, int pageNum) {
        // Page 1 marks a refresh. The flag is captured here for this request's response.
        if (pageNum == 1) {
            isRefresh = true;
        } else {
            isRefresh = false;
        }
        // The copy keeps this response tied to its own page even if a later call changes isRefresh
        // first.
        final boolean refresh = isRefresh;
        model.getChannelUsers(new Callback<VirtualLecturerListBean>() {
            @Override
            public void onResponse(Call<VirtualLecturerListBean> call, Response<VirtualLecturerListBean> response) {
                // A null body, as for a non-2xx status, is dropped and sends no message.
                VirtualLecturerListBean bean = response.body();
                if (bean == null) {
                    return;
                }
                if (refresh) {
                    handler.obtainMessage(MSG_USERS, bean).sendToTarget();
                } else {
                    handler.obtainMessage(MSG_USERS_OTHER, bean).sendToTarget();
                }
            }

            @Override
            public void onFailure(Call<VirtualLecturerListBean> call, Throwable t) {

            }
        }, AppContext.getUserId(context), channelId, pageNum);
    }

    public void updateChannelTitle(int channelId, String title) {
        model.updateChannelTitle(new Callback<ItemBean>() {
            @Override
            public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                // False is reported for a null body or any result other than "ok". A network
                // failure makes no call at all.
                if (response.body() != null && response.body().getResult().equals("ok")) {
                    listener.onChannelUpdated(true);
                } else {
                    listener.onChannelUpdated(false);
                }
            }

            @Override
            public void onFailure(Call<ItemBean> call, Throwable t) {

            }
        }, channelId, title, AppContext.getUserId(context));
    }

    public void setUserInfoListener(OnVirtualUserInfoListener userInfoListener) {
        this.userInfoListener = userInfoListener;
    }

    /**
     * This follows the same pattern as loadTrailers with the columns URL; pageFlag == 1 marks the
     * first page.
     */
    public void loadColumns(int channelId, int userId, final int pageFlag) {
        HttpUtils.enqueueStringGet(HttpUtils.userColumnsUrl(channelId, userId, pageFlag), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String resultStr) {
                if (resultStr != null) {
                    // This logs the raw array before it is wrapped.
                    Log.d("myMessage", "resultStr:" + resultStr);
                    resultStr = "{\"columns\":" + resultStr + "}";
                    VirtualBannerColumnBean bean = new Gson().fromJson(resultStr, VirtualBannerColumnBean.class);
                    userInfoListener.onUserColumnLoaded(pageFlag == 1, bean);
                }
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }


    /**
     * The listener is passed with each call rather than stored, so each invitation reports to its
     * own caller. This is the only method here whose failure reaches a listener, as onInviteError
     * with the throwable's toString text.
     */
    public void sendInvite(final OnVirtualInviteListener listener,int channelId , int userId, String nickName, String startTime, String endTime, String description) {
        model.sendChannelInvitations(new Callback<VirtualInviteAdvancedBean>() {
            @Override
            public void onResponse(Call<VirtualInviteAdvancedBean> call, Response<VirtualInviteAdvancedBean> response) {
                VirtualInviteAdvancedBean bean = response.body();
                // The bean can be null for a non-2xx response and is still handed to
                // onInviteLoaded.
                listener.onInviteLoaded(bean);
            }

            @Override
            public void onFailure(Call<VirtualInviteAdvancedBean> call, Throwable t) {
                listener.onInviteError(t.toString());
            }
        }, channelId, userId, nickName, startTime, endTime, description);
    }
}
