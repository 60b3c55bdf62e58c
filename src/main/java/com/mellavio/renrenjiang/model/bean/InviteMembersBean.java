/*
 * Wraps a list of members, each with an avatar, a nickname and an int item_type. Both classes are
 * plain holders, and the list is null until set.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class InviteMembersBean implements Serializable {
    private List<MembersBean> members;

    public List<MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    /**
     * Static nested and Serializable, so Java serialization of the outer bean does not fail on a
     * member. item_type is stored raw, and nothing here gives its values a meaning.
     */
    public static class MembersBean implements Serializable {
        private String avatar;
        private String nickname;
        private int item_type;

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

        public int getItem_type() {
            return item_type;
        }

        public void setItem_type(int item_type) {
            this.item_type = item_type;
        }

    }
}
