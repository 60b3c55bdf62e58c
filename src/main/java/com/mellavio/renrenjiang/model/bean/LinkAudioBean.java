/*
 * Carries two strings, linkMicType and linkMicAvatar, as a Serializable pair; both start null, and
 * nothing here checks or relates their values.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class LinkAudioBean implements Serializable {
    private String linkMicType;
    private String linkMicAvatar;

    public String getLinkMicType() {
        return linkMicType;
    }

    public void setLinkMicType(String linkMicType) {
        this.linkMicType = linkMicType;
    }

    public String getLinkMicAvatar() {
        return linkMicAvatar;
    }

    public void setLinkMicAvatar(String linkMicAvatar) {
        this.linkMicAvatar = linkMicAvatar;
    }

}
