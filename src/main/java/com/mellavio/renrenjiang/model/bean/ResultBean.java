/*
 * Collects a response's result and message text together with many independent switches, most held
 * as strings and two as primitive booleans. No method reads one field to decide another: each
 * getter returns what its setter last stored, and strings stay null until set. Callers decide how
 * each string switch is interpreted, so an equals check against an expected text is false both for
 * null and for any other spelling.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class ResultBean implements Serializable {
    /**
     * Because this boolean is named is_forbid, its getter gets the doubled name isIs_forbid;
     * renaming either the field or the accessor changes the property name derived from the
     * accessor.
     */
    private boolean is_forbid;
    /**
     * result and message are free text, and this class enforces no fixed set of values for them.
     */
    private String result;
    private String message;
    private String app_clipvideo_mode_show;
    private String tiny_create_show_switch;
    private String home_tiny_course_playvideo;
    private String videoseries_buyswitch;
    private String appindex_videomore;
    private String show_app_new_feature;
    private String app_normal_live_use_tx;
    private String app_holiday_apply;
    private String app_home_show_order;
    private String privateteach_show_switch;
    private String show_my_video;
    /**
     * Held as a String, so any arithmetic needs Integer.parseInt, which throws
     * NumberFormatException when the value is null or not a plain integer.
     */
    private String live_free_preview_minutes;
    private String column_allow_buy_activity;
    /**
     * followship is a primitive boolean, so it can never be missing: unset reads false, exactly
     * like an explicit false.
     */
    private boolean followship;
    private String show_new_classify;
    private String rrj_presale;
    /**
     * No serialVersionUID is declared, so Java computes one from the class shape; adding or
     * removing any field here makes earlier serialized instances fail to load with
     * InvalidClassException.
     */
    private String camp_show_switch;

    public boolean isIs_forbid() {
        return is_forbid;
    }

    public void setIs_forbid(boolean is_forbid) {
        this.is_forbid = is_forbid;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getApp_clipvideo_mode_show() {
        return app_clipvideo_mode_show;
    }

    public void setApp_clipvideo_mode_show(String app_clipvideo_mode_show) {
        this.app_clipvideo_mode_show = app_clipvideo_mode_show;
    }

    public String getTiny_create_show_switch() {
        return tiny_create_show_switch;
    }

    public void setTiny_create_show_switch(String tiny_create_show_switch) {
        this.tiny_create_show_switch = tiny_create_show_switch;
    }

    public String getHome_tiny_course_playvideo() {
        return home_tiny_course_playvideo;
    }

    public void setHome_tiny_course_playvideo(String home_tiny_course_playvideo) {
        this.home_tiny_course_playvideo = home_tiny_course_playvideo;
    }

    public String getVideoseries_buyswitch() {
        return videoseries_buyswitch;
    }

    public void setVideoseries_buyswitch(String videoseries_buyswitch) {
        this.videoseries_buyswitch = videoseries_buyswitch;
    }

    public String getAppindex_videomore() {
        return appindex_videomore;
    }

    public void setAppindex_videomore(String appindex_videomore) {
        this.appindex_videomore = appindex_videomore;
    }

    public String getShow_app_new_feature() {
        return show_app_new_feature;
    }

    public void setShow_app_new_feature(String show_app_new_feature) {
        this.show_app_new_feature = show_app_new_feature;
    }

    public String getApp_normal_live_use_tx() {
        return app_normal_live_use_tx;
    }

    public void setApp_normal_live_use_tx(String app_normal_live_use_tx) {
        this.app_normal_live_use_tx = app_normal_live_use_tx;
    }

    public String getApp_holiday_apply() {
        return app_holiday_apply;
    }

    public void setApp_holiday_apply(String app_holiday_apply) {
        this.app_holiday_apply = app_holiday_apply;
    }

    public String getApp_home_show_order() {
        return app_home_show_order;
    }

    public void setApp_home_show_order(String app_home_show_order) {
        this.app_home_show_order = app_home_show_order;
    }

    public String getPrivateteach_show_switch() {
        return privateteach_show_switch;
    }

    public void setPrivateteach_show_switch(String privateteach_show_switch) {
        this.privateteach_show_switch = privateteach_show_switch;
    }

    public String getShow_my_video() {
        return show_my_video;
    }

    public void setShow_my_video(String show_my_video) {
        this.show_my_video = show_my_video;
    }

    public String getLive_free_preview_minutes() {
        return live_free_preview_minutes;
    }

    public void setLive_free_preview_minutes(String live_free_preview_minutes) {
        this.live_free_preview_minutes = live_free_preview_minutes;
    }

    public String getColumn_allow_buy_activity() {
        return column_allow_buy_activity;
    }

    public void setColumn_allow_buy_activity(String column_allow_buy_activity) {
        this.column_allow_buy_activity = column_allow_buy_activity;
    }

    public boolean isFollowship() {
        return followship;
    }

    public void setFollowship(boolean followship) {
        this.followship = followship;
    }

    public String getShow_new_classify() {
        return show_new_classify;
    }

    public void setShow_new_classify(String show_new_classify) {
        this.show_new_classify = show_new_classify;
    }

    public String getRrj_presale() {
        return rrj_presale;
    }

    public void setRrj_presale(String rrj_presale) {
        this.rrj_presale = rrj_presale;
    }

    public String getCamp_show_switch() {
        return camp_show_switch;
    }

    public void setCamp_show_switch(String camp_show_switch) {
        this.camp_show_switch = camp_show_switch;
    }

}
