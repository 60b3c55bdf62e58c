/*
 * Holds one record with a title, a long created_at time, a String price, a double share_scale and
 * a String share_amount. share_amount is stored as given rather than derived from price and
 * share_scale, so the three values can disagree.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class VirtualAgentItemBean implements Serializable {
    private String title;
    private long created_at;
    private String price;
    private double share_scale;
    private String share_amount;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getShare_scale() {
        return share_scale;
    }

    public void setShare_scale(double share_scale) {
        this.share_scale = share_scale;
    }

    public String getShare_amount() {
        return share_amount;
    }

    public void setShare_amount(String share_amount) {
        this.share_amount = share_amount;
    }

}
