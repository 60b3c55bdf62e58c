/*
 * Holds a list of activity records. Each record has an id, a title, a background, status text, a
 * video status code, a long start time and a nested creator holding user_id and nickname strings.
 * All classes are plain holders: the list and each creator stay null until set, and the ints and
 * the long read 0.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class SmartClassListBean implements Serializable {
    private List<ActivitiesBean> activities;

    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
    }

    public static class ActivitiesBean implements Serializable {
        private int id;
        private CreatorBean creator;
        private String background;
        private String title;
        /**
         * started_at is a long, so values above 2,147,483,647 fit without overflow; this class
         * does not fix its unit.
         */
        private long started_at;
        /**
         * status is free text while video_status is an int code, so one is compared with equals
         * and the other with ==.
         */
        private String status;
        private int video_status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getStarted_at() {
            return started_at;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getVideo_status() {
            return video_status;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        /**
         * This CreatorBean is nested inside ActivitiesBean and is separate from same-named classes
         * in other beans, so refer to it as SmartClassListBean.ActivitiesBean.CreatorBean.
         */
        public static class CreatorBean implements Serializable {
            private String user_id;
            private String nickname;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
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
}
