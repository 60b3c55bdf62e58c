// Stand-in for the screen-record fork of librestreaming's RESConfig (not served): the stream settings.
package me.lake.librestreaming.model;

import android.media.projection.MediaProjection;

public class RESConfig {
    private Size targetVideoSize = new Size(0, 0);
    private String rtmpAddr;

    private RESConfig() {
    }

    public static RESConfig obtain() {
        return new RESConfig();
    }

    /**
     * This and the other empty setters below drop their value, while the library keeps it for
     * capture and encoding.
     */
    public void setFilterMode(int filterMode) {
    }

    public void setTargetVideoSize(Size size) {
        this.targetVideoSize = size;
    }

    public Size getTargetVideoSize() {
        return targetVideoSize;
    }

    public void setBitRate(int bitRate) {
    }

    public void setVideoFPS(int fps) {
    }

    public void setRenderingMode(int renderingMode) {
    }

    public void setMediaProjection(MediaProjection mediaProjection) {
    }

    public void setDefaultCamera(int camera) {
    }

    public void setVideoProfile(int profile) {
    }

    public void setFrontCameraDirectionMode(int mode) {
    }

    public void setRtmpAddr(String rtmpAddr) {
        this.rtmpAddr = rtmpAddr;
    }

    public String getRtmpAddr() {
        return rtmpAddr;
    }
}
