/*
 * Maps one order record from JSON, covering the ordered target, buyer and vender profile and
 * contact data, quantity and amounts, evaluations from both sides, the payment time and status
 * codes. Two static readers use fastjson: getListFromString for a bare array of orders and
 * getBeanFromString for a single order object. Fields are bound from JSON keys named the same way,
 * and keys left out keep Java defaults. The class extends ItemBean and implements Serializable so
 * a parsed order can be serialized whole.
 */
package com.mellavio.renrenjiang.model.bean;

import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import java.io.Serializable;
import java.util.List;

public class OrderBean extends ItemBean implements Serializable {
    /**
     * Two status fields exist, order_status and the status field at the end, each filled from its
     * own key; a missing key reads 0, so 0 cannot be told apart from absent.
     */
    private int order_status;
    private int id;
    private int user_id;
    private int target_id;
    private String target_background;
    private String vender_avatar;
    private String user_avatar;
    private String target_title;
    private String contact_name;
    private String contact_phone;
    /**
     * number is an int while total_amount and amount are text, so a value such as "19.80" must be
     * parsed before any arithmetic with number.
     */
    private int number;
    private String total_amount;
    /**
     * order_no is text, so leading zeros and long digit runs are kept exactly as sent.
     */
    private String order_no;
    private String contact_wx;
    private String notes;
    private String mailing_address;
    private String vender_name;
    private String vender_evaluation;
    /**
     * Evaluation levels are text for both vender and buyer, so a level such as "5" must be parsed
     * before numeric comparison.
     */
    private String vender_evaluation_level;
    private String buyer_evaluation;
    private String buyer_evaluation_level;
    private String buyer_nickname;
    /**
     * paid_at is a long; an order whose JSON lacks the key reads 0, and no unit conversion happens
     * here.
     */
    private long paid_at;
    private String user_nickname;
    private String amount;
    private String vender_nickname;
    private String spec_detail_info;
    /**
     * sku_id is an int and defaults to 0 when absent, the same as an explicit 0.
     */
    private int sku_id;
    /**
     * target_type is text, so checks against it need equals rather than ==.
     */
    private String target_type;
    private int status;

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getTarget_background() {
        return target_background;
    }

    public void setTarget_background(String target_background) {
        this.target_background = target_background;
    }

    public String getVender_avatar() {
        return vender_avatar;
    }

    public void setVender_avatar(String vender_avatar) {
        this.vender_avatar = vender_avatar;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getTarget_title() {
        return target_title;
    }

    public void setTarget_title(String target_title) {
        this.target_title = target_title;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getContact_wx() {
        return contact_wx;
    }

    public void setContact_wx(String contact_wx) {
        this.contact_wx = contact_wx;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getMailing_address() {
        return mailing_address;
    }

    public void setMailing_address(String mailing_address) {
        this.mailing_address = mailing_address;
    }

    public String getVender_name() {
        return vender_name;
    }

    public void setVender_name(String vender_name) {
        this.vender_name = vender_name;
    }

    public String getVender_evaluation() {
        return vender_evaluation;
    }

    public void setVender_evaluation(String vender_evaluation) {
        this.vender_evaluation = vender_evaluation;
    }

    public String getVender_evaluation_level() {
        return vender_evaluation_level;
    }

    public void setVender_evaluation_level(String vender_evaluation_level) {
        this.vender_evaluation_level = vender_evaluation_level;
    }

    public String getBuyer_evaluation() {
        return buyer_evaluation;
    }

    public void setBuyer_evaluation(String buyer_evaluation) {
        this.buyer_evaluation = buyer_evaluation;
    }

    public String getBuyer_evaluation_level() {
        return buyer_evaluation_level;
    }

    public void setBuyer_evaluation_level(String buyer_evaluation_level) {
        this.buyer_evaluation_level = buyer_evaluation_level;
    }

    public String getBuyer_nickname() {
        return buyer_nickname;
    }

    public void setBuyer_nickname(String buyer_nickname) {
        this.buyer_nickname = buyer_nickname;
    }

    public long getPaid_at() {
        return paid_at;
    }

    public void setPaid_at(long paid_at) {
        this.paid_at = paid_at;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getVender_nickname() {
        return vender_nickname;
    }

    public void setVender_nickname(String vender_nickname) {
        this.vender_nickname = vender_nickname;
    }

    public String getSpec_detail_info() {
        return spec_detail_info;
    }

    public void setSpec_detail_info(String spec_detail_info) {
        this.spec_detail_info = spec_detail_info;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Reads a top-level JSON array of OrderBean objects. Null, empty or malformed text gives null.
     */
    public static List<OrderBean> getListFromString(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // parseArray requires the text to be a JSON array; a single order object fails with
            // JSONException and yields null, so that form belongs to getBeanFromString.
            return JSON.parseArray(json, OrderBean.class);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Reads one OrderBean JSON object; keys it lacks keep their defaults. Null, empty or malformed text
     * gives null.
     */
    public static OrderBean getBeanFromString(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Pick this reader or getListFromString by the shape of the response; a list passed
            // here yields null instead of one order.
            return JSON.parseObject(json, OrderBean.class);
        } catch (JSONException e) {
            return null;
        }
    }

}
