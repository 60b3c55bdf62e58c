/*
 * Holds one coupon record as flat Serializable fields that are set and read one by one. Most
 * numbers are primitives, so an unset int, long or double reads as 0 rather than null, and a
 * caller cannot tell a missing value from a real zero. Only the strings, used_num among them, can
 * be null.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class LiveCouponBean implements Serializable {
    private int item_type;
    private String target_title;
    private int num;
    private int amount;
    /**
     * exemption_scale and target_price are doubles, the only fractional fields here; amount is an
     * int and keeps no fractional part.
     */
    private double exemption_scale;
    private long deadline;
    private int received_num;
    /**
     * received_num is an int but used_num is a String. Comparing the two needs Integer.parseInt on
     * used_num first, which throws NumberFormatException on null or non-numeric text.
     */
    private String used_num;
    private int user_id;
    private int target_id;
    private String title;
    private double target_price;
    private int id;

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getTarget_title() {
        return target_title;
    }

    public void setTarget_title(String target_title) {
        this.target_title = target_title;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public double getExemption_scale() {
        return exemption_scale;
    }

    public void setExemption_scale(double exemption_scale) {
        this.exemption_scale = exemption_scale;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public int getReceived_num() {
        return received_num;
    }

    public void setReceived_num(int received_num) {
        this.received_num = received_num;
    }

    public String getUsed_num() {
        return used_num;
    }

    public void setUsed_num(String used_num) {
        this.used_num = used_num;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getTarget_price() {
        return target_price;
    }

    public void setTarget_price(double target_price) {
        this.target_price = target_price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
