/*
 * Holds a single invited_url string with a plain getter and setter.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class VirtualInviteAdvancedBean implements Serializable {
    private String invited_url;

    public String getInvited_url() {
        return invited_url;
    }

    public void setInvited_url(String invited_url) {
        this.invited_url = invited_url;
    }

}
