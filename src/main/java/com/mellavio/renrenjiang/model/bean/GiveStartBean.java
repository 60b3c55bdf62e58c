package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class GiveStartBean implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
