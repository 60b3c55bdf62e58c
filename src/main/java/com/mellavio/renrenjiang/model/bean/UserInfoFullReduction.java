/*
 * Holds a response made of a result string and one DataBean, which carries four int amounts, two
 * ids, a creator and a list of ColumnsBean entries; each ColumnsBean holds the flat values of one
 * entry. None of the three types checks, converts or derives anything: every getter returns
 * exactly what the matching setter stored, and unset fields keep Java defaults (0, 0.0, false or
 * null). All three implement Serializable so the whole graph can be written with Java
 * serialization, which works only while every value placed in an Object-typed field is itself
 * serializable.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top level of the response: result and data are independent of each other, and a null data is
 * kept as is, so callers must check it before reading any DataBean value.
 */
public class UserInfoFullReduction implements Serializable {

    /**
     * Stays null until setData is called; nothing creates a default DataBean.
     */
    private DataBean data;
    /**
     * Kept as a plain String with no check against any set of allowed values.
     */
    private String result;

    /**
     * Returns the stored reference itself, so changes made through the returned object show up in
     * this response.
     */
    public DataBean getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created and deserialized without an enclosing
     * UserInfoFullReduction instance.
     */
    public static class DataBean implements Serializable{

        /**
         * back1, back2, cash1 and cash2 are four independent ints; no method relates them or
         * checks their sign, and each reads 0 until set.
         */
        private int back1;
        private int back2;
        private int cash1;
        private int cash2;
        /**
         * Typed Object, so any value can be stored here; readers must check its runtime type
         * before casting.
         */
        private Object creator;
        /**
         * id and user_id are separate ints, and nothing ties one to the other.
         */
        private int id;
        private int user_id;
        /**
         * Null until setColumns runs; a null list and an empty list are kept distinct, so loops
         * over it need a null check first.
         */
        private List<ColumnsBean> columns;

        public int getBack1() {
            return back1;
        }

        public int getBack2() {
            return back2;
        }

        public int getCash1() {
            return cash1;
        }

        public int getCash2() {
            return cash2;
        }

        public Object getCreator() {
            return creator;
        }

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean.
         */
        public List<ColumnsBean> getColumns() {
            return columns;
        }

        public void setBack1(int back1) {
            this.back1 = back1;
        }

        public void setBack2(int back2) {
            this.back2 = back2;
        }

        public void setCash1(int cash1) {
            this.cash1 = cash1;
        }

        public void setCash2(int cash2) {
            this.cash2 = cash2;
        }

