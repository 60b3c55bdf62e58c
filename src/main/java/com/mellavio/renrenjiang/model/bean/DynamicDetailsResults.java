/*
 * Pairs a result string with one DynamicListBean as data; data stays null until set, so callers
 * check it before reading its fields.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class DynamicDetailsResults implements Serializable {
    private String result;
    private DynamicListBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DynamicListBean getData() {
        return data;
    }

    public void setData(DynamicListBean data) {
        this.data = data;
    }

}
