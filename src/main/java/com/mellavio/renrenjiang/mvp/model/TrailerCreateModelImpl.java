/*
 * Tells the listener whether the current user has services. It fetches page 1 of the user's
 * services and reports true only when that page parses to a non-empty list. A failed request or a
 * null or empty list reports false. It also forwards a column-count request, and keeps no state,
 * so release has nothing to free.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.mvp.listener.OnTrailerCreateListener;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class TrailerCreateModelImpl implements ITrailerCreateModel {
    public TrailerCreateModelImpl() {

    }

    @Override
    public void createTrailer(final OnTrailerCreateListener listener) {

        // Only page 1 is requested, so the answer depends on whether the first page holds any
        // service.
        HttpUtils.enqueueStringGet(HttpUtils.servicesPageByUser(AppContext.getUserId(MellavioApplication.getContext()), 1), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String info) {

                // On failure this logs and reports false to the listener.
                LogUtil.logDebugWithPrefix(info);
                listener.onTrailerCreated(false);
            }

            @Override
            public void onSuccess(String response) {
                // The reply is parsed twice, once for the null check and once for the size. A null
                // or empty list gives false, and a list with one service gives true.
                if (ServiceBean.getListFromString(response) == null || ServiceBean.getListFromString(response).size() == 0){
                    listener.onTrailerCreated(false);
                } else {
                    listener.onTrailerCreated(true);
                }
            }
        });
    }

    @Override
    public void publishTrailer(Callback<String> callback, String columnId) {
        // Sends columnId to getUserColumnCount on ApiUserInfoService and passes the raw String
        // reply to callback.
        RetrofitManager.getInstance().create(ApiUserInfoService.class)
                .getUserColumnCount(columnId)
                .enqueue(callback);
    }

    @Override
    public void release() {

    }
}
