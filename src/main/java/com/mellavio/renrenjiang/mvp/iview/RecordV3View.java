package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.HistoryBarrageBean;

/**
 * The lecturer's live screen: the push URL (or why there is none), the video and stream info the
 * server returns as JSON, and the history of comments.
 */
public interface RecordV3View {
    /**
     * The push URL to stream to.
     */
    void onStartLive(String pushUrl);

    /**
     * The server's message, or null when there was no answer.
     */
    void onPushUrlFailed(String msg);

    /**
     * The live video's detail JSON, after which the broadcast info is loaded.
     */
    void setVideoInfo(String json);

    /**
     * The broadcast info JSON of the live video.
     */
    void onVideoInfo(String json);

    /**
     * The stream settings JSON (resolution, bit rate...).
     */
    void setRecordParams(String json);

    void getCommentSuccess(HistoryBarrageBean response);
}
