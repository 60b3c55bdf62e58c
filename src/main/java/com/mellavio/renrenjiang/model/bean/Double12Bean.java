/*
 * Wraps a list of ListBean entries. Each entry has int ids for itself, a coupon, a coupon code, a
 * column and a user, plus an int item_type and a long deadline. It also holds two doubles named
 * exemption_scale and amount, strings for title, target_title, background and price, and a nested
 * CreatorBean with an avatar and nickname. Values pass through their getters unchanged and nothing
 * is derived between them.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class Double12Bean implements Serializable {
    /**
     * Null until set, so code iterating the entries checks for null first.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private int coupon_id;
        private long deadline;
        private String target_title;
        /**
         * These doubles are binary floating point, so a value like 0.1 is stored inexactly; round
         * or format before showing it or comparing for equality.
         */
        private double exemption_scale;
        private double amount;
        private int user_id;
        private int column_id;
        /**
         * An int code read as-is; no set of values is defined or checked here, and unset entries
         * report 0.
         */
        private int item_type;
        private String title;
        private String background;
        private int coupon_code_id;
        /**
         * price is a string while exemption_scale and amount are doubles, so computing with all
         * three means parsing price first, which fails on null or non-numeric text.
         */
        private String price;
        /**
         * Null until set; calling getCreator().getNickname() on an entry without a creator throws
         * NullPointerException.
         */
        private CreatorBean creator;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public long getDeadline() {
            return deadline;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public String getTarget_title() {
            return target_title;
        }

        public void setTarget_title(String target_title) {
            this.target_title = target_title;
        }

        public double getExemption_scale() {
            return exemption_scale;
        }

        public void setExemption_scale(double exemption_scale) {
            this.exemption_scale = exemption_scale;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getColumn_id() {
            return column_id;
        }

        public void setColumn_id(int column_id) {
            this.column_id = column_id;
        }

        public int getItem_type() {
            return item_type;
        }

        public void setItem_type(int item_type) {
            this.item_type = item_type;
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

        public int getCoupon_code_id() {
            return coupon_code_id;
        }

        public void setCoupon_code_id(int coupon_code_id) {
            this.coupon_code_id = coupon_code_id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        /**
         * Must be Serializable too, because serializing a ListBean writes its creator, and a
         * non-serializable field value throws NotSerializableException.
         */
        public static class CreatorBean implements Serializable {
            private String avatar;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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
