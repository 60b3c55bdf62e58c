/*
 * Holds an achievement-card detail response: the strings continuousStudy, message, qrcode, result
 * and studyKnob, the int param, and one nested DataBean record. Members are plain fields behind
 * direct getters and setters, with no checks or copying.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * 成就卡
 */
public class UserAchievementCardDetail implements Serializable {

    private String continuousStudy;
    /**
     * data starts null until setData runs, so check it before reading its fields.
     */
    private DataBean data;
    private String message;
    /**
     * param is a primitive int and reads 0 when never set.
     */
    private int param;
    /**
     * The top-level qrcode is a String while DataBean.qrcode is an Object. They are separate
     * fields, and setting one does not touch the other.
     */
    private String qrcode;
    private String result;
    private String studyKnob;

    public String getContinuousStudy() {
        return continuousStudy;
    }

    public void setContinuousStudy(String continuousStudy) {
        this.continuousStudy = continuousStudy;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getParam() {
        return param;
    }

    public void setParam(int param) {
        this.param = param;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStudyKnob() {
        return studyKnob;
    }

    public void setStudyKnob(String studyKnob) {
        this.studyKnob = studyKnob;
    }

    /**
     * Matches UserAchievementCard.MorningBean field for field except thumbnail, which is Object
     * here rather than String, so code shared between the two needs a cast for that field.
     */
    public static class DataBean implements Serializable {

        private Object background;
        private int id;
        private Object qrcode;
        /**
         * thumbnail accepts any value and getThumbnail returns it as Object, so check it with
         * instanceof String before using it as text. For the card to serialize, the value must be
         * Serializable or null.
         */
        private Object thumbnail;
        private long today;
        private int total_days;
        private int type;
        private int user_id;

        public Object getBackground() {
            return background;
        }

        public void setBackground(Object background) {
            this.background = background;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getQrcode() {
            return qrcode;
        }

        public void setQrcode(Object qrcode) {
            this.qrcode = qrcode;
        }

        public Object getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(Object thumbnail) {
            this.thumbnail = thumbnail;
        }

        public long getToday() {
            return today;
        }

        public void setToday(long today) {
            this.today = today;
        }

        public int getTotal_days() {
            return total_days;
        }

        public void setTotal_days(int total_days) {
            this.total_days = total_days;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
