/*
 * Carries a result string, a message, an activity record and a meta record as a tree of plain
 * mutable objects. The activity record nests column, creator and lecturer records, and the meta
 * record nests a video record. No method computes anything: every getter returns its field as last
 * set, and every setter overwrites it without checks. Reference fields therefore read null, and
 * primitive fields read 0 or false, until something sets them. Every class in the tree implements
 * Serializable, so standard Java object serialization can write the whole tree in one pass.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared here or in any nested class, so Java computes one from each
 * class's shape. Adding, removing or retyping a field or method therefore makes previously
 * serialized instances fail to read back with InvalidClassException. The top-level object does not
 * validate result or message, so callers decide what their values mean.
 */
public class WatchActivityBean implements Serializable {

    /**
     * Starts null and nothing in this class creates it, so callers must null-check getActivity()
     * before reading its fields.
     */
    private ActivityBean activity;
    /**
     * Independent of activity: either may be set without the other, and neither setter touches the
     * other field.
     */
    private MetaBean meta;
    private String message;
    /**
     * Kept as a raw String with no parsing, so any comparison against expected values happens in
     * the caller, and an unset result reads null.
     */
    private String result;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Being a static nested class, it holds no hidden reference to a WatchActivityBean, so it can
     * be created and serialized on its own. It is a separate type from WatchVideoBean.ActivityBean
     * despite the shared simple name. The two cannot be assigned to each other, and importing one
     * by simple name hides the other.
     */
    public static class ActivityBean implements Serializable{

        private String background;
        /**
         * bind_column_id and bind_column_title are stored apart from column, and nothing keeps
         * them equal to column.getColumn_id() or column.getTitle().
         */
        private int bind_column_id;
        private String bind_column_title;
        private boolean charge;
        /**
         * May stay null even when bind_column_id is non-zero, since the two are set independently.
         */
        private ColumnBean column;
        private CreatorBean creator;
        private String description;
        private boolean horizontal;
        private int id;
        /**
         * Unset booleans such as this one read false, so false cannot be told apart from "never
         * set".
         */
        private boolean invitecoupon_switch;
        private boolean isinvited;
        private LecturerBean lecturer;
        /**
         * Typed String here but Object in WatchVideoBean.ActivityBean, so values cannot be copied
         * between the two classes without a conversion.
         */
        private String password;
        /**
         * An int that defaults to 0, with no check against negative values.
         */
        private int popularity;
        /**
         * Held as a String, so arithmetic needs parsing by the caller. An unset price reads null
         * rather than zero.
         */
        private String price;
        /**
         * The only identifier in this class held as a String; the other ids are int.
         */
        private String pt_id;
        /**
         * Typed Object, so callers must check the runtime type before casting. For serialization,
         * the stored value must itself be Serializable or writeObject throws
         * NotSerializableException.
         */
        private Object qrcode;
        /**
         * Separate from MetaBean.reservation; setting one leaves the other unchanged.
         */
        private boolean reservation;
        /**
         * Not tied to reservation: a count above zero can coexist with reservation false.
         */
        private int reservation_count;
        private int service_id;
        private String service_title;
        private String share_scale;
        private String share_url;
        /**
         * Typed Object here but String in WatchVideoBean.ActivityBean. Like qrcode, any value
         * stored must be Serializable for the tree to serialize.
         */
        private Object shop_link;
        /**
         * started_at and stopped_at are plain ints that default to 0. No code checks that
         * stopped_at comes after started_at.
         */
        private int started_at;
        /**
         * The String status here and the int video_status below are stored separately, and nothing
         * maps one to the other.
         */
        private String status;
        private int stopped_at;
        private String title;
        private String user_avatar;
        private String user_description;
        /**
         * user_id and the user_* strings describe a user separately from creator and lecturer, and
         * nothing keeps them consistent with those nested records.
         */
        private int user_id;
        private String user_information;
        private String user_nickname;
        /**
         * An int with no range check, so any value, including 0 when unset, is accepted.
         */
        private int verify_way;
        private int video_status;
        private boolean live_preview;
        private String media_type;
        /**
         * Unlike charge or reservation, this flag has no related count or price field that the
         * class updates alongside it.
         */
        private boolean locked;
        private String publish_status;
        private boolean reward_switch;

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public int getBind_column_id() {
            return bind_column_id;
        }

