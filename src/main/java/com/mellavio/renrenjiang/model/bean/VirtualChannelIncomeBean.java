/*
 * Holds two float totals, total_income and today_income, with plain accessors. Both default to 0
 * and are not rounded or checked.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class VirtualChannelIncomeBean implements Serializable {
    private float total_income;
    private float today_income;

    public float getTotal_income() {
        return total_income;
    }

    public void setTotal_income(float total_income) {
        this.total_income = total_income;
    }

    public float getToday_income() {
        return today_income;
    }

    public void setToday_income(float today_income) {
        this.today_income = today_income;
    }

}
