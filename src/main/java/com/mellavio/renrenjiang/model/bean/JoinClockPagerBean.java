/*
 * Pairs one page of JoinClockBean entries with a result string; the list is null until set, and
 * nothing here checks result.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class JoinClockPagerBean implements Serializable {
    private List<JoinClockBean> list;
    private String result;

    public List<JoinClockBean> getList() {
        return list;
    }

    public void setList(List<JoinClockBean> list) {
        this.list = list;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