        public void setCreator(Object creator) {
            this.creator = creator;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list also
         * show here; passing null clears the field.
         */
        public void setColumns(List<ColumnsBean> columns) {
            this.columns = columns;
        }

        /**
         * One entry of the columns list; its fields mix ints, doubles, booleans, Strings and many
         * Object values, and no accessor validates or converts any of them.
         */
        public static class ColumnsBean implements Serializable{

            private int activities_count;
            private boolean activity_allow_buy;
            private String activity_sort;
            private String background;
            /**
             * Independent of DataBean.creator; nothing copies one to the other or keeps them
             * equal.
             */
            private Object creator;
            private String crowd;
            private int ctype;
            private Object description;
            private int estimated_activities;
            private int fenqi;
            /**
             * From here on many fields are typed Object, such as group_path, lecturer and
             * popularity; each holds whatever value was set, null by default, and readers must
             * test the runtime type before using it.
             */
            private Object group_intro_path;
            private Object group_path;
            private Object icon_flag;
            private Object icon_flag_url;
            private int id;
            /**
             * initial_price is an Object while price is a double; no code converts between them or
             * compares them.
             */
            private Object initial_price;
            /**
             * invitescale_switch, reprinted_switch and activity_allow_buy are plain booleans that
             * read false until set, so an unset flag looks the same as an explicit false.
             */
            private boolean invitescale_switch;
            private Object last_activity;
            private Object last_watch_activity;
            private Object learned_count;
            private Object lecturer;
            /**
             * max_subscription is never checked against subscriptions; either setter stores any
             * int, including negatives or a count above the maximum.
             */
            private int max_subscription;
            private Object member_status;
            private Object notes;
            private Object order_no;
            private int period;
            private Object popularity;
            private int position;
            private Object preview_video_addr;
            /**
             * Stored as a double, so decimal amounts are binary approximations; for example,
             * adding 0.1 and 0.2 gives 0.30000000000000004 if callers sum prices.
             */
            private double price;
            private Object promotion;
            private Object qr_url;
            private Object reprint_user_id;
            private boolean reprinted_switch;
            /**
             * A double with no range check; any value, including a negative or NaN, is kept
             * unchanged.
             */
            private double share_scale;
            private String share_url;
            /**
             * started_at, stopped_at and subscribe_end_at are typed Object rather than a date
             * type, so no ordering between them is checked or enforced.
             */
            private Object started_at;
            /**
             * status and ctype are raw ints; nothing in this class limits them to particular
             * values.
             */
            private int status;
            private Object stopped_at;
            private Object subhead;
            private Object subscribe_end_at;
            private int subscriptions;
            private String title;
            private int user_id;
            private Object video_stream_url;
            private int video_watch_count;
            private Object visible;

            public int getActivities_count() {
                return activities_count;
            }

            /**
             * Boolean accessors use the is prefix, while every other accessor uses get.
             */
            public boolean isActivity_allow_buy() {
                return activity_allow_buy;
            }

            public String  getActivity_sort() {
                return activity_sort;
            }

            public String getBackground() {
                return background;
            }

            public Object getCreator() {
                return creator;
            }

            public String getCrowd() {
                return crowd;
            }

            public int getCtype() {
                return ctype;
            }

            public Object getDescription() {
                return description;
            }

            public int getEstimated_activities() {
                return estimated_activities;
            }

            public int getFenqi() {
                return fenqi;
            }

            public Object getGroup_intro_path() {
                return group_intro_path;
            }

            public Object getGroup_path() {
                return group_path;
            }

            public Object getIcon_flag() {
                return icon_flag;
            }

            public Object getIcon_flag_url() {
                return icon_flag_url;
            }

            /**
             * This id belongs to the column entry and is separate from DataBean.id in the parent.
             */
            public int getId() {
                return id;
            }

            public Object getInitial_price() {
                return initial_price;
            }

            public boolean isInvitescale_switch() {
                return invitescale_switch;
            }

            public Object getLast_activity() {
                return last_activity;
            }

            public Object getLast_watch_activity() {
                return last_watch_activity;
            }

            public Object getLearned_count() {
                return learned_count;
            }

            public Object getLecturer() {
                return lecturer;
            }

            public int getMax_subscription() {
                return max_subscription;
            }

            public Object getMember_status() {
                return member_status;
            }

            public Object getNotes() {
                return notes;
            }

            public Object getOrder_no() {
                return order_no;
            }

            public int getPeriod() {
                return period;
            }

            public Object getPopularity() {
                return popularity;
            }

            public int getPosition() {
                return position;
            }

            public Object getPreview_video_addr() {
                return preview_video_addr;
            }

            /**
             * Returns 0.0 when setPrice was never called, which can't be told apart from an
             * explicit price of zero.
             */
            public double getPrice() {
                return price;
            }

            public Object getPromotion() {
                return promotion;
            }

            public Object getQr_url() {
                return qr_url;
            }

            public Object getReprint_user_id() {
                return reprint_user_id;
            }

            public boolean isReprinted_switch() {
                return reprinted_switch;
            }

            public double getShare_scale() {
                return share_scale;
            }

            public String getShare_url() {
                return share_url;
            }

            public Object getStarted_at() {
                return started_at;
            }

            public int getStatus() {
                return status;
            }

            public Object getStopped_at() {
                return stopped_at;
            }

            public Object getSubhead() {
                return subhead;
            }

            public Object getSubscribe_end_at() {
                return subscribe_end_at;
            }

            public int getSubscriptions() {
                return subscriptions;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Separate from DataBean.user_id; nothing keeps the two equal.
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

            /**
             * Each setter below stores its argument directly with no validation, so the order in
             * which they are called does not matter.
             */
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

            public void setCreator(Object creator) {
                this.creator = creator;
            }

            public void setCrowd(String crowd) {
                this.crowd = crowd;
            }

            public void setCtype(int ctype) {
                this.ctype = ctype;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setEstimated_activities(int estimated_activities) {
                this.estimated_activities = estimated_activities;
            }

            public void setFenqi(int fenqi) {
                this.fenqi = fenqi;
            }

            public void setGroup_intro_path(Object group_intro_path) {
                this.group_intro_path = group_intro_path;
            }

            public void setGroup_path(Object group_path) {
                this.group_path = group_path;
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

            public void setInitial_price(Object initial_price) {
                this.initial_price = initial_price;
            }

            public void setInvitescale_switch(boolean invitescale_switch) {
                this.invitescale_switch = invitescale_switch;
            }

            public void setLast_activity(Object last_activity) {
                this.last_activity = last_activity;
            }

            public void setLast_watch_activity(Object last_watch_activity) {
                this.last_watch_activity = last_watch_activity;
            }

            public void setLearned_count(Object learned_count) {
                this.learned_count = learned_count;
            }

            public void setLecturer(Object lecturer) {
                this.lecturer = lecturer;
            }

            public void setMax_subscription(int max_subscription) {
                this.max_subscription = max_subscription;
            }

            public void setMember_status(Object member_status) {
                this.member_status = member_status;
            }

            public void setNotes(Object notes) {
                this.notes = notes;
            }

            public void setOrder_no(Object order_no) {
                this.order_no = order_no;
            }

            public void setPeriod(int period) {
                this.period = period;
            }

            public void setPopularity(Object popularity) {
                this.popularity = popularity;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public void setPreview_video_addr(Object preview_video_addr) {
                this.preview_video_addr = preview_video_addr;
            }

            /**
             * Accepts any double, including negative values and NaN.
             */
            public void setPrice(double price) {
                this.price = price;
            }

            public void setPromotion(Object promotion) {
                this.promotion = promotion;
            }

            public void setQr_url(Object qr_url) {
                this.qr_url = qr_url;
            }

            public void setReprint_user_id(Object reprint_user_id) {
                this.reprint_user_id = reprint_user_id;
            }

            public void setReprinted_switch(boolean reprinted_switch) {
                this.reprinted_switch = reprinted_switch;
            }

            public void setShare_scale(double share_scale) {
                this.share_scale = share_scale;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public void setStarted_at(Object started_at) {
                this.started_at = started_at;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStopped_at(Object stopped_at) {
                this.stopped_at = stopped_at;
            }

            public void setSubhead(Object subhead) {
                this.subhead = subhead;
            }

            public void setSubscribe_end_at(Object subscribe_end_at) {
                this.subscribe_end_at = subscribe_end_at;
            }

            public void setSubscriptions(int subscriptions) {
                this.subscriptions = subscriptions;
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

            /**
             * Takes Object, so a Boolean, a String or any other value is stored without
             * conversion.
             */
            public void setVisible(Object visible) {
                this.visible = visible;
            }
        }
    }
}
