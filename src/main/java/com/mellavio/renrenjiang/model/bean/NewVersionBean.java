/*
 * Holds one String, android_applive_new, which its setter stores and its getter returns unchanged;
 * it is null until set.
 */
package com.mellavio.renrenjiang.model.bean;

public class NewVersionBean {
    private String android_applive_new;

    public String getAndroid_applive_new() {
        return android_applive_new;
    }

    public void setAndroid_applive_new(String android_applive_new) {
        this.android_applive_new = android_applive_new;
    }
}
