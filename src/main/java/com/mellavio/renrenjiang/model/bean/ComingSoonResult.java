/*
 * Groups a title, an untyped total and a list of activities into one result, with the activity,
 * creator and column types declared as nested static classes. Inside this file the name
 * ActivitiesBean resolves to the nested ComingSoonResult.ActivitiesBean, which shadows the
 * package-level class of the same name used by ChannelActivitysResult and ColumnsResult, so these
 * lists cannot be assigned to each other. Each ActivitiesBean may point to one CreatorBean and one
 * ColumnBean. All types only store and return values; no method computes, validates or copies
 * anything.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class ComingSoonResult {


    /**
     * total : null
     * title : 即将开始
     * activities : [{...}]
     */

    private Object total;
    private String title;
    /**
     * The list element type is the nested ActivitiesBean; passing a List of the package-level
     * class will not compile here.
     */
    private List<ActivitiesBean> activities;



    /**
     * Returns the stored list itself, or null if setActivities was never called; callers should
     * null-check before iterating.
     */
    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through this bean.
     */
    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
    }

    /**
     * total is an Object, so it may hold null, as in the sample above, or any number or other
     * value; cast only after an instanceof check.
     */
    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * ActivitiesBean is static, so instances need no enclosing ComingSoonResult; its fields mix
     * primitives, which default to 0, false or 0.0, with Object fields that default to null.
     */
    public static class ActivitiesBean {
        private int id;
        private String title;
        private String background;
        /**
         * started_at is a long, so values above int's limit of 2147483647 fit without overflow;
         * unset it reads 0.
         */
        private long started_at;
        /**
         * status here is a String, unlike the int status of ColumnsResult, so comparisons must use
         * equals, not ==.
         */
        private String status;
        /**
         * Object-typed fields such as replay, task and password accept any value the setter
         * receives; a cast to a concrete type throws ClassCastException if the runtime type
         * differs.
         */
        private Object replay;
        /**
         * share_amount, share_scale and price are doubles, so amounts are kept as the nearest
         * binary value and exact equality tests on them are unreliable.
         */
        private double share_amount;
        private Object reprinted_switch;
        private String description;
        private Object wxtype;
        /**
         * creator resolves to the nested ActivitiesBean.CreatorBean, not
         * ColumnsResult.CreatorBean; the two share a name but not a type.
         */
        private CreatorBean creator;
        private int reservation_count;
        private Object task;
        /**
         * charge, invitecoupon_switch, visible, locked and isinvited are primitives, so a missing
         * value reads as false with no way to tell it from an explicit false.
         */
        private boolean charge;
        private Object password;
        private boolean invitecoupon_switch;
        private int popularity;
        private boolean visible;
        private Object position;
        private Object preview_time;
        private boolean locked;
        private Object rtype;
        private double price;
        /**
         * pt_id, acm_id and column_id are typed Object rather than int, so an id may arrive as any
         * object or null and must be converted by the caller.
         */
        private Object pt_id;
        private Object reservation;
        private Object group;
        private Object stream_info;
        private Object column_id;
        private Object acm_id;
        private Object live_type;
        private int reprint_user_id;
        private Object live_preview;
        private int user_id;
        private Object detail_nickname;
        private double share_scale;
        private String share_url;
        /**
         * column points to a nested ColumnBean whose fields are all Object; it is null unless
         * setColumn is called.
         */
        private ColumnBean column;
        /**
         * The getter for isinvited is isIsinvited, the is-prefix added to a name that already
         * starts with is; tools using JavaBeans naming see the property as isinvited.
         */
        private boolean isinvited;
        private Object media_type;
        private int video_status;

        /**
         * video_status is an int, so an unset value reads as 0.
         */
        public int getVideo_status() {
            return video_status;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        /**
         * detail_name is declared below its accessors; field order in a class does not affect
         * access, so the accessors work the same.
         */
        public Object getDetail_name() {
            return detail_name;
        }

        public void setDetail_name(Object detail_name) {
            this.detail_name = detail_name;
        }

        /**
         * detail_name and detail_nickname are separate Object fields; setting one leaves the other
         * untouched.
         */
        private Object detail_name;

        public Object getMedia_type() {
            return media_type;
        }

        public void setMedia_type(Object media_type) {
            this.media_type = media_type;
        }

        public boolean isIsinvited() {
            return isinvited;
        }

        public void setIsinvited(boolean isinvited) {
            this.isinvited = isinvited;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        /**
         * Returns the raw long as stored; no unit conversion happens here.
         */
        public long getStarted_at() {
            return started_at;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Accepts any string, null included; no set of allowed status values is checked.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public Object getReplay() {
            return replay;
        }

        public void setReplay(Object replay) {
            this.replay = replay;
        }

        public double getShare_amount() {
            return share_amount;
        }

        public void setShare_amount(double share_amount) {
            this.share_amount = share_amount;
        }

        public Object getReprinted_switch() {
            return reprinted_switch;
        }

        public void setReprinted_switch(Object reprinted_switch) {
            this.reprinted_switch = reprinted_switch;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Object getWxtype() {
            return wxtype;
        }

        public void setWxtype(Object wxtype) {
            this.wxtype = wxtype;
        }

        /**
         * Returns the stored CreatorBean or null; changes made through it alter this activity's
         * creator.
         */
        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        /**
         * reservation_count is a separate int from the Object-typed reservation field; neither is
         * derived from the other.
         */
        public int getReservation_count() {
            return reservation_count;
        }

        public void setReservation_count(int reservation_count) {
            this.reservation_count = reservation_count;
        }

        public Object getTask() {
            return task;
        }

        public void setTask(Object task) {
            this.task = task;
        }

        public boolean isCharge() {
            return charge;
        }

        public void setCharge(boolean charge) {
            this.charge = charge;
        }

        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public boolean isInvitecoupon_switch() {
            return invitecoupon_switch;
        }

        public void setInvitecoupon_switch(boolean invitecoupon_switch) {
            this.invitecoupon_switch = invitecoupon_switch;
        }

        public int getPopularity() {
            return popularity;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public Object getPosition() {
            return position;
        }

        public void setPosition(Object position) {
            this.position = position;
        }

        public Object getPreview_time() {
            return preview_time;
        }

        public void setPreview_time(Object preview_time) {
            this.preview_time = preview_time;
        }

        public boolean isLocked() {
            return locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public Object getRtype() {
            return rtype;
        }

        public void setRtype(Object rtype) {
            this.rtype = rtype;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public Object getPt_id() {
            return pt_id;
        }

        public void setPt_id(Object pt_id) {
            this.pt_id = pt_id;
        }

        public Object getReservation() {
            return reservation;
        }

        public void setReservation(Object reservation) {
            this.reservation = reservation;
        }

        public Object getGroup() {
            return group;
        }

        public void setGroup(Object group) {
            this.group = group;
        }

        public Object getStream_info() {
            return stream_info;
        }

        public void setStream_info(Object stream_info) {
            this.stream_info = stream_info;
        }

        /**
         * column_id here is an Object kept apart from column; setting column does not update
         * column_id, and ColumnBean has its own column_id.
         */
        public Object getColumn_id() {
            return column_id;
        }

        public void setColumn_id(Object column_id) {
            this.column_id = column_id;
        }

        public Object getAcm_id() {
            return acm_id;
        }

        public void setAcm_id(Object acm_id) {
            this.acm_id = acm_id;
        }

        public Object getLive_type() {
            return live_type;
        }

        public void setLive_type(Object live_type) {
            this.live_type = live_type;
        }

        /**
         * reprint_user_id and user_id are separate ints; both read 0 when unset.
         */
        public int getReprint_user_id() {
            return reprint_user_id;
        }

        public void setReprint_user_id(int reprint_user_id) {
            this.reprint_user_id = reprint_user_id;
        }

        public Object getLive_preview() {
            return live_preview;
        }

        public void setLive_preview(Object live_preview) {
            this.live_preview = live_preview;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public Object getDetail_nickname() {
            return detail_nickname;
        }

        public void setDetail_nickname(Object detail_nickname) {
            this.detail_nickname = detail_nickname;
        }

        public double getShare_scale() {
            return share_scale;
        }

        public void setShare_scale(double share_scale) {
            this.share_scale = share_scale;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public ColumnBean getColumn() {
            return column;
        }

        /**
         * Stores the ColumnBean reference directly, so later edits to that object show through
         * this activity.
         */
        public void setColumn(ColumnBean column) {
            this.column = column;
        }

        /**
         * CreatorBean is static and nested inside ActivitiesBean, so its full name is
         * ComingSoonResult.ActivitiesBean.CreatorBean; it carries more profile fields than
         * ColumnsResult.CreatorBean and does not extend ItemBean.
         */
        public static class CreatorBean {

            private int user_id;
            private String nickname;
            private String avatar;
            private String background;
            private String description;
            private String displayname;
            /**
             * user_level, fans_count and proposal_status are ints, so each reads 0 when never set.
             */
            private int user_level;
            private String channel_name;
            private int fans_count;
            private int proposal_status;
            /**
             * uid is a String while user_id is an int; the two are stored separately and nothing
             * keeps them in step.
             */
            private String uid;

            /**
             * Returns the stored int; 0 means either an explicit 0 or a setter that never ran.
             */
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

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            /**
             * displayname and nickname are separate strings; neither falls back to the other when
             * null.
             */
            public String getDisplayname() {
                return displayname;
            }

            public void setDisplayname(String displayname) {
                this.displayname = displayname;
            }

            public int getUser_level() {
                return user_level;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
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

            public int getProposal_status() {
                return proposal_status;
            }

            public void setProposal_status(int proposal_status) {
                this.proposal_status = proposal_status;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }

        /**
         * ColumnBean types every field as Object, matching the all-null sample above, so a numeric
         * price or count arrives as whatever object was stored and needs an instanceof check
         * before use.
         */
        public static class ColumnBean {
            /**
             * activity_allow_buy : null
             * subscriptions : null
             * ctype : null
             * activities_count : null
             * max_subscription : null
             * column_id : null
             * price : null
             * title : null
             * background : null
             * activity_sort : null
             */

            private Object activity_allow_buy;
            private Object subscriptions;
            private Object ctype;
            private Object activities_count;
            private Object max_subscription;
            /**
             * This column_id is independent of ActivitiesBean's own column_id.
             */
            private Object column_id;
            /**
             * price here is an Object, unlike the double price of ActivitiesBean; the two are
             * independent and nothing copies one into the other.
             */
            private Object price;
            private Object title;
            private Object background;
            private Object activity_sort;

            /**
             * Returns the raw stored object, null until setActivity_allow_buy runs.
             */
            public Object getActivity_allow_buy() {
                return activity_allow_buy;
            }

            public void setActivity_allow_buy(Object activity_allow_buy) {
                this.activity_allow_buy = activity_allow_buy;
            }

            public Object getSubscriptions() {
                return subscriptions;
            }

            public void setSubscriptions(Object subscriptions) {
                this.subscriptions = subscriptions;
            }

            public Object getCtype() {
                return ctype;
            }

            public void setCtype(Object ctype) {
                this.ctype = ctype;
            }

            public Object getActivities_count() {
                return activities_count;
            }

            public void setActivities_count(Object activities_count) {
                this.activities_count = activities_count;
            }

            public Object getMax_subscription() {
                return max_subscription;
            }

            public void setMax_subscription(Object max_subscription) {
                this.max_subscription = max_subscription;
            }

            public Object getColumn_id() {
                return column_id;
            }

            public void setColumn_id(Object column_id) {
                this.column_id = column_id;
            }

            public Object getPrice() {
                return price;
            }

            public void setPrice(Object price) {
                this.price = price;
            }

            public Object getTitle() {
                return title;
            }

            public void setTitle(Object title) {
                this.title = title;
            }

            public Object getBackground() {
                return background;
            }

            public void setBackground(Object background) {
                this.background = background;
            }

            public Object getActivity_sort() {
                return activity_sort;
            }

            /**
             * Stores the value as given, null included; no ordering rule is applied.
             */
            public void setActivity_sort(Object activity_sort) {
                this.activity_sort = activity_sort;
            }
        }
    }
}
