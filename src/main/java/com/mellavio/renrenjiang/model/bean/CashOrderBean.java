/*
 * Holds a list of withdran entries, each with an int status and a cash_money string.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class CashOrderBean implements Serializable {
    private List<WithdranBean> withdran;

    public List<WithdranBean> getWithdran() {
        return withdran;
    }

    public void setWithdran(List<WithdranBean> withdran) {
        this.withdran = withdran;
    }

    public static class WithdranBean implements Serializable {
        /**
         * An int code whose values are not defined here; it reads 0 when never set.
         */
        private int status;
        /**
         * The amount is text, so it needs parsing before any arithmetic.
         */
        private String cash_money;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCash_money() {
            return cash_money;
        }

        public void setCash_money(String cash_money) {
            this.cash_money = cash_money;
        }

    }
}
