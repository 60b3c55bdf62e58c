/*
 * Holds one page of course data in plain mutable fields: a list of ListBean entries, a list of
 * PartitionBean groupings and an int total, each with a getter and setter and no other logic.
 * ListBean nests a ColumnBean and a CreatorBean. ListBean and PartitionBean both implement Naming
 * and report item types 1 and 0, so code holding a mixed collection of Naming values can tell them
 * apart. Every class here is Serializable, so a whole CourseBean graph can go through Java
 * serialization, provided its Object-typed fields hold serializable values.
 */
package com.mellavio.renrenjiang.model.bean;

import com.mellavio.renrenjiang.mvp.model.Naming;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the default one leaves both lists null and total at 0 until the
 * setters run. Callers must null-check getList and getPartition before iterating.
 */
public class CourseBean implements Serializable{


    /**
     * Kept by reference: setList stores the caller's list and getList returns that same list, so a
     * change made through either one is seen by both.
     */
    private List<ListBean> list;
    /**
     * Partition entries are held in a list separate from the course entries, and nothing here
     * links a ListBean's partition_id to a PartitionBean's id.
     */
    private List<PartitionBean> partition;
    /**
     * Stored apart from the lists, and nothing in this class checks it against list.size(). A
     * total of 40 with a 10-element list is kept exactly as given.
     */
    private int total;

    /**
     * Returns null when setList was never called or was called with null.
     */
    public List<ListBean> getList() {
        return list;
    }

    public List<PartitionBean> getPartition() {
        return partition;
    }

    public int getTotal() {
        return total;
    }
    /**
     * Accepts null, which getList then returns unchanged.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPartition(List<PartitionBean> partition) {
        this.partition = partition;
    }

    public void setTotal(int total) {
        this.total = total;
    }
    /**
     * One course entry. Many fields are typed Object, so they accept any value, and a reader must
     * check the runtime type before casting. The int and boolean fields read 0 and false when
     * never set, which looks the same as an explicit 0 or false.
     */
    public static class ListBean implements Serializable ,Naming{

        private Object acm_id;
        private String background;
        private boolean charge;
        /**
         * Nested object that stays null when absent, so check getColumn() for null before calling
         * its getters.
         */
        private ColumnBean column;
        private int column_id;
        /**
         * Like column, this stays null unless setCreator is called, so guard reads such as
         * getCreator().getNickname().
         */
        private CreatorBean creator;
        private String description;
        private Object detail_name;
        private Object detail_nickname;
        private int duration;
        private Object group;
        private Object hours_length;
        private int id;
        private boolean invitecoupon_switch;
        private boolean is_last_watched;
        private boolean is_live;
        private boolean is_subscribe;
        private boolean isinvited;
        private Object last_watch_activity;
        private Object live_preview;
        private Object live_type;
        private boolean locked;
        private String media_type;
        private int partition_id;
        private Object password;
        private boolean playing;
        private int popularity;
        private Object position;
        private Object preview_time;
        /**
         * Held as a primitive double, so it defaults to 0.0 and can never be null.
         */
        private double price;
        private Object pt_id;
        private Object replay;
        private Object reprint_user_id;
        private boolean reprinted_switch;
        private Object reservation;
        private int reservation_count;
        private String rtype;
        private int share_amount;
        private int share_scale;
        private String share_url;
        private int started_at;
        private String status;
        private Object stream_info;
        private Object task;
        private String title;
        private int user_id;
        private int video_length;
        /**
         * Held as an int here, while EggsBehaviourBean.TargetBean keeps a field of the same name
         * as a String.
         */
        private int video_status;
        private boolean visible;
        private Object wxtype;

        public Object getAcm_id() {
            return acm_id;
        }

        public String getBackground() {
            return background;
        }

        public ColumnBean getColumn() {
            return column;
        }

