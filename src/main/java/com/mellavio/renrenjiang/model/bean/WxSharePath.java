/*
 * Adds one String field, global_wxlite, to everything inherited from ItemBean, with a plain getter
 * and setter.
 */
package com.mellavio.renrenjiang.model.bean;

public class WxSharePath extends ItemBean {
    private String global_wxlite;

    public String getGlobal_wxlite() {
        return global_wxlite;
    }

    public void setGlobal_wxlite(String global_wxlite) {
        this.global_wxlite = global_wxlite;
    }
}
