package com.mellavio.renrenjiang.tximcore.model;

/**
 * The IM account of this app: the identifier and user sig it logs into IM with (the last login's
 * at start-up, then each new login's).
 */
public class TMUserInfo {

    private static final TMUserInfo instance = new TMUserInfo();

    private String identifier;
    private String userSig;

    private TMUserInfo() {
    }

    public static TMUserInfo getInstance() {
        return instance;
    }

    public synchronized String getIdentifier() {
        return identifier;
    }

    public synchronized void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public synchronized String getUserSig() {
        return userSig;
    }

    public synchronized void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public synchronized void clear() {
        identifier = null;
        userSig = null;
    }
}
