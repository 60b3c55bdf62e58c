/*
 * Carries the playback and channel settings of one live video as a serializable value object:
 * several stream addresses, channel names, counters and flags. Each getter/setter pair stores and
 * returns its value unchanged, and nothing is validated or derived.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * Being Serializable lets an instance pass through Java object serialization. That works only
 * while lecturer_id, the one Object field, holds null or a Serializable value; otherwise writing
 * the object throws NotSerializableException.
 */
public class LiveVideoPeopleBean implements Serializable {

    /**
     * The int and boolean fields default to 0 and false, so an unset id, status or count looks the
     * same as a real zero, unlike the String fields, which stay null.
     */
    private int video_id;
    private String psign;
    /**
     * stream_url, rtmp_url and hls_url are independent Strings; no method here picks one or checks
     * that any of them is set.
     */
    private String stream_url;
    private String file_id;
    private int status;
    private String live_type;
    private String rtmp_url;
    private String media_type;
    private int user_id;
    private String faye_channel;
    private String faye_url;
    private int silence;
    private int live_watch_count;
    private Object lecturer_id;
    private boolean horizontal;
    private String hls_url;

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public String getPsign() {
        return psign;
    }

    public void setPsign(String psign) {
        this.psign = psign;
    }

    public String getStream_url() {
        return stream_url;
    }

    public void setStream_url(String stream_url) {
        this.stream_url = stream_url;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLive_type() {
        return live_type;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public String getRtmp_url() {
        return rtmp_url;
    }

    public void setRtmp_url(String rtmp_url) {
        this.rtmp_url = rtmp_url;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getFaye_channel() {
        return faye_channel;
    }

    public void setFaye_channel(String faye_channel) {
        this.faye_channel = faye_channel;
    }

    public String getFaye_url() {
        return faye_url;
    }

    public void setFaye_url(String faye_url) {
        this.faye_url = faye_url;
    }

    public int getSilence() {
        return silence;
    }

    public void setSilence(int silence) {
        this.silence = silence;
    }

    public int getLive_watch_count() {
        return live_watch_count;
    }

    public void setLive_watch_count(int live_watch_count) {
        this.live_watch_count = live_watch_count;
    }

    public Object getLecturer_id() {
        return lecturer_id;
    }

    public void setLecturer_id(Object lecturer_id) {
        this.lecturer_id = lecturer_id;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public String getHls_url() {
        return hls_url;
    }

    public void setHls_url(String hls_url) {
        this.hls_url = hls_url;
    }
}
