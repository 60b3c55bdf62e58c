package com.mellavio.renrenjiang.model.bean.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Playback position of a recorded video, kept so that watching resumes where it stopped.
 * videoId is the video's id as text; time is the position in milliseconds.
 */
@Entity
public class RecordVideoTime {
    @Id
    private String videoId;
    private long time;

    @Generated
    public RecordVideoTime(String videoId, long time) {
        this.videoId = videoId;
        this.time = time;
    }

    @Generated
    public RecordVideoTime() {
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public Long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
