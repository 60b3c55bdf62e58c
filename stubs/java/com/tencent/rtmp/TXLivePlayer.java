// Stand-in for Tencent LiteAV's TXLivePlayer (the served LiteAV is native; no decoder or network
// here): startPlay reports connect and play-begin to the play listener, stopPlay ends the session.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.liteav.base.ContextUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Plays nothing, unlike the SDK, which connects to the stream and renders it: startPlay only posts
 * connect and play-begin events to the listener on the main thread, and stopPlay bumps the session
 * so events posted for an earlier start are dropped.
 */
public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_LIVE_RTMP_ACC = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener playListener;
    private TXCloudVideoView playerView;
    private boolean playing;
    private boolean mute;
    private int session;

    public TXLivePlayer(Context context) {
        ContextUtils.initApplicationContext(context);
    }

    public void setConfig(TXLivePlayConfig config) {
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.playListener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** Returns 0 when play starts, -1 for an empty URL. */
    public int startPlay(String url, int playType) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        playing = true;
        if (playerView != null) {
            playerView.getVideoView();
        }
        final int current = ++session;
        handler.post(new Runnable() {
            @Override
            public void run() {
                report(current, TXLiveConstants.PLAY_EVT_CONNECT_SUCC);
                report(current, TXLiveConstants.PLAY_EVT_PLAY_BEGIN);
            }
        });
        return 0;
    }

    private void report(int current, int event) {
        if (current != session || !playing || playListener == null) {
            return;
        }
        playListener.onPlayEvent(event, new Bundle());
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        session++;
        if (clearLastFrame && playerView != null) {
            playerView.removeVideoView();
        }
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
    }

    public void resume() {
    }

    public int stopRecord() {
        return 0;
    }
}
