/*
 * Wraps a list of user profiles, each a flat set of strings and int counters with getters and
 * setters and no logic between them.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class ChannelHotTeachers {

    /**
     * Null until setUsers runs; getUsers returns this same list object, so edits through the
     * result change the bean.
     */
    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * Has the same fields as ChannelColumnBean.ColumnsBean.CreatorBean and the activity beans'
     * CreatorBean, yet it is a separate class, so objects of those types cannot be passed where a
     * UsersBean is expected.
     */
    public static class UsersBean {

        private String avatar;
        private String background;
        private String channel_name;
        private String description;
        private String displayname;
        /**
         * Int counters default to 0 when never set, so an unset fans_count and a real zero look
         * alike through getFans_count.
         */
        private int fans_count;
        private String nickname;
        private int proposal_status;
        private int user_id;
        private int user_level;

        public String getAvatar() {
            return avatar;
        }

        public String getBackground() {
            return background;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public String getDescription() {
            return description;
        }

        public String getDisplayname() {
            return displayname;
        }

        public int getFans_count() {
            return fans_count;
        }

        public String getNickname() {
            return nickname;
        }

        public int getProposal_status() {
            return proposal_status;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getUser_level() {
            return user_level;
        }

        /**
         * Setters do no checks; a null or empty string is stored as given.
         */
        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDisplayname(String displayname) {
            this.displayname = displayname;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setProposal_status(int proposal_status) {
            this.proposal_status = proposal_status;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }
    }
}
