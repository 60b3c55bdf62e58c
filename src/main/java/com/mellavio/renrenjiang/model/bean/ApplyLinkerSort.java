/*
 * Holds a list of link entries. Each LinksortBean gives a user's avatar, name and ID, an int link
 * mic type and two time values. Both levels are Serializable field holders with only getters and
 * setters. The list keeps whatever order it was given in, because nothing here sorts it.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class ApplyLinkerSort implements Serializable {
    private List<LinksortBean> linksort;

    public List<LinksortBean> getLinksort() {
        return linksort;
    }

    public void setLinksort(List<LinksortBean> linksort) {
        this.linksort = linksort;
    }

    public static class LinksortBean implements Serializable {
        private String userAvatar;
        private String userName;
        /**
         * An int code whose values are not defined here; it reads 0 when unset.
         */
        private int linkMicType;
        private String userID;
        /**
         * time and applyTime are kept as strings, so no arithmetic or ordering on them happens
         * here.
         */
        private String time;
        private String applyTime;

        public String getUserAvatar() {
            return userAvatar;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getLinkMicType() {
            return linkMicType;
        }

        public void setLinkMicType(int linkMicType) {
            this.linkMicType = linkMicType;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

    }
}
