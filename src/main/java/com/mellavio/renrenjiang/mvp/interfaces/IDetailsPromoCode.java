/*
 * View contract for a promo-code details screen. It covers loading state, whole or per-position
 * detail display, status-update results, and a per-item menu anchored on a View.
 */
package com.mellavio.renrenjiang.mvp.interfaces;

import android.view.View;

import com.mellavio.renrenjiang.model.bean.DetailsPromoCodeBean;
import com.mellavio.renrenjiang.model.bean.DetailsPromoCodeSetStatusBean;

public interface IDetailsPromoCode{
    void setLoading(boolean loading);
    void showPromoCodeDetails(DetailsPromoCodeBean bean);
    void showPromoCodeDetailsAt(DetailsPromoCodeBean bean, int pos);
    void showStatusUpdate(DetailsPromoCodeSetStatusBean bean);
    void showItemMenu(View view, int pos, int status,String promoCode);

}
