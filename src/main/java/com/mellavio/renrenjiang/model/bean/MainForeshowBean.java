/*
 * Wraps a list of ForeshowBean entries, each with a title, background, price, status, id, start
 * time and nested creator. It has the same shape as MainBoutiqueBean, but the classes are separate
 * and some field types differ. getForeshow hands back the stored list object, so changes made
 * through it show up in this bean, and the list is null until set. Every class here implements
 * Serializable.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class MainForeshowBean implements Serializable {
    private List<ForeshowBean> foreshow;

    public List<ForeshowBean> getForeshow() {
        return foreshow;
    }

    public void setForeshow(List<ForeshowBean> foreshow) {
        this.foreshow = foreshow;
    }

    public static class ForeshowBean implements Serializable {
        private String background;
        private int video_status;
        private String title;
        private CreatorBean creator;
        private String price;
        private boolean locked;
        /**
         * popularity is a String here, while BoutiqueBean holds it as a double. Shared code cannot
         * treat the two item types alike without converting, and the conversion can fail on
         * non-numeric text.
         */
        private String popularity;
        private String status;
        private long started_at;
        private String id;

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public int getVideo_status() {
            return video_status;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public boolean isLocked() {
            return locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public String getPopularity() {
            return popularity;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public long getStarted_at() {
            return started_at;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * This creator has only nickname, channel_name and user_id, with no displayname. It is a
         * separate class from the boutique creator even though the names match, so one cannot be
         * assigned where the other is expected.
         */
        public static class CreatorBean implements Serializable {
            private String nickname;
            private String channel_name;
            private int user_id;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

        }
    }
}
