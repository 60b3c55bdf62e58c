/*
 * Holds a reply with a string result, a string reason and a first_apply flag, all reached through
 * getters and setters.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class ApplylicenseBean implements Serializable {
    private String result;
    private String reason;
    /**
     * This is false when never set. The is-prefixed getter is the bean form for a boolean.
     */
    private boolean first_apply;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isFirst_apply() {
        return first_apply;
    }

    public void setFirst_apply(boolean first_apply) {
        this.first_apply = first_apply;
    }

}
