// Stand-in for Tencent LiteAV's TXLivePushConfig (the served LiteAV is native): accepts the push
// settings (no encoder here).
package com.tencent.rtmp;

import android.graphics.Bitmap;

/**
 * Every setter ignores its value, unlike the SDK's config, which keeps it for the pusher to use.
 */
public class TXLivePushConfig {
    public void setVideoResolution(int resolution) {
    }

    public void setVideoBitrate(int bitrate) {
    }

    public void setMinVideoBitrate(int bitrate) {
    }

    public void setMaxVideoBitrate(int bitrate) {
    }

    public void setAutoAdjustBitrate(boolean enable) {
    }

    public void setVideoFPS(int fps) {
    }

    public void setVideoEncodeGop(int gop) {
    }

    public void setHardwareAcceleration(int mode) {
    }

    public void setCustomModeType(int type) {
    }

    public void setAudioChannels(int channels) {
    }

    public void setAudioSampleRate(int sampleRate) {
    }

    public void enableANS(boolean enable) {
    }

    public void enableAEC(boolean enable) {
    }

    public void enableNearestIP(boolean enable) {
    }

    public void enablePureAudioPush(boolean enable) {
    }

    public void setPauseImg(Bitmap bitmap) {
    }

    public void setPauseFlag(int flag) {
    }

    public void setEnableZoom(boolean enable) {
    }

    public void setTouchFocus(boolean enable) {
    }

    public void setHomeOrientation(int orientation) {
    }
}
