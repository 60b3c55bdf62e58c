/*
 * Groups coupon data: a top-level deadline, a list of coupon entries, a result string, and four
 * separate lists of ColumnBean.ColumnsBean named coupon50, coupon30, coupon20 and coupon10.
 * Accessors only return or assign the stored values.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class ActivityCouponBean implements Serializable {
    /**
     * This deadline is separate from each CouponsBean deadline; nothing here keeps them in step,
     * and an unset value reads as 0.
     */
    private long deadline;
    private List<CouponsBean> coupons;
    /**
     * The four numbered lists are independent fields of the same type. Each getter returns the
     * held list reference, which is null until its setter runs.
     */
    private List<ColumnBean.ColumnsBean> coupon50;
    private List<ColumnBean.ColumnsBean> coupon30;
    private List<ColumnBean.ColumnsBean> coupon20;
    private List<ColumnBean.ColumnsBean> coupon10;
    /**
     * result is a free-form String; this class gives it no meaning and does not check it.
     */
    private String result;

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public List<ColumnBean.ColumnsBean> getCoupon50() {
        return coupon50;
    }

    public void setCoupon50(List<ColumnBean.ColumnsBean> coupon50) {
        this.coupon50 = coupon50;
    }

    public List<ColumnBean.ColumnsBean> getCoupon30() {
        return coupon30;
    }

    public void setCoupon30(List<ColumnBean.ColumnsBean> coupon30) {
        this.coupon30 = coupon30;
    }

    public List<ColumnBean.ColumnsBean> getCoupon20() {
        return coupon20;
    }

    public void setCoupon20(List<ColumnBean.ColumnsBean> coupon20) {
        this.coupon20 = coupon20;
    }

    public List<ColumnBean.ColumnsBean> getCoupon10() {
        return coupon10;
    }

    public void setCoupon10(List<ColumnBean.ColumnsBean> coupon10) {
        this.coupon10 = coupon10;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * One coupon entry: amount is a double, use_status a boolean and send_status an int, so the
     * two statuses cannot be handled the same way. coupon_id is a String, and an unset deadline
     * reads as 0.
     */
    public static class CouponsBean implements Serializable {
        private double amount;
        private boolean use_status;
        private int send_status;
        private long deadline;
        private String coupon_id;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public boolean isUse_status() {
            return use_status;
        }

        public void setUse_status(boolean use_status) {
            this.use_status = use_status;
        }

        public int getSend_status() {
            return send_status;
        }

        public void setSend_status(int send_status) {
            this.send_status = send_status;
        }

        public long getDeadline() {
            return deadline;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

    }
}
