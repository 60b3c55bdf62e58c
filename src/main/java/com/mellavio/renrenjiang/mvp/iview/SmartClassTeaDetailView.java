package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ClassDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.SmartClassListBean;
import com.mellavio.renrenjiang.model.bean.SmartCouserStudentBean;

/**
 * A private-teaching class page (teacher or student side): the class, its students and
 * courses, and the results of removing a course, checking the private-teach entry, and updating
 * the class status and flag.
 */
public interface SmartClassTeaDetailView {
    void onActivityRemoved(boolean isSuccess);

    void onFlagUpdated(boolean isAddSuccess);

    void onStatusUpdated(boolean isUpdateSuccess);

    void setPrivateTeach(boolean isPrivateTeacherValid);

    void showActivities(SmartClassListBean classList);

    void showClassDetail(ClassDetailInfoBean classDetail);

    void showStudents(SmartCouserStudentBean cousreStudentBean);
}
