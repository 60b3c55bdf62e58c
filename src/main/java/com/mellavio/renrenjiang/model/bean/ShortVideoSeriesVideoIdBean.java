/*
 * Holds a result string and a list of boxed Integer ids, so an element may be null, and unboxing
 * such an element to int throws NullPointerException.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class ShortVideoSeriesVideoIdBean implements Serializable {

    private String result;
    private List<Integer> list;

    public List<Integer> getList() {
        return list;
    }

    public String getResult() {
        return result;
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
