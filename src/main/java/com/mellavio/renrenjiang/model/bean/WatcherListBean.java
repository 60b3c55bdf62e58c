/*
 * Holds one page of a list: a total count, a result string and a list of entries, each a user with
 * avatar, names, ids, an item type and a silence flag. total is stored apart from the list, so it
 * need not equal list.size(), and list stays null until setList runs.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class WatcherListBean {

    private int total;
    private String result;
    private List<ListBean> list;

    /**
     * Returns the same List reference that was passed to setList, so adding or removing entries
     * through it changes this bean's list.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ListBean {
        private int item_type;

        private String avatar;
        private String nickname;
        /**
         * user_id, an int, and uid, a String, are separate fields; setting one leaves the other
         * unchanged.
         */
        private int user_id;
        private String uid;
        /**
         * 是否被禁言
         */
        private boolean silence;

        public String getAvatar() {
            return avatar;
        }

        public int getItem_type() {
            return item_type;
        }

        public String getNickname() {
            return nickname;
        }

        public String getUid() {
            return uid;
        }

        public int getUser_id() {
            return user_id;
        }

        public boolean isSilence() {
            return silence;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setItem_type(int item_type) {
            this.item_type = item_type;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSilence(boolean silence) {
            this.silence = silence;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
