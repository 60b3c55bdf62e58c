package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.SpecialAreaBean;

/**
 * More coupons page: the special area of coupons, or an error when it could not be loaded.
 */
public interface MoreCouponView {
    void onError();

    void showSpecialArea(SpecialAreaBean areaBean);
}
