/*
 * Pairs a start time, kept as a long that reads 0 until set, with a price kept as text; RrjPresale
 * uses it as its map values.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class PresaleData implements Serializable {
    private long startedAt;
    private String price;

    public long getStartedAt() {
        return startedAt;
    }

    public void setStartedAt(long startedAt) {
        this.startedAt = startedAt;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
