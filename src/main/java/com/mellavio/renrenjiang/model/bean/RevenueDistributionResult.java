/*
 * Pairs a list of RevenueDistributionBean entries with a String result; both are stored and
 * returned without checks.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class RevenueDistributionResult {

    private List<RevenueDistributionBean> list;
    private String result;

    public List<RevenueDistributionBean> getList() {
        return list;
    }

    public String getResult() {
        return result;
    }

    public void setList(List<RevenueDistributionBean> list) {
        this.list = list;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
