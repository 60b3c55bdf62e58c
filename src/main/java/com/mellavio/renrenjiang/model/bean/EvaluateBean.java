/*
 * Holds one evaluation entry (nickname, text, mark, creation time, avatar) and turns a JSON array
 * string into a list of such entries through fastjson.
 */
package com.mellavio.renrenjiang.model.bean;

import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import java.io.Serializable;
import java.util.List;

/**
 * fastjson binds by setter name, so setUser_nickname fills the property user_nickname; renaming a
 * setter changes which JSON key fills the field.
 */
public class EvaluateBean implements Serializable {
    private String user_nickname;
    private String evaluate;
    private String mark;
    /**
     * Primitive long, so an entry whose JSON lacks this key keeps 0 rather than null.
     */
    private long created_at;
    private String user_avatar;

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    /**
     * Reads a top-level JSON array of EvaluateBean objects. Null, empty or malformed text gives null.
     */
    public static List<EvaluateBean> getListFromString(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Only JSONException is caught, so any other exception thrown here reaches the caller;
            // on success the result is a new list, which is empty for the text "[]".
            return JSON.parseArray(json, EvaluateBean.class);
        } catch (JSONException e) {
            return null;
        }
    }

}
