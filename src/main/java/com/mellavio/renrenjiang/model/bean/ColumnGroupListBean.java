/*
 * Wraps a list of ColumnCollageBean.GroupBean records, storing and returning the list reference
 * without copying.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class ColumnGroupListBean {
    private List<ColumnCollageBean.GroupBean> groups;

    public List<ColumnCollageBean.GroupBean> getGroups() {
        return groups;
    }

    public void setGroups(List<ColumnCollageBean.GroupBean> groups) {
        this.groups = groups;
    }
}
