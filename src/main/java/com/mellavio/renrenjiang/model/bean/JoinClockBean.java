/*
 * Holds one entry: its type, content, author nickname and avatar, a created_at time, a praise
 * count and flag, an id and a list of referred comments. Every field is a plain holder with no
 * logic.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class JoinClockBean implements Serializable {
    /**
     * type is an int stored raw, and nothing in this class gives its values a meaning.
     */
    private int type;
    private String content;
    private String nickname;
    private String avatar;
    /**
     * Kept as a string, so any parsing of the time is left to the caller.
     */
    private String created_at;
    /**
     * praise_count and is_praise are separate fields; setIs_praise does not change the count, so a
     * caller updating one must update the other itself.
     */
    private int praise_count;
    private boolean is_praise;
    private int id;
    /**
     * Null until set, so a missing list and an empty one are different values here.
     */
    private List<CommentInfo> refer_comment_list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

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

    public List<CommentInfo> getRefer_comment_list() {
        return refer_comment_list;
    }

    public void setRefer_comment_list(List<CommentInfo> refer_comment_list) {
        this.refer_comment_list = refer_comment_list;
    }

}
