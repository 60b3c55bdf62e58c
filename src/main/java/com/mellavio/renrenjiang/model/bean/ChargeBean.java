/*
 * Holds one charge record: amount, avatar, nickname, body, subject, id and pay_date. The static
 * getListFromJsonArray builds a list of these from JSON text. fastjson fills each element through
 * the setters, so the setter names decide which keys are read.
 */
package com.mellavio.renrenjiang.model.bean;

import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import java.io.Serializable;
import java.util.List;

public class ChargeBean implements Serializable {
    private String amount;
    private String avatar;
    private String nickname;
    private String body;
    private String subject;
    private int id;
    /**
     * A long that stays 0 when the JSON lacks it.
     */
    private long pay_date;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getPay_date() {
        return pay_date;
    }

    public void setPay_date(long pay_date) {
        this.pay_date = pay_date;
    }

    /**
     * Reads a top-level JSON array of ChargeBean objects. Null, empty or malformed text gives null.
     */
    public static List<ChargeBean> getListFromJsonArray(String json) {
        // TextUtils.isEmpty is true for both null and "", so neither one reaches the parser.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // fastjson skips keys that have no matching setter. An element missing a key keeps
            // that field's default.
            return JSON.parseArray(json, ChargeBean.class);
        } catch (JSONException e) {
            return null;
        }
    }

}
