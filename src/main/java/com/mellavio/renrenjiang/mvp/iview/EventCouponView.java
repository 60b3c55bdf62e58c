/*
 * View contract for an activity coupon: show it, show an empty state, or signal an error.
 */
package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ActivityCouponBean;

public interface EventCouponView {
    void showCoupon(ActivityCouponBean couponBean);
    void showCouponEmpty();
    void onError();
}
