/*
 * Holds a result string and two lists, activities and teachers, whose elements are nested data
 * records made only of private fields with plain getters and setters. Each activity record also
 * nests a ColumnBean and a CreatorBean, so data is reached from the top bean through getActivities
 * and then getColumn or getCreator on one element. No method computes, validates or copies
 * anything: setters store the passed reference or value, and getters return it. Every class here
 * is Serializable, so a whole bean graph can go through Java serialization if each value in its
 * Object-typed fields is serializable too.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 频道页的内容
 */

public class ChannelBean implements Serializable {

    /**
     * Null until setResult is called; this class gives the string no meaning and no set of allowed
     * values.
     */
    private String result;
    /**
     * Both lists are held by reference, so changes a caller makes to a returned list show up in
     * the bean, and each list is null until it is set.
     */
    private List<ActivitiesBean> activities;
    private List<TeachersBean> teachers;

    public String getResult() {
        return result;
    }

    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
    }

    public void setTeachers(List<TeachersBean> teachers) {
        this.teachers = teachers;
    }

    /**
     * Static nested class; its own nested classes are reached as
     * ChannelBean.ActivitiesBean.ColumnBean and ChannelBean.ActivitiesBean.CreatorBean.
     */
    public static class ActivitiesBean implements Serializable{
        /**
         * The column object and column_id are stored independently, and setting one never updates
         * the other, so they can hold different ids.
         */
        private ColumnBean column;
        /**
         * Many fields here are typed Object, so they accept any value, null included; readers must
         * check the runtime type before casting, and a value that is not serializable keeps the
         * bean from serializing.
         */
        private Object password;
        private boolean charge;
        private boolean visible;
        private int column_id;
        private Object acm_id;
        /**
         * An int count kept apart from the Object-typed reservation field; neither one is updated
         * when the other changes.
         */
        private int reservation_count;
        /**
         * An int, so it holds at most 2147483647, while PoetrysBean, TemplatesBean and
         * BlockList.ListBean keep their time fields as long.
         */
        private int started_at;
        /**
         * Null until setCreator is called, so a call such as getCreator().getNickname() on an
         * unset bean throws NullPointerException.
         */
        private CreatorBean creator;
        private int id;
        private Object reservation;
        private boolean invitecoupon_switch;
        private String background;
        /**
         * Its getter is isIsinvited, so under JavaBeans naming the property is isinvited.
         */
        private boolean isinvited;
        private Object wxtype;
        private String share_url;
        private int popularity;
        private String description;
        /**
         * Kept as a String, and this class checks it against no set of allowed values.
         */
        private String status;
        /**
         * share_scale and share_amount are independent ints; nothing here derives one from the
         * other or from price.
         */
        private int share_scale;
        private Object rtype;
        /**
         * Separate from creator.user_id, and nothing copies one into the other.
         */
        private int user_id;
        private String title;
        private int share_amount;
        private Object detail_name;
        private Object detail_nickname;
        private Object media_type;
        private Object position;
        /**
         * A plain int with no range check; it reads 0 when unset.
         */
        private int video_status;
        private Object reprint_user_id;
        private Object group;
        private Object task;
        private Object pt_id;
        /**
         * Like the other booleans here, it defaults to false when never set.
         */
        private boolean locked;
        private Object reprinted_switch;
        private Object stream_info;
        /**
         * An int price, while ColumnBean.price is a double; this class never converts between the
         * two or compares them.
         */
        private int price;
        private Object live_type;
        private Object live_preview;
        private Object preview_time;
        private Object replay;


        public ColumnBean getColumn() {
            return column;
        }

        public Object getPassword() {
            return password;
        }

        public boolean isCharge() {
            return charge;
        }

        public boolean isVisible() {
            return visible;
        }

        public int getColumn_id() {
            return column_id;
        }

        public Object getAcm_id() {
            return acm_id;
        }

        public int getReservation_count() {
            return reservation_count;
        }

        public int getStarted_at() {
            return started_at;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public int getId() {
            return id;
        }

        public Object getReservation() {
            return reservation;
        }

        public boolean isInvitecoupon_switch() {
            return invitecoupon_switch;
        }

        public String getBackground() {
            return background;
        }

        public boolean isIsinvited() {
            return isinvited;
        }

        public Object getWxtype() {
            return wxtype;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getPopularity() {
            return popularity;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Returns null, not an empty string, when setStatus has never been called.
         */
        public String getStatus() {
            return status;
        }

        public int getShare_scale() {
            return share_scale;
        }

        public Object getRtype() {
            return rtype;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getTitle() {
            return title;
        }

        public int getShare_amount() {
            return share_amount;
        }

        public Object getDetail_name() {
            return detail_name;
        }

        public Object getDetail_nickname() {
            return detail_nickname;
        }

        public Object getMedia_type() {
            return media_type;
        }

        public Object getPosition() {
            return position;
        }

        public int getVideo_status() {
            return video_status;
        }

        public Object getReprint_user_id() {
            return reprint_user_id;
        }

        public Object getGroup() {
            return group;
        }

        public Object getTask() {
            return task;
        }

        public Object getPt_id() {
            return pt_id;
        }

        public boolean isLocked() {
            return locked;
        }

        public Object getReprinted_switch() {
            return reprinted_switch;
        }

        public Object getStream_info() {
            return stream_info;
        }

        public int getPrice() {
            return price;
        }

        public Object getLive_type() {
            return live_type;
        }

        public Object getLive_preview() {
            return live_preview;
        }

        public Object getPreview_time() {
            return preview_time;
        }

        public Object getReplay() {
            return replay;
        }

        /**
         * Stores the given reference, so later changes to that ColumnBean are visible through
         * getColumn.
         */
        public void setColumn(ColumnBean column) {
            this.column = column;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public void setCharge(boolean charge) {
            this.charge = charge;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setColumn_id(int column_id) {
            this.column_id = column_id;
        }

        public void setAcm_id(Object acm_id) {
            this.acm_id = acm_id;
        }

        public void setReservation_count(int reservation_count) {
            this.reservation_count = reservation_count;
        }

        /**
         * Accepts any int, negative values included, with no check.
         */
        public void setStarted_at(int started_at) {
            this.started_at = started_at;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReservation(Object reservation) {
            this.reservation = reservation;
        }

        public void setInvitecoupon_switch(boolean invitecoupon_switch) {
            this.invitecoupon_switch = invitecoupon_switch;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setIsinvited(boolean isinvited) {
            this.isinvited = isinvited;
        }

        public void setWxtype(Object wxtype) {
            this.wxtype = wxtype;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setShare_scale(int share_scale) {
            this.share_scale = share_scale;
        }

        public void setRtype(Object rtype) {
            this.rtype = rtype;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setShare_amount(int share_amount) {
            this.share_amount = share_amount;
        }

        public void setDetail_name(Object detail_name) {
            this.detail_name = detail_name;
        }

        public void setDetail_nickname(Object detail_nickname) {
            this.detail_nickname = detail_nickname;
        }

        public void setMedia_type(Object media_type) {
            this.media_type = media_type;
        }

        public void setPosition(Object position) {
            this.position = position;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        public void setReprint_user_id(Object reprint_user_id) {
            this.reprint_user_id = reprint_user_id;
        }

        public void setGroup(Object group) {
            this.group = group;
        }

        public void setTask(Object task) {
            this.task = task;
        }

        public void setPt_id(Object pt_id) {
            this.pt_id = pt_id;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public void setReprinted_switch(Object reprinted_switch) {
            this.reprinted_switch = reprinted_switch;
        }

        public void setStream_info(Object stream_info) {
            this.stream_info = stream_info;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setLive_type(Object live_type) {
            this.live_type = live_type;
        }

        public void setLive_preview(Object live_preview) {
            this.live_preview = live_preview;
        }

        public void setPreview_time(Object preview_time) {
            this.preview_time = preview_time;
        }

        public void setReplay(Object replay) {
            this.replay = replay;
        }

        /**
         * Static nested inside ActivitiesBean, so it holds no link back to the activity that
         * contains it, and the same instance could be attached to several activities.
         */
        public static class ColumnBean implements Serializable {
            private int activities_count;
            private boolean activity_allow_buy;
            private String activity_sort;
            private String background;
            /**
             * Independent of the enclosing ActivitiesBean.column_id; the two are not synchronized.
             */
            private int column_id;
            private int ctype;
            /**
             * max_subscription and subscriptions are never compared here, so subscriptions may be
             * set above max_subscription.
             */
            private int max_subscription;
            /**
             * A double, so fractional amounts are kept but subject to binary floating-point
             * rounding; for example, 0.1 is not stored exactly.
             */
            private double price;
            private int subscriptions;
            private String title;

            public int getActivities_count() {
                return activities_count;
            }

            /**
             * Named with the is prefix because the field is a boolean, so the JavaBeans property
             * is activity_allow_buy.
             */
            public boolean isActivity_allow_buy() {
                return activity_allow_buy;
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

            public double getPrice() {
                return price;
            }

            public int getSubscriptions() {
                return subscriptions;
            }

            public String getTitle() {
                return title;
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

            public void setPrice(double price) {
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
         * Describes a user through strings, ints and two Object fields, and has no link back to
         * the activity that refers to it.
         */
        public static class CreatorBean implements Serializable{
            private int fans_count;
            private String displayname;
            private String avatar;
            private String channel_name;
            private String description;
            private int user_level;
            private String background;
            private String nickname;
            /**
             * channel_id and is_followed are typed Object here, while TeachersBean.is_followed is
             * a boolean, so code reading both must handle the different types.
             */
            private Object channel_id;
            /**
             * A String kept apart from the int user_id below; nothing here keeps the two
             * consistent.
             */
            private String uid;
            private int proposal_status;
            private int user_id;
            private Object is_followed;
            private int user_status;

            /**
             * fans_count and user_level are plain ints with no range check and read 0 when unset.
             */
            public int getFans_count() {
                return fans_count;
            }

            public String getDisplayname() {
                return displayname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public String getDescription() {
                return description;
            }

            public int getUser_level() {
                return user_level;
            }

            public String getBackground() {
                return background;
            }

            public String getNickname() {
                return nickname;
            }

            public Object getChannel_id() {
                return channel_id;
            }

            public String getUid() {
                return uid;
            }

            public int getProposal_status() {
                return proposal_status;
            }

            public int getUser_id() {
                return user_id;
            }

            /**
             * Returns null, not false, when is_followed was never set.
             */
            public Object getIs_followed() {
                return is_followed;
            }

            public int getUser_status() {
                return user_status;
            }

            public void setFans_count(int fans_count) {
                this.fans_count = fans_count;
            }

            public void setDisplayname(String displayname) {
                this.displayname = displayname;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setChannel_id(Object channel_id) {
                this.channel_id = channel_id;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setProposal_status(int proposal_status) {
                this.proposal_status = proposal_status;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setIs_followed(Object is_followed) {
                this.is_followed = is_followed;
            }

            public void setUser_status(int user_status) {
                this.user_status = user_status;
            }
        }
    }

    /**
     * A top-level list element beside ActivitiesBean; it shares field names with CreatorBean but
     * is an unrelated class, so one cannot be passed where the other is expected.
     */
    public static class TeachersBean implements Serializable {
        private int fans_count;
        /**
         * Typed Object here but String in CreatorBean, so casting it to String fails if another
         * type was stored.
         */
        private Object displayname;
        private String background;
        private String home_page_url;
        private String avatar;
        private int activities_count;
        private int columns_count;
        private int user_level;
        private String description;
        private int user_id;
        /**
         * A primitive boolean, so it reads false when unset, unlike CreatorBean.is_followed, which
         * reads null.
         */
        private boolean is_followed;
        private String nickname;
        private int id;
        private String uid;
        /**
         * content_count, watch_count and information are typed Object and need a runtime type
         * check before use, while the other counts are ints that default to 0.
         */
        private Object content_count;
        private int user_status;
        private int services_count;
        private Object watch_count;
        private Object information;

        /**
         * Accessed through isSelector and setSelector, so its JavaBeans property name is selector;
         * it starts false and is tied to no other field.
         */
        private boolean isSelector;

        public int getFans_count() {
            return fans_count;
        }

        public Object getDisplayname() {
            return displayname;
        }

        public String getBackground() {
            return background;
        }

        /**
         * Stored as a plain String, with no URL format checked.
         */
        public String getHome_page_url() {
            return home_page_url;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getActivities_count() {
            return activities_count;
        }

        public int getColumns_count() {
            return columns_count;
        }

        public int getUser_level() {
            return user_level;
        }

        public String getDescription() {
            return description;
        }

        public int getUser_id() {
            return user_id;
        }

        /**
         * Named isIs_followed because the boolean field itself begins with is_, so the JavaBeans
         * property is is_followed.
         */
        public boolean isIs_followed() {
            return is_followed;
        }

        public String getNickname() {
            return nickname;
        }

        public int getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public Object getContent_count() {
            return content_count;
        }

        public int getUser_status() {
            return user_status;
        }

        public int getServices_count() {
            return services_count;
        }

        public Object getWatch_count() {
            return watch_count;
        }

        public Object getInformation() {
            return information;
        }

        public boolean isSelector() {
            return isSelector;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        /**
         * Accepts any Object, and a later getDisplayname returns that same reference.
         */
        public void setDisplayname(Object displayname) {
            this.displayname = displayname;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setHome_page_url(String home_page_url) {
            this.home_page_url = home_page_url;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setActivities_count(int activities_count) {
            this.activities_count = activities_count;
        }

        public void setColumns_count(int columns_count) {
            this.columns_count = columns_count;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setIs_followed(boolean is_followed) {
            this.is_followed = is_followed;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setContent_count(Object content_count) {
            this.content_count = content_count;
        }

        public void setUser_status(int user_status) {
            this.user_status = user_status;
        }

        public void setServices_count(int services_count) {
            this.services_count = services_count;
        }

        public void setWatch_count(Object watch_count) {
            this.watch_count = watch_count;
        }

        public void setInformation(Object information) {
            this.information = information;
        }

        /**
         * Sets the flag on this instance only and does not clear it on other TeachersBean objects,
         * so callers that allow a single selection must enforce that rule themselves.
         */
        public void setSelector(boolean selector) {
            isSelector = selector;
        }
    }
}
