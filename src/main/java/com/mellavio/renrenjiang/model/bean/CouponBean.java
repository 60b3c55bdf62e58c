/*
 * Wraps a list of CouponBean1 entries, each holding an id, a count, a deadline and three strings;
 * nothing is computed, so every value comes back exactly as it was set.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class CouponBean implements Serializable {
    private List<CouponBean1> coupons;

    public List<CouponBean1> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponBean1> coupons) {
        this.coupons = coupons;
    }

    /**
     * Must implement Serializable itself, because serializing a CouponBean writes each list
     * element, and an element class without it throws NotSerializableException.
     */
    public static class CouponBean1 implements Serializable {
        private int id;
        /**
         * Kept as strings here, unlike the double fields of the same names in
         * CouponsBean.ListBean, so numeric use needs parsing first.
         */
        private String exemption_scale;
        private String amount;
        private String target_title;
        private int num;
        private long deadline;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getExemption_scale() {
            return exemption_scale;
        }

        public void setExemption_scale(String exemption_scale) {
            this.exemption_scale = exemption_scale;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTarget_title() {
            return target_title;
        }

        public void setTarget_title(String target_title) {
            this.target_title = target_title;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public long getDeadline() {
            return deadline;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

    }
}
