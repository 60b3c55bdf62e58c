/*
 * Holds one list, boutiquecolumn, of column entries. Each entry carries display strings, counts
 * and two nested objects: a CreatorBean describing the creator and a Last_activityBean holding
 * only a title. Everything is plain storage through getters and setters, with defaults of null for
 * objects and strings, 0 for numbers and false for the flag.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class HomepageBoutiqueBean implements Serializable {
    /**
     * Null until set, which differs from an empty list.
     */
    private List<BoutiquecolumnBean> boutiquecolumn;

    public List<BoutiquecolumnBean> getBoutiquecolumn() {
        return boutiquecolumn;
    }

    public void setBoutiquecolumn(List<BoutiquecolumnBean> boutiquecolumn) {
        this.boutiquecolumn = boutiquecolumn;
    }

    /**
     * Fields overlap HomeSearchBean.ColumnsBean (background, icon flag, title, price, id), but
     * some types differ: subscriptions is an int here and a String there.
     */
    public static class BoutiquecolumnBean implements Serializable {
        private String background;
        /**
         * The get-prefixed getter still forms a bean property named icon_flag, since a get method
         * works for any type, including boolean.
         */
        private boolean icon_flag;
        private String icon_flag_url;
        private String title;
        private CreatorBean creator;
        /**
         * price is a String, while popularity and share_scale are doubles; using the price in
         * arithmetic with them needs parsing first.
         */
        private String price;
        private int id;
        /**
         * Null when unset; only its title is modelled.
         */
        private Last_activityBean last_activity;
        private int subscriptions;
        /**
         * description, notes and crowd are free strings with no length or content checks.
         */
        private String description;
        private String notes;
        private String crowd;
        /**
         * activities_count and period are ints, 0 when unset; this class does not relate one to
         * the other.
         */
        private int activities_count;
        private int period;
        /**
         * Plain string with no format check here.
         */
        private String share_url;
        /**
         * Double with no range check; values are stored exactly as set.
         */
        private double share_scale;
        /**
         * Double here, while HomeSearchBean.ActivitiesBean.popularity is an int.
         */
        private double popularity;

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public boolean getIcon_flag() {
            return icon_flag;
        }

        public void setIcon_flag(boolean icon_flag) {
            this.icon_flag = icon_flag;
        }

        public String getIcon_flag_url() {
            return icon_flag_url;
        }

        public void setIcon_flag_url(String icon_flag_url) {
            this.icon_flag_url = icon_flag_url;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Last_activityBean getLast_activity() {
            return last_activity;
        }

        public void setLast_activity(Last_activityBean last_activity) {
            this.last_activity = last_activity;
        }

        public int getSubscriptions() {
            return subscriptions;
        }

        public void setSubscriptions(int subscriptions) {
            this.subscriptions = subscriptions;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getCrowd() {
            return crowd;
        }

        public void setCrowd(String crowd) {
            this.crowd = crowd;
        }

        public int getActivities_count() {
            return activities_count;
        }

        public void setActivities_count(int activities_count) {
            this.activities_count = activities_count;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public double getShare_scale() {
            return share_scale;
        }

        public void setShare_scale(double share_scale) {
            this.share_scale = share_scale;
        }

        public double getPopularity() {
            return popularity;
        }

        public void setPopularity(double popularity) {
            this.popularity = popularity;
        }

        /**
         * Creator data for a column: nickname, avatar, int user_id, description and channel_name;
         * a class distinct from the other CreatorBean types in this package.
         */
        public static class CreatorBean implements Serializable {
            private String nickname;
            private String avatar;
            private int user_id;
            private String description;
            private String channel_name;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }

        }

        /**
         * Holds only a title string, null until set.
         */
        public static class Last_activityBean implements Serializable {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }
    }
}
