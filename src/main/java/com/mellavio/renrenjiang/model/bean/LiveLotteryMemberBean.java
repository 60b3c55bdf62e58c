/*
 * Holds a result string and a list of entries. Each entry ties a lottery_id and a user_id to a
 * credential and to nickname, avatar, realname, phone and mailing_address strings. The getter
 * returns the stored list itself, and each entry's fields are independent: ints read 0 and strings
 * read null until set.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class LiveLotteryMemberBean implements Serializable {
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

    /**
     * Another class named ListBean, unrelated in type to those in LiveLotteryListBean and
     * LiveListBean despite the shared name. lottery_id is an int, the same type as the id field of
     * LiveLotteryListBean.ListBean, so the two compare with == and need no conversion.
     */
    public static class ListBean implements Serializable {
        private int lottery_id;
        private String credential;
        private int id;
        private int user_id;
        private String nickname;
        private String avatar;
        /**
         * realname, phone and mailing_address are plain Strings with no format check here, and
         * each is null until set.
         */
        private String realname;
        private String phone;
        private String mailing_address;

        public int getLottery_id() {
            return lottery_id;
        }

        public void setLottery_id(int lottery_id) {
            this.lottery_id = lottery_id;
        }

        public String getCredential() {
            return credential;
        }

        public void setCredential(String credential) {
            this.credential = credential;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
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

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getMailing_address() {
            return mailing_address;
        }

        public void setMailing_address(String mailing_address) {
            this.mailing_address = mailing_address;
        }

    }
}
