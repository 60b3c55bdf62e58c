/*
 * Carries one page of items: a result string, a count and a list of ShortVideoBean entries.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class ShortVideoPageBean {
    /**
     * count has package access while list and result are private, and nothing checks count against
     * list.size().
     */
    int count;
    private List<ShortVideoBean> list;
    private String result;

    public int getCount() {
        return count;
    }

    public List<ShortVideoBean> getList() {
        return list;
    }

    public String getResult() {
        return result;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ShortVideoBean> list) {
        this.list = list;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
