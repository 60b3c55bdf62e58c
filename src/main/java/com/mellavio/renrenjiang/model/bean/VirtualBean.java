/*
 * Carries one record's id, image, name, description, status and four string fields: share_url,
 * invited_url, distributor_url and agent_id. It has only getters and setters, with no validation
 * or derived values. Each object field stays null and each int stays 0 until it is set.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class VirtualBean implements Serializable {
    private int id;
    private String image;
    private String name;
    private String description;
    /**
     * status is a plain int with no range enforced here. It reads 0 when never set.
     */
    private int status;
    private String share_url;
    private String invited_url;
    private String distributor_url;
    /**
     * agent_id is held as a String even though id is an int, and nothing converts between them.
     */
    private String agent_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getInvited_url() {
        return invited_url;
    }

    public void setInvited_url(String invited_url) {
        this.invited_url = invited_url;
    }

    public String getDistributor_url() {
        return distributor_url;
    }

    public void setDistributor_url(String distributor_url) {
        this.distributor_url = distributor_url;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

}
