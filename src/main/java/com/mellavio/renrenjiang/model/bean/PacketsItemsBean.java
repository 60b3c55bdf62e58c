/*
 * Holds three lists of record objects (columns, services and activities), each a nested static
 * class of private fields with matching get and set methods and no other logic. Nothing here
 * validates, converts or computes: every setter stores its argument as given, and every getter
 * hands back that same value or reference, so all checking is left to callers. Each record type
 * has its own nested creator type, and the three creator types share one field layout. Fields
 * typed Object accept any value and start as null, while primitive fields start at 0, 0.0 or
 * false.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

/**
 * A new instance has all three lists null, because no constructor fills them. A reader must
 * null-check each getter before iterating; for example, getColumns().size() on a fresh bean throws
 * NullPointerException.
 */
public class PacketsItemsBean {

    /**
     * Elements keep whatever order the list was set with. Nothing here sorts or removes
     * duplicates, so the same ColumnsBean added twice is seen twice by anyone iterating.
     */
    private List<ColumnsBean> columns;
    private List<ServicesBean> services;
    private List<ActivitiesBean> activities;

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * what every later getColumns call sees.
     */
    public List<ColumnsBean> getColumns() {
        return columns;
    }

    /**
     * Shares the stored list in the same way as getColumns; a null result means setServices was
     * never called or was given null.
     */
    public List<ServicesBean> getServices() {
        return services;
    }

    /**
     * An empty list and null both mean zero activities, but only null makes a for-each loop throw,
     * so callers treating them alike must check for null first.
     */
    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show through
     * this bean, and passing null returns the field to its starting state.
     */
    public void setColumns(List<ColumnsBean> columns) {
        this.columns = columns;
    }

    /**
     * Stores null, an empty list or a list containing null elements alike. A null element only
     * fails later, when a reader calls a method on it.
     */
    public void setServices(List<ServicesBean> services) {
        this.services = services;
    }

