/*
 * Favor interactions on a video: sending favors and comments, loading the favor list, starting
 * playback into a KSYTextureView, sharing, and handling a JSONObject response. Several of these
 * calls take an Android Handler. setFavorEnabled and setFavorLoading take button flags, and
 * registerFavorHandler supplies a Handler.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.app.Activity;
import android.os.Handler;

import com.ksyun.media.player.KSYTextureView;
import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.listener.OnSimpleRequestListener;

import org.json.JSONObject;

public interface IVideoFavorModel extends BaseModel {
    void favorVideo(int videoId);

    void loadFavorList(int videoId, OnItemLoadFinishedListener listener);

    void sendFavorRequest(int videoId, String content, OnSimpleRequestListener listener, Handler handler);

    void sendFavorComment(String content, String commentId, Handler handler);

    void startFavorPlayback(String userId, Activity activity, Handler handler, KSYTextureView myTexture, long channelId);

    void shareFavor(String content, Activity activity, OnSimpleRequestListener listener);

    void handleFavorResponse(JSONObject interact, Handler handler);

    void setFavorEnabled(boolean btnEnabled);

    void setFavorLoading(boolean btnLoading);

    void registerFavorHandler(Handler mHandler);
}
