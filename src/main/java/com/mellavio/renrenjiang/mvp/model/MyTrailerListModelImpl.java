/*
 * Fetches the current user's trailer lists and hands them to an
 * OnMyTrailerListLoadFinishedListener. The listener methods build a page URL through HttpUtils and
 * fetch it as a string with enqueueStringGet. They log the body, parse a non-empty body with
 * MyTrailerListBean.parseBeanFromString and report the bean, while a request failure goes to
 * onLoadFailed with the failure text. The string variants skip parsing and give the caller's
 * RequestCallbackable the raw body, and the Retrofit Callback variants hand the work to a new
 * TrailerSubscribeModel. No fields are kept, so calls are independent and their results arrive in
 * whatever order the responses do.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.text.TextUtils;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.mvp.listener.OnMyTrailerListLoadFinishedListener;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import retrofit2.Callback;

/**
 * Trailer lists loaded over HttpUtils. The methods without a page argument request page 1 and
 * report through onLoaded. The *Page methods report through onLoadedMore, so first-page and
 * later-page results reach the listener on separate callbacks.
 */
public class MyTrailerListModelImpl implements IMyTrailerListModel {
    @Override
    public void loadTrailers(final OnMyTrailerListLoadFinishedListener listener) {
        // Page 1 here is built with activitiesMinePage; loadTrailersPage builds its pages with
        // finishedActivitiesPage instead.
        String url = HttpUtils.activitiesMinePage(1);
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onFailure(String result) {
                listener.onLoadFailed(result);
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.logWarning(result);
                // An empty body calls neither onLoaded nor onLoadFailed, so the listener gets no
                // answer for it; the same holds in every parsing method below.
                if(!TextUtils.isEmpty(result)){
                    MyTrailerListBean bean = MyTrailerListBean.parseBeanFromString(result);
                    listener.onLoaded(bean);
                }
            }
        });
    }

    @Override
    public void loadEndedTrailers(final OnMyTrailerListLoadFinishedListener listener){
        String url = HttpUtils.finishedActivitiesPage(1);
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onFailure(String result) {
                listener.onLoadFailed(result);
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.logWarning(result);
                if(!TextUtils.isEmpty(result)){
                    MyTrailerListBean bean = MyTrailerListBean.parseBeanFromString(result);
                    // Logs how many activities page 1 of the finished list holds before the
                    // listener sees the bean.
                    LogUtil.logDebugWithPrefix("requestSuccess 1 => bean.getActivities().size() "+bean.getActivities().size());
                    listener.onLoaded(bean);
                }
            }
        });
    }

    @Override
    public void loadTrailersPage(int page, final OnMyTrailerListLoadFinishedListener listener){
        // Builds the URL with finishedActivitiesPage, the same builder loadEndedTrailersPage uses,
        // and reports through onLoadedMore.
        String url = HttpUtils.finishedActivitiesPage(page);
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onFailure(String result) {
                listener.onLoadFailed(result);
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.logWarning(result);
                if(!TextUtils.isEmpty(result)){
                    MyTrailerListBean bean = MyTrailerListBean.parseBeanFromString(result);
                    listener.onLoadedMore(bean);
                }
            }
        });
    }


    @Override
    public void loadEndedTrailersPage(int page, final OnMyTrailerListLoadFinishedListener listener){
        String url = HttpUtils.finishedActivitiesPage(page);
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onFailure(String result) {
                listener.onLoadFailed(result);
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.logWarning(result);
                if(!TextUtils.isEmpty(result)){
                    MyTrailerListBean bean = MyTrailerListBean.parseBeanFromString(result);
                    listener.onLoadedMore(bean);
                }
            }
        });
    }

    @Override
    public void loadPendingTrailers(final OnMyTrailerListLoadFinishedListener listener){
        // Page 1 of the pending list comes from activitiesMineV3Page, the same builder used by
        // loadPendingTrailersPage and loadDraftTrailersPage.
        String url = HttpUtils.activitiesMineV3Page(1);
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onFailure(String result) {
                listener.onLoadFailed(result);
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.logWarning(result);
                if(!TextUtils.isEmpty(result)){
                    MyTrailerListBean bean = MyTrailerListBean.parseBeanFromString(result);
                    listener.onLoaded(bean);
                }
            }
        });
    }

    @Override
    public void loadPendingTrailersPage(int page,final OnMyTrailerListLoadFinishedListener listener){
        String url = HttpUtils.activitiesMineV3Page(page);
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onFailure(String result) {
                listener.onLoadFailed(result);
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.logWarning(result);
                if(!TextUtils.isEmpty(result)){
                    MyTrailerListBean bean = MyTrailerListBean.parseBeanFromString(result);
                    listener.onLoadedMore(bean);
                }
            }
        });
    }

    @Override
    public void loadDraftTrailers(final OnMyTrailerListLoadFinishedListener listener) {

    }

    @Override
    public void loadDraftTrailersPage(int page, final OnMyTrailerListLoadFinishedListener listener){
        // Shares activitiesMineV3Page with loadPendingTrailersPage, so for the same page both send
        // the same request.
        String url = HttpUtils.activitiesMineV3Page(page);
        HttpUtils.enqueueStringGet(url, new RequestCallbackable<String>() {
            @Override
            public void onFailure(String result) {

                listener.onLoadFailed(result);
            }

            @Override
            public void onSuccess(String result) {
                LogUtil.logWarning(result);
                if(!TextUtils.isEmpty(result)){
                    MyTrailerListBean bean = MyTrailerListBean.parseBeanFromString(result);
                    listener.onLoadedMore(bean);
                }
            }
        });
    }

    @Override
    public void loadTrailersAsString(RequestCallbackable<String> requestCallback) {
        // The user id is read from AppContext on each call and turned into a string for
        // columnsPageUrl; page 1 is requested and the body goes unparsed to requestCallback.
        HttpUtils.enqueueStringGet(HttpUtils
                .columnsPageUrl(String.valueOf(AppContext.getUserId(MellavioApplication
                        .getContext())), 1), requestCallback);
    }
    @Override
    public void loadTrailersAsStringPage(RequestCallbackable<String> requestCallback,int page) {
        // Sends the same request as loadTrailersAsString, with the caller's page in place of 1.
        HttpUtils.enqueueStringGet(HttpUtils
                .columnsPageUrl(String.valueOf(AppContext.getUserId(MellavioApplication
                        .getContext())), page), requestCallback);
    }

    /**
     * No fields are held, so release has nothing to free.
     */
    @Override
    public void release() {
    }

    /**
     * A new TrailerSubscribeModel is made for each call and given the fixed value 1 along with the
     * page; the callback receives the raw string.
     */
    @Override
    public void loadDraftTrailersCallback(Callback<String> callback,int page){
        TrailerSubscribeModel trailerSubscribeModel = new TrailerSubscribeModel();
        trailerSubscribeModel.loadTrailerStringWithUser(callback,1,page);
    }

    @Override
    public void loadPendingTrailersCallback(Callback<String> callback,int page){
        // Works like loadDraftTrailersCallback but goes through loadTrailerStringRange.
        TrailerSubscribeModel trailerSubscribeModel = new TrailerSubscribeModel();
        trailerSubscribeModel.loadTrailerStringRange(callback,1,page);
    }

}
