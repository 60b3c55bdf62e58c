/*
 * Wraps one string value in a Java-serializable bean with a getter and setter, and stores whatever
 * reference it receives, null included, without any check.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class BeautifulBean implements Serializable {
    private String android_rrj_beauty_licbag;

    public String getAndroid_rrj_beauty_licbag() {
        return android_rrj_beauty_licbag;
    }

    public void setAndroid_rrj_beauty_licbag(String android_rrj_beauty_licbag) {
        this.android_rrj_beauty_licbag = android_rrj_beauty_licbag;
    }
}
