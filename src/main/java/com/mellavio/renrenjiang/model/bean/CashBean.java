/*
 * Holds four money values as strings: money_income, money_virtual, withdraw and total, each with a
 * plain getter and setter.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class CashBean implements Serializable {
    /**
     * These are kept as text, so any sum or comparison needs parsing first. Nothing here checks
     * that total agrees with the other values.
     */
    private String money_income;
    private String money_virtual;
    private String withdraw;
    private String total;

    public String getMoney_income() {
        return money_income;
    }

    public void setMoney_income(String money_income) {
        this.money_income = money_income;
    }

    public String getMoney_virtual() {
        return money_virtual;
    }

    public void setMoney_virtual(String money_virtual) {
        this.money_virtual = money_virtual;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(String withdraw) {
        this.withdraw = withdraw;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
