/*
 * Holds two strings, a name and a parent, with one getter and setter each; both stay null until
 * set.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class CountysBean implements Serializable {
    private String parent;
    private String name;

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
