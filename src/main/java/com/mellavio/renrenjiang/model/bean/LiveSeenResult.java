/*
 * Holds a result string and two separate lists of ActivitiesBean, list and activities. Each setter
 * replaces only its own reference, so the two lists can differ, or either can be null.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class LiveSeenResult implements Serializable {
    private List<ActivitiesBean> list;
    private String result;
    private List<ActivitiesBean> activities;

    public List<ActivitiesBean> getList() {
        return list;
    }

    public void setList(List<ActivitiesBean> list) {
        this.list = list;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
    }

}
