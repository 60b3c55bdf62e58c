/*
 * Holds a result string and a list of ListBean records, each a flat record of snake_case fields
 * with direct getters and setters. Values pass through unchanged: setters assign, and getters
 * return the stored value or reference. There is no validation, defaulting, copying or shared
 * state, so calls can come in any order. Primitive fields read 0, 0.0 or false when unset, while
 * Object and String fields read null.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 *  用户详细信息列表
 */
public class UserInfoFullList implements Serializable {

    private String result;
    /**
     * list stays null until setList runs, so iterate only after a null check; a null list and an
     * empty list are different states here.
     */
    private List<ListBean> list;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns the stored reference itself, so adding or removing elements through it changes this
     * object's list.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes the caller makes to it show
     * here too. Serializing this object also needs the List implementation to be Serializable, as
     * ArrayList is.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static and Serializable, so each element serializes along with the outer list. Every
     * Object-typed field must then hold a Serializable value or null, or serialization throws
     * NotSerializableException.
     */
    public static class ListBean implements Serializable{

        /**
         * Counters such as activities_count, estimated_activities, max_subscription and
         * subscriptions are int. They hold values up to 2147483647 and read 0 when unset.
         */
        private int activities_count;
        /**
         * boolean fields use is-prefixed getters, such as isActivity_allow_buy, and read false
         * when never set.
         */
        private boolean activity_allow_buy;
        private String activity_sort;
        private String background;
        /**
         * Object-typed fields such as creator and description keep whatever is set, including
         * null, and need a cast before any typed use.
         */
        private Object creator;
        private String crowd;
        /**
         * ctype, fenqi, period, position and status are plain ints with no range checks, so any
         * int passed to their setters is kept as is.
         */
        private int ctype;
        private Object description;
        private int estimated_activities;
        private int fenqi;
        private Object group_intro_path;
        private Object group_path;
        private Object icon_flag;
        private Object icon_flag_url;
        private int id;
        /**
         * initial_price is Object while price is double, so the two can't be compared until
         * initial_price is converted to a number.
         */
        private Object initial_price;
        private boolean invitescale_switch;
        private Object last_activity;
        private Object last_watch_activity;
        private Object learned_count;
        private Object lecturer;
        private int max_subscription;
        private Object member_status;
        private Object notes;
        private Object order_no;
        private int period;
        private Object popularity;
        private int position;
        private Object preview_video_addr;
        /**
         * price is a double, so decimal amounts are stored only approximately; for example, 0.1 +
         * 0.2 reads 0.30000000000000004. Round when comparing or totalling prices.
         */
        private double price;
        private Object promotion;
        private Object qr_url;
        private Object reprint_user_id;
        private boolean reprinted_switch;
        /**
         * share_scale is also a double, and it is kept as set with no bound to any range.
         */
        private double share_scale;
        /**
         * share_url reads null until set, and nothing here checks its format.
         */
        private String share_url;
        /**
         * started_at, stopped_at and subscribe_end_at are typed Object, so no date type or format
         * is enforced; callers must know the stored type before using it.
         */
        private Object started_at;
        private int status;
        private Object stopped_at;
        private Object subhead;
        private Object subscribe_end_at;
        private int subscriptions;
        /**
         * title, background, crowd, activity_sort and share_url are the record's five String
         * fields, and all read null until set.
         */
        private String title;
        private int user_id;
        private Object video_stream_url;
        private int video_watch_count;
        private Object visible;

        public int getActivities_count() {
            return activities_count;
        }

        public void setActivities_count(int activities_count) {
            this.activities_count = activities_count;
        }

        public boolean isActivity_allow_buy() {
            return activity_allow_buy;
        }

        public void setActivity_allow_buy(boolean activity_allow_buy) {
            this.activity_allow_buy = activity_allow_buy;
        }

        public String getActivity_sort() {
            return activity_sort;
        }

