/*
 * Holds a list of keyword strings; the setter stores the caller's list reference and the getter
 * returns that same reference.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class SearchHotBean implements Serializable {
    private List<String> keywords;

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

}
