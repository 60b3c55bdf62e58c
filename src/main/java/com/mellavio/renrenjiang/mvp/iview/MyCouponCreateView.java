package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.mvp.adapter.MyCouponCreateItemAdapter;

/**
 * One page of the coupons a lecturer created: the list adapter, refresh state, the create form
 * and its messages.
 */
public interface MyCouponCreateView {
    void clearCouponForm();

    void dismissDialog();

    void onPageReady();

    void openPage(Class<?> pageClass);

    void setCouponAdapter(MyCouponCreateItemAdapter itemAdapter);

    void setCouponRefreshing(boolean refresh);

    void setCouponValue(int position, int itemCount, String contentDescription);

    void setSubmitEnabled(boolean enabled);

    void showCouponMessage(String message);

    void showCouponTip(String message);

    void showErrorMessage(String error);
}
