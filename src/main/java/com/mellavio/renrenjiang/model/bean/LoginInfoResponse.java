/*
 * Carries a login response as five values: an int code, a long sdkAppID and three strings. The
 * fields are public, so callers can read or write them directly as well as through the getters and
 * setters, which store and return values unchanged with no checks.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class LoginInfoResponse implements Serializable {
    public int code;
    public long sdkAppID;
    public String userID;
    public String userSig;
    public String accType;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getSdkAppID() {
        return sdkAppID;
    }

    public void setSdkAppID(long sdkAppID) {
        this.sdkAppID = sdkAppID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getAccType() {
        return accType;
    }

    public void setAccType(String accType) {
        this.accType = accType;
    }

}
