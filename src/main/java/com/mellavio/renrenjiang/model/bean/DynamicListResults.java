/*
 * Holds one list of DynamicListBean items behind a getter and setter; the nested ListBean type
 * declares no members at all.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class DynamicListResults implements Serializable {
    private List<DynamicListBean> list;

    public List<DynamicListBean> getList() {
        return list;
    }

    public void setList(List<DynamicListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
    }
}
