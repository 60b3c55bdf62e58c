/*
 * Wraps one column record, reached through getColumn. The record carries title, background,
 * description, notes and crowd text, subscription and period counts, an activities count, a price
 * and an id. The wrapper adds no logic, and column stays null until set, so a chain such as
 * getColumn().getTitle() needs a null check first.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class ShopFragmentColumnBean implements Serializable {
    private ColumnBeanX column;

    public ColumnBeanX getColumn() {
        return column;
    }

    public void setColumn(ColumnBeanX column) {
        this.column = column;
    }

    public static class ColumnBeanX implements Serializable {
        private String title;
        private String background;
        /**
         * subscriptions is an int while activities_count is a String, so showing or comparing them
         * together means converting one, as between 7 and "7".
         */
        private int subscriptions;
        private String activities_count;
        private String notes;
        private String crowd;
        private int period;
        /**
         * price is a double, so arithmetic on it carries binary rounding. For example, 0.1 + 0.2
         * gives 0.30000000000000004, so round or format before display.
         */
        private double price;
        private int id;
        private String description;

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

        public int getSubscriptions() {
            return subscriptions;
        }

        public void setSubscriptions(int subscriptions) {
            this.subscriptions = subscriptions;
        }

        public String getActivities_count() {
            return activities_count;
        }

        public void setActivities_count(String activities_count) {
            this.activities_count = activities_count;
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

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

    }
}
