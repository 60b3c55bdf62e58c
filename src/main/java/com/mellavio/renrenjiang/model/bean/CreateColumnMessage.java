/*
 * Keeps one process-wide draft made of a column, a map of activities keyed by Integer, a list of
 * strings and a count kept as text. getInstance creates the shared object lazily under the class
 * lock. destroy drops it, so the next getInstance returns a fresh object with every field null.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class CreateColumnMessage implements Serializable {
    private ColumnBean.ColumnsBean columnBean;
    private Map<Integer,MyTrailerListBean.ActivitiesBean> courseList;
    private List<String> createCourseList;
    private String activityTotalCount;
    /**
     * Static, so it is not part of the serialized form; serializing the draft writes only the four
     * instance fields.
     */
    private static CreateColumnMessage instance;

    /** The draft's column; a new (or reset) draft starts from an empty one that the screens fill in. */
    public ColumnBean.ColumnsBean getColumnBean() {
        if (columnBean == null) {
            columnBean = new ColumnBean.ColumnsBean();
        }
        return columnBean;
    }

    public void setColumnBean(ColumnBean.ColumnsBean columnBean) {
        this.columnBean = columnBean;
    }

    public Map<Integer,MyTrailerListBean.ActivitiesBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(Map<Integer,MyTrailerListBean.ActivitiesBean> courseList) {
        this.courseList = courseList;
    }

    public List<String> getCreateCourseList() {
        return createCourseList;
    }

    public void setCreateCourseList(List<String> createCourseList) {
        this.createCourseList = createCourseList;
    }

    public String getActivityTotalCount() {
        return activityTotalCount;
    }

    public void setActivityTotalCount(String activityTotalCount) {
        this.activityTotalCount = activityTotalCount;
    }

    public static synchronized CreateColumnMessage getInstance() {
        if (instance == null) {
            instance = new CreateColumnMessage();
        }
        return instance;
    }

    /**
     * Code still holding an old reference keeps using the dropped object; only later getInstance
     * calls see the new one.
     */
    public static synchronized void destroy() {
        instance = null;
    }

    /**
     * Stores the column exactly as setColumnBean does.
     */
    public void SetColumnBean(ColumnBean.ColumnsBean columnBean) {
        this.columnBean = columnBean;
    }

}
