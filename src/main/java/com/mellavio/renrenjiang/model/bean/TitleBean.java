/*
 * Holds five strings with plain accessors and a toString that prints them all.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class TitleBean implements Serializable{

    private String hot_recommends_all;
    private String record_recommends;
    private String live_recommends;
    private String hot_recommends_price;
    private String result;

    public String getHot_recommends_all() {
        return hot_recommends_all;
    }

    public void setHot_recommends_all(String hot_recommends_all) {
        this.hot_recommends_all = hot_recommends_all;
    }

    public String getRecord_recommends() {
        return record_recommends;
    }

    public void setRecord_recommends(String record_recommends) {
        this.record_recommends = record_recommends;
    }

    public String getLive_recommends() {
        return live_recommends;
    }

    public void setLive_recommends(String live_recommends) {
        this.live_recommends = live_recommends;
    }

    public String getHot_recommends_price() {
        return hot_recommends_price;
    }

    public void setHot_recommends_price(String hot_recommends_price) {
        this.hot_recommends_price = hot_recommends_price;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Prints fields in an order different from their declaration and wraps each in single quotes
     * even when null, so a null field and the text "null" look the same. With hot_recommends_all
     * set to "A" and the rest unset, the output is TitleBean{hot_recommends_all='A',
     * hot_recommends_price='null', live_recommends='null', record_recommends='null',
     * result='null'}.
     */
    @Override
    public String toString() {
        return "TitleBean{" +
                "hot_recommends_all='" + hot_recommends_all + '\'' +
                ", hot_recommends_price='" + hot_recommends_price + '\'' +
                ", live_recommends='" + live_recommends + '\'' +
                ", record_recommends='" + record_recommends + '\'' +
                ", result='" + result + '\'' +
                '}';
    }
}
