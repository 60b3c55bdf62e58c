/*
 * Carries id, name, image, agent_id, description, share_url and status, with plain getters and
 * setters. Nothing is validated, so unset strings read null and unset ints read 0.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class VirtualChanneCreateBean implements Serializable {
    private int id;
    private String name;
    private String image;
    private String agent_id;
    private String description;
    private String share_url;
    /**
     * status is not range-checked, and an unset status reads 0, the same as an explicit zero.
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
