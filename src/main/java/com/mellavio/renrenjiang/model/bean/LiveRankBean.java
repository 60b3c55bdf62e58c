/*
 * Holds a ranked list of RankItemBean, each pairing a user_id with a CreatorBean of avatar,
 * nickname and a followed flag. The list keeps whatever order it was set in, and the getter
 * returns that same list.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class LiveRankBean implements Serializable {
    private List<RankItemBean> list;

    public List<RankItemBean> getList() {
        return list;
    }

    public void setList(List<RankItemBean> list) {
        this.list = list;
    }

    public static class RankItemBean implements Serializable {
        private CreatorBean creator;
        private int user_id;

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

        public static class CreatorBean implements Serializable {
            private String avatar;
            private String nickname;
            private boolean is_followed;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            /**
             * The boolean getter adds the is prefix to the field name is_followed, which gives
             * isIs_followed. Bean introspection reads this getter as the property is_followed,
             * matching setIs_followed, and renaming either method breaks that pairing.
             */
            public boolean isIs_followed() {
                return is_followed;
            }

            public void setIs_followed(boolean is_followed) {
                this.is_followed = is_followed;
            }

        }
    }
}
