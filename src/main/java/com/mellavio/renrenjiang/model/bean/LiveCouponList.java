/*
 * Wraps a list of LiveCouponBean; the getter returns the stored list itself, so edits made through
 * it change this bean.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class LiveCouponList implements Serializable {
    private List<LiveCouponBean> coupons;

    public List<LiveCouponBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<LiveCouponBean> coupons) {
        this.coupons = coupons;
    }

}
