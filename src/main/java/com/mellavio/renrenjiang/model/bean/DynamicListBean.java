/*
 * Holds one item's flat fields: int ids for itself, a target and a user, plus nickname, avatar,
 * title, content and target_title strings. It also has a long created_at, the counts praise_count
 * and finished_count, and the flags is_praise and followed. Each getter returns exactly what its
 * setter stored.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class DynamicListBean implements Serializable {
    /**
     * praise_count and is_praise are independent; setting one leaves the other unchanged.
     */
    private int praise_count;
    private boolean is_praise;
    private int id;
    private int target_id;
    private String avatar;
    private String title;
    private int user_id;
    /**
     * A long with no unit conversion here; it reads 0 when never set.
     */
    private long created_at;
    private String nickname;
    /**
     * followed reads false for an object built without setting it.
     */
    private boolean followed;
    private String content;
    private String target_title;
    /**
     * An int count with no range check, so a negative value is kept as given.
     */
    private int finished_count;

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    /**
     * Bean introspection derives the property name is_praise from isIs_praise, matching the field.
     */
    public boolean isIs_praise() {
        return is_praise;
    }

    public void setIs_praise(boolean is_praise) {
        this.is_praise = is_praise;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTarget_title() {
        return target_title;
    }

    public void setTarget_title(String target_title) {
        this.target_title = target_title;
    }

    public int getFinished_count() {
        return finished_count;
    }

    public void setFinished_count(int finished_count) {
        this.finished_count = finished_count;
    }

}
