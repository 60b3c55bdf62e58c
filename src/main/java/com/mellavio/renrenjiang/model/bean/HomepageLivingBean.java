/*
 * Wraps one list of ActivitiesBean entries, which is held as given and stays null until setList is
 * called.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class HomepageLivingBean implements Serializable {
    private List<ActivitiesBean> list;

    public List<ActivitiesBean> getList() {
        return list;
    }

    public void setList(List<ActivitiesBean> list) {
        this.list = list;
    }

}
