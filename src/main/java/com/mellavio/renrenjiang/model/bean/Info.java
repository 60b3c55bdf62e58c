/*
 * Carries a title, a url and an int scaleType, filled either through the setters or through the
 * two-argument constructor.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class Info implements Serializable {
    private String title;
    private String url;
    private int scaleType;

    /**
     * Leaves title and url null and scaleType at 0.
     */
    public Info() {
    }

    /**
     * Sets only title and url, so scaleType stays 0 until setScaleType is called.
     */
    public Info(java.lang.String title, java.lang.String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getScaleType() {
        return scaleType;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

}
