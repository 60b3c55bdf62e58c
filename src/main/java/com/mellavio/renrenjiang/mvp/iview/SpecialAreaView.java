package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.SpecialAreaEntity;
import com.mellavio.renrenjiang.model.bean.TabsBean;

/**
 * Course-area screens fed by SpecialAreaPresenter: the area tabs, a page of area videos, like
 * results, and the accepted request (follow or sign-up).
 */
public interface SpecialAreaView {
    void showTabs(TabsBean tabsBean);

    void showSpecialArea(SpecialAreaEntity specialAreaEntity);

    void confirmLikeSuccess();

    void cancelLikeSuccess();

    /**
     * The request sent with submitRequest was accepted.
     */
    void onRequestSuccess();
}
