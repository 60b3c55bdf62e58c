/*
 * Holds a list of titled entries, each with a promotion_price kept as text, plus one overall
 * promotion value, all read from JSON keys named like the fields. The list stays null when its key
 * is missing.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class PacketDis implements Serializable {
    private List<ListBean> list;
    /**
     * promotion is a double while each entry's promotion_price is a String, so combining them
     * means parsing the entry price first, for example "12.50" to 12.5.
     */
    private double promotion;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public double getPromotion() {
        return promotion;
    }

    public void setPromotion(double promotion) {
        this.promotion = promotion;
    }

    public static class ListBean implements Serializable {
        private String title;
        private String promotion_price;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPromotion_price() {
            return promotion_price;
        }

        public void setPromotion_price(String promotion_price) {
            this.promotion_price = promotion_price;
        }

    }
}
