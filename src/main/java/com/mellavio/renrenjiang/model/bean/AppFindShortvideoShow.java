/*
 * Wraps a single string with a plain getter and setter; the value stays null until the setter is
 * called.
 */
package com.mellavio.renrenjiang.model.bean;

public class AppFindShortvideoShow {

    private String app_find_shortvideo_show;

    public String getApp_find_shortvideo_show() {
        return app_find_shortvideo_show;
    }

    public void setApp_find_shortvideo_show(String app_find_shortvideo_show) {
        this.app_find_shortvideo_show = app_find_shortvideo_show;
    }
}
