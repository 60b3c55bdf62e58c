/*
 * Holds a list of column records. Each record has a String id, a title, a background, a
 * description, count and price text, an int share_scale, a popularity string, a visible flag, and
 * a nested last_activity record that holds only a long start time. All classes just store values,
 * so the list and each last_activity stay null until set.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class VirtualBannerColumnBean implements Serializable {
    private List<ColumnsBean> columns;

    public List<ColumnsBean> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnsBean> columns) {
        this.columns = columns;
    }

    public static class ColumnsBean implements Serializable {
        /**
         * id is a String here, unlike the int ids in other beans, so compare with equals rather
         * than ==.
         */
        private String id;
        private String title;
        private String background;
        private String description;
        private String activities_count;
        private String subscriptions;
        private String price;
        /**
         * share_scale is an int in this class but a double in SmortCouserBean and
         * VirtualAgentItemBean. An int holds whole numbers only, so a fractional scale has no
         * exact place here.
         */
        private int share_scale;
        /**
         * Null until set, so getLast_activity() can return null and needs a check before
         * getStarted_at() is read.
         */
        private Last_activityBean last_activity;
        private String popularity;
        /**
         * visible is a primitive boolean, so a column never given a value reads as not visible.
         */
        private boolean visible;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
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

        public String getSubscriptions() {
            return subscriptions;
        }

        public void setSubscriptions(String subscriptions) {
            this.subscriptions = subscriptions;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getShare_scale() {
            return share_scale;
        }

        public void setShare_scale(int share_scale) {
            this.share_scale = share_scale;
        }

        public Last_activityBean getLast_activity() {
            return last_activity;
        }

        public void setLast_activity(Last_activityBean last_activity) {
            this.last_activity = last_activity;
        }

        public String getPopularity() {
            return popularity;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public static class Last_activityBean implements Serializable {
            /**
             * started_at is a long and reads 0 until set.
             */
            private long started_at;

            public long getStarted_at() {
                return started_at;
            }

            public void setStarted_at(long started_at) {
                this.started_at = started_at;
            }

        }
    }
}
