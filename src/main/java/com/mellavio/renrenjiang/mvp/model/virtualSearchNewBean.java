/*
 * Holds the lecturer search result that VirtualChannelModel.searchLecturers parses: a list of
 * lecturer entries, each with plain text fields and an int id. Both the outer bean and the nested
 * entry implement Serializable. Serializing the outer bean also serializes every list element, so
 * the entries must be serializable too. The class has no logic beyond getters and setters.
 */
package com.mellavio.renrenjiang.mvp.model;

import java.io.Serializable;
import java.util.List;

public class virtualSearchNewBean implements Serializable {


    /**
     * Stays null until it is set or filled from a response; callers should not assume an empty
     * list.
     */
    private List<LecturersBean> lecturers;

    public List<LecturersBean> getLecturers() {
        return lecturers;
    }

    public void setLecturers(List<LecturersBean> lecturers) {
        this.lecturers = lecturers;
    }

    /**
     * Static, so entries can be created and serialized without an outer instance.
     */
    public static class LecturersBean implements Serializable {

        private String title;
        private String avatarUrl;
        /**
         * A primitive int, so an entry with no id reads as 0 rather than null.
         */
        private int id;
        private String intro;
        private String tag;
        private String job;
        private String cover;

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
