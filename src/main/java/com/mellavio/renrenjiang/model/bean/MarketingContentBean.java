/*
 * Holds six values: an image string, a title, a link, a target_type with an int target_id, and an
 * int repeat. Setters store values as given, so a negative repeat or a target_id of 0 is kept
 * unchanged; unset ints read as 0 and unset strings as null. The class implements Serializable
 * with no declared serialVersionUID.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class MarketingContentBean implements Serializable {
    private int repeat;
    private String image;
    private String target_type;
    private int target_id;
    private String link;
    private String title;

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
