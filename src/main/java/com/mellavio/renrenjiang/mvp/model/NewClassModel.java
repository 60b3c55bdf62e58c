/*
 * Wraps NewClassApi for a channel page. Every method takes the callback first, creates a proxy
 * from the RetrofitManager singleton, forwards the remaining arguments in the same order and
 * enqueues the call. Results therefore arrive only through the callback, and no state is kept
 * between calls.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ChannelActivitysResult;
import com.mellavio.renrenjiang.model.bean.ChannelColumnsResult;
import com.mellavio.renrenjiang.model.bean.ChannelShortVideoResult;
import com.mellavio.renrenjiang.model.bean.ChannelTeachersResult;
import com.mellavio.renrenjiang.model.bean.EditorBean;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class NewClassModel {

    /**
     * filter is passed through as is to the seen-lives endpoint, with the channel id in the path.
     */
    public void getSeenLives(Callback<LiveSeenResult> callback, int channelId, String filter, int page) {
        RetrofitManager.getInstance().create(NewClassApi.class).getChannelSeenLives(channelId, filter, page).enqueue(callback);
    }

    /**
     * pageSize travels with page, so the caller sets how many activities a page holds.
     */
    public void loadChannelActivities(Callback<ChannelActivitysResult> callback,
                                      int channelId,
                                      String type, int page, int pageSize) {
        RetrofitManager.getInstance().create(NewClassApi.class).getChannelActivities(channelId, type, page, pageSize).enqueue(callback);
    }

    /**
     * pageNumber is sent as the "page" query parameter, and the channel id as the "channel_id"
     * query parameter rather than in the path.
     */
    public void loadChannelShortVideos(Callback<ChannelShortVideoResult> callback,
                                       int channelId,
                                       int pageNumber) {
        RetrofitManager.getInstance().create(NewClassApi.class).getChannelShortVideos(channelId,pageNumber).enqueue(callback);
    }
    /**
     * Columns and teachers take only a page, with no page size argument.
     */
    public void loadChannelColumns(Callback<ChannelColumnsResult> callback , int channelId ,int page){
        RetrofitManager.getInstance().create(NewClassApi.class).getChannelColumns(channelId,page).enqueue(callback);
    }

    public void loadChannelTeachers(Callback<ChannelTeachersResult> callback, int channelId, int page) {
        RetrofitManager.getInstance().create(NewClassApi.class).getChannelBestTeachers(channelId,page)
                .enqueue(callback);
    }

    /**
     * Banners take no page; the channel id is spliced into the path right after "channel".
     */
    public void loadChannelBanners(Callback<MainRecommendBannerBean> callback, int channelId) {
        RetrofitManager.getInstance().create(NewClassApi.class)
                .getChannelBanners(channelId)
                .enqueue(callback);
    }

    /**
     * Takes the same arguments in the same order as loadChannelActivities but returns an
     * EditorBean from the editor endpoint.
     */
    public void loadChannelEditorPicks(Callback<EditorBean> callback, int channelId, String type, int page, int pageSize) {
        RetrofitManager.getInstance().create(NewClassApi.class)
                .getChannelEditorPicks(channelId, type, page, pageSize)
                .enqueue(callback);
    }

    /**
     * Asks whether the mini program payment started with relayId for the target was made; the
     * callback gets the raw JSON.
     */
    public void checkPayResult(Callback<String> callback, int targetId, String targetType, long relayId) {
        RetrofitManager.getInstance().create(NewClassApi.class)
                .checkPayResult(targetId, targetType, relayId)
                .enqueue(callback);
    }
}
