/*
 * Wraps a result string and one DataBean describing a shared red-package offer, which carries a
 * coupon object, a coupon id, time bounds and counts. Both classes implement Serializable and have
 * only field-backed getters and setters, so an instance can be filled in any order and passed on
 * in serialized form.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Adding or
 * removing fields changes that value, and instances serialized earlier then fail to read back.
 */
public class ShareRedPackageInfoResult implements  Serializable {

    private DataBean data;
    private String result;

    public DataBean getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public static class DataBean implements Serializable {

        /**
         * Serializing a DataBean whose coupon is non-null requires InvitationObtainCouponBean to
         * be Serializable, or writeObject throws NotSerializableException. The same holds for
         * whatever runtime objects sit in product_type and real_num.
         */
        private InvitationObtainCouponBean coupon;
        private int coupon_id;
        /**
         * deadline and started_at are longs stored as given; nothing checks that started_at comes
         * before deadline.
         */
        private long deadline;
        private int estimated_num;
        private int id;
        /**
         * A boolean property, so its getter uses the is prefix (isInvitecoupon_switch) and an
         * unset value reads false.
         */
        private boolean invitecoupon_switch;
        private int product_id;
        private Object product_type;
        private Object real_num;
        private long started_at;
        private String title;
        private int user_id;


        public InvitationObtainCouponBean getCoupon() {
            return coupon;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public long getDeadline() {
            return deadline;
        }

        public int getEstimated_num() {
            return estimated_num;
        }

        public int getId() {
            return id;
        }

        public boolean isInvitecoupon_switch() {
            return invitecoupon_switch;
        }

        public int getProduct_id() {
            return product_id;
        }

        public Object getProduct_type() {
            return product_type;
        }

        public Object getReal_num() {
            return real_num;
        }

        public long getStarted_at() {
            return started_at;
        }

        public String getTitle() {
            return title;
        }


        public int getUser_id() {
            return user_id;
        }

        public void setCoupon(InvitationObtainCouponBean coupon) {
            this.coupon = coupon;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public void setEstimated_num(int estimated_num) {
            this.estimated_num = estimated_num;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvitecoupon_switch(boolean invitecoupon_switch) {
            this.invitecoupon_switch = invitecoupon_switch;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setProduct_type(Object product_type) {
            this.product_type = product_type;
        }

        public void setReal_num(Object real_num) {
            this.real_num = real_num;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
        }

        public void setTitle(String title) {
            this.title = title;
        }



        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

    }
}
