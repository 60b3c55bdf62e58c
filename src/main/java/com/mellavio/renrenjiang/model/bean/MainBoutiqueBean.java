/*
 * Wraps a list of BoutiqueBean items, each with a title, a background string, a price, a status,
 * an id and a nested creator. getBoutique returns the stored list itself, not a copy, so a caller
 * that adds or removes items changes this bean; the list is null until setBoutique is called. All
 * three classes implement Serializable, so the items and their creators go with the bean under
 * Java serialization.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class MainBoutiqueBean implements Serializable {
    private List<BoutiqueBean> boutique;

    public List<BoutiqueBean> getBoutique() {
        return boutique;
    }

    public void setBoutique(List<BoutiqueBean> boutique) {
        this.boutique = boutique;
    }

    /**
     * Number-like values use mixed types: price and id are Strings, video_status is an int,
     * popularity is a double and started_at is a long. For example, a popularity of 12.5 keeps its
     * fraction here, unlike the int popularity in LoginfoBean.UserBean.
     */
    public static class BoutiqueBean implements Serializable {
        private String background;
        private String status;
        private String title;
        private CreatorBean creator;
        private String price;
        private String id;
        private int video_status;
        private double popularity;
        private long started_at;
        /**
         * locked is a plain boolean, so isLocked returns false for an item built without it.
         */
        private boolean locked;

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getVideo_status() {
            return video_status;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        public double getPopularity() {
            return popularity;
        }

        public void setPopularity(double popularity) {
            this.popularity = popularity;
        }

        public long getStarted_at() {
            return started_at;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
        }

        public boolean isLocked() {
            return locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        /**
         * This CreatorBean is nested inside BoutiqueBean and is a different class from the
         * CreatorBean in MainForeshowBean, which lacks displayname. Code outside must qualify it
         * as MainBoutiqueBean.BoutiqueBean.CreatorBean.
         */
        public static class CreatorBean implements Serializable {
            private String nickname;
            private int user_id;
            private String channel_name;
            private String displayname;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }

            public String getDisplayname() {
                return displayname;
            }

            public void setDisplayname(String displayname) {
                this.displayname = displayname;
            }

        }
    }
}
