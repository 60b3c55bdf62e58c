/*
 * Pairs a result string with a list of this package's ActivitiesBean items; both stay null until
 * set.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class ChannelActivitysResult {


    /**
     * activities : [{...}]
     * result : success
     */

    private String result;
    private List<ActivitiesBean> activities;


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this bean.
     */
    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
    }

}
