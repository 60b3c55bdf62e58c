/*
 * View contract for a coupon-code list. The presenter supplies the adapter and toggles the loading
 * and empty states, which take Boolean objects rather than primitives.
 */
package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.mvp.adapter.CouponCodeListAdapter;

public interface CouponCodeView {

    void setCouponAdapter(CouponCodeListAdapter adapter);

    void setLoadingVisible(Boolean isVisible);

    void setEmptyVisible(Boolean isVisible);

    void setTitle(String title);

    void showEmptyCoupons();
}
