/*
 * Holds a list of activity entries read from JSON, with two entry points: parseBeanFromString
 * reads a whole object carrying an activities key, and ActivitiesBean.parseActivitiesFromString
 * reads a bare array of entries. The root and each ActivitiesBean extend ItemBean, and every
 * nested class implements Serializable so a parsed entry can be serialized as one object. Fastjson
 * binds JSON keys to fields named the same way. Nested column and creator objects stay null when
 * their key is missing, and ints and booleans left out read as 0 and false.
 */
package com.mellavio.renrenjiang.model.bean;

import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import java.io.Serializable;
import java.util.List;

public class MyTrailerListBean extends ItemBean implements Serializable {
    /**
     * Null when the JSON object has no activities key and empty for an empty array, so check for
     * both before use.
     */
    private List<ActivitiesBean> activities;

    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
    }

    /**
     * Reads one MyTrailerListBean JSON object; keys it lacks keep their defaults. Null, empty or malformed text
     * gives null.
     */
    public static MyTrailerListBean parseBeanFromString(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Fastjson by default ignores keys that match no field, so extra fields in the
            // response do not make this return null.
            return JSON.parseObject(json, MyTrailerListBean.class);
        } catch (JSONException e) {
            return null;
        }
    }

    public static class ActivitiesBean extends ItemBean implements Serializable {
        private String background;
        /**
         * A long, so a millisecond epoch value such as 1500000000000, which exceeds the int limit
         * of 2147483647, still fits; no unit conversion happens here.
         */
        private long started_at;
        /**
         * status is text while video_status is an int and publish_status is another text field;
         * compare status with equals, not ==.
         */
        private String status;
        private String media_type;
        private int id;
        private String qrcode;
        private String title;
        private String description;
        private ColumnBean column;
        /**
         * The getter is isIsinvited because the field name already starts with is; the JSON key it
         * reads is isinvited.
         */
        private boolean isinvited;
        private CreatorBean creator;
        /**
         * This top-level user_id and the one inside creator are filled from separate keys, so
         * either can be set while the other is absent and reads 0 or null.
         */
        private int user_id;
        private int popularity;
        private String publish_status;
        private int reservation_count;
        /**
         * Price is text; parse it before arithmetic and expect NumberFormatException if the value
         * is empty or not numeric.
         */
        private String price;
        private int video_status;
        private String user_nickname;
        private String user_avatar;
        private boolean locked;
        /**
         * pt_id is text, unlike the int id above, so it cannot be compared with id directly.
         */
        private String pt_id;
        private boolean live_preview;
        private boolean reservation;
        private String share_url;
        /**
         * Defaults to false when the JSON lacks a checked key; setChecked can change it after
         * parsing, and nothing here resets it.
         */
        private boolean checked;
        private boolean invitecoupon_switch;

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public long getStarted_at() {
            return started_at;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMedia_type() {
            return media_type;
        }

        public void setMedia_type(String media_type) {
            this.media_type = media_type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public ColumnBean getColumn() {
            return column;
        }

        public void setColumn(ColumnBean column) {
            this.column = column;
        }

        public boolean isIsinvited() {
            return isinvited;
        }

        public void setIsinvited(boolean isinvited) {
            this.isinvited = isinvited;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getPopularity() {
            return popularity;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public String getPublish_status() {
            return publish_status;
        }

        public void setPublish_status(String publish_status) {
            this.publish_status = publish_status;
        }

        public int getReservation_count() {
            return reservation_count;
        }

        public void setReservation_count(int reservation_count) {
            this.reservation_count = reservation_count;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getVideo_status() {
            return video_status;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public boolean isLocked() {
            return locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public String getPt_id() {
            return pt_id;
        }

        public void setPt_id(String pt_id) {
            this.pt_id = pt_id;
        }

        public boolean isLive_preview() {
            return live_preview;
        }

        public void setLive_preview(boolean live_preview) {
            this.live_preview = live_preview;
        }

        public boolean isReservation() {
            return reservation;
        }

        public void setReservation(boolean reservation) {
            this.reservation = reservation;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public boolean isInvitecoupon_switch() {
            return invitecoupon_switch;
        }

        public void setInvitecoupon_switch(boolean invitecoupon_switch) {
            this.invitecoupon_switch = invitecoupon_switch;
        }

        /**
         * Reads a top-level JSON array of ActivitiesBean objects. Null, empty or malformed text gives null.
         */
        public static List<ActivitiesBean> parseActivitiesFromString(String json) {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            try {
                // parseArray expects the text to be a JSON array; an object such as
                // {"activities":[...]} fails with JSONException and yields null, so that form
                // belongs to parseBeanFromString.
                return JSON.parseArray(json, ActivitiesBean.class);
            } catch (JSONException e) {
                return null;
            }
        }

        public static class ColumnBean implements Serializable {
            private String title;
            /**
             * ctype is an int, so a column object without the key reads 0, the same as an explicit
             * 0.
             */
            private int ctype;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getCtype() {
                return ctype;
            }

            public void setCtype(int ctype) {
                this.ctype = ctype;
            }

        }

        /**
         * Distinct from MyPrivateTeaBean.ListBean.CreatorBean though both hold only an int
         * user_id; the two types are not assignable to each other.
         */
        public static class CreatorBean implements Serializable {
            private int user_id;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

        }
    }
}
