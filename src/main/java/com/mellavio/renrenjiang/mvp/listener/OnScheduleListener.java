package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.OrderBean;
import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;
import com.mellavio.renrenjiang.model.bean.ScheduleServiceBean;
import com.mellavio.renrenjiang.model.bean.ScheduleTrailerBean;

/**
 * Each schedule kind has its own callback, and each passes a success flag with the bean.
 */
public interface OnScheduleListener {

    void onOrderUpdated(boolean updateSuccess, OrderBean orderBean);

    void onColumnScheduleUpdated(boolean updateSuccess, ScheduleColumnBean scheduleColumn);

    void onServiceScheduleUpdated(boolean updateSuccess, ScheduleServiceBean bean);

    void onTrailerScheduleUpdated(boolean updateSuccess, ScheduleTrailerBean trailerBean);

}
