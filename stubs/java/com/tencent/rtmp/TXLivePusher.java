// Stand-in for Tencent LiteAV's TXLivePusher (the served LiteAV is native; no camera, encoder or
// network here): it keeps the push state and reports connect and push-begin to the push listener.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.liteav.base.ContextUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Captures and sends nothing, unlike the SDK, which streams camera video to the URL: startPusher
 * only posts connect and push-begin events, each with an EVT_MSG description, and they are dropped
 * if stopPusher runs first.
 */
public class TXLivePusher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener pushListener;
    private TXCloudVideoView previewView;
    private boolean pushing;
    private int session;

    public TXLivePusher(Context context) {
        ContextUtils.initApplicationContext(context);
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.pushListener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        this.previewView = view;
        if (view != null) {
            view.getVideoView();
        }
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        if (previewView != null && clearLastFrame) {
            previewView.removeVideoView();
        }
        previewView = null;
    }

    /** Returns 0 when the push starts, -1 for an empty URL. */
    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        pushing = true;
        final int current = ++session;
        handler.post(new Runnable() {
            @Override
            public void run() {
                report(current, TXLiveConstants.PUSH_EVT_CONNECT_SUCC, "connected");
                report(current, TXLiveConstants.PUSH_EVT_PUSH_BEGIN, "push begin");
            }
        });
        return 0;
    }

    private void report(int current, int event, String message) {
        if (current != session || !pushing || pushListener == null) {
            return;
        }
        Bundle param = new Bundle();
        param.putString(TXLiveConstants.EVT_DESCRIPTION, message);
        pushListener.onPushEvent(event, param);
    }

    public void stopPusher() {
        pushing = false;
        session++;
    }

    public boolean isPushing() {
        return pushing;
    }

    public void pausePusher() {
    }

    public void resumePusher() {
    }

    public void setMute(boolean mute) {
    }

    public void switchCamera() {
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whitenessLevel, int ruddinessLevel) {
        return true;
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
    }

    /** Accepts a frame while pushing: 0, or -1000 when no push is running. */
    public int sendCustomVideoTexture(int textureId, int width, int height) {
        // The texture is never read or encoded, unlike in the SDK; only the pushing flag decides
        // the return value.
        return pushing ? 0 : -1000;
    }

    public int stopRecord() {
        return 0;
    }
}
