/*
 * Holds four strings behind accessors, plus a public audioPos counter that sits outside that
 * getter and setter pattern.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class PunchClockType implements Serializable {
    /**
     * This field is public and has no accessors, so callers read and write it directly; it starts
     * at 0 and nothing here bounds it.
     */
    public int audioPos;
    private String type;
    private String content;
    private String name;
    private String poster;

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

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

}
