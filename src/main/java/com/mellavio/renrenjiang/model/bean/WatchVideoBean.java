/*
 * Holds an activity record and a meta record on top of whatever ItemBean supplies, as a tree of
 * plain mutable objects like WatchActivityBean but with a narrower shape. There is no result or
 * message. The activity types password as Object and shop_link as String. The column carries only
 * a title, and the lecturer record has no fields. Getters return fields as last set, and setters
 * overwrite them without checks. Every nested class implements Serializable so the tree can be
 * written with Java object serialization.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * Fields inherited from ItemBean are serialized with this object only if ItemBean is itself
 * Serializable. Otherwise, on deserialization, ItemBean's no-arg constructor runs and its fields
 * come back at their initial values, and without an accessible no-arg constructor deserialization
 * fails. No serialVersionUID is declared, so changing this class's fields or methods breaks
 * reading older serialized data.
 */
public class WatchVideoBean extends ItemBean implements Serializable {

    /**
     * activity and meta start null and are set independently, so callers must null-check each one.
     */
    private ActivityBean activity;
    private MetaBean meta;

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

    /**
     * Lacks several properties that WatchActivityBean.ActivityBean has, including
     * invitecoupon_switch, popularity, live_preview, media_type, publish_status and reward_switch.
     * Data moved between the two types loses those values unless the caller handles them.
     */
    public static class ActivityBean implements Serializable {

        private String background;
        private int bind_column_id;
        private String bind_column_title;
        /**
         * Unset booleans here read false, and unset ints read 0, so "not set" and "false or zero"
         * look the same.
         */
        private boolean charge;
        /**
         * bind_column_id and bind_column_title are stored apart from column, and nothing keeps
         * them equal to column.getTitle().
         */
        private ColumnBean column;
        private CreatorBean creator;
        private String description;
        private boolean horizontal;
        private int id;
        private boolean isinvited;
        private LecturerBean lecturer;
        /**
         * Declared in a different position from the matching field in WatchActivityBean, but Java
         * serialization matches fields by name, so order has no effect there.
         */
        private boolean locked;
        /**
         * Typed Object, so callers must check the runtime type before using it as text. Any value
         * stored must be Serializable or writing the tree throws NotSerializableException.
         */
        private Object password;
        private String price;
        /**
         * Typed Object; the same Serializable rule as password applies to whatever is stored.
         */
        private Object qrcode;
        /**
         * Separate from MetaBean.reservation; setting one does not update the other.
         */
        private boolean reservation;
        private int reservation_count;
        private int service_id;
        private String service_title;
        private String share_scale;
        private String share_url;
        /**
         * A String here, whereas the same-named field in WatchActivityBean is an Object.
         */
        private String shop_link;
        /**
         * started_at and stopped_at are ints defaulting to 0, and nothing checks their order.
         */
        private int started_at;
        /**
         * A String, separate from the int video_status below and from VideoBean's int status, with
         * no mapping among them.
         */
        private String status;
        private int stopped_at;
        private String title;
        private String user_avatar;
        private String user_description;
        /**
         * user_id and the user_* strings are stored apart from creator, and nothing keeps them in
         * step with creator's fields.
         */
        private int user_id;
        private String user_information;
        private String user_nickname;
        private int verify_way;
        private int video_status;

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

        public boolean isLocked() {
            return locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

        public String getShop_link() {
            return shop_link;
        }

        public void setShop_link(String shop_link) {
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

        /**
         * Holds only a title, so the column id, type and subscription data found in
         * WatchActivityBean's ColumnBean are not available from this type.
         */
        public static class ColumnBean implements Serializable {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Same six properties as WatchActivityBean's CreatorBean but a distinct type, so instances
         * cannot be assigned across the two.
         */
        public static class CreatorBean implements Serializable {

            private String nickname;
            private String description;
            private int user_id;
            private String avatar;
            /**
             * user_level and proposal_status accept any int and read 0 when unset.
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
         * Declares no fields, so an instance carries no data. getLecturer() can tell a caller only
         * whether the value is null.
         */
        public static class LecturerBean implements Serializable {
        }
    }

    /**
     * reservation here and ActivityBean.reservation are independent, and video may be null even
     * when reservation is set.
     */
    public static class MetaBean implements Serializable {

        private boolean reservation;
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
         * Has the same eight properties as WatchActivityBean's VideoBean but is a distinct type.
         * Moving data between them means copying each field by hand.
         */
        public static class VideoBean implements Serializable {

            private String share_url;
            /**
             * A plain String, not transient, so it is included whenever this object is serialized.
             */
            private String token;
            private String stream_id;
            private String push_url;
            private String faye_channel;
            /**
             * Separate from ActivityBean.horizontal; neither setter updates the other.
             */
            private boolean horizontal;
            /**
             * An int that reads 0 when unset, with no range check; it is not linked to
             * ActivityBean.video_status.
             */
            private int status;
            private int video_id;

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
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

            public String getPush_url() {
                return push_url;
            }

            public void setPush_url(String push_url) {
                this.push_url = push_url;
            }

            public String getFaye_channel() {
                return faye_channel;
            }

            public void setFaye_channel(String faye_channel) {
                this.faye_channel = faye_channel;
            }

            public boolean isHorizontal() {
                return horizontal;
            }

            public void setHorizontal(boolean horizontal) {
                this.horizontal = horizontal;
            }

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
        }
    }
}
