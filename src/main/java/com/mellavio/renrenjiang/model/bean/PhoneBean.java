/*
 * Holds a result and a message as text, and a static factory turns a JSON string into an instance
 * with fastjson, giving null instead of an exception for text it cannot use.
 */
package com.mellavio.renrenjiang.model.bean;

import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import java.io.Serializable;

public class PhoneBean implements Serializable {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Reads one PhoneBean JSON object; keys it lacks keep their defaults. Null, empty or malformed text
     * gives null.
     */
    public static PhoneBean createBeanFromString(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, PhoneBean.class);
        } catch (JSONException e) {
            return null;
        }
    }

}
