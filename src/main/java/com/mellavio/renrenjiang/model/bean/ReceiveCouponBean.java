/*
 * Mutable holder for one coupon record: ids, timestamps, discount values and the target the coupon
 * points at. It has no logic or validation, and getters return exactly what the setters stored.
 * Every field is a primitive or a String, so default Java serialization covers the whole object.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class ReceiveCouponBean implements Serializable{
    /**
     * Numeric fields default to 0 and String fields to null when never set, so callers cannot tell
     * an absent value from a real zero.
     */
    private int id;
    private int user_id;
    private String act;
    /**
     * The four time fields (created_at, updated_at, deadline, started_at) are long values, stored
     * and returned unchanged with no unit conversion.
     */
    private long created_at;
    private long updated_at;
    private long deadline;
    /**
     * target_price, exemption_scale and amount are doubles; no rounding or range check is applied
     * here.
     */
    private double target_price;
    /**
     * ctype (an int) and type (a String) are set independently, and nothing here links one to the
     * other.
     */
    private int ctype;
    private String type;
    private double exemption_scale;
    private double amount;
    private int target_subscriptions;
    private int num;
    private int status;
    private String title;
    private long started_at;
    /**
     * The target_* fields describe what the coupon applies to; target_id and target_type come from
     * independent setters and are not checked against each other.
     */
    private int target_id;
    private String target_type;
    private String target_title;
    private String target_background;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getAct() {
        return act;
    }

    public long getCreated_at() {
        return created_at;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public long getDeadline() {
        return deadline;
    }

    public int getCtype() {
        return ctype;
    }

    public String getType() {
        return type;
    }

    public double getExemption_scale() {
        return exemption_scale;
    }

    public double getAmount() {
        return amount;
    }

    public int getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public long getStarted_at() {
        return started_at;
    }

    public int getTarget_id() {
        return target_id;
    }

    public String getTarget_type() {
        return target_type;
    }

    public String getTarget_title() {
        return target_title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExemption_scale(double exemption_scale) {
        this.exemption_scale = exemption_scale;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStarted_at(long started_at) {
        this.started_at = started_at;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public void setTarget_title(String target_title) {
        this.target_title = target_title;
    }

    /**
     * The accessors for target_price, target_subscriptions and target_background sit apart from
     * the rest but behave the same way: plain reads and writes.
     */
    public double getTarget_price() {
        return target_price;
    }

    public void setTarget_price(double target_price) {
        this.target_price = target_price;
    }

    public int getTarget_subscriptions() {
        return target_subscriptions;
    }

    public void setTarget_subscriptions(int target_subscriptions) {
        this.target_subscriptions = target_subscriptions;
    }

    public String getTarget_background() {
        return target_background;
    }

    public void setTarget_background(String target_background) {
        this.target_background = target_background;
    }
}
