/*
 * Holds a titled, counted list of ActivitiesBean entries as plain mutable beans, and each entry
 * can link to one ColumnBean and one CreatorBean. Every getter returns its stored field and every
 * setter overwrites it with no checks or derived values, so the graph reflects exactly what was
 * last assigned. The classes implement Serializable, so the whole object, with its list and nested
 * beans, can be written out as one graph. Compared with LikeBean, most loosely typed fields here
 * are String, int or boolean instead of Object.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared for this class or its nested ones, so the serialization
 * identifier comes from the class shape. Changing any field's name or type breaks reading data
 * written before the change.
 */
public class LiveEndList implements Serializable{

    private String title;
    /**
     * Stored separately from activities and never recomputed from it. A total of 20 with a list of
     * 10 entries is a state this class allows, so code that pages through results should not
     * assume the two match.
     */
    private int total;
    /**
     * Null until setActivities is called. It holds the caller's list reference, so edits made
     * through that reference after the call are visible here.
     */
    private List<ActivitiesBean> activities;

    /**
     * Returns the live list rather than a copy, so changes made through the result change this
     * object's contents.
     */
    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Entry type whose field names mirror LikeBean.ListBean, but several types differ. acm_id and
     * column_id are String here (Object and int in ListBean), live_preview is a String rather than
     * a boolean, and invitecoupon_switch and reprinted_switch are booleans rather than Object.
     * Converting an entry between the two shapes needs explicit handling for each of these fields.
     */
    public static class ActivitiesBean implements Serializable {

        private String acm_id;
        private String background;
        private boolean charge;
        private ColumnBean column;
        /**
         * Stored as a String, while the nested ColumnBean keeps its column_id as an int. Comparing
         * them, for example "12" against 12, needs Integer.parseInt or String.valueOf, and
         * parseInt throws NumberFormatException on null or non-numeric text.
         */
        private String column_id;
        private CreatorBean creator;
        private String description;
        private String detail_name;
        private String detail_nickname;
        private String group;
        private int id;
        /**
         * A primitive boolean, so an entry that never had it set reads false, the same as one
         * explicitly set to false.
         */
        private boolean invitecoupon_switch;
        private boolean isinvited;
        /**
         * A String here, so its getter is getLive_preview rather than an is-prefixed one. Callers
         * may see null, an empty string or other text, and must interpret each case themselves.
         */
        private String live_preview;
        private String live_type;
        private boolean locked;
        private String media_type;
        private String password;
        private int popularity;
        private String position;
        private String preview_time;
        /**
         * A plain int with no validation; setPrice stores any value, including 0 and negatives.
         */
        private int price;
        private String pt_id;
        private String replay;
        private String reprint_user_id;
        private boolean reprinted_switch;
        private String reservation;
        private int reservation_count;
        private String rtype;
        private int share_amount;
        private int share_scale;
        private String share_url;
        /**
         * Held in a 32-bit int, so it can store nothing above 2147483647. The setter applies no
         * range check.
         */
        private int started_at;
        private String status;
        private String stream_info;
        private String task;
        private String title;
        private int user_id;
        private int video_status;
        private boolean visible;
        private String wxtype;

        public String getAcm_id() {
            return acm_id;
        }

        public String getBackground() {
            return background;
        }

        public ColumnBean getColumn() {
            return column;
        }

        public String getColumn_id() {
            return column_id;
        }

        /**
         * Returns null when no creator was set, so callers should check before reading creator
         * fields.
         */
        public CreatorBean getCreator() {
            return creator;
        }

        public String getDescription() {
            return description;
        }

        public String getDetail_name() {
            return detail_name;
        }

        public String getDetail_nickname() {
            return detail_nickname;
        }

        public String getGroup() {
            return group;
        }

        public int getId() {
            return id;
        }

        public String getLive_preview() {
            return live_preview;
        }

        public String getLive_type() {
            return live_type;
        }

        public String getMedia_type() {
            return media_type;
        }

        public String getPassword() {
            return password;
        }

        public int getPopularity() {
            return popularity;
        }

        public String getPosition() {
            return position;
        }

        public String getPreview_time() {
            return preview_time;
        }

        public int getPrice() {
            return price;
        }

        public String getPt_id() {
            return pt_id;
        }

        public String getReplay() {
            return replay;
        }

        public String getReprint_user_id() {
            return reprint_user_id;
        }

        public String getReservation() {
            return reservation;
        }

        public int getReservation_count() {
            return reservation_count;
        }

        public String getRtype() {
            return rtype;
        }

        public int getShare_amount() {
            return share_amount;
        }

