// Stand-in for Tencent LiteAV's TXVodPlayer (the served LiteAV is native; no decoder here): it
// keeps a play clock and reports play-begin and progress (duration and size read from the media
// where the platform can) to the on-demand listener.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.liteav.base.ContextUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoInfoReader;

/**
 * Decodes nothing, unlike the SDK: the position is a clock, positionMs plus the uptime since
 * resumedAt times the rate, capped at durationMs when that is known, and progress is reported only
 * on startPlay, resume and seek rather than periodically during play as the SDK does.
 */
public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener vodListener;
    private TXCloudVideoView playerView;
    private boolean autoPlay = true;
    private boolean playing;
    private float startTime;
    private float rate = 1.0f;
    private long positionMs;
    private long resumedAt;
    private long durationMs;
    private int width;
    private int height;
    private int session;

    public TXVodPlayer(Context context) {
        ContextUtils.initApplicationContext(context);
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.vodListener = listener;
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

    public void setLoop(boolean loop) {
    }

    public void setMute(boolean mute) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setStartTime(float seconds) {
        this.startTime = seconds;
    }

    public void setToken(String token) {
    }

    public void setRate(float rate) {
        positionMs = currentMs();
        resumedAt = SystemClock.uptimeMillis();
        this.rate = rate;
    }

    /** Returns 0 when play starts, -1 for an empty URL. */
    public int startPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        TXVideoEditConstants.TXVideoInfo info = TXVideoInfoReader.getInstance().getVideoFileInfo(url);
        // When the reader returns no info, durationMs stays 0, so the clock runs uncapped and
        // every duration field reports 0.
        durationMs = info == null ? 0 : info.duration;
        width = info == null ? 0 : info.width;
        height = info == null ? 0 : info.height;
        positionMs = (long) (startTime * 1000);
        resumedAt = SystemClock.uptimeMillis();
        playing = autoPlay;
        if (playerView != null) {
            playerView.getVideoView();
        }
        final int current = ++session;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (current == session && playing) {
                    report(current, TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
                    reportProgress(current);
                }
            }
        });
        return 0;
    }

    private long currentMs() {
        long ms = positionMs;
        if (playing) {
            ms += (long) ((SystemClock.uptimeMillis() - resumedAt) * rate);
        }
        return durationMs > 0 ? Math.min(ms, durationMs) : ms;
    }

    private void reportProgress(int current) {
        long ms = currentMs();
        Bundle param = new Bundle();
        param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, (int) (ms / 1000));
        param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) ms);
        param.putInt(TXLiveConstants.EVT_PLAY_DURATION, (int) (durationMs / 1000));
        param.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, (int) durationMs);
        param.putInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS, (int) durationMs);
        report(current, TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, param);
    }

    private void report(int current, int event, Bundle param) {
        if (current == session && vodListener != null) {
            vodListener.onPlayEvent(this, event, param);
        }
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
        positionMs = currentMs();
        playing = false;
    }

    public void resume() {
        if (!playing) {
            resumedAt = SystemClock.uptimeMillis();
            playing = true;
            reportProgress(session);
        }
    }

    public void seek(float seconds) {
        positionMs = (long) (seconds * 1000);
        resumedAt = SystemClock.uptimeMillis();
        reportProgress(session);
    }

    public float getCurrentPlaybackTime() {
        return currentMs() / 1000f;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
