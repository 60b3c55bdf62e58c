/*
 * Carries four integer counters and builds itself from a JSON string through fastjson in
 * createJsonFromString, which returns null for null or empty text instead of parsing.
 */
package com.mellavio.renrenjiang.model.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class BadgeViewBean implements Serializable{

    /**
     * all : 0
     * unconfirmed : 0
     * unevaluated : 3
     * refund : 0
     */
    private static final long serialVersionUID = -7657997642384304642L;
    private int all;
    private int unconfirmed;
    private int unevaluated;
    private int refund;



    /**
     * Null or zero-length input returns null before fastjson runs; otherwise keys missing from the
     * JSON leave their int at 0, so {"unevaluated":3} yields unevaluated 3 and the other three 0.
     */
    public static BadgeViewBean createJsonFromString(String response) {
        if (response == null || response.length() <= 0) {
            return  null;
        }
        return JSON.parseObject(response, BadgeViewBean.class);
    }


    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getUnconfirmed() {
        return unconfirmed;
    }

    public void setUnconfirmed(int unconfirmed) {
        this.unconfirmed = unconfirmed;
    }

    public int getUnevaluated() {
        return unevaluated;
    }

    public void setUnevaluated(int unevaluated) {
        this.unevaluated = unevaluated;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }
}
