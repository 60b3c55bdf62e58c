/*
 * Wraps a list of CouponCodesBean entries, each pairing a code string and an id with two status
 * fields of different types.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class DetailsPromoCodeBean implements Serializable {
    private List<CouponCodesBean> coupon_codes;

    public List<CouponCodesBean> getCoupon_codes() {
        return coupon_codes;
    }

    public void setCoupon_codes(List<CouponCodesBean> coupon_codes) {
        this.coupon_codes = coupon_codes;
    }

    /**
     * Serializable so the outer list can be written by Java serialization.
     */
    public static class CouponCodesBean implements Serializable {
        private String coupon_code;
        /**
         * use_status is a two-state boolean while send_status is an int, so send_status can hold
         * more than two values; unset entries read false and 0.
         */
        private boolean use_status;
        private int send_status;
        private int id;

        public String getCoupon_code() {
            return coupon_code;
        }

        public void setCoupon_code(String coupon_code) {
            this.coupon_code = coupon_code;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }
}
