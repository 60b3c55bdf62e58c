/*
 * Holds one activity as a Serializable value object made of private fields. Each field has a
 * getter and setter that only return or assign, with no checks, copies or derived values. Two
 * nested static classes hold the creator and column sub-objects, and stream_info refers to a
 * TryItBean.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from each class's structure.
 * Adding, removing or retyping a field here or in a nested class therefore breaks reading copies
 * serialized before the change.
 */
public class ActivitiesBean implements Serializable {
    /**
     * Primitive fields start at 0 or false, so a value that was never set cannot be told apart
     * from an explicit zero or false. price is a double here but a String in
     * ActivityDetailInfoBean.ActivityBean.
     */
    private double price;
    private boolean live_preview;
    private int id;
    private String status;
    private CreatorBean creator;
    private int user_id;
    private int reservation_count;
    private int video_status;
    private String background;
    private String title;
    private int mtype;
    private int popularity;
    /**
     * started_at is kept as a long and is never converted or checked here.
     */
    private long started_at;
    private boolean reservation;
    /**
     * Serializing this bean works only if the object held in stream_info is itself Serializable at
     * run time; otherwise a NotSerializableException is thrown. A null here serializes fine.
     */
    private TryItBean stream_info;
    private int preview_time;
    /**
     * pt_id is a String here but an int in ActivityDetailInfoBean.ActivityBean.
     */
    private String pt_id;
    private ColumnBeanX column;
    /**
     * mType is a field separate from mtype and differs only in letter case; getMtype and setMtype
     * serve mtype, while getmType and setmType serve mType.
     */
    private int mType;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean isLive_preview() {
        return live_preview;
    }

    public void setLive_preview(boolean live_preview) {
        this.live_preview = live_preview;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the held creator reference, not a copy, so edits made through it change this bean;
     * it is null until set.
     */
    public CreatorBean getCreator() {
        return creator;
    }

    public void setCreator(CreatorBean creator) {
        this.creator = creator;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getReservation_count() {
        return reservation_count;
    }

    public void setReservation_count(int reservation_count) {
        this.reservation_count = reservation_count;
    }

    public int getVideo_status() {
        return video_status;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public long getStarted_at() {
        return started_at;
    }

    public void setStarted_at(long started_at) {
        this.started_at = started_at;
    }

    public boolean isReservation() {
        return reservation;
    }

    public void setReservation(boolean reservation) {
        this.reservation = reservation;
    }

    public TryItBean getStream_info() {
        return stream_info;
    }

    public void setStream_info(TryItBean stream_info) {
        this.stream_info = stream_info;
    }

    public int getPreview_time() {
        return preview_time;
    }

    public void setPreview_time(int preview_time) {
        this.preview_time = preview_time;
    }

    public String getPt_id() {
        return pt_id;
    }

    public void setPt_id(String pt_id) {
        this.pt_id = pt_id;
    }

    public ColumnBeanX getColumn() {
        return column;
    }

    public void setColumn(ColumnBeanX column) {
        this.column = column;
    }

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    /**
     * Creator details; user_id here is stored apart from the outer user_id, and nothing keeps the
     * two equal. This is not the same class as the creator nested in ActivityDetailInfoBean, which
     * holds only a nickname.
     */
    public static class CreatorBean implements Serializable {
        private String avatar;
        private String displayname;
        private String nickname;
        private int user_id;
        private String channel_name;
        private int fans_count;
        private int user_level;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDisplayname() {
            return displayname;
        }

        public void setDisplayname(String displayname) {
            this.displayname = displayname;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public int getUser_level() {
            return user_level;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

    }

    /**
     * Column details; unlike the ColumnBeanX nested in ActivityDetailInfoBean.ActivityBean, this
     * one also carries a title, so the two types are not interchangeable.
     */
    public static class ColumnBeanX implements Serializable {
        private int column_id;
        private boolean activity_allow_buy;
        private String title;

        public int getColumn_id() {
            return column_id;
        }

        public void setColumn_id(int column_id) {
            this.column_id = column_id;
        }

        public boolean isActivity_allow_buy() {
            return activity_allow_buy;
        }

        public void setActivity_allow_buy(boolean activity_allow_buy) {
            this.activity_allow_buy = activity_allow_buy;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
