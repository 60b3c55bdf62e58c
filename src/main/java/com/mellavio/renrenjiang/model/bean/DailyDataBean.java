/*
 * Holds four string figures, two incomes and two counts. It builds itself from JSON text through
 * createBeanFromJsonString, which returns null instead of throwing when the input is empty or
 * raises a JSONException.
 */
package com.mellavio.renrenjiang.model.bean;

import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import java.io.Serializable;

public class DailyDataBean extends ItemBean implements Serializable {
    /**
     * Figures stay as the text received, so a value like "12.50" keeps its formatting and needs
     * parsing before arithmetic.
     */
    private String today_income;
    private String total_income;
    private String activities_count;
    private String orders_count;

    public String getToday_income() {
        return today_income;
    }

    public void setToday_income(String today_income) {
        this.today_income = today_income;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getActivities_count() {
        return activities_count;
    }

    public void setActivities_count(String activities_count) {
        this.activities_count = activities_count;
    }

    public String getOrders_count() {
        return orders_count;
    }

    public void setOrders_count(String orders_count) {
        this.orders_count = orders_count;
    }

    /**
     * Reads one DailyDataBean JSON object; keys it lacks keep their defaults. Null, empty or malformed text
     * gives null.
     */
    public static DailyDataBean createBeanFromJsonString(String json) {
        // TextUtils.isEmpty only catches null and zero length; a string of spaces passes on to the
        // parser.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, DailyDataBean.class);
        } catch (JSONException e) {
            return null;
        }
    }

}
