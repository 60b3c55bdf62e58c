/*
 * Receives each loaded page from PurchasePresenter, with isFirstPage true only for page 1; the
 * bean can be null when Retrofit returned no body.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.purchased;

import com.mellavio.renrenjiang.model.bean.CourseBean;
import com.mellavio.renrenjiang.model.bean.PurchaseListBean;
import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;

public interface PurchasedListener {
    void onPurchaseListLoaded(boolean isFirstPage, PurchaseListBean sBean);
    void onScheduleColumnsLoaded(boolean isFirstPage, ScheduleColumnBean sBean);
    void onCoursesLoaded(boolean isFirstPage, CourseBean sBean);
}
