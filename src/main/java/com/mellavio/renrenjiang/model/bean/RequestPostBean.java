/*
 * Describes one posted item with four strings plus a long duration and int width and height, each
 * set through plain accessors with no checks.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class RequestPostBean implements Serializable {
    private String type;
    private String content;
    private String name;
    /**
     * duration is a long and width and height are ints; each starts at 0, so a reader cannot tell
     * an unset value from zero.
     */
    private long duration;
    private String poster;
    private int width;
    private int height;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

}
