/*
 * Holds one popularity value as a String, so it must be parsed before any numeric comparison.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class TrailerSubscribeMoodsBean implements Serializable {
    private String popularity;

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

}
