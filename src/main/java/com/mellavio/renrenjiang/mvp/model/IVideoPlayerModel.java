/*
 * Video player contract: video detail and segment loads through item listeners, follow state,
 * binding an IjkVideoView, JSON watch-time and playback reports, and activity detail and app
 * switch lookups through Retrofit Callbacks.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ActivityDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.AppStatuSwichBean;
import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.listener.OnSimpleRequestListener;
import com.mellavio.renrenjiang.ui.widget.media.IjkVideoView;

import retrofit2.Callback;

public interface IVideoPlayerModel extends BaseModel {
    void loadVideoDetail(int videoId, OnItemLoadFinishedListener listener);

    void setVideoFollowed(int videoId, boolean isFollowed);

    /**
     * The segment load takes a long id, while loadVideoDetail takes an int.
     */
    void loadVideoSegment(long videoId, OnItemLoadFinishedListener listener);
    void bindPlayerView(IjkVideoView videoView, OnSimpleRequestListener listener);

    void reportWatchTime(Callback<String> responseCallback, String json);

    void reportPlayback(Callback<String> callback, String json);

    void loadActivityDetail(Callback<ActivityDetailInfoBean> callback, String activityId);

    void loadAppSwitch(Callback<AppStatuSwichBean> callback, String channelId);

}
