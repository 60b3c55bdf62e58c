/*
 * Holds one record's scalar fields, a nested CreatorBean for its creator and a single
 * last_activity object. Both this class and CreatorBean extend ItemBean and are Serializable, so
 * either can be passed where an ItemBean is expected. Nothing here computes values; every accessor
 * reads or writes one field directly.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * Default Java serialization writes each non-transient field, so the objects held in the Object
 * fields, creator and last_activity must themselves be serializable at runtime, or writeObject
 * throws NotSerializableException.
 */
public class ColumnsResult extends ItemBean implements Serializable {


    /**
     * CreatorBean is a static nested class, so it is built without an enclosing ColumnsResult; it
     * is a different type from ComingSoonResult.ActivitiesBean.CreatorBean despite the shared
     * name.
     */
    public static class CreatorBean extends ItemBean implements Serializable{

        /**
         * user_id is an int, so a missing value reads as 0, the same as an explicit 0.
         */
        private int user_id;
        private String nickname;
        private String avatar;
        private String description;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }



    /**
     * Fields typed Object hold whatever value they are given, null included; a caller must check
     * the runtime type before casting, or a ClassCastException follows.
     */
    private Object estimated_activities;
    private Object invitescale_switch;
    private String crowd;
    private CreatorBean creator;
    private String share_url;
    private Object position;
    /**
     * share_scale, initial_price and price are doubles, so a value such as 0.1 is kept as the
     * nearest binary fraction, not exactly.
     */
    private double share_scale;
    private int period;
    private String background;
    private int activities_count;
    /**
     * Primitive fields such as id, period and status default to 0 and icon_flag to false, so an
     * unset value cannot be told from a real zero or false.
     */
    private int id;
    private int subscriptions;
    private Object lecturer;
    /**
     * The boolean getter is named isIcon_flag, following the JavaBeans is-prefix for booleans,
     * while the setter keeps setIcon_flag.
     */
    private boolean icon_flag;
    private String title;
    private String icon_flag_url;
    private Object member_status;
    private Object video_stream_url;
    private int popularity;
    private int user_id;
    private Object subhead;
    private String notes;
    private double initial_price;
    private double price;
    private String description;
    private int status;
    private int video_watch_count;
    /**
     * last_activity holds one activity object, stored and returned by reference, and is null until
     * setLast_activity runs.
     */
    private ActivitiesBean last_activity;

    public Object getEstimated_activities() {
        return estimated_activities;
    }

    public void setEstimated_activities(Object estimated_activities) {
        this.estimated_activities = estimated_activities;
    }

    public Object getInvitescale_switch() {
        return invitescale_switch;
    }

    public void setInvitescale_switch(Object invitescale_switch) {
        this.invitescale_switch = invitescale_switch;
    }

    public String getCrowd() {
        return crowd;
    }

    public void setCrowd(String crowd) {
        this.crowd = crowd;
    }

    /**
     * Returns the stored CreatorBean reference, so edits made through it change this record.
     */
    public CreatorBean getCreator() {
        return creator;
    }

    public void setCreator(CreatorBean creator) {
        this.creator = creator;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public Object getPosition() {
        return position;
    }

    public void setPosition(Object position) {
        this.position = position;
    }

    public double getShare_scale() {
        return share_scale;
    }

    public void setShare_scale(double share_scale) {
        this.share_scale = share_scale;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getActivities_count() {
        return activities_count;
    }

    public void setActivities_count(int activities_count) {
        this.activities_count = activities_count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(int subscriptions) {
        this.subscriptions = subscriptions;
    }

    public Object getLecturer() {
        return lecturer;
    }

    public void setLecturer(Object lecturer) {
        this.lecturer = lecturer;
    }

    public boolean isIcon_flag() {
        return icon_flag;
    }

    public void setIcon_flag(boolean icon_flag) {
        this.icon_flag = icon_flag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon_flag_url() {
        return icon_flag_url;
    }

    public void setIcon_flag_url(String icon_flag_url) {
        this.icon_flag_url = icon_flag_url;
    }

    public Object getMember_status() {
        return member_status;
    }

    public void setMember_status(Object member_status) {
        this.member_status = member_status;
    }

    public Object getVideo_stream_url() {
        return video_stream_url;
    }

    public void setVideo_stream_url(Object video_stream_url) {
        this.video_stream_url = video_stream_url;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    /**
     * user_id here is a field of this record and is separate from the creator's own user_id.
     */
    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public Object getSubhead() {
        return subhead;
    }

    public void setSubhead(Object subhead) {
        this.subhead = subhead;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public double getInitial_price() {
        return initial_price;
    }

    public void setInitial_price(double initial_price) {
        this.initial_price = initial_price;
    }

    /**
     * price and initial_price are independent; nothing here keeps price at or below initial_price.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVideo_watch_count() {
        return video_watch_count;
    }

    public void setVideo_watch_count(int video_watch_count) {
        this.video_watch_count = video_watch_count;
    }

    public ActivitiesBean getLast_activity() {
        return last_activity;
    }

    public void setLast_activity(ActivitiesBean last_activity) {
        this.last_activity = last_activity;
    }
}