    /**
     * Replaces the previous list reference outright rather than merging; the old list is left
     * untouched but is no longer reachable through this bean.
     */
    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
    }

    /**
     * A column record. Unlike ActivitiesBean.ColumnBean, which types every field as Object, this
     * class fixes id, period, popularity, status, user_id, video_watch_count, subscriptions and
     * activities_count as int, price and share_scale as double, and title, share_url, background
     * and crowd as String.
     */
    public static class ColumnsBean {

        /**
         * Null until setCreator is called; getCreator then returns that same object, so edits made
         * through it change this column's creator.
         */
        private CreatorBean creator;
        /**
         * Fields typed Object, like this one, hold whatever a setter receives, with no cast or
         * check. A reader must test the value with instanceof before casting, because casting to
         * the wrong type throws ClassCastException.
         */
        private Object ctype;
        private Object icon_flag;
        private Object icon_flag_url;
        /**
         * Primitive fields such as this default to 0 when never set, so a 0 read back cannot be
         * told apart from an unset value.
         */
        private int id;
        private Object invitescale_switch;
        private int period;
        private int popularity;
        private Object position;
        private Object preview_video_addr;
        /**
         * Defaults to 0.0 if never set; like the int fields, a zero price is indistinguishable
         * from a missing one.
         */
        private double price;
        private Object reprint_user_id;
        private Object reprinted_switch;
        /**
         * No range is enforced; setShare_scale stores any double, including a negative value, one
         * above 1, or NaN.
         */
        private double share_scale;
        private String share_url;
        /**
         * Typed int here but String in ActivitiesBean, so comparing a column's status with an
         * activity's status needs an explicit conversion.
         */
        private int status;
        private Object stopped_at;
        private String title;
        private int user_id;
        private Object video_stream_url;
        private int video_watch_count;
        private Object visible;
        private Object qr_url;
        private String background;
        private int subscriptions;
        private Object group_path;
        private Object last_activity;
        private Object lecturer;
        /**
         * Typed Object here but int in ActivitiesBean, so code handling both record kinds cannot
         * read the two fields the same way.
         */
        private Object started_at;
        private Object max_subscription;

        private Object notes;

        private Object description;

        private Object group_intro_path;
        private Object estimated_activities;
        private Object subscribe_end_at;

        private Object member_status;
        /**
         * One of the few String fields in this class; it stays null until setCrowd is called.
         */
        private String crowd;
        private Object subhead;
        /**
         * An int here, but an Object in ActivitiesBean.ColumnBean, so the same name needs
         * different handling depending on which class holds it.
         */
        private int activities_count;
        private Object activity_sort;
        private Object activity_allow_buy;
        private Object initial_price;

        public void setQr_url(Object qr_url) {
            this.qr_url = qr_url;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public Object getQr_url() {
            return qr_url;
        }

        public Object getSubhead() {
            return subhead;
        }

        public Object getActivity_sort() {
            return activity_sort;
        }

        public Object getActivity_allow_buy() {
            return activity_allow_buy;
        }

        public Object getInitial_price() {
            return initial_price;
        }

        public void setInitial_price(Object initial_price) {
            this.initial_price = initial_price;
        }

        /**
         * Independent of any list size. Nothing ties this count to how many ActivitiesBean items
         * the outer list holds, so a column reporting 5 can sit beside an activities list of 2.
         */
        public int getActivities_count() {
            return activities_count;
        }

        public void setActivity_sort(Object activity_sort) {
            this.activity_sort = activity_sort;
        }

        public void setActivity_allow_buy(Object activity_allow_buy) {
            this.activity_allow_buy = activity_allow_buy;
        }

        public void setSubhead(Object subhead) {
            this.subhead = subhead;
        }

        public Object getMember_status() {
            return member_status;
        }

        public String getCrowd() {
            return crowd;
        }

        public void setActivities_count(int activities_count) {
            this.activities_count = activities_count;
        }

        public void setMember_status(Object member_status) {
            this.member_status = member_status;
        }

        public void setCrowd(String crowd) {
            this.crowd = crowd;
        }

        public Object getSubscribe_end_at() {
            return subscribe_end_at;
        }

        public void setSubscribe_end_at(Object subscribe_end_at) {
            this.subscribe_end_at = subscribe_end_at;
        }

        public Object getEstimated_activities() {
            return estimated_activities;
        }

        public Object getGroup_intro_path() {
            return group_intro_path;
        }

        public void setGroup_intro_path(Object group_intro_path) {
            this.group_intro_path = group_intro_path;
        }

        public void setEstimated_activities(Object estimated_activities) {
            this.estimated_activities = estimated_activities;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public Object getNotes() {
            return notes;
        }

        public void setNotes(Object notes) {
            this.notes = notes;
        }

        public Object getMax_subscription() {
            return max_subscription;
        }

        public Object getStarted_at() {
            return started_at;
        }

        public void setMax_subscription(Object max_subscription) {
            this.max_subscription = max_subscription;
        }

        public void setStarted_at(Object started_at) {
            this.started_at = started_at;
        }

        public void setLecturer(Object lecturer) {
            this.lecturer = lecturer;
        }

        public void setLast_activity(Object last_activity) {
            this.last_activity = last_activity;
        }

        public Object getGroup_path() {
            return group_path;
        }

        public Object getLast_activity() {
            return last_activity;
        }

        public Object getLecturer() {
            return lecturer;
        }

        public void setGroup_path(Object group_path) {
            this.group_path = group_path;
        }

        /**
         * Not compared against getMax_subscription, which is an Object; a value above that limit
         * is returned as stored.
         */
        public int getSubscriptions() {
            return subscriptions;
        }

        public void setSubscriptions(int subscriptions) {
            this.subscriptions = subscriptions;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        /**
         * Stores the reference as given. Passing the same CreatorBean to two columns makes them
         * share it, so a change through one column shows in the other.
         */
        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public Object getCtype() {
            return ctype;
        }

        public Object getIcon_flag() {
            return icon_flag;
        }

        public Object getIcon_flag_url() {
            return icon_flag_url;
        }

        public int getId() {
            return id;
        }

        public Object getInvitescale_switch() {
            return invitescale_switch;
        }

        public int getPeriod() {
            return period;
        }

        public int getPopularity() {
            return popularity;
        }

        public Object getPosition() {
            return position;
        }

        public Object getPreview_video_addr() {
            return preview_video_addr;
        }

        /**
         * Returns the stored double unchanged; any formatting or rounding for display happens
         * outside this class.
         */
        public double getPrice() {
            return price;
        }

        public Object getReprint_user_id() {
            return reprint_user_id;
        }

        public Object getReprinted_switch() {
            return reprinted_switch;
        }

        public double getShare_scale() {
            return share_scale;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getStatus() {
            return status;
        }

        public Object getStopped_at() {
            return stopped_at;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Held apart from getCreator().getUser_id(); setting one never updates the other, so the
         * two may differ.
         */
        public int getUser_id() {
            return user_id;
        }

        public Object getVideo_stream_url() {
            return video_stream_url;
        }

        public int getVideo_watch_count() {
            return video_watch_count;
        }

        public Object getVisible() {
            return visible;
        }

        public void setCtype(Object ctype) {
            this.ctype = ctype;
        }

        public void setIcon_flag(Object icon_flag) {
            this.icon_flag = icon_flag;
        }

        public void setIcon_flag_url(Object icon_flag_url) {
            this.icon_flag_url = icon_flag_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvitescale_switch(Object invitescale_switch) {
            this.invitescale_switch = invitescale_switch;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public void setPosition(Object position) {
            this.position = position;
        }

        public void setPreview_video_addr(Object preview_video_addr) {
            this.preview_video_addr = preview_video_addr;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setReprint_user_id(Object reprint_user_id) {
            this.reprint_user_id = reprint_user_id;
        }

        public void setReprinted_switch(Object reprinted_switch) {
            this.reprinted_switch = reprinted_switch;
        }

        public void setShare_scale(double share_scale) {
            this.share_scale = share_scale;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStopped_at(Object stopped_at) {
            this.stopped_at = stopped_at;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setVideo_stream_url(Object video_stream_url) {
            this.video_stream_url = video_stream_url;
        }

        public void setVideo_watch_count(int video_watch_count) {
            this.video_watch_count = video_watch_count;
        }

        public void setVisible(Object visible) {
            this.visible = visible;
        }

        /**
         * Has the same eleven fields as CreatorBeanX and CreatorBeanXX, but Java treats the three
         * as unrelated types. An object of one cannot be passed to another's setter, so moving
         * creator data between record kinds means copying it field by field.
         */
        public static class CreatorBean {

            private String avatar;
            private String background;
            private String channel_name;
            private String description;
            private String displayname;
            /**
             * Defaults to 0 if never set; any int is accepted, including a negative one.
             */
            private int fans_count;
            private String nickname;
            private int proposal_status;
            /**
             * A String, while user_id below is an int. Both are stored separately, and nothing
             * here keeps them consistent with each other.
             */
            private String uid;
            private int user_id;
            private int user_level;
            /**
             * Strings are immutable, so unlike the list and creator getters, this String getter
             * exposes nothing that can alter the stored value.
             */
            public String getAvatar() {
                return avatar;
            }

            public String getBackground() {
                return background;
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
        }
    }

    /**
     * A service record. Unlike columns and activities, it carries item_number, sold_number and
     * total_number counts plus a separate promotional price, and none of these is derived from
     * another here.
     */
    public static class ServicesBean {

        private String background;
        /**
         * A CreatorBeanXX rather than the column's CreatorBean, so a column creator object cannot
         * be assigned here without copying its fields.
         */
        private CreatorBeanXX creator;
        private String description;
        private int id;
        private int item_number;
        private Object lecturer;
        private String notice;
        /**
         * Defaults to 0 if never set; no unit is recorded alongside it in this class.
         */
        private int once_duration;
        private int period;
        private String place;
        private double price;
        /**
         * Held apart from price. Nothing chooses between the two or checks that the promotion is
         * lower, so callers decide which one to show.
         */
        private double price_promotion;
        private int service_mode;
        private double share_scale;
        private String share_url;
        /**
         * Not bounded by total_number. For example, setSold_number(12) after setTotal_number(10)
         * is stored as given, so a caller computing total minus sold gets -2.
         */
        private int sold_number;
        private int status;
        /**
         * A plain String with no parsing here, unlike ActivitiesBean.started_at, which is an int.
         */
        private String time_at;
        private String title;
        private int total_number;
        /**
         * Stored next to the price fields, but no code here combines them.
         */
        private String unit;
        private int user_id;

        public String getBackground() {
            return background;
        }

        public CreatorBeanXX getCreator() {
            return creator;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public int getItem_number() {
            return item_number;
        }

        public Object getLecturer() {
            return lecturer;
        }

        public String getNotice() {
            return notice;
        }

        public int getOnce_duration() {
            return once_duration;
        }

        public int getPeriod() {
            return period;
        }

        public String getPlace() {
            return place;
        }

        public double getPrice() {
            return price;
        }

        public double getPrice_promotion() {
            return price_promotion;
        }

        public int getService_mode() {
            return service_mode;
        }

        public double getShare_scale() {
            return share_scale;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getSold_number() {
            return sold_number;
        }

        public int getStatus() {
            return status;
        }

        public String getTime_at() {
            return time_at;
        }

        public String getTitle() {
            return title;
        }

        public int getTotal_number() {
            return total_number;
        }

        public String getUnit() {
            return unit;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setCreator(CreatorBeanXX creator) {
            this.creator = creator;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItem_number(int item_number) {
            this.item_number = item_number;
        }

        public void setLecturer(Object lecturer) {
            this.lecturer = lecturer;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setOnce_duration(int once_duration) {
            this.once_duration = once_duration;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setPrice_promotion(double price_promotion) {
            this.price_promotion = price_promotion;
        }

        public void setService_mode(int service_mode) {
            this.service_mode = service_mode;
        }

        public void setShare_scale(double share_scale) {
            this.share_scale = share_scale;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setSold_number(int sold_number) {
            this.sold_number = sold_number;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTime_at(String time_at) {
            this.time_at = time_at;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotal_number(int total_number) {
            this.total_number = total_number;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * Repeats CreatorBean's field layout as a separate class owned by ServicesBean, so code
         * written for one creator type needs a copy or overload to handle this one.
         */
        public static class CreatorBeanXX {

            private String avatar;
            private String background;
            private String channel_name;
            private String description;
            private String displayname;
            private int fans_count;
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
        }
    }

    /**
     * An activity record that links to its column in two ways: a nested ColumnBean object and a
     * separate column_id field. They are set independently, so nothing keeps column_id equal to
     * column.getColumn_id().
     */
    public static class ActivitiesBean {

        /**
         * The boolean getter for this field follows the is-prefix pattern and so reads
         * isIsinvited; a fresh bean returns false.
         */
        private boolean isinvited;
        private Object acm_id;
        private String background;
        /**
         * Stored independently of price. charge may be false while price is non-zero, or the
         * reverse, because neither setter checks the other.
         */
        private boolean charge;
        private ColumnBean column;
        /**
         * Object, like ColumnBean.column_id, so comparing the two means checking both runtime
         * types before calling equals.
         */
        private Object column_id;
        private CreatorBeanX creator;
        private String description;
        private Object detail_name;
        private Object detail_nickname;
        private Object group;
        private int id;
        private Object live_preview;
        /**
         * Defaults to false, and no setter here ties it to the password field.
         */
        private boolean locked;
        private Object media_type;
        private Object password;
        private int popularity;
        private Object position;
        private double price;
        private Object pt_id;
        private Object replay;
        private Object reprint_user_id;
        private Object reprinted_switch;
        /**
         * Kept separately from reservation_count. A false flag with a count of 3, or true with 0,
         * is stored exactly as set.
         */
        private boolean reservation;
        private int reservation_count;
        private Object rtype;
        /**
         * Stored on its own rather than computed from price and share_scale. With price 10.0 and
         * share_scale 0.2, this stays 0.0 unless a caller sets it to 2.0.
         */
        private double share_amount;
        private double share_scale;
        private String share_url;
        /**
         * An int, unlike the Object field of the same name in ColumnsBean; if never set it reads
         * 0.
         */
        private int started_at;
        /**
         * A String here, unlike the int status of ColumnsBean and ServicesBean, so a status check
         * written for those classes does not apply to this one.
         */
        private String status;
        private Object task;
        private String title;
        private int user_id;
        private int video_status;
        /**
         * A primitive boolean here, while ColumnsBean.visible is an Object, so this one can never
         * be null and reads false when unset.
         */
        private boolean visible;
        private Object wxtype;

        public boolean isIsinvited() {
            return isinvited;
        }

        public Object getAcm_id() {
            return acm_id;
        }

        public String getBackground() {
            return background;
        }

        public boolean isCharge() {
            return charge;
        }

        /**
         * Null when no column object has been attached, even if column_id is set, so readers must
         * null-check before calling its getters.
         */
        public ColumnBean getColumn() {
            return column;
        }

        public Object getColumn_id() {
            return column_id;
        }

        public CreatorBeanX getCreator() {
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

        public Object getGroup() {
            return group;
        }

        public int getId() {
            return id;
        }

        public Object getLive_preview() {
            return live_preview;
        }

        public boolean isLocked() {
            return locked;
        }

        public Object getMedia_type() {
            return media_type;
        }

        public Object getPassword() {
            return password;
        }

        public int getPopularity() {
            return popularity;
        }

        public Object getPosition() {
            return position;
        }

        public double getPrice() {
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

        public Object getReprinted_switch() {
            return reprinted_switch;
        }

        public boolean isReservation() {
            return reservation;
        }

        public int getReservation_count() {
            return reservation_count;
        }

        public Object getRtype() {
            return rtype;
        }

        public double getShare_amount() {
            return share_amount;
        }

        public double getShare_scale() {
            return share_scale;
        }

        public String getShare_url() {
            return share_url;
        }

        /**
         * Returns 0 for a bean whose start value was never set.
         */
        public int getStarted_at() {
            return started_at;
        }

        public String getStatus() {
            return status;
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

        public int getVideo_status() {
            return video_status;
        }

        public boolean isVisible() {
            return visible;
        }

        public Object getWxtype() {
            return wxtype;
        }

        public void setIsinvited(boolean isinvited) {
            this.isinvited = isinvited;
        }

        public void setAcm_id(Object acm_id) {
            this.acm_id = acm_id;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setCharge(boolean charge) {
            this.charge = charge;
        }

        /**
         * Stores the reference as given. Two activities given the same ColumnBean share it, and an
         * edit through one shows in the other.
         */
        public void setColumn(ColumnBean column) {
            this.column = column;
        }

        public void setColumn_id(Object column_id) {
            this.column_id = column_id;
        }

        public void setCreator(CreatorBeanX creator) {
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

        public void setGroup(Object group) {
            this.group = group;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLive_preview(Object live_preview) {
            this.live_preview = live_preview;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public void setMedia_type(Object media_type) {
            this.media_type = media_type;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public void setPosition(Object position) {
            this.position = position;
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

        public void setReprinted_switch(Object reprinted_switch) {
            this.reprinted_switch = reprinted_switch;
        }

        public void setReservation(boolean reservation) {
            this.reservation = reservation;
        }

        public void setReservation_count(int reservation_count) {
            this.reservation_count = reservation_count;
        }

        public void setRtype(Object rtype) {
            this.rtype = rtype;
        }

        public void setShare_amount(double share_amount) {
            this.share_amount = share_amount;
        }

        public void setShare_scale(double share_scale) {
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

        public void setTask(Object task) {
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

        public void setWxtype(Object wxtype) {
            this.wxtype = wxtype;
        }

        /**
         * A column summary nested inside an activity. All ten of its fields are Object, so each
         * value keeps whatever runtime type was supplied, and numeric reads require a type check
         * first.
         */
        public static class ColumnBean {

            /**
             * Object here, where ColumnsBean uses int. A reader wanting a number must first
             * confirm the runtime type, for example an Integer, before casting or unboxing.
             */
            private Object activities_count;
            private Object activity_allow_buy;
            private Object activity_sort;
            private Object background;
            private Object column_id;
            private Object ctype;
            private Object max_subscription;
            /**
             * Object, while ColumnsBean.price is a double, so the value cannot be used in
             * arithmetic without a type check and cast.
             */
            private Object price;
            private Object subscriptions;
            /**
             * Even title is an Object here. Calling toString on it gives text only when it is
             * non-null, so reading it directly as a String needs a null check.
             */
            private Object title;

            public Object getActivities_count() {
                return activities_count;
            }

            public Object getActivity_allow_buy() {
                return activity_allow_buy;
            }

            public Object getActivity_sort() {
                return activity_sort;
            }

            public Object getBackground() {
                return background;
            }

            public Object getColumn_id() {
                return column_id;
            }

            public Object getCtype() {
                return ctype;
            }

            public Object getMax_subscription() {
                return max_subscription;
            }

            public Object getPrice() {
                return price;
            }

            public Object getSubscriptions() {
                return subscriptions;
            }

            public Object getTitle() {
                return title;
            }

            public void setActivities_count(Object activities_count) {
                this.activities_count = activities_count;
            }

            public void setActivity_allow_buy(Object activity_allow_buy) {
                this.activity_allow_buy = activity_allow_buy;
            }

            public void setActivity_sort(Object activity_sort) {
                this.activity_sort = activity_sort;
            }

            public void setBackground(Object background) {
                this.background = background;
            }

            public void setColumn_id(Object column_id) {
                this.column_id = column_id;
            }

            public void setCtype(Object ctype) {
                this.ctype = ctype;
            }

            public void setMax_subscription(Object max_subscription) {
                this.max_subscription = max_subscription;
            }

            public void setPrice(Object price) {
                this.price = price;
            }

            public void setSubscriptions(Object subscriptions) {
                this.subscriptions = subscriptions;
            }

            public void setTitle(Object title) {
                this.title = title;
            }
        }

        /**
         * The creator type used by activities. It has the same fields as CreatorBean and
         * CreatorBeanXX but cannot be swapped for either without copying each value across.
         */
        public static class CreatorBeanX {

            private String avatar;
            private String background;
            private String channel_name;
            private String description;
            private String displayname;
            private int fans_count;
            private String nickname;
            private int proposal_status;
            private String uid;
            /**
             * Not synchronized with the enclosing ActivitiesBean's user_id; each field changes
             * only through its own setter.
             */
            private int user_id;
            private int user_level;

            public String getAvatar() {
                return avatar;
            }

            public String getBackground() {
                return background;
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
        }
    }
}
