/*
 * Wraps one list value that is held as a single String, not as a parsed collection.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class PurchaseListBean implements Serializable {
    private String list;

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

}
