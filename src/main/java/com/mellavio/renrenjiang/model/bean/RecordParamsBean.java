/*
 * Carries recording parameters (platform, code_rate, pattern, width, height) on top of ItemBean. A
 * static factory builds an instance from a JSON string with fastjson.
 */
package com.mellavio.renrenjiang.model.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class RecordParamsBean extends ItemBean implements Serializable{

    /**
     * A fixed serialVersionUID keeps instances serialized by one build readable by another, as
     * long as the field types stay compatible.
     */
    private static final long serialVersionUID = 8912377546155647436L;

    private String platform;
    private int code_rate;
    private int pattern;
    private int width;
    private int height;

    public String getPlatform() {
        return platform;
    }

    public int getCode_rate() {
        return code_rate;
    }

    public int getPattern() {
        return pattern;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCode_rate(int code_rate) {
        this.code_rate = code_rate;
    }

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * 将json字符串数据转为对象
     */

    public static RecordParamsBean createFromJsonStr(String json){
        // A null or zero-length string returns null without reaching the parser.
        if (null != json && json.length() > 0) {
            // Any parse failure is caught and logged, and the method then falls through to return
            // null. Callers therefore get null for empty input and for malformed JSON alike, and
            // must check for it.
            try {
                return JSON.parseObject(json,RecordParamsBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
