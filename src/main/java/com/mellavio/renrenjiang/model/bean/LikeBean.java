/*
 * Holds a response-shaped object graph in plain mutable beans. A LikeBean carries a result string
 * and a list of ListBean entries, and each entry may point to one ColumnBean and one CreatorBean.
 * No method computes or checks anything: every getter returns its stored field and every setter
 * overwrites it, so the graph always shows exactly what was last assigned. All four classes
 * implement Serializable, so a whole LikeBean, with its list and nested beans, can be written out
 * and read back as one graph. Fields that are never set keep Java defaults: null for references, 0
 * for ints and false for booleans.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java derives each stream
 * identifier from the class's members. Renaming, retyping, adding or removing a field therefore
 * makes bytes written by the earlier shape fail to deserialize.
 */
public class LikeBean implements Serializable {

    /**
     * Kept as a raw String that nothing here parses or validates. Callers that branch on it must
     * also handle null, which is what it holds until setResult is called.
     */
    private String result;
    /**
     * Holds the exact List reference passed to setList and is null until then. Callers must handle
     * both a null list and an empty one, because they are distinct states.
     */
    private List<ListBean> list;

    /**
     * Returns the stored reference itself, not a copy. Adding, removing or replacing items through
     * the returned list changes what this bean holds.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getResult() {
        return result;
    }

    /**
     * Stores the caller's list without copying it, so later changes the caller makes to that list
     * show up here. For the whole LikeBean to serialize, the runtime List implementation and every
     * element must be serializable; ListBean itself is.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * One entry of the list. It is a static nested class, so it can be created without an
     * enclosing LikeBean instance. Its fields mirror LiveEndList.ActivitiesBean, but the two types
     * are unrelated, so an entry of one cannot be used where the other is expected.
     */
    public static class ListBean implements Serializable {

        /**
         * Fields declared as Object, like this one, accept a value of any runtime type, so readers
         * must test with instanceof before casting. Serializing the bean throws
         * NotSerializableException if such a field holds a value that does not implement
         * Serializable.
         */
        private Object acm_id;
        private String background;
        /**
         * Primitive boolean and int fields cannot be null. A field that was never set reads as
         * false or 0, and that cannot be told apart from an explicitly stored false or 0.
         */
        private boolean charge;
        /**
         * Optional nested bean; getColumn returns null until setColumn is called, so callers need
         * a null check before reading its fields.
         */
        private ColumnBean column;
        private int column_id;
        /**
         * Optional like column; getCreator returns null until setCreator stores a CreatorBean.
         */
        private CreatorBean creator;
        private String description;
        private Object detail_name;
        private Object detail_nickname;
        private Object group;
        private int id;
        private Object invitecoupon_switch;
        private boolean isinvited;
        private boolean live_preview;
        private Object live_type;
        private boolean locked;
        private Object media_type;
        private Object password;
        private int popularity;
        private Object position;
        private Object preview_time;
        /**
         * A plain int stored with no unit conversion, rounding or sign check, so a negative value
         * passed to setPrice is kept as given.
         */
        private int price;
        private Object pt_id;
        private Object replay;
        private Object reprint_user_id;
        private Object reprinted_switch;
        private Object reservation;
        private int reservation_count;
        private Object rtype;
        private int share_amount;
        private int share_scale;
        private String share_url;
        /**
         * Held in a 32-bit int, so it cannot store any value above 2147483647. setStarted_at takes
         * an int and stores it without a range check.
         */
        private int started_at;
        private String status;
        private Object stream_info;
        private Object task;
        private String title;
        /**
         * This entry's own user_id, separate from the user_id inside creator. Nothing keeps the
         * two equal.
         */
        private int user_id;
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

        public Object getGroup() {
            return group;
        }

        public int getId() {
            return id;
        }

        public Object getInvitecoupon_switch() {
            return invitecoupon_switch;
        }

        public Object getLive_type() {
            return live_type;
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

        public Object getPreview_time() {
            return preview_time;
        }

        public int getPrice() {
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

        public Object getReservation() {
            return reservation;
        }

        public int getReservation_count() {
            return reservation_count;
        }

        public Object getRtype() {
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

        public int getVideo_status() {
            return video_status;
        }

        public Object getWxtype() {
            return wxtype;
        }

        /**
         * Boolean properties pair is-prefixed getters with set-prefixed setters. Under bean
         * naming, the property behind isIsinvited is isinvited and the one behind isLive_preview
         * is live_preview.
         */
        public boolean isCharge() {
            return charge;
        }

        public boolean isIsinvited() {
            return isinvited;
        }

        public boolean isLive_preview() {
            return live_preview;
        }

        public boolean isLocked() {
            return locked;
        }

        public boolean isVisible() {
            return visible;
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
         * Stores the given ColumnBean reference without copying it, so the caller and this entry
         * share one object and later changes through either are seen by both.
         */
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

        public void setGroup(Object group) {
            this.group = group;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvitecoupon_switch(Object invitecoupon_switch) {
            this.invitecoupon_switch = invitecoupon_switch;
        }

        public void setIsinvited(boolean isinvited) {
            this.isinvited = isinvited;
        }

        public void setLive_preview(boolean live_preview) {
            this.live_preview = live_preview;
        }

        public void setLive_type(Object live_type) {
            this.live_type = live_type;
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

        public void setPreview_time(Object preview_time) {
            this.preview_time = preview_time;
        }

        public void setPrice(int price) {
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

        public void setReservation(Object reservation) {
            this.reservation = reservation;
        }

        public void setReservation_count(int reservation_count) {
            this.reservation_count = reservation_count;
        }

        public void setRtype(Object rtype) {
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
         * Every field in this nested bean is typed Object, including ones that share a name with
         * int fields elsewhere. Comparing getColumn_id() here with ListBean.getColumn_id() needs a
         * conversion, because one returns Object and the other int; the same holds for getPrice()
         * against ListBean's int price.
         */
        public static class ColumnBean implements Serializable {

            private Object activities_count;
            private Object activity_allow_buy;
            private Object activity_sort;
            private Object background;
            private Object column_id;
            private Object ctype;
            private Object max_subscription;
            private Object price;
            private Object subscriptions;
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

            /**
             * Returns the title as an Object, unlike ListBean.getTitle which returns a String. A
             * caller that needs text must check the runtime type first.
             */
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
         * Describes the entry's creator. Unlike the creator bean in LiveEndList, it also carries
         * user_status, and here channel_id, displayname and is_followed are Object rather than int
         * or String.
         */
        public static class CreatorBean implements Serializable {

            private String avatar;
            private String background;
            private Object channel_id;
            private String channel_name;
            private String description;
            private Object displayname;
            private int fans_count;
            private Object is_followed;
            private String nickname;
            private int proposal_status;
            /**
             * uid is a String and user_id is an int. The class stores them independently, and no
             * code here keeps them consistent with each other.
             */
            private String uid;
            private int user_id;
            private int user_level;
            /**
             * Present only in this creator bean; LiveEndList's creator class has no such field, so
             * code written against that class cannot read it.
             */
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

            /**
             * Overwrites only this creator's user_id. The ListBean that holds the creator keeps
             * its own user_id, and setting one does not update the other.
             */
            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }

            /**
             * Like every setter in this graph, it accepts any int, including 0 and negatives, and
             * runs no check.
             */
            public void setUser_status(int user_status) {
                this.user_status = user_status;
            }
        }
    }
}
