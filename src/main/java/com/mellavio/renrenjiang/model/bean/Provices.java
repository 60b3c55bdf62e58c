/*
 * Holds three strings with plain accessors, and each stays null until its setter runs.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class Provices implements Serializable {
    private String value;
    private String name;
    /**
     * Nothing here derives sortLetters from name; whoever builds the instance must set it before
     * any sort relies on it.
     */
    private String sortLetters;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

}
