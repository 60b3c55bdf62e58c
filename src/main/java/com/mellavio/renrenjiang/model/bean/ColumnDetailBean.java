/*
 * Holds a column detail result: a result and a message string, the column in ColumnBeanX and a
 * promotion in PromotionBeanX. The column has a background, icon flag and icon URL, a ctype code,
 * a price, a subscription limit and count, an activity sort value, an activity buy flag and a
 * preview video address. The promotion has an icon tag, an initial price and a deadline. All three
 * classes are Serializable and hold values only through getters and setters.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class ColumnDetailBean implements Serializable {
    private String result;
    private String message;
    /**
     * Both nested beans are null until set, so getColumn and getPromotion can return null and must
     * be checked before use.
     */
    private ColumnBeanX column;
    private PromotionBeanX promotion;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ColumnBeanX getColumn() {
        return column;
    }

    public void setColumn(ColumnBeanX column) {
        this.column = column;
    }

    public PromotionBeanX getPromotion() {
        return promotion;
    }

    public void setPromotion(PromotionBeanX promotion) {
        this.promotion = promotion;
    }

    /**
     * This is a separate class from ColumnsBean even though several field names match, so a change
     * to one does not carry over to the other.
     */
    public static class ColumnBeanX implements Serializable {
        private String background;
        private boolean icon_flag;
        private String icon_flag_url;
        /**
         * An int code whose values are not defined here; it reads 0 when unset.
         */
        private int ctype;
        private String price;
        /**
         * max_subscription is an int while subscriptions is a string, so comparing them means
         * parsing the string first.
         */
        private int max_subscription;
        private String subscriptions;
        private String activity_sort;
        private boolean activity_allow_buy;
        private String preview_video_addr;

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        /**
         * A boolean with a get-prefixed getter, while activity_allow_buy uses an is prefix. Bean
         * conventions accept both for a boolean, and renaming the getter changes the property name
         * that bean tools see.
         */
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

        public int getCtype() {
            return ctype;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getMax_subscription() {
            return max_subscription;
        }

        public void setMax_subscription(int max_subscription) {
            this.max_subscription = max_subscription;
        }

        public String getSubscriptions() {
            return subscriptions;
        }

        public void setSubscriptions(String subscriptions) {
            this.subscriptions = subscriptions;
        }

        public String getActivity_sort() {
            return activity_sort;
        }

        public void setActivity_sort(String activity_sort) {
            this.activity_sort = activity_sort;
        }

        public boolean isActivity_allow_buy() {
            return activity_allow_buy;
        }

        public void setActivity_allow_buy(boolean activity_allow_buy) {
            this.activity_allow_buy = activity_allow_buy;
        }

        public String getPreview_video_addr() {
            return preview_video_addr;
        }

        public void setPreview_video_addr(String preview_video_addr) {
            this.preview_video_addr = preview_video_addr;
        }

    }

    public static class PromotionBeanX implements Serializable {
        private String icon_tag;
        private String initial_price;
        /**
         * The deadline is a long that reads 0 when unset. initial_price is text, sitting beside
         * the column's own price.
         */
        private long deadline;

        public String getIcon_tag() {
            return icon_tag;
        }

        public void setIcon_tag(String icon_tag) {
            this.icon_tag = icon_tag;
        }

        public String getInitial_price() {
            return initial_price;
        }

        public void setInitial_price(String initial_price) {
            this.initial_price = initial_price;
        }

        public long getDeadline() {
            return deadline;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

    }
}
