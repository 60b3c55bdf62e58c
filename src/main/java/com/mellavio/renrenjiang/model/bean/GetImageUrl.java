/*
 * Serializable holder for a single url string, set and read through plain accessors.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class GetImageUrl implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
