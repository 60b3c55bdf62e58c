/*
 * Holds four strings: other_link, description, services_share_url and nickname. Each stays null
 * until its setter runs. Nothing here checks that the link fields hold well-formed URLs, so a
 * caller that opens one gets whatever text was stored.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class UserServiceBean implements Serializable {
    private String other_link;
    private String description;
    private String services_share_url;
    private String nickname;

    public String getOther_link() {
        return other_link;
    }

    public void setOther_link(String other_link) {
        this.other_link = other_link;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getServices_share_url() {
        return services_share_url;
    }

    public void setServices_share_url(String services_share_url) {
        this.services_share_url = services_share_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

}
