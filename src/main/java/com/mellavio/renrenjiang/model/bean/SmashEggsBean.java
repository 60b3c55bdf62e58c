/*
 * Holds a result string, a message string and a list of ListBean entries, each entry carrying ids,
 * text fields, a status code and user details. Getters and setters only read and store fields, and
 * nothing validates or links them. Both classes are Serializable, but serializing a bean also
 * serializes its list, which needs the list implementation itself to be Serializable.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class SmashEggsBean implements Serializable{

    private String result;
    private String message;
    /**
     * Null until setList. getList returns the same reference that was set, so adding to the
     * returned list changes this bean's contents, and iterating it before any set throws
     * NullPointerException.
     */
    private List<ListBean> list;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable{

        private int id;
        private String title;
        private String nickname;
        private String phone;
        /**
         * activity_id is held as text while the other id fields are ints. status is an int whose
         * values the class does not restrict.
         */
        private String activity_id;
        private int lottery_id;
        private int status;
        private String credential;
        private String uid;
        private int user_id;
        private String avatar;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public int getLottery_id() {
            return lottery_id;
        }

        public int getStatus() {
            return status;
        }

        public String getCredential() {
            return credential;
        }

        public String getUid() {
            return uid;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public void setLottery_id(int lottery_id) {
            this.lottery_id = lottery_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCredential(String credential) {
            this.credential = credential;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
