/*
 * Wraps a single int named data, which reads 0 until setData is called.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class StartGiftBean implements Serializable {
    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

}
