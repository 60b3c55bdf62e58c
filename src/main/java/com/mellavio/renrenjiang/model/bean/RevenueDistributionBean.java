/*
 * Mutable record for a single revenue-distribution entry: payer identity (nickname, avatar, uid,
 * user_id), payment details (amount, pay_date, trade_type, ping_id) and descriptive text (subject,
 * body, subclass). Unlike several neighbouring beans it does not implement Serializable.
 */
package com.mellavio.renrenjiang.model.bean;

public class RevenueDistributionBean {

    /**
     * amount is a String, so any arithmetic on it needs parsing by the caller.
     */
    private String amount;
    private String avatar;
    private String body;
    private int id;
    private String nickname;
    /**
     * pay_date is an int and is stored unchanged; 0 means it was never set.
     */
    private int pay_date;
    /**
     * ping_id is a String kept independent of the int id field.
     */
    private String ping_id;
    private String subclass;
    private String subject;
    private String trade_type;
    /**
     * The String uid and the int user_id are separate values, and nothing here keeps them
     * consistent.
     */
    private String uid;
    private int user_id;

    public String getAmount() {
        return amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBody() {
        return body;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPay_date() {
        return pay_date;
    }

    public String getPing_id() {
        return ping_id;
    }

    public String getSubclass() {
        return subclass;
    }

    public String getSubject() {
        return subject;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public String getUid() {
        return uid;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPay_date(int pay_date) {
        this.pay_date = pay_date;
    }

    public void setPing_id(String ping_id) {
        this.ping_id = ping_id;
    }

    public void setSubclass(String subclass) {
        this.subclass = subclass;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
