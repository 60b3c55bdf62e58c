/*
 * Feeds the short-video player with recommended, interest and followed video feeds and comment
 * lists, all through ApiShortVideoService. It also sends actions such as follows, video and
 * comment praise, comments, replies and playback logs. Each method enqueues one call built from
 * its arguments and returns straight away, and the response goes to the given Callback. Except for
 * loadVideoPageForPlatform, every method takes the callback as its first parameter. No fields are
 * kept, so the calls are independent of each other.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.CommentInfoList;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class ShortVideoMode {


    /**
     * Appends the fixed platform value "android" as the last argument, so callers supply only
     * position, videoId and seriesId.
     */
    public void loadVideoPageForPlatform(int position, int videoId, String seriesId, Callback<ShortVideoPageBean> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .listRecommendFeed(position, videoId, seriesId, "android")
                .enqueue(callback);
    }

    /**
     * Takes its arguments in the order seriesId, position, videoId, which is the order
     * listInterestVideos receives them.
     */
    public void loadVideoPageByRange(Callback<ShortVideoPageBean> callback, String seriesId, int position, int videoId) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .listInterestVideos(seriesId, position, videoId)
                .enqueue(callback);
    }

    /**
     * Both values are strings and are passed on without parsing, so a non-numeric id still reaches
     * the server.
     */
    public void submitBaseResultPair(Callback<BaseResult> callback, String seriesId, String position) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .followShower(seriesId, position)
                .enqueue(callback);
    }

    /**
     * Pairs with fetchBaseResult: this method confirms a praise on a comment, and that one cancels
     * it.
     */
    public void removeBaseResult(Callback<BaseResult> callback, String position) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .confirmCommentPraise(position)
                .enqueue(callback);
    }

    /**
     * Has the same shape as loadVideoPageByRange, but requests the followed-users feed.
     */
    public void loadVideoPageByKey(Callback<ShortVideoPageBean> callback, String seriesId, int position, int videoId) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .listFollowedVideos(seriesId, position, videoId)
                .enqueue(callback);
    }

    /**
     * Pairs with deleteBaseResult: this method cancels a praise on a video, and that one confirms
     * it.
     */
    public void loadBaseResult(Callback<BaseResult> callback, String seriesId) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .cancelVideoPraise(seriesId)
                .enqueue(callback);
    }

    public void submitBaseResult(Callback<BaseResult> callback, String seriesId, String seriesIds) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .addVideoComment(seriesId, seriesIds)
                .enqueue(callback);
    }

    public void fetchBaseResult(Callback<BaseResult> callback, String seriesId) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .cancelCommentPraise(seriesId)
                .enqueue(callback);
    }

    /**
     * The paging value position is a String here, so no numeric range is enforced before sending.
     */
    public void loadCommentList(Callback<CommentInfoList> callback, String seriesId, String position) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .listVideoComments(seriesId, position)
                .enqueue(callback);
    }

    public void deleteBaseResult(Callback<BaseResult> callback, String seriesId) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .confirmVideoPraise(seriesId)
                .enqueue(callback);
    }

    /**
     * Logs a video action with an int position; submitVideoInfo logs one with four strings through
     * a different endpoint.
     */
    public void submitVideoWithCount(Callback<BaseResult> callback, String seriesId, String videoId, int position) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .logVideoActionWxlite(seriesId, videoId, position)
                .enqueue(callback);
    }

    /**
     * Both values are longs and are forwarded unchanged, so amounts above 2,147,483,647 fit
     * without int overflow.
     */
    public void submitTimedRange(Callback<BaseResult> callback, String seriesId, String videoId, long seriesIds, long position) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .logVideoPlayback(seriesId, videoId, seriesIds, position)
                .enqueue(callback);
    }

    public void submitVideoInfo(Callback<BaseResult> callback, String seriesId, String videoId, String seriesIds, String position) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .logVideoActionSource(seriesId, videoId, seriesIds, position)
                .enqueue(callback);
    }

    /**
     * Takes four strings like submitVideoInfo, but posts a reply comment rather than logging an
     * action.
     */
    public void submitVideoDetails(Callback<BaseResult> callback, String seriesId, String videoId, String seriesIds, String position) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .addVideoReplyComment(seriesId, videoId, seriesIds, position)
                .enqueue(callback);
    }
}
