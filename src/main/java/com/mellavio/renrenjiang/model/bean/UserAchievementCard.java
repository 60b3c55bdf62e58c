/*
 * Holds one achievement-card response: the strings result, message, content and imgUrl, plus four
 * nested card records named morning, night, continue7 and total50. Every member is a plain field
 * with a getter and a setter that read or write it directly. There are no checks, no copying and
 * no shared state, so calls can come in any order. The four nested classes repeat one field set.
 * MorningBean and NightBean keep id, total_days, type and user_id as primitives, while
 * Continue7Bean and Total50Bean keep them as Object.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * 用户成就卡片
 */
public class UserAchievementCard implements Serializable {

    /**
     * result and message are stored exactly as set, and nothing here checks or interprets their
     * values.
     */
    private String result;
    private String message;
    private String content;
    private String imgUrl;
    /**
     * The four nested records start null and stay null until their setters run, so a reader must
     * null-check each one before calling its getters.
     */
    private MorningBean morning;
    private NightBean night;
    private Continue7Bean continue7;
    private Total50Bean total50;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public MorningBean getMorning() {
        return morning;
    }

    public void setMorning(MorningBean morning) {
        this.morning = morning;
    }

    public NightBean getNight() {
        return night;
    }

    public void setNight(NightBean night) {
        this.night = night;
    }

    public Continue7Bean getContinue7() {
        return continue7;
    }

    public void setContinue7(Continue7Bean continue7) {
        this.continue7 = continue7;
    }

    public Total50Bean getTotal50() {
        return total50;
    }

    public void setTotal50(Total50Bean total50) {
        this.total50 = total50;
    }

    /**
     * Static and Serializable, so it can be created without an outer instance, and a card holding
     * it can be serialized with it inside.
     */
    public static class MorningBean implements Serializable{
        /**
         * background and qrcode are typed Object, so they accept any value or null. Serializing
         * the card throws NotSerializableException if the value held is not itself Serializable.
         */
        private Object background;
        /**
         * Primitive fields read 0 when never set, so an unset id or total_days can't be told apart
         * from a real 0.
         */
        private int id;
        private Object qrcode;
        private String thumbnail;
        /**
         * today is a long while the other numbers are int, so keep it as long when passing it on,
         * or large values are cut by narrowing.
         */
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

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public long getToday() {
            return today;
        }

        public void setToday(long today) {
            this.today = today;
        }

        /**
         * Accessor names keep the field's underscore, so any tool that finds properties through
         * accessor names sees total_days. Renaming the field or its accessors changes that
         * property name.
         */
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

    /**
     * Has the same fields and types as MorningBean but is a distinct class, so a value of one
     * can't be assigned to the other; copy field by field when needed.
     */
    public static class NightBean implements Serializable{

        private Object background;
        private int id;
        private Object qrcode;
        private String thumbnail;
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

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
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

    /**
     * Unlike MorningBean, id, total_days, type and user_id are Object here. The getters return
     * whatever was set, such as an Integer or null, so numeric use needs an instanceof check or a
     * cast.
     */
    public static class Continue7Bean implements Serializable{

        private Object background;
        private Object id;
        private Object qrcode;
        private String thumbnail;
        /**
         * today stays a primitive long even in this class, so it reads 0 when unset rather than
         * null.
         */
        private long today;
        private Object total_days;
        private Object type;
        private Object user_id;

        public Object getBackground() {
            return background;
        }

        public void setBackground(Object background) {
            this.background = background;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getQrcode() {
            return qrcode;
        }

        public void setQrcode(Object qrcode) {
            this.qrcode = qrcode;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public long getToday() {
            return today;
        }

        public void setToday(long today) {
            this.today = today;
        }

        /**
         * Returns the stored Object unchanged. A caller casting it to Integer gets
         * ClassCastException if another type was stored, and unboxing a null into int throws
         * NullPointerException.
         */
        public Object getTotal_days() {
            return total_days;
        }

        public void setTotal_days(Object total_days) {
            this.total_days = total_days;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getUser_id() {
            return user_id;
        }

        public void setUser_id(Object user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Same Object-typed shape as Continue7Bean but a separate class, so a field change made to one
     * has to be repeated in the other to keep them matching.
     */
    public static class Total50Bean implements Serializable{

        private Object background;
        private Object id;
        private Object qrcode;
        private String thumbnail;
        private long today;
        private Object total_days;
        private Object type;
        private Object user_id;

        public Object getBackground() {
            return background;
        }

        public void setBackground(Object background) {
            this.background = background;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getQrcode() {
            return qrcode;
        }

        public void setQrcode(Object qrcode) {
            this.qrcode = qrcode;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public long getToday() {
            return today;
        }

        public void setToday(long today) {
            this.today = today;
        }

        public Object getTotal_days() {
            return total_days;
        }

        public void setTotal_days(Object total_days) {
            this.total_days = total_days;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public Object getUser_id() {
            return user_id;
        }

        public void setUser_id(Object user_id) {
            this.user_id = user_id;
        }
    }
}
