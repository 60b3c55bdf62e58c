/*
 * View contract for a class detail screen. The presenter pushes manage, student, smart-course and
 * class-info beans separately. It also toggles the refresh indicator, section visibility and the
 * join button, and reports errors as a message. updateClassInfo takes the same bean type as
 * showClassInfo.
 */
package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.ClassDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.MyClassManageBean;
import com.mellavio.renrenjiang.model.bean.MyClassStudentBean;
import com.mellavio.renrenjiang.model.bean.SmortCouserBean;

public interface ClassTeaDetailView{
    void setRefreshing(boolean isRefreshing);
    void showClassManage(MyClassManageBean ClassManageBean);
    void showClassStudents(MyClassStudentBean classStudentBean);
    void showSmartCourse(SmortCouserBean smortCouserBean);
    void showClassInfo(ClassDetailInfoBean classDetailInfoBean);
    void showClassError(String msg);
    void updateClassInfo(ClassDetailInfoBean classDetailInfoBean);
    void setManageVisible(boolean isVisible);
    void setStudentsVisible(boolean isVisible);
    void setJoinEnabled(boolean isEnabled);
}
