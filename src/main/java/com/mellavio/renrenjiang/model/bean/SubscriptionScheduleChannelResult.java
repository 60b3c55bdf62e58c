/*
 * Pairs a result string with a list of MainRecommndChannelBean through plain accessors, and is
 * Serializable.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class SubscriptionScheduleChannelResult implements Serializable {

    private String result;
    /**
     * Package-private rather than private, so code in this package can read or replace list
     * directly without calling setList.
     */
    List<MainRecommndChannelBean> list;

    public List<MainRecommndChannelBean> getList() {
        return list;
    }

    public String getResult() {
        return result;
    }

    public void setList(List<MainRecommndChannelBean> list) {
        this.list = list;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
