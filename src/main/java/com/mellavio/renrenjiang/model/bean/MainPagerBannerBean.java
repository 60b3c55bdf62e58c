/*
 * Carries a list of UsersBean entries, each with a background, display name, nickname,
 * information, description and int user_id, on top of whatever it inherits from ItemBean. It
 * declares Serializable itself, so it is serializable whatever ItemBean declares, and UsersBean
 * implements it too so the entries do not block serialization. getUsers returns the stored list
 * object, which is null until set.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class MainPagerBannerBean extends ItemBean implements Serializable {
    /**
     * MainPagerBannerBean.UsersBean is the same class as the plain nested name UsersBean; the
     * qualification changes nothing.
     */
    private List<MainPagerBannerBean.UsersBean> users;

    public List<MainPagerBannerBean.UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<MainPagerBannerBean.UsersBean> users) {
        this.users = users;
    }

    public static class UsersBean implements Serializable {
        private String background;
        private String displayname;
        private String information;
        private String description;
        private int user_id;
        private String nickname;

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getDisplayname() {
            return displayname;
        }

        public void setDisplayname(String displayname) {
            this.displayname = displayname;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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

    }
}
