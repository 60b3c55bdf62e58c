/*
 * Callback for a trailer screen that splits results into data callbacks for banner state, all
 * columns and all trailers, each with a success flag, and progress callbacks for start, loading,
 * refresh and failure.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.VirtualBannerTrailerBean;
import com.mellavio.renrenjiang.model.bean.VirtualColumnsBean;
import com.mellavio.renrenjiang.model.bean.VirtualTrailersBean;

/**
 * 提供预告和栏目相关的接口回调
 */

public interface OnVritualTrailerListener {
    //预告页面状态
    void onTrailerBannerLoaded(boolean isSuccess, VirtualBannerTrailerBean bannerTrailerBean);
    //所有栏目
    void onTrailerColumnsLoaded(boolean isSuccess, VirtualColumnsBean virtualColumnsBean);
    //所有预告
    void onTrailersLoaded(boolean isSuccess, VirtualTrailersBean virtualTrailersBean);
    //只需刷新预告内容时候
    void onTrailerRefresh();
    //开始加载的时候
    void onTrailerStart();
    //加载的时候
    void onTrailerLoading();
    /**
     * Takes no arguments, so no cause or message reaches the listener.
     */
    void onTrailerFailed();
}
