/*
 * Carries a list of ShortVideoBean items with a result string; the getter hands back the stored
 * list itself, so changes made through it show in this bean.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class GuideListBean implements Serializable {
    private List<ShortVideoBean> list;
    private String result;

    public List<ShortVideoBean> getList() {
        return list;
    }

    public void setList(List<ShortVideoBean> list) {
        this.list = list;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
