/*
 * Models an activity's detail in two parts: an ActivityBean with the activity's settings, creator
 * and column, and a MetaBean whose nested VideoBean holds a video id. Each class is a Serializable
 * holder whose accessors only return or assign the stored field. Reading the video id means
 * walking getMeta, getVideo and getVideo_id, and the first two return null until set.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared in this class or its nested ones, so each gets one computed from
 * its structure. Changing any field therefore breaks reading earlier serialized copies of that
 * class.
 */
public class ActivityDetailInfoBean implements Serializable {
    private ActivityBean activity;
    private MetaBean meta;

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * Activity settings; its nested CreatorBean and ColumnBeanX repeat type names from
     * ActivitiesBean, but they are different classes with fewer fields and cannot be assigned to
     * each other.
     */
    public static class ActivityBean implements Serializable {
        private String media_type;
        private String title;
        private CreatorBean creator;
        private String background;
        private String share_url;
        private String user_nickname;
        private boolean reward_switch;
        private boolean invitecoupon_switch;
        private long started_at;
        /**
         * price is a String here, unlike the double in ActivitiesBean, so numeric use needs
         * parsing, and the caller must handle a null or non-numeric value.
         */
        private String price;
        private boolean reservation;
        private int id;
        /**
         * pt_id is an int here but a String in ActivitiesBean.
         */
        private int pt_id;
        private ColumnBeanX column;
        private int reservation_count;
        /**
         * verify_way is an int with no range check; an unset value reads as 0.
         */
        private int verify_way;
        private boolean charge;
        private boolean locked;
        /**
         * Booleans here default to false when never set, so an absent reward_switch, charge,
         * locked or forbid_screen_recording reads the same as an explicit false.
         */
        private boolean forbid_screen_recording;

        public String getMedia_type() {
            return media_type;
        }

        public void setMedia_type(String media_type) {
            this.media_type = media_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public boolean isReward_switch() {
            return reward_switch;
        }

        public void setReward_switch(boolean reward_switch) {
            this.reward_switch = reward_switch;
        }

        public boolean isInvitecoupon_switch() {
            return invitecoupon_switch;
        }

        public void setInvitecoupon_switch(boolean invitecoupon_switch) {
            this.invitecoupon_switch = invitecoupon_switch;
        }

        public long getStarted_at() {
            return started_at;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public boolean isReservation() {
            return reservation;
        }

        public void setReservation(boolean reservation) {
            this.reservation = reservation;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPt_id() {
            return pt_id;
        }

        public void setPt_id(int pt_id) {
            this.pt_id = pt_id;
        }

        public ColumnBeanX getColumn() {
            return column;
        }

        public void setColumn(ColumnBeanX column) {
            this.column = column;
        }

        public int getReservation_count() {
            return reservation_count;
        }

        public void setReservation_count(int reservation_count) {
            this.reservation_count = reservation_count;
        }

        public int getVerify_way() {
            return verify_way;
        }

        public void setVerify_way(int verify_way) {
            this.verify_way = verify_way;
        }

        public boolean isCharge() {
            return charge;
        }

        public void setCharge(boolean charge) {
            this.charge = charge;
        }

        public boolean isLocked() {
            return locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        /**
         * This boolean is read through a get-prefixed accessor rather than an is-prefixed one like
         * the others in this class, so callers must use this exact name.
         */
        public boolean getForbid_screen_recording() {
            return forbid_screen_recording;
        }

        public void setForbid_screen_recording(boolean forbid_screen_recording) {
            this.forbid_screen_recording = forbid_screen_recording;
        }

        /**
         * Creator reduced to a nickname only; a null nickname is stored as is.
         */
        public static class CreatorBean implements Serializable {
            private String nickname;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

        }

        /**
         * Column with an id and a buy flag only; it has no title, unlike
         * ActivitiesBean.ColumnBeanX.
         */
        public static class ColumnBeanX implements Serializable {
            private int column_id;
            private boolean activity_allow_buy;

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

        }
    }

    /**
     * Wrapper whose only content is the nested video; getVideo returns null until setVideo is
     * called.
     */
    public static class MetaBean implements Serializable {
        private VideoBean video;

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        public static class VideoBean implements Serializable {
            /**
             * video_id reads as 0 when never set, which cannot be told apart from an id of 0.
             */
            private int video_id;

            public int getVideo_id() {
                return video_id;
            }

            public void setVideo_id(int video_id) {
                this.video_id = video_id;
            }

        }
    }
}
