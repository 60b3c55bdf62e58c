/*
 * Loads one page of channel data over HTTP and hands the parsed beans to an
 * OnListLoadFinishedListener. Type 23 asks the all-activities endpoint and parses videos; every
 * other type asks the by-channel endpoint and parses users. loadChannels fetches the page at a
 * given offset and reports through onLoadMoreFinished, so the listener appends. loadChannelPage
 * fetches the first page and reports through onRefreshFinished. Both report an empty body and a
 * transport failure through onLoadFailed with the same fixed message.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.text.TextUtils;

import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.listener.OnListLoadFinishedListener;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;

import java.util.List;

public class ChannelModelImpl implements IChannelModel{

    /**
     * offsetId only picks the endpoint URL; type is final because the callback reads it again
     * later to choose the parser.
     */
    @Override
    public void loadChannels(final int type, int offsetId, final OnListLoadFinishedListener listener) {


        //type 23 loads videos, other types load users
        HttpUtils.enqueueStringGet(type==23?HttpUtils.allActivitiesPage(offsetId): HttpUtils.showersByChannelUrl(type,offsetId) , new RequestCallbackable<String>() {

            @Override
            public void onSuccess(String response) {

                // TextUtils.isEmpty is true for both null and "", so either kind of body goes to
                // onLoadFailed rather than to the parsers.
                if (!TextUtils.isEmpty(response)){
                 if (type==23){
                     List<VideoItemBean> beams = VideoItemBean.getVideoBeamsWtihAllInfo(response);
                     // The list goes out through onLoadMoreFinished, so the listener adds it after
                     // the rows it already has.
                     listener.onLoadMoreFinished(beams);
                 }else{
                     List<UserItemBean> beams = UserItemBean.getBeansFromJsonString(response);
                     listener.onLoadMoreFinished(beams);
                 }

                } else {
                    listener.onLoadFailed("数据加载出错,请检查网络!");
                }
            }

            @Override
            public void onFailure(String response) {
                // The failure text is dropped, and the user sees the same network message as for
                // an empty body.
                listener.onLoadFailed("数据加载出错,请检查网络!");
            }
        });


    }
    /**
     * Always requests page 1 and reports through onRefreshFinished, so the listener replaces its
     * list.
     */
    @Override
    public void loadChannelPage( final int type, final OnListLoadFinishedListener listener) {




        //type 23 loads videos, other types load users
        HttpUtils.enqueueStringGet(type==23?HttpUtils.allActivitiesPage(1): HttpUtils.showersByChannelUrl(type,1) , new RequestCallbackable<String>() {

            @Override
            public void onSuccess(String response) {

                if (!TextUtils.isEmpty(response)){
                    // Every non-empty body is written to the log at warning level before it is
                    // parsed.
                    LogUtil.logWarning(response);

                    if (type==23){

                        List<VideoItemBean> beams = VideoItemBean.getVideoBeamsWtihAllInfo(response);

                        listener.onRefreshFinished(beams);

                    }else{
                        List<UserItemBean> beams = UserItemBean.getBeansFromJsonString(response);
                        listener.onRefreshFinished(beams);
                    }

                } else {
                    listener.onLoadFailed("数据加载出错,请检查网络!");
                }
            }

            @Override
            public void onFailure(String response) {
                listener.onLoadFailed("数据加载出错,请检查网络!");
            }
        });


    }

    /**
     * Requests here are enqueued without keeping their calls, so there is nothing to cancel or
     * free.
     */
    @Override
    public void release() {

    }
}
