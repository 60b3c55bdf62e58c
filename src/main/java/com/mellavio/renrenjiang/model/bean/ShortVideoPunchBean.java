/*
 * Holds one list item as public fields with matching accessors, so callers may use either route
 * and neither validates anything; type is an unchecked int.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

//标识短视频系列打卡界面每个item所代表的数据
public class ShortVideoPunchBean implements Serializable{
    public String fileUrl;
    public String path;
    public String text;

    public int type;

    /**
     * audioPos starts at -1 instead of Java's default 0, so a new item never reports position 0
     * until a caller sets one; audioTime starts at 0.
     */
    public int audioPos = -1;
    public int audioTime = 0;


    public int getAudioPos() {
        return audioPos;
    }

    public int getAudioTime() {
        return audioTime;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getPath() {
        return path;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public void setAudioPos(int audioPos) {
        this.audioPos = audioPos;
    }

    public void setAudioTime(int audioTime) {
        this.audioTime = audioTime;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }
}
