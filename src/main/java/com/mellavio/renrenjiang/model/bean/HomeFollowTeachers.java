/*
 * Holds a result string and a list of followed-user entries; each entry is a nested ListBean with
 * ids, a status code, a nickname, an avatar and a living_activity_id string, and all of these are
 * only stored and returned.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class HomeFollowTeachers implements Serializable {
    private String result;
    private List<ListBean> list;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * item_type and user_status are raw ints, 0 when never set; this class gives their values
         * no names.
         */
        private int item_type;
        private int user_status;
        /**
         * Primitive int id, so a missing id reads as 0.
         */
        private int user_id;
        /**
         * String, so it stays null when never set, unlike the int fields, which fall back to 0.
         */
        private String living_activity_id;
        private String nickname;
        private String avatar;

        public int getItem_type() {
            return item_type;
        }

        public void setItem_type(int item_type) {
            this.item_type = item_type;
        }

        public int getUser_status() {
            return user_status;
        }

        public void setUser_status(int user_status) {
            this.user_status = user_status;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getLiving_activity_id() {
            return living_activity_id;
        }

        public void setLiving_activity_id(String living_activity_id) {
            this.living_activity_id = living_activity_id;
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

    }
}
