/*
 * Fetches and edits short-video data through ApiShortVideoService: paged series video lists, punch
 * rankings, series and video details, filtered lists, and series edits such as create, rename,
 * sort, add, delete and publish. Each method gets a service object from the RetrofitManager
 * instance and builds one call from its arguments. It then enqueues that call, so it returns at
 * once and the outcome reaches the caller's Callback later. The class keeps no fields, so calls
 * share no state here and any ordering between requests is left to the caller.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoInfoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesPunchRankingBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesVideoIdBean;
import com.mellavio.renrenjiang.model.bean.UserSeriesInfoDataBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;
import com.squareup.okhttp.ResponseBody;

import retrofit2.Callback;

public class ShortVideoListMgr {


    /**
     * The page number is forwarded unchanged, so whether counting starts at 0 or 1 is not fixed
     * here but by the service interface and server.
     */
    public void loadVideoPage(int seriesId, int page, Callback<ShortVideoPageBean> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .listSeriesVideos(seriesId, page)
                .enqueue(callback);
    }

    /**
     * Uses the same series-and-page pattern as loadVideoPage, but the reply is decoded as the
     * series' punch ranking instead of a video page.
     */
    public void loadSeriesPunchRanking(int seriesId, int page, Callback<ShortVideoSeriesPunchRankingBean> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .getSeriesPunchRanking(seriesId, page)
                .enqueue(callback);
    }

    /**
     * Takes no page argument, so a single request covers whatever listUnboundVideos returns for
     * the column.
     */
    public void loadVideoPageByColumn(int columnId, Callback<ShortVideoPageBean> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .listUnboundVideos(columnId)
                .enqueue(callback);
    }

    /**
     * Returns the series' video ids as a ShortVideoSeriesVideoIdBean rather than full video items.
     */
    public void loadSeriesVideoIds(int seriesId, Callback<ShortVideoSeriesVideoIdBean> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .getSeriesVideoIds(seriesId)
                .enqueue(callback);
    }

    /**
     * The series id goes to listUserSeries, and the reply is decoded as ShortVideoSeriesBean.
     */
    public void loadSeriesInfo(int seriesId, Callback<ShortVideoSeriesBean> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .listUserSeries(seriesId)
                .enqueue(callback);
    }

    public void loadVideoInfo(int videoId, Callback<ShortVideoInfoBean> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .getVideoInfo(videoId)
                .enqueue(callback);
    }

    /**
     * The sign string is passed through untouched; nothing here computes or checks it, so the
     * caller must supply the value getSeriesInfo expects.
     */
    public void loadUserSeriesInfo(int userId, String sign, Callback<UserSeriesInfoDataBean> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .getSeriesInfo(userId, sign)
                .enqueue(callback);
    }

    /**
     * The query text is not trimmed or checked, so an empty query is sent as an empty value.
     */
    public void loadVideoPageByQuery(int userId, String query, Callback<ShortVideoPageBean> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .listVideosByFilter(userId, query)
                .enqueue(callback);
    }

    /**
     * The reply body reaches the callback as a plain String, so the caller parses any success flag
     * itself.
     */
    public void loadStringRange(int seriesId, int seriesTitle, Callback<String> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .updateSeries(seriesId, seriesTitle)
                .enqueue(callback);
    }

    /**
     * seriesIds travels as one string that is neither split nor validated here, so the order
     * inside it is exactly what sortSeriesVideos receives.
     */
    public void postStringForId(int seriesId, String seriesIds, Callback<String> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class)
                .sortSeriesVideos(seriesId, seriesIds).enqueue(callback);
    }

    public void loadColumnInfo(int userId, int columnId, Callback<ColumnBean> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class).listUserColumns(userId, columnId).enqueue(callback);
    }

    /**
     * The body is handed back undecoded, so the callback must read the raw bytes itself.
     */
    public void loadRawBody(String url, Callback<ResponseBody> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class).fetchUrl(url).enqueue(callback);
    }

    /**
     * Sends the same seriesId and seriesIds pair that loadStringByIdAndTag sends, but this method
     * adds the videos instead of deleting them.
     */
    public void loadStringWithTag(int seriesId, String seriesIds, Callback<String> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class).addSeriesVideos(seriesId, seriesIds).enqueue(callback);
    }

    public void loadStringByIdAndTag(int seriesId, String seriesIds, Callback<String> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class).deleteSeriesVideos(seriesId, seriesIds).enqueue(callback);
    }

    /**
     * The String reply is the only report of whether the video was deleted.
     */
    public void loadStringCount(int videoId, Callback<String> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class).deleteVideo(videoId).enqueue(callback);
    }

    public void loadStringOnly(int seriesId, Callback<String> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class).deleteSeries(seriesId).enqueue(callback);
    }

    /**
     * The title comes first and the column id second, matching createSeries' argument order.
     */
    public void loadStringByKey(String seriesTitle, int columnId, Callback<String> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class).createSeries(seriesTitle, columnId).enqueue(callback);
    }

    public void loadStringById(int videoId, Callback<String> callback) {
        RetrofitManager.getInstance().create(ApiShortVideoService.class).publishVideo(videoId).enqueue(callback);
    }
}
