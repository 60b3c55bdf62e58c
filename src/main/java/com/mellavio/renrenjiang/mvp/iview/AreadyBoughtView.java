/*
 * View contract for purchased content, with one display method for each kind: a service, a trailer
 * or a column schedule bean.
 */
package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;
import com.mellavio.renrenjiang.model.bean.ScheduleServiceBean;
import com.mellavio.renrenjiang.model.bean.ScheduleTrailerBean;

public interface AreadyBoughtView {
    void showBoughtService(ScheduleServiceBean serviceBean);
    void showBoughtTrailer(ScheduleTrailerBean trailerBean);
    void showBoughtColumn(ScheduleColumnBean columnBean);
}
