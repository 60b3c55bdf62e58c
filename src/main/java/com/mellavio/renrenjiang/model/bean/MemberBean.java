/*
 * Holds one membership offer read from JSON: a price, a period, rule and description text, a share
 * link, a status code and a followship flag. The static factory turns a raw response string into
 * an instance through fastjson, which binds each JSON key to the field of the same name. Keys the
 * text lacks keep Java defaults, such as 0 for price and false for followship. Implementing
 * Serializable lets a parsed instance be written as one object, for example into an Intent extra.
 */
package com.mellavio.renrenjiang.model.bean;

import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import java.io.Serializable;

public class MemberBean implements Serializable {
    private double price;
    private int period;
    private String rules;
    private String description;
    private String share_url;
    private int status;
    private boolean followship;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isFollowship() {
        return followship;
    }

    public void setFollowship(boolean followship) {
        this.followship = followship;
    }

    /**
     * Reads one MemberBean JSON object; keys it lacks keep their defaults. Null, empty or malformed text
     * gives null.
     */
    public static MemberBean createFromAnchorJsonString(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, MemberBean.class);
        } catch (JSONException e) {
            return null;
        }
    }

}