        public void setActivity_sort(String activity_sort) {
            this.activity_sort = activity_sort;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public Object getCreator() {
            return creator;
        }

        public void setCreator(Object creator) {
            this.creator = creator;
        }

        public String getCrowd() {
            return crowd;
        }

        public void setCrowd(String crowd) {
            this.crowd = crowd;
        }

        public int getCtype() {
            return ctype;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public int getEstimated_activities() {
            return estimated_activities;
        }

        public void setEstimated_activities(int estimated_activities) {
            this.estimated_activities = estimated_activities;
        }

        public int getFenqi() {
            return fenqi;
        }

        public void setFenqi(int fenqi) {
            this.fenqi = fenqi;
        }

        public Object getGroup_intro_path() {
            return group_intro_path;
        }

        public void setGroup_intro_path(Object group_intro_path) {
            this.group_intro_path = group_intro_path;
        }

        public Object getGroup_path() {
            return group_path;
        }

        public void setGroup_path(Object group_path) {
            this.group_path = group_path;
        }

        public Object getIcon_flag() {
            return icon_flag;
        }

        public void setIcon_flag(Object icon_flag) {
            this.icon_flag = icon_flag;
        }

        public Object getIcon_flag_url() {
            return icon_flag_url;
        }

        public void setIcon_flag_url(Object icon_flag_url) {
            this.icon_flag_url = icon_flag_url;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getInitial_price() {
            return initial_price;
        }

        public void setInitial_price(Object initial_price) {
            this.initial_price = initial_price;
        }

        /**
         * The boolean getter keeps the field name after is, giving isInvitescale_switch.
         */
        public boolean isInvitescale_switch() {
            return invitescale_switch;
        }

        public void setInvitescale_switch(boolean invitescale_switch) {
            this.invitescale_switch = invitescale_switch;
        }

        public Object getLast_activity() {
            return last_activity;
        }

        public void setLast_activity(Object last_activity) {
            this.last_activity = last_activity;
        }

        public Object getLast_watch_activity() {
            return last_watch_activity;
        }

        public void setLast_watch_activity(Object last_watch_activity) {
            this.last_watch_activity = last_watch_activity;
        }

        public Object getLearned_count() {
            return learned_count;
        }

        public void setLearned_count(Object learned_count) {
            this.learned_count = learned_count;
        }

        public Object getLecturer() {
            return lecturer;
        }

        public void setLecturer(Object lecturer) {
            this.lecturer = lecturer;
        }

        public int getMax_subscription() {
            return max_subscription;
        }

        public void setMax_subscription(int max_subscription) {
            this.max_subscription = max_subscription;
        }

        public Object getMember_status() {
            return member_status;
        }

        public void setMember_status(Object member_status) {
            this.member_status = member_status;
        }

        public Object getNotes() {
            return notes;
        }

        public void setNotes(Object notes) {
            this.notes = notes;
        }

        public Object getOrder_no() {
            return order_no;
        }

        public void setOrder_no(Object order_no) {
            this.order_no = order_no;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public Object getPopularity() {
            return popularity;
        }

        public void setPopularity(Object popularity) {
            this.popularity = popularity;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public Object getPreview_video_addr() {
            return preview_video_addr;
        }

        public void setPreview_video_addr(Object preview_video_addr) {
            this.preview_video_addr = preview_video_addr;
        }

        /**
         * Returns the raw double, with no currency scale or rounding applied here.
         */
        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public Object getPromotion() {
            return promotion;
        }

        public void setPromotion(Object promotion) {
            this.promotion = promotion;
        }

        public Object getQr_url() {
            return qr_url;
        }

        public void setQr_url(Object qr_url) {
            this.qr_url = qr_url;
        }

        public Object getReprint_user_id() {
            return reprint_user_id;
        }

        public void setReprint_user_id(Object reprint_user_id) {
            this.reprint_user_id = reprint_user_id;
        }

        public boolean isReprinted_switch() {
            return reprinted_switch;
        }

        public void setReprinted_switch(boolean reprinted_switch) {
            this.reprinted_switch = reprinted_switch;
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

        public Object getStarted_at() {
            return started_at;
        }

        public void setStarted_at(Object started_at) {
            this.started_at = started_at;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getStopped_at() {
            return stopped_at;
        }

        public void setStopped_at(Object stopped_at) {
            this.stopped_at = stopped_at;
        }

        public Object getSubhead() {
            return subhead;
        }

        public void setSubhead(Object subhead) {
            this.subhead = subhead;
        }

        public Object getSubscribe_end_at() {
            return subscribe_end_at;
        }

        public void setSubscribe_end_at(Object subscribe_end_at) {
            this.subscribe_end_at = subscribe_end_at;
        }

        public int getSubscriptions() {
            return subscriptions;
        }

        public void setSubscriptions(int subscriptions) {
            this.subscriptions = subscriptions;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public Object getVideo_stream_url() {
            return video_stream_url;
        }

        public void setVideo_stream_url(Object video_stream_url) {
            this.video_stream_url = video_stream_url;
        }

        /**
         * video_watch_count reads 0 when unset, the same as a real count of 0.
         */
        public int getVideo_watch_count() {
            return video_watch_count;
        }

        public void setVideo_watch_count(int video_watch_count) {
            this.video_watch_count = video_watch_count;
        }

        /**
         * visible is typed Object, so a stored Boolean has to be cast, and unboxing a null to
         * boolean throws NullPointerException.
         */
        public Object getVisible() {
            return visible;
        }

        public void setVisible(Object visible) {
            this.visible = visible;
        }
    }
}
