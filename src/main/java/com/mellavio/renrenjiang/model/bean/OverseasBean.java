/*
 * Wraps a response with an int code and a data object holding a country string, filled by fastjson
 * from keys named the same way. data stays null when the key is absent, so check it before calling
 * getCountry.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class OverseasBean implements Serializable {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String country;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

    }
}
