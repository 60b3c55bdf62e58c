/*
 * Holds one ranking response: the current user's own entry kept apart from the ranked list of
 * entries. Both parts use the nested RankBean type and stay null until their setters are called.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class RankingListBean {

    /**
     * Kept separate from rank, so the current user's entry is available even if it is not in the
     * list.
     */
    private RankBean myself;
    /**
     * Stored as given, not copied or sorted, so entries keep the order the caller supplied.
     */
    private List<RankBean> rank;

    public RankBean getMyself() {
        return myself;
    }

    public List<RankBean> getRank() {
        return rank;
    }

    public void setMyself(RankBean myself) {
        this.myself = myself;
    }

    public void setRank(List<RankBean> rank) {
        this.rank = rank;
    }

    /**
     * One row of the ranking. A rank_number or count_number that was never set reads as 0, so a
     * missing value looks the same as zero.
     */
    public static class RankBean {

        private String avatar;
        private int count_number;
        private int item_type;
        private String nickname;
        private int rank_number;
        /**
         * The String uid and the int user_id are two separate identifiers, and nothing here keeps
         * them consistent.
         */
        private String uid;
        private int user_id;

        public String getAvatar() {
            return avatar;
        }

        public int getCount_number() {
            return count_number;
        }

        public int getItem_type() {
            return item_type;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRank_number() {
            return rank_number;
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

        public void setCount_number(int count_number) {
            this.count_number = count_number;
        }

        public void setItem_type(int item_type) {
            this.item_type = item_type;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRank_number(int rank_number) {
            this.rank_number = rank_number;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
