/*
 * Wraps a single int id that reads 0 until setId is called.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class ShareWxprageemScocholbean implements Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
