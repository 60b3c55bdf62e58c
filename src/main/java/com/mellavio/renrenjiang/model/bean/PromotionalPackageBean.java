/*
 * Holds a list reply: a result string, a total and a list of entries. Each entry is a ListBean
 * extending ItemBean with a title, price, deadline, description, counts and timestamps. All
 * members are plain getters and setters with no checks, so values come back exactly as they were
 * stored. Unset numbers read as 0, and unset objects read as null.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class PromotionalPackageBean {

    private String result;
    /**
     * Stored separately from list, and nothing here keeps it equal to the list size.
     */
    private int total;
    /**
     * getList returns this same list object, so changes made through it show in the bean. It stays
     * null until it is set.
     */
    private List<ListBean> list;

    public String getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Extends ItemBean, so entries can be passed wherever an ItemBean is accepted. isBinding is
     * the only field given an explicit default.
     */
    public static class ListBean extends ItemBean{

        private int id;
        private String title;
        /**
         * deadline, created_at and updated_at are longs, so values beyond the int range fit.
         */
        private long deadline;
        private double price;
        /**
         * Typed as Object, like creator and subscribed, so callers must check and cast whatever
         * value was stored.
         */
        private Object initial_price;
        private double share_scale;
        private String background;
        private String description;
        private int columns_count;
        private int services_count;
        private int activities_count;
        private int subscriptions;
        private int user_id;
        private Object creator;
        private int position;
        private long created_at;
        private long updated_at;
        private Object subscribed;
        /**
         * Starts false and changes only through setBinding. It is read back through getBinding,
         * not an isBinding getter.
         */
        private boolean isBinding = false;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public long getDeadline() {
            return deadline;
        }

        public double getPrice() {
            return price;
        }

        public Object getInitial_price() {
            return initial_price;
        }

        public double getShare_scale() {
            return share_scale;
        }

        public String getBackground() {
            return background;
        }

        public String getDescription() {
            return description;
        }

        public int getColumns_count() {
            return columns_count;
        }

        public int getServices_count() {
            return services_count;
        }

        public int getActivities_count() {
            return activities_count;
        }

        public int getSubscriptions() {
            return subscriptions;
        }

        public int getUser_id() {
            return user_id;
        }

        public Object getCreator() {
            return creator;
        }

        public int getPosition() {
            return position;
        }

        public long getCreated_at() {
            return created_at;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public Object getSubscribed() {
            return subscribed;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setInitial_price(Object initial_price) {
            this.initial_price = initial_price;
        }

        public void setShare_scale(double share_scale) {
            this.share_scale = share_scale;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setColumns_count(int columns_count) {
            this.columns_count = columns_count;
        }

        public void setServices_count(int services_count) {
            this.services_count = services_count;
        }

        public void setActivities_count(int activities_count) {
            this.activities_count = activities_count;
        }

        public void setSubscriptions(int subscriptions) {
            this.subscriptions = subscriptions;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setCreator(Object creator) {
            this.creator = creator;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public void setSubscribed(Object subscribed) {
            this.subscribed = subscribed;
        }

        public void setBinding(boolean binding) {
            isBinding = binding;
        }

        public boolean getBinding() {
            return isBinding;
        }

    }
}
