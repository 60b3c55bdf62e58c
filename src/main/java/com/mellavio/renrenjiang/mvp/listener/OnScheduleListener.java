/*
 * Receives the schedule loads: order, columns, services, trailers, bought courses and the purchase
 * list. The first four must be implemented; the last two default to doing nothing, so an
 * implementer overrides only what it shows.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.CourseBean;
import com.mellavio.renrenjiang.model.bean.OrderBean;
import com.mellavio.renrenjiang.model.bean.PurchaseListBean;
import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;
import com.mellavio.renrenjiang.model.bean.ScheduleServiceBean;
import com.mellavio.renrenjiang.model.bean.ScheduleTrailerBean;

public interface OnScheduleListener {

    /**
     * Unlike the others, the boolean here marks a failure rather than a refresh.
     */
    void onOrderLoaded(boolean failed, OrderBean orderBean);

    void onColumnsLoaded(boolean refresh, ScheduleColumnBean scheduleColumn);

    void onServicesLoaded(boolean refresh, ScheduleServiceBean bean);

    void onTrailersLoaded(boolean refresh, ScheduleTrailerBean trailerBean);

    /** A page of bought courses (SchedulePresenter.loadPurchasedCourses); null when the load failed. */
    default void onCourseLoaded(boolean refresh, CourseBean course) {
    }

    default void onPurchaseListLoaded(boolean refresh, PurchaseListBean purchaseList) {
    }

}