        public int getShare_scale() {
            return share_scale;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getStarted_at() {
            return started_at;
        }

        public String getStatus() {
            return status;
        }

        public String getStream_info() {
            return stream_info;
        }

        public String getTask() {
            return task;
        }

        public String getTitle() {
            return title;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getVideo_status() {
            return video_status;
        }

        public String getWxtype() {
            return wxtype;
        }

        public boolean isCharge() {
            return charge;
        }

        /**
         * Reads false both when the value was never set and when it was set to false, because the
         * field is a primitive boolean.
         */
        public boolean isInvitecoupon_switch() {
            return invitecoupon_switch;
        }

        public boolean isIsinvited() {
            return isinvited;
        }

        public boolean isLocked() {
            return locked;
        }

        /**
         * Like isInvitecoupon_switch, this property is named reprinted_switch under bean naming,
         * and it defaults to false.
         */
        public boolean isReprinted_switch() {
            return reprinted_switch;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setAcm_id(String acm_id) {
            this.acm_id = acm_id;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setCharge(boolean charge) {
            this.charge = charge;
        }

        public void setColumn(ColumnBean column) {
            this.column = column;
        }

        public void setColumn_id(String column_id) {
            this.column_id = column_id;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDetail_name(String detail_name) {
            this.detail_name = detail_name;
        }

        public void setDetail_nickname(String detail_nickname) {
            this.detail_nickname = detail_nickname;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvitecoupon_switch(boolean invitecoupon_switch) {
            this.invitecoupon_switch = invitecoupon_switch;
        }

        public void setIsinvited(boolean isinvited) {
            this.isinvited = isinvited;
        }

        public void setLive_preview(String live_preview) {
            this.live_preview = live_preview;
        }

        public void setLive_type(String live_type) {
            this.live_type = live_type;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public void setMedia_type(String media_type) {
            this.media_type = media_type;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setPreview_time(String preview_time) {
            this.preview_time = preview_time;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPt_id(String pt_id) {
            this.pt_id = pt_id;
        }

        public void setReplay(String replay) {
            this.replay = replay;
        }

        public void setReprint_user_id(String reprint_user_id) {
            this.reprint_user_id = reprint_user_id;
        }

        public void setReprinted_switch(boolean reprinted_switch) {
            this.reprinted_switch = reprinted_switch;
        }

        public void setReservation(String reservation) {
            this.reservation = reservation;
        }

        public void setReservation_count(int reservation_count) {
            this.reservation_count = reservation_count;
        }

        public void setRtype(String rtype) {
            this.rtype = rtype;
        }

        public void setShare_amount(int share_amount) {
            this.share_amount = share_amount;
        }

        public void setShare_scale(int share_scale) {
            this.share_scale = share_scale;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setStarted_at(int started_at) {
            this.started_at = started_at;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStream_info(String stream_info) {
            this.stream_info = stream_info;
        }

        public void setTask(String task) {
            this.task = task;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setWxtype(String wxtype) {
            this.wxtype = wxtype;
        }

        /**
         * Typed counterpart of LikeBean's column bean: counts and ids are ints and
         * activity_allow_buy is a boolean, so absent values read as 0 or false instead of null.
         * The simple name ColumnBean also exists nested in LikeBean.ListBean, so a file that
         * imports both must qualify one of them.
         */
        public static class ColumnBean implements Serializable{

            /**
             * Kept independently of any list and not recomputed from the owning LiveEndList's
             * activities. It changes only through setActivities_count.
             */
            private int activities_count;
            private boolean activity_allow_buy;
            private String activity_sort;
            private String background;
            private int column_id;
            private int ctype;
            /**
             * max_subscription and subscriptions are separate ints. No check keeps subscriptions
             * at or below max_subscription, and the setters accept any int, negatives included.
             */
            private int max_subscription;
            private int price;
            private int subscriptions;
            private String title;

            public int getActivities_count() {
                return activities_count;
            }

            public String getActivity_sort() {
                return activity_sort;
            }

            public String getBackground() {
                return background;
            }

            public int getColumn_id() {
                return column_id;
            }

            public int getCtype() {
                return ctype;
            }

            public int getMax_subscription() {
                return max_subscription;
            }

            public int getPrice() {
                return price;
            }

            public int getSubscriptions() {
                return subscriptions;
            }

            public String getTitle() {
                return title;
            }

            /**
             * The property is activity_allow_buy under bean naming; it reads false until set to
             * true.
             */
            public boolean isActivity_allow_buy() {
                return activity_allow_buy;
            }

            public void setActivities_count(int activities_count) {
                this.activities_count = activities_count;
            }

            public void setActivity_allow_buy(boolean activity_allow_buy) {
                this.activity_allow_buy = activity_allow_buy;
            }

            public void setActivity_sort(String activity_sort) {
                this.activity_sort = activity_sort;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setColumn_id(int column_id) {
                this.column_id = column_id;
            }

            public void setCtype(int ctype) {
                this.ctype = ctype;
            }

            public void setMax_subscription(int max_subscription) {
                this.max_subscription = max_subscription;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setSubscriptions(int subscriptions) {
                this.subscriptions = subscriptions;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Creator details for an entry. This class has no user_status field, and channel_id is an
         * int here, so a missing channel_id reads as 0 instead of null as it would in LikeBean's
         * creator.
         */
        public static class CreatorBean implements Serializable{

            private String avatar;
            private String background;
            private int channel_id;
            private String channel_name;
            private String description;
            private String displayname;
            private int fans_count;
            /**
             * Kept as text, not a boolean, so callers must interpret its contents themselves. It
             * is null when never set.
             */
            private String is_followed;
            private String nickname;
            private int proposal_status;
            private String uid;
            private int user_id;
            private int user_level;

            public String getAvatar() {
                return avatar;
            }

            public String getBackground() {
                return background;
            }

            public int getChannel_id() {
                return channel_id;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public String getDescription() {
                return description;
            }

            public String getDisplayname() {
                return displayname;
            }

            public int getFans_count() {
                return fans_count;
            }

            public String getIs_followed() {
                return is_followed;
            }

            public String getNickname() {
                return nickname;
            }

            public int getProposal_status() {
                return proposal_status;
            }

            public String getUid() {
                return uid;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getUser_level() {
                return user_level;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setChannel_id(int channel_id) {
                this.channel_id = channel_id;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDisplayname(String displayname) {
                this.displayname = displayname;
            }

            public void setFans_count(int fans_count) {
                this.fans_count = fans_count;
            }

            public void setIs_followed(String is_followed) {
                this.is_followed = is_followed;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setProposal_status(int proposal_status) {
                this.proposal_status = proposal_status;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            /**
             * Changes only this creator's user_id. The ActivitiesBean that holds the creator keeps
             * a separate user_id, and that value is not updated.
             */
            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            /**
             * Stores any int without a range check, so 0 can mean either "never set" or an
             * explicit level of 0.
             */
            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }
        }

    }
}
