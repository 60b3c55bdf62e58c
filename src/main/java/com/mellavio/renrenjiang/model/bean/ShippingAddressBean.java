/*
 * Holds city, address, name and phone as strings plus a remember flag. Nothing here validates the
 * phone or address format. remember is a primitive and stays false until set, so an untouched bean
 * reads as not remembered.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class ShippingAddressBean implements Serializable {
    private String city;
    private String address;
    private String name;
    private String phone;
    private boolean remember;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isRemember() {
        return remember;
    }

    public void setRemember(boolean remember) {
        this.remember = remember;
    }

}
