/*
 * Holds one set of distribution figures: two nested lists, salers and records, plus string totals
 * split into member and activity parts, and a user nickname, avatar and sales.
 * createJsonFromString fills the whole graph from one JSON object, building SalersBean and
 * RecordsBean elements for the two arrays. It returns null instead of throwing when the text is
 * empty or raises a JSONException. All figures are kept as strings, so nothing here adds, checks
 * or reconciles them.
 */
package com.mellavio.renrenjiang.model.bean;

import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import java.io.Serializable;
import java.util.List;

public class DistributionBean extends ItemBean implements Serializable {
    /**
     * Null, not empty, until set or parsed; a JSON object without a salers key leaves it null, so
     * callers check before iterating.
     */
    private List<SalersBean> salers;
    /**
     * Same null rule as salers; records and salers are independent lists, and nothing ties their
     * sizes to total_rows or saler_count.
     */
    private List<RecordsBean> records;
    /**
     * Totals are strings, so adding member_total_income and activity_total_income and comparing
     * the sum with total_income needs parsing first; this class does not check that they agree.
     */
    private String total_income;
    private String total_rows;
    private String saler_count;
    /**
     * The member_ and activity_ fields form parallel pairs of row counts, incomes, sale rows and
     * sales; each is set on its own and stays null when the JSON lacks it.
     */
    private String member_total_rows;
    private String activity_total_rows;
    private String member_total_income;
    private String activity_total_income;
    private String user_nickname;
    private String sales;
    private String share_income;
    private String member_sale_rows;
    private String member_sales;
    private String activity_sale_rows;
    private String activity_sales;
    private String user_avatar;

    public List<SalersBean> getSalers() {
        return salers;
    }

    public void setSalers(List<SalersBean> salers) {
        this.salers = salers;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }

    public String getTotal_rows() {
        return total_rows;
    }

    public void setTotal_rows(String total_rows) {
        this.total_rows = total_rows;
    }

    public String getSaler_count() {
        return saler_count;
    }

    public void setSaler_count(String saler_count) {
        this.saler_count = saler_count;
    }

    public String getMember_total_rows() {
        return member_total_rows;
    }

    public void setMember_total_rows(String member_total_rows) {
        this.member_total_rows = member_total_rows;
    }

    public String getActivity_total_rows() {
        return activity_total_rows;
    }

    public void setActivity_total_rows(String activity_total_rows) {
        this.activity_total_rows = activity_total_rows;
    }

    public String getMember_total_income() {
        return member_total_income;
    }

    public void setMember_total_income(String member_total_income) {
        this.member_total_income = member_total_income;
    }

    public String getActivity_total_income() {
        return activity_total_income;
    }

    public void setActivity_total_income(String activity_total_income) {
        this.activity_total_income = activity_total_income;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getShare_income() {
        return share_income;
    }

    public void setShare_income(String share_income) {
        this.share_income = share_income;
    }

    public String getMember_sale_rows() {
        return member_sale_rows;
    }

    public void setMember_sale_rows(String member_sale_rows) {
        this.member_sale_rows = member_sale_rows;
    }

    public String getMember_sales() {
        return member_sales;
    }

    public void setMember_sales(String member_sales) {
        this.member_sales = member_sales;
    }

    public String getActivity_sale_rows() {
        return activity_sale_rows;
    }

    public void setActivity_sale_rows(String activity_sale_rows) {
        this.activity_sale_rows = activity_sale_rows;
    }

    public String getActivity_sales() {
        return activity_sales;
    }

    public void setActivity_sales(String activity_sales) {
        this.activity_sales = activity_sales;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    /**
     * Reads one DistributionBean JSON object; keys it lacks keep their defaults. Null, empty or malformed text
     * gives null.
     */
    public static DistributionBean createJsonFromString(String json) {
        // A whitespace-only string is not empty for TextUtils.isEmpty and goes on to the parser.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // The generic element types declared on salers and records let fastjson build
            // SalersBean and RecordsBean objects for those arrays instead of plain JSON objects.
            return JSON.parseObject(json, DistributionBean.class);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * One row of the records list: a subject, a price and share_income as strings, plus a long
     * time_at; like the outer class it extends ItemBean.
     */
    public static class RecordsBean extends ItemBean implements Serializable {
        private String subject;
        private String price;
        private String share_income;
        /**
         * A long with no unit conversion here; it stays 0 when the JSON omits it.
         */
        private long time_at;

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getShare_income() {
            return share_income;
        }

        public void setShare_income(String share_income) {
            this.share_income = share_income;
        }

        public long getTime_at() {
            return time_at;
        }

        public void setTime_at(long time_at) {
            this.time_at = time_at;
        }

    }

    /**
     * One row of the salers list; user_id is an int while sales and sale_rows are strings,
     * matching the outer class's string figures.
     */
    public static class SalersBean extends ItemBean implements Serializable {
        private int user_id;
        private String user_nickname;
        private String sales;
        private String sale_rows;
        private long time_at;
        /**
         * user_avatar and user_nickname stay null when the JSON lacks them.
         */
        private String user_avatar;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getSale_rows() {
            return sale_rows;
        }

        public void setSale_rows(String sale_rows) {
            this.sale_rows = sale_rows;
        }

        public long getTime_at() {
            return time_at;
        }

        public void setTime_at(long time_at) {
            this.time_at = time_at;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

    }
}
