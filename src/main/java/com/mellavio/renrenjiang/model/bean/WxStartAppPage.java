/*
 * Pairs a page string with an int targetId through plain setters and getters, and both fields are
 * Serializable.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class WxStartAppPage implements Serializable{
    private String page;
    /**
     * Reads 0 until setTargetId is called, so 0 can't be told apart from an unset id.
     */
    private int targetId;

    public void setPage(String page) {
        this.page = page;
    }

    public String getPage() {
        return page;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getTargetId() {
        return targetId;
    }
}