        public int getColumn_id() {
            return column_id;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public String getDescription() {
            return description;
        }

        public Object getDetail_name() {
            return detail_name;
        }

        public Object getDetail_nickname() {
            return detail_nickname;
        }

        public int getDuration() {
            return duration;
        }

        public Object getGroup() {
            return group;
        }

        public Object getHours_length() {
            return hours_length;
        }

        public int getId() {
            return id;
        }

        public Object getLast_watch_activity() {
            return last_watch_activity;
        }

        public Object getLive_preview() {
            return live_preview;
        }

        public Object getLive_type() {
            return live_type;
        }

        public String getMedia_type() {
            return media_type;
        }

        public int getPartition_id() {
            return partition_id;
        }

        public Object getPassword() {
            return password;
        }

        /**
         * Uses the get prefix for a boolean, unlike the other flag accessors in this class, which
         * use is. Callers must use this exact name.
         */
        public boolean getPlaying() {
            return playing;
        }

        public int getPopularity() {
            return popularity;
        }

        public Object getPosition() {
            return position;
        }

        public Object getPreview_time() {
            return preview_time;
        }

        /**
         * Autoboxes the primitive field, so the result is never null. For a price of 9.9 it
         * returns Double.valueOf(9.9), and comparing two such results with == compares references,
         * not values, so use equals or unbox first.
         */
        public Double getPrice() {
            return price;
        }

        public Object getPt_id() {
            return pt_id;
        }

        public Object getReplay() {
            return replay;
        }

        public Object getReprint_user_id() {
            return reprint_user_id;
        }

        public Object getReservation() {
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

        public Object getStream_info() {
            return stream_info;
        }

        public Object getTask() {
            return task;
        }

        public String getTitle() {
            return title;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getVideo_length() {
            return video_length;
        }

        public int getVideo_status() {
            return video_status;
        }

        public Object getWxtype() {
            return wxtype;
        }

        public boolean isCharge() {
            return charge;
        }

        public boolean isInvitecoupon_switch() {
            return invitecoupon_switch;
        }

        /**
         * The field name already starts with is_, so the boolean getter prefix doubles it. Callers
         * must use this exact name.
         */
        public boolean isIs_last_watched() {
            return is_last_watched;
        }

        public boolean isIs_live() {
            return is_live;
        }

        public boolean isIs_subscribe() {
            return is_subscribe;
        }

        public boolean isIsinvited() {
            return isinvited;
        }

        public boolean isLocked() {
            return locked;
        }

        public boolean isReprinted_switch() {
            return reprinted_switch;
        }

        public boolean isVisible() {
            return visible;
        }

        /**
         * Stores any object, including null, with no type check; the matching getter returns it as
         * Object.
         */
        public void setAcm_id(Object acm_id) {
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

        public void setColumn_id(int column_id) {
            this.column_id = column_id;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDetail_name(Object detail_name) {
            this.detail_name = detail_name;
        }

        public void setDetail_nickname(Object detail_nickname) {
            this.detail_nickname = detail_nickname;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setGroup(Object group) {
            this.group = group;
        }

        public void setHours_length(Object hours_length) {
            this.hours_length = hours_length;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvitecoupon_switch(boolean invitecoupon_switch) {
            this.invitecoupon_switch = invitecoupon_switch;
        }

        public void setIs_last_watched(boolean is_last_watched) {
            this.is_last_watched = is_last_watched;
        }

        public void setIs_live(boolean is_live) {
            this.is_live = is_live;
        }

        public void setIs_subscribe(boolean is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public void setIsinvited(boolean isinvited) {
            this.isinvited = isinvited;
        }

        public void setLast_watch_activity(Object last_watch_activity) {
            this.last_watch_activity = last_watch_activity;
        }

        public void setLive_preview(Object live_preview) {
            this.live_preview = live_preview;
        }

        public void setLive_type(Object live_type) {
            this.live_type = live_type;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public void setMedia_type(String media_type) {
            this.media_type = media_type;
        }

        public void setPartition_id(int partition_id) {
            this.partition_id = partition_id;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public void setPosition(Object position) {
            this.position = position;
        }

        public void setPreview_time(Object preview_time) {
            this.preview_time = preview_time;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPt_id(Object pt_id) {
            this.pt_id = pt_id;
        }

        public void setReplay(Object replay) {
            this.replay = replay;
        }

        public void setReprint_user_id(Object reprint_user_id) {
            this.reprint_user_id = reprint_user_id;
        }

        public void setReprinted_switch(boolean reprinted_switch) {
            this.reprinted_switch = reprinted_switch;
        }

        public void setReservation(Object reservation) {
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

        public void setStream_info(Object stream_info) {
            this.stream_info = stream_info;
        }

        public void setTask(Object task) {
            this.task = task;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setVideo_length(int video_length) {
            this.video_length = video_length;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setWxtype(Object wxtype) {
            this.wxtype = wxtype;
        }

        /**
         * Returns the fixed tag 1 for every ListBean, against 0 for PartitionBean, so a caller
         * holding Naming values can branch on the number without instanceof. The value does not
         * depend on any field.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        /**
         * Column summary nested inside a course entry. Its price is an int, while the enclosing
         * ListBean's price is a double, so the same-named values have different types.
         */
        public static class ColumnBean implements Serializable {

            /**
             * Stored apart from any list; no shown code checks it against a count of entries.
             */
            private int activities_count;
            private boolean activity_allow_buy;
            private String activity_sort;
            private String background;
            private int column_id;
            private int ctype;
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
         * Profile of the entry's creator. uid is a String and user_id is an int, so the two
         * identifiers have different types and nothing here converts one into the other.
         */
        public static class CreatorBean implements Serializable{

            private String avatar;
            private String background;
            private Object channel_id;
            private String channel_name;
            private String description;
            private Object displayname;
            private int fans_count;
            /**
             * Typed Object rather than boolean, so it can be null or any runtime type. Check it
             * with instanceof before treating it as a flag.
             */
            private Object is_followed;
            private String nickname;
            private int proposal_status;
            private String uid;
            private int user_id;
            private int user_level;
            private int user_status;


            public String getAvatar() {
                return avatar;
            }

            public String getBackground() {
                return background;
            }

            public Object getChannel_id() {
                return channel_id;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public String getDescription() {
                return description;
            }

            public Object getDisplayname() {
                return displayname;
            }

            public int getFans_count() {
                return fans_count;
            }

            public Object getIs_followed() {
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

            public int getUser_status() {
                return user_status;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setChannel_id(Object channel_id) {
                this.channel_id = channel_id;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDisplayname(Object displayname) {
                this.displayname = displayname;
            }

            public void setFans_count(int fans_count) {
                this.fans_count = fans_count;
            }

            public void setIs_followed(Object is_followed) {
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

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }

            public void setUser_status(int user_status) {
                this.user_status = user_status;
            }
        }
    }

    /**
     * Grouping entry reported as item type 0. Besides its data fields it carries two flags, isSel
     * and isBack, which both default to false and change only through their setters.
     */
    public static class PartitionBean implements Serializable,Naming {
        /**
         * 是否选中分类
         */
        private boolean isSel;

        /**
         * Defaults to false, and within this class only setBack writes it.
         */
        private boolean isBack;
        private Object activities;
        private int activities_count;
        private int column_id;
        private int id;
        private int position;
        private String title;

        public Object getActivities() {
            return activities;
        }

        public int getActivities_count() {
            return activities_count;
        }

        public int getColumn_id() {
            return column_id;
        }

        public int getId() {
            return id;
        }

        public int getPosition() {
            return position;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Named isBack and paired with setBack, so bean-style introspection sees a property called
         * back rather than isBack.
         */
        public boolean isBack() {
            return isBack;
        }

        /**
         * Paired with setSel, so the bean property name is sel, not isSel.
         */
        public boolean isSel() {
            return isSel;
        }

        public void setActivities(Object activities) {
            this.activities = activities;
        }

        public void setActivities_count(int activities_count) {
            this.activities_count = activities_count;
        }

        /**
         * Assigns the field without this because the parameter name back differs from the field
         * name isBack.
         */
        public void setBack(boolean back) {
            isBack = back;
        }

        public void setColumn_id(int column_id) {
            this.column_id = column_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setSel(boolean sel) {
            isSel = sel;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the fixed tag 0 whatever the field values are, so every PartitionBean is told
         * apart from a ListBean, which returns 1.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
