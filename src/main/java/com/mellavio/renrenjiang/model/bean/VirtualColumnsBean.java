/*
 * Holds a list of column entries, each with an id, background, title, description,
 * activities_count, subscriptions and price. Only accessors are present. Counts and price are kept
 * as strings with no parsing.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class VirtualColumnsBean implements Serializable {
    /**
     * The list reference is stored and returned unchanged. It is null until setColumns is called.
     */
    private List<ColumnsBean> columns;

    public List<ColumnsBean> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnsBean> columns) {
        this.columns = columns;
    }

    public static class ColumnsBean implements Serializable {
        private int id;
        private String background;
        private String title;
        private String description;
        /**
         * activities_count, subscriptions and price are strings, so any arithmetic on them needs
         * parsing first, and that parsing is not done here.
         */
        private String activities_count;
        private String subscriptions;
        private String price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

    }
}
