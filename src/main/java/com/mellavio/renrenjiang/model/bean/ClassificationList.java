/*
 * Holds a result string and a list of entries. Each entry has scalar attributes plus one nested
 * column object and one nested creator object. The classes only store and return what setters or a
 * reflective mapper put in, with no validation, defaults or derived values. Every class in the
 * nesting implements Serializable, so a whole ClassificationList, including its list and nested
 * beans, can go through Java object serialization as long as the List implementation it holds is
 * itself serializable. Accessor names keep each field's underscore spelling, so the JavaBeans
 * property names match the field names; for example, getAcm_id maps to property acm_id.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and streams written with the old shape then
 * fail to deserialize with InvalidClassException.
 */
public class ClassificationList implements Serializable {

    /**
     * Null until setList is called, so readers must check for null before iterating. An empty list
     * and a missing list are distinct states here.
     */
    private List<ListBean> list;
    /**
     * Free-form string; nothing in these classes reads or checks its value.
     */
    private String result;

    /**
     * Returns the stored reference itself, so changes the caller makes to the returned list are
     * seen by every later reader of this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Returns null until setResult has been called.
     */
    public String getResult() {
        return result;
    }

    /**
     * Keeps the caller's list instance without copying, so later changes the caller makes to that
     * list change what getList returns.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Static nested, so instances need no enclosing ClassificationList and carry no hidden
     * reference to one.
     */
    public static class ListBean implements Serializable{

        /**
         * Identifiers such as this one, column_id, pt_id and reprint_user_id are held as strings,
         * while id and user_id are ints. Comparing the two kinds needs an explicit conversion:
         * String.valueOf(42) equals "42", but an int 42 never equals a String directly.
         */
        private String acm_id;
        private String background;
        /**
         * Boolean fields default to false and int fields to 0 when never set, so an absent value
         * cannot be told apart from an explicit false or 0.
         */
        private boolean charge;
        /**
         * Null until setColumn runs, so code reading column.getTitle() must guard against a null
         * column first.
         */
        private ColumnBean column;
        /**
         * column_id appears both here and inside ColumnBean, in both places as a String. Nothing
         * keeps the two in step; each holds whatever was set on it.
         */
        private String column_id;
        /**
         * Follows the same rule as column: null until setCreator runs.
         */
        private CreatorBean creator;
        private String description;
        private String detail_name;
        private String detail_nickname;
        private String group;
        /**
         * Primitive int, so it holds only the int range, up to 2147483647.
         */
        private int id;
        private String invitecoupon_switch;
        /**
         * The is-prefixed getter below becomes isIsinvited because the prefix is added to a field
         * name that already starts with is. The JavaBeans property name is therefore isinvited.
         */
        private boolean isinvited;
        private boolean live_preview;
        private String live_type;
        private boolean locked;
        private String media_type;
        /**
         * Stored and returned as a plain String with no transformation.
         */
        private String password;
        private int popularity;
        private String position;
        private String preview_time;
        /**
         * Held as an int, whereas ColumnBean.price is a String. The two come from separate setters
         * and are not cross-checked.
         */
        private int price;
        private String pt_id;
        private String replay;
        private String reprint_user_id;
        private String reprinted_switch;
        private boolean reservation;
        private int reservation_count;
        private String rtype;
        private int share_amount;
        /**
         * share_amount and share_scale are independent ints; nothing here computes one from the
         * other or bounds either.
         */
        private int share_scale;
        private String share_url;
        /**
         * An int here, while the started_at of ColumnOfferBean.OfferBean is a long. Code that
         * moves values between the two must widen or narrow explicitly.
         */
        private int started_at;
        private String status;
        private String stream_info;
        private String task;
        private String title;
        private int user_id;
        /**
         * Primitive int, so 0 is both the default and a value that could also have been set on
         * purpose.
         */
        private int video_status;
        private boolean visible;
        private String wxtype;

        /**
         * The getters from here through getWxtype return fields directly. Each String getter
         * returns null if its matching setter was never called.
         */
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

        public String getInvitecoupon_switch() {
            return invitecoupon_switch;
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

        public String getReprinted_switch() {
            return reprinted_switch;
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

        /**
         * The boolean accessors use the is prefix, so JavaBeans introspection reports properties
         * named charge, isinvited, live_preview, locked, reservation and visible.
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

        public boolean isReservation() {
            return reservation;
        }

        public boolean isVisible() {
            return visible;
        }

        /**
         * Setters assign without validation; null strings, negative ints and empty values are all
         * stored as given.
         */
        public void setAcm_id(String acm_id) {
            this.acm_id = acm_id;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setCharge(boolean charge) {
            this.charge = charge;
        }

        /**
         * Stores the given ColumnBean reference, so the caller and this entry then share one
         * object.
         */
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

        public void setInvitecoupon_switch(String invitecoupon_switch) {
            this.invitecoupon_switch = invitecoupon_switch;
        }

        public void setIsinvited(boolean isinvited) {
            this.isinvited = isinvited;
        }

        public void setLive_preview(boolean live_preview) {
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

        public void setReprinted_switch(String reprinted_switch) {
            this.reprinted_switch = reprinted_switch;
        }

        public void setReservation(boolean reservation) {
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
         * Column data attached to one entry. Every field here, including price and the counts, is
         * a String, so arithmetic on activities_count or subscriptions needs parsing.
         * Integer.parseInt throws NumberFormatException on null, empty or non-numeric text.
         */
        public static class ColumnBean implements Serializable{

            private String activities_count;
            private String activity_allow_buy;
            private String activity_sort;
            private String background;
            private String column_id;
            private String ctype;
            private String max_subscription;
            /**
             * A String here, unlike the int price on ListBean; for example, "9.9" fits here but
             * has no exact int form.
             */
            private String price;
            private String subscriptions;
            private String title;

            public String getActivities_count() {
                return activities_count;
            }

            public String getActivity_allow_buy() {
                return activity_allow_buy;
            }

            public String getActivity_sort() {
                return activity_sort;
            }

            public String getBackground() {
                return background;
            }

            public String getColumn_id() {
                return column_id;
            }

            public String getCtype() {
                return ctype;
            }

            public String getMax_subscription() {
                return max_subscription;
            }

            public String getPrice() {
                return price;
            }

            public String getSubscriptions() {
                return subscriptions;
            }

            public String getTitle() {
                return title;
            }

            public void setActivities_count(String activities_count) {
                this.activities_count = activities_count;
            }

            public void setActivity_allow_buy(String activity_allow_buy) {
                this.activity_allow_buy = activity_allow_buy;
            }

            public void setActivity_sort(String activity_sort) {
                this.activity_sort = activity_sort;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setColumn_id(String column_id) {
                this.column_id = column_id;
            }

            public void setCtype(String ctype) {
                this.ctype = ctype;
            }

            public void setMax_subscription(String max_subscription) {
                this.max_subscription = max_subscription;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSubscriptions(String subscriptions) {
                this.subscriptions = subscriptions;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Creator data for one entry. It is static and Serializable like its siblings, so the
         * whole entry graph serializes together.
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
             * A String rather than a boolean, and nothing here converts it, so any check on it
             * compares text.
             */
            private String is_followed;
            private String nickname;
            private int proposal_status;
            /**
             * uid is a String and user_id is an int; the two are independent fields with no
             * conversion between them.
             */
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

            /**
             * Setters store their arguments as given, with no null or range check.
             */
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

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }
        }
    }
}
