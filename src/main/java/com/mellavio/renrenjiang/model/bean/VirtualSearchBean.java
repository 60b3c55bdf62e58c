/*
 * Holds a list of user search entries with avatar, nickname, description, three count strings, an
 * is_invite flag and an int id. Only accessors are present: nothing is validated, converted or
 * copied. UsersBean here is its own class and differs from the lecturer list entry, with no
 * income, visibility or background fields.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class VirtualSearchBean implements Serializable {
    /**
     * The list is stored and returned as the same reference. It is null until setUsers runs.
     */
    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public static class UsersBean implements Serializable {
        private String avatar;
        private String nickname;
        private String description;
        private String activities_count;
        private String column_count;
        private String services_count;
        /**
         * is_invite defaults to false. Because its name already begins with is, the boolean getter
         * comes out as isIs_invite.
         */
        private boolean is_invite;
        private int id;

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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getActivities_count() {
            return activities_count;
        }

        public void setActivities_count(String activities_count) {
            this.activities_count = activities_count;
        }

        public String getColumn_count() {
            return column_count;
        }

        public void setColumn_count(String column_count) {
            this.column_count = column_count;
        }

        public String getServices_count() {
            return services_count;
        }

        public void setServices_count(String services_count) {
            this.services_count = services_count;
        }

        public boolean isIs_invite() {
            return is_invite;
        }

        public void setIs_invite(boolean is_invite) {
            this.is_invite = is_invite;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }
}
