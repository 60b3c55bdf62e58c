/*
 * Wraps a list of LiveCouponBean entries together with a String result, which is stored exactly as
 * supplied.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class ReceiverCouponList {
    private List<LiveCouponBean> list;
    private String result;

    public List<LiveCouponBean> getList() {
        return list;
    }

    public String getResult() {
        return result;
    }

    public void setList(List<LiveCouponBean> list) {
        this.list = list;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
