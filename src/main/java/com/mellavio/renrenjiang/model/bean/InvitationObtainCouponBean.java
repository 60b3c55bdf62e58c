/*
 * Holds one coupon record: an id, an int status, an int amount and a long deadline, all stored as
 * given with no checks.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class InvitationObtainCouponBean implements Serializable {
    private int id;
    private int status;
    /**
     * amount is an int, so it cannot hold a fractional sum.
     */
    private int amount;
    /**
     * deadline is a long; nothing in this class fixes its unit or checks it against the current
     * time.
     */
    private long deadline;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

}
