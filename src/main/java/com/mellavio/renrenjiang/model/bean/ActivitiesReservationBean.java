/*
 * Carries a reservation list: a member count kept as text, plus a list of member entries whose
 * avatar, nickname, uid and phone number are all Strings.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class ActivitiesReservationBean implements Serializable {
    /**
     * member_count is a String set on its own, not derived from members, so it need not match
     * members.size() and may be null.
     */
    private String member_count;
    private List<MembersBean> members;

    public String getMember_count() {
        return member_count;
    }

    public void setMember_count(String member_count) {
        this.member_count = member_count;
    }

    /**
     * Returns the stored list itself, not a copy; it is null until set.
     */
    public List<MembersBean> getMembers() {
        return members;
    }

    public void setMembers(List<MembersBean> members) {
        this.members = members;
    }

    public static class MembersBean implements Serializable {
        private String avatar;
        private String nickname;
        private String uid;
        private String phone_number;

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

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

    }
}
