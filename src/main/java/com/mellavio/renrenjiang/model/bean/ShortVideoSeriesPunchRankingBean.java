/*
 * Holds a ranking response: a result string, a count, an untyped my value and a list of entries,
 * each with avatar, nickname, rank, a created time and two user identifiers. Accessors pass values
 * through unchanged, nulls included.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

//短视频系列排行榜的实体类
public class ShortVideoSeriesPunchRankingBean implements Serializable {
    /**
     * count is independent of list; nothing keeps it equal to list.size().
     */
    private int count;
    private String result;
    /**
     * my is typed Object, so its content is whatever the setter or deserializer supplied; callers
     * must check its type before casting.
     */
    private Object my;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public Object getMy() {
        return my;
    }

    public String getResult() {
        return result;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMy(Object my) {
        this.my = my;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * ListBean is Serializable, so Java serialization of the outer bean also covers
     * each ListBean in list. uid is a String and user_id an int,
     * and both are kept side by side.
     */
    public static class ListBean implements Serializable {

        private String avatar;
        /**
         * created_at is a long with no unit stated in this class.
         */
        private long created_at;
        private String nickname;
        /**
         * rank is stored, not computed from the entry's index, so list order and rank values can
         * differ.
         */
        private int rank;
        private String uid;
        private int user_id;

        public String getAvatar() {
            return avatar;
        }

        public long getCreated_at() {
            return created_at;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRank() {
            return rank;
        }

        public String getUid() {
            return uid;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
