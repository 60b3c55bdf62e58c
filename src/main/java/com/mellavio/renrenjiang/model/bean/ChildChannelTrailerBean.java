/*
 * Holds a list of trailers. Each TrailersBean carries an id, title, group, background, price,
 * popularity, a start time, the owner's user id, two status values and a nested CreatorBean with a
 * nickname. All three levels are Serializable and have only getters and setters, so serializing
 * the outer bean also writes every trailer and its creator. The list type is written with its
 * outer class name, but it is the same nested type as a bare TrailersBean.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class ChildChannelTrailerBean implements Serializable {
    /**
     * This is null until setTrailers is called.
     */
    private List<ChildChannelTrailerBean.TrailersBean> trailers;

    public List<ChildChannelTrailerBean.TrailersBean> getTrailers() {
        return trailers;
    }

    public void setTrailers(List<ChildChannelTrailerBean.TrailersBean> trailers) {
        this.trailers = trailers;
    }

    public static class TrailersBean implements Serializable {
        private String group;
        /**
         * There are two status values of different types: video_status is an int and status is a
         * string. Nothing here relates the two.
         */
        private int video_status;
        private String status;
        private String background;
        /**
         * This is null when unset, so reading the nickname needs a null check first.
         */
        private CreatorBean creator;
        private String title;
        /**
         * popularity and price are strings here, unlike the int popularity of ColumnsBean, so they
         * need parsing before any arithmetic.
         */
        private String popularity;
        private String price;
        /**
         * A long start time that reads 0 when unset.
         */
        private long started_at;
        private int user_id;
        /**
         * The id is a string, while user_id is an int.
         */
        private String id;

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public int getVideo_status() {
            return video_status;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPopularity() {
            return popularity;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public long getStarted_at() {
            return started_at;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public static class CreatorBean implements Serializable {
            private String nickname;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

        }
    }
}