        public void setBind_column_id(int bind_column_id) {
            this.bind_column_id = bind_column_id;
        }

        public String getBind_column_title() {
            return bind_column_title;
        }

        public void setBind_column_title(String bind_column_title) {
            this.bind_column_title = bind_column_title;
        }

        public boolean isCharge() {
            return charge;
        }

        public void setCharge(boolean charge) {
            this.charge = charge;
        }

        public ColumnBean getColumn() {
            return column;
        }

        public void setColumn(ColumnBean column) {
            this.column = column;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isHorizontal() {
            return horizontal;
        }

        public void setHorizontal(boolean horizontal) {
            this.horizontal = horizontal;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isInvitecoupon_switch() {
            return invitecoupon_switch;
        }

        public void setInvitecoupon_switch(boolean invitecoupon_switch) {
            this.invitecoupon_switch = invitecoupon_switch;
        }

        /**
         * The getter is named isIsinvited because JavaBeans boolean accessors put "is" before the
         * property name isinvited. Renaming either side changes the property that bean
         * introspection sees.
         */
        public boolean isIsinvited() {
            return isinvited;
        }

        public void setIsinvited(boolean isinvited) {
            this.isinvited = isinvited;
        }

        public LecturerBean getLecturer() {
            return lecturer;
        }

        public void setLecturer(LecturerBean lecturer) {
            this.lecturer = lecturer;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public int getPopularity() {
            return popularity;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPt_id() {
            return pt_id;
        }

        public void setPt_id(String pt_id) {
            this.pt_id = pt_id;
        }

        public Object getQrcode() {
            return qrcode;
        }

        public void setQrcode(Object qrcode) {
            this.qrcode = qrcode;
        }

        public boolean isReservation() {
            return reservation;
        }

        public void setReservation(boolean reservation) {
            this.reservation = reservation;
        }

        public int getReservation_count() {
            return reservation_count;
        }

        public void setReservation_count(int reservation_count) {
            this.reservation_count = reservation_count;
        }

        public int getService_id() {
            return service_id;
        }

        public void setService_id(int service_id) {
            this.service_id = service_id;
        }

        public String getService_title() {
            return service_title;
        }

        public void setService_title(String service_title) {
            this.service_title = service_title;
        }

        public String getShare_scale() {
            return share_scale;
        }

        public void setShare_scale(String share_scale) {
            this.share_scale = share_scale;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public Object getShop_link() {
            return shop_link;
        }

        public void setShop_link(Object shop_link) {
            this.shop_link = shop_link;
        }

        public int getStarted_at() {
            return started_at;
        }

        public void setStarted_at(int started_at) {
            this.started_at = started_at;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getStopped_at() {
            return stopped_at;
        }

        public void setStopped_at(int stopped_at) {
            this.stopped_at = stopped_at;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public String getUser_description() {
            return user_description;
        }

        public void setUser_description(String user_description) {
            this.user_description = user_description;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_information() {
            return user_information;
        }

        public void setUser_information(String user_information) {
            this.user_information = user_information;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public int getVerify_way() {
            return verify_way;
        }

        public void setVerify_way(int verify_way) {
            this.verify_way = verify_way;
        }

        public int getVideo_status() {
            return video_status;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        public boolean isLive_preview() {
            return live_preview;
        }

        public void setLive_preview(boolean live_preview) {
            this.live_preview = live_preview;
        }

        public String getMedia_type() {
            return media_type;
        }

        public void setMedia_type(String media_type) {
            this.media_type = media_type;
        }

        public boolean isLocked() {
            return locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public String getPublish_status() {
            return publish_status;
        }

        public void setPublish_status(String publish_status) {
            this.publish_status = publish_status;
        }

        public boolean isReward_switch() {
            return reward_switch;
        }

        public void setReward_switch(boolean reward_switch) {
            this.reward_switch = reward_switch;
        }

        /**
         * Only the activity record refers to this type. max_subscription and subscriptions are
         * independent ints, and nothing enforces subscriptions <= max_subscription.
         */
        public static class ColumnBean implements Serializable {

            private int column_id;
            private int ctype;
            private String title;
            /**
             * Defaults to false, so an activity whose column was built without this flag reads as
             * not allowing purchase.
             */
            private boolean activity_allow_buy;
            private int max_subscription;
            private int subscriptions;

            public int getColumn_id() {
                return column_id;
            }

            public void setColumn_id(int column_id) {
                this.column_id = column_id;
            }

            public int getCtype() {
                return ctype;
            }

            public void setCtype(int ctype) {
                this.ctype = ctype;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isActivity_allow_buy() {
                return activity_allow_buy;
            }

            public void setActivity_allow_buy(boolean activity_allow_buy) {
                this.activity_allow_buy = activity_allow_buy;
            }

            public int getMax_subscription() {
                return max_subscription;
            }

            public void setMax_subscription(int max_subscription) {
                this.max_subscription = max_subscription;
            }

            public int getSubscriptions() {
                return subscriptions;
            }

            public void setSubscriptions(int subscriptions) {
                this.subscriptions = subscriptions;
            }
        }

        /**
         * user_id here is an int while LecturerBean.user_id is a String, so comparing creator and
         * lecturer ids needs a conversion.
         */
        public static class CreatorBean implements Serializable{

            private String nickname;
            private String description;
            private int user_id;
            private String avatar;
            /**
             * user_level and proposal_status are ints accepted without range checks and read 0
             * when unset.
             */
            private int user_level;
            private int proposal_status;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getUser_level() {
                return user_level;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }

            public int getProposal_status() {
                return proposal_status;
            }

            public void setProposal_status(int proposal_status) {
                this.proposal_status = proposal_status;
            }
        }

        /**
         * user_id is a String, unlike the int user ids on the activity and the creator. Comparing
         * them needs a conversion such as Integer.parseInt, which throws NumberFormatException on
         * non-numeric text.
         */
        public static class LecturerBean implements Serializable{

            private String user_id;
            private String nickname;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }

    /**
     * Also a static nested type, separate from WatchVideoBean.MetaBean despite the same simple
     * name and the same two properties.
     */
    public static class MetaBean implements Serializable{

        private boolean reservation;
        /**
         * May be null; callers reading getMeta().getVideo() need both levels checked.
         */
        private VideoBean video;

        public boolean isReservation() {
            return reservation;
        }

        public void setReservation(boolean reservation) {
            this.reservation = reservation;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        /**
         * horizontal and share_url also appear on ActivityBean, and no code links the copies. The
         * status here is an int, like ActivityBean.video_status and unlike ActivityBean.status.
         */
        public static class VideoBean implements Serializable{

            private int status;
            private int video_id;
            /**
             * push_url, faye_channel, token and stream_id are plain Strings with no format checks,
             * and they read null when unset.
             */
            private String push_url;
            private boolean horizontal;
            private String faye_channel;
            /**
             * Not marked transient, so the token is written out with the rest of the tree whenever
             * this object is serialized.
             */
            private String token;
            private String stream_id;
            private String share_url;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getVideo_id() {
                return video_id;
            }

            public void setVideo_id(int video_id) {
                this.video_id = video_id;
            }

            public String getPush_url() {
                return push_url;
            }

            public void setPush_url(String push_url) {
                this.push_url = push_url;
            }

            public boolean isHorizontal() {
                return horizontal;
            }

            public void setHorizontal(boolean horizontal) {
                this.horizontal = horizontal;
            }

            public String getFaye_channel() {
                return faye_channel;
            }

            public void setFaye_channel(String faye_channel) {
                this.faye_channel = faye_channel;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getStream_id() {
                return stream_id;
            }

            public void setStream_id(String stream_id) {
                this.stream_id = stream_id;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }
        }
    }
}
