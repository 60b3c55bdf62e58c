/*
 * Holds one teacher record: two int ids, two long timestamps, one String and seven Object-typed
 * fields, each read and written through a plain getter and setter.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class shape; adding or removing a field changes it, and older serialized copies then fail to
 * load.
 */
public class TeacherInfoBean implements Serializable {

    private int id;
    private int user_id;
    /**
     * Serializing an instance also writes each Object field's runtime value, which works only if
     * that value is itself serializable; a null field always serializes.
     */
    private Object other_link;
    private Object description;
    private Object tiny;
    private Object tiny_id;
    private Object background_257;
    private Object tiny_background;
    private Object career;
    private String share_mini;
    /**
     * created_at and updated_at are longs that default to 0 when never set, and nothing here keeps
     * updated_at at or after created_at.
     */
    private long created_at;
    private long updated_at;



    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public Object getOther_link() {
        return other_link;
    }

    public Object getDescription() {
        return description;
    }

    public Object getTiny() {
        return tiny;
    }

    public Object getTiny_id() {
        return tiny_id;
    }

    public Object getBackground_257() {
        return background_257;
    }

    public Object getTiny_background() {
        return tiny_background;
    }

    public Object getCareer() {
        return career;
    }

    public String getShare_mini() {
        return share_mini;
    }

    public long getCreated_at() {
        return created_at;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setOther_link(Object other_link) {
        this.other_link = other_link;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setTiny(Object tiny) {
        this.tiny = tiny;
    }

    public void setTiny_id(Object tiny_id) {
        this.tiny_id = tiny_id;
    }

    public void setBackground_257(Object background_257) {
        this.background_257 = background_257;
    }

    public void setTiny_background(Object tiny_background) {
        this.tiny_background = tiny_background;
    }

    public void setCareer(Object career) {
        this.career = career;
    }

    public void setShare_mini(String share_mini) {
        this.share_mini = share_mini;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }
}
