/*
 * Holds seven values, some amounts kept as text and some integer counts and ids, with no logic:
 * each setter stores its argument and each getter returns it unchanged, reading 0 or null until
 * set. It is Serializable, so it can be passed whole through Java serialization.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class GoPayReduction implements Serializable {

    /**
     * su : 1
     * allPrice : 159.0
     * price : 150
     * userId : 213
     * sale : 6
     * type : alipay
     * haggle_id : 19
     */

    private int su;
    /**
     * allPrice and price are Strings, not numbers, so a caller must parse them. The sample's 159.0
     * needs Double.parseDouble; Integer.parseInt would throw NumberFormatException on the decimal
     * point.
     */
    private String allPrice;
    private String price;
    private int userId;
    private int sale;
    private String type;
    /**
     * haggle_id is a String although the sample shows 19, so comparing it with an int id first
     * needs Integer.parseInt or String.valueOf.
     */
    private String haggle_id;

    public int getSu() {
        return su;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public String getPrice() {
        return price;
    }

    public int getUserId() {
        return userId;
    }

    public int getSale() {
        return sale;
    }

    public String getType() {
        return type;
    }

    public String getHaggle_id() {
        return haggle_id;
    }

    public void setSu(int su) {
        this.su = su;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setHaggle_id(String haggle_id) {
        this.haggle_id = haggle_id;
    }
}
