/*
 * Pairs an int user_id with a token string; both are stored as given and start as 0 and null.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class JSGsonUserInfo implements Serializable {
    private int user_id;
    private String token;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
