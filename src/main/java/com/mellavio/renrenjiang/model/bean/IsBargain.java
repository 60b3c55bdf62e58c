/*
 * Holds one bargain record (haggle), its configuration (haggle_conf), a market_show flag and a
 * result string, all as plain mutable fields with getters and setters and no other logic. The
 * outer class and both nested classes implement Serializable and hold only primitives, Strings and
 * each other, so a whole IsBargain can go through Java serialization.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and reading back copies serialized before that change then fails
 * with InvalidClassException.
 */
public class IsBargain implements Serializable {

    /**
     * haggle, haggle_conf and result are null until set; market_show is the only field here that
     * cannot be null.
     */
    private HaggleBean haggle;
    private HaggleConfBean haggle_conf;
    /**
     * Primitive fields default to false, 0 or 0.0 rather than null, so an unset value cannot be
     * told apart from a real zero or false.
     */
    private boolean market_show;
    private String result;

    public HaggleBean getHaggle() {
        return haggle;
    }

    public HaggleConfBean getHaggle_conf() {
        return haggle_conf;
    }

    public String getResult() {
        return result;
    }

    public boolean isMarket_show() {
        return market_show;
    }

    public void setHaggle(HaggleBean haggle) {
        this.haggle = haggle;
    }

    public void setHaggle_conf(HaggleConfBean haggle_conf) {
        this.haggle_conf = haggle_conf;
    }

    public void setMarket_show(boolean market_show) {
        this.market_show = market_show;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public static class HaggleConfBean implements Serializable {
        private long created_at;
        private long deadline;
        /**
         * A double, so for example 0.1 + 0.2 gives 0.30000000000000004; compare prices with a
         * tolerance or through BigDecimal rather than with ==.
         */
        private double haggle_price;
        private int id;
        private int product_id;
        private int status;
        private long updated_at;
        private int user_id;

        public long getCreated_at() {
            return created_at;
        }

        public long getDeadline() {
            return deadline;
        }

        public double getHaggle_price() {
            return haggle_price;
        }

        public int getId() {
            return id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public int getStatus() {
            return status;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public void setHaggle_price(double haggle_price) {
            this.haggle_price = haggle_price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Has the same fields as HaggleConfBean plus sponsor_price, but the two share no supertype. A
     * field added to one must be added to the other by hand, and an instance of one cannot be
     * passed where the other is expected.
     */
    public static class HaggleBean implements Serializable{
        private long created_at;
        private long deadline;
        private double haggle_price;
        private int id;
        private int product_id;
        private double sponsor_price;
        private int status;
        private long updated_at;
        private int user_id;

        public long getCreated_at() {
            return created_at;
        }

        public long getDeadline() {
            return deadline;
        }

        public double getHaggle_price() {
            return haggle_price;
        }

        public int getId() {
            return id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public double getSponsor_price() {
            return sponsor_price;
        }

        public int getStatus() {
            return status;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public void setHaggle_price(double haggle_price) {
            this.haggle_price = haggle_price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setSponsor_price(double sponsor_price) {
            this.sponsor_price = sponsor_price;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
