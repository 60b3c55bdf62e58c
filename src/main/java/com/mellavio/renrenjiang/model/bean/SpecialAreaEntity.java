/*
 * Wraps one list of ShortVideoBean items under the name list; it is null until setList is called.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class SpecialAreaEntity implements Serializable {
    private List<ShortVideoBean> list;

    public List<ShortVideoBean> getList() {
        return list;
    }

    public void setList(List<ShortVideoBean> list) {
        this.list = list;
    }

}
