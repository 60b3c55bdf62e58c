/*
 * Holds one comment as plain properties, with a getter and setter per field. Through
 * refer_comment_list it can nest further CommentInfo objects, so one comment carries a tree of
 * comments. Nothing is validated or derived: reference fields stay null, and primitives stay 0 or
 * false, until set.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no declared serialVersionUID the runtime derives one from the class shape, so adding,
 * removing or retyping a field makes previously serialized instances fail to deserialize.
 */
public class CommentInfo implements Serializable {
    private int id;
    private int user_id;
    private String nickname;
    /**
     * Serializing a comment also writes every nested comment in this list, and Java serialization
     * writes a repeated or cyclic reference as a back-reference.
     */
    private List<CommentInfo> refer_comment_list;
    private String content;
    private String avatar;
    private boolean is_praise;
    private int praise_count;
    private long created_at;
    private boolean tiny_creator;
    private int grade;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<CommentInfo> getRefer_comment_list() {
        return refer_comment_list;
    }

    public void setRefer_comment_list(List<CommentInfo> refer_comment_list) {
        this.refer_comment_list = refer_comment_list;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Bean introspection turns isIs_praise into the property name is_praise, matching the field.
     */
    public boolean isIs_praise() {
        return is_praise;
    }

    public void setIs_praise(boolean is_praise) {
        this.is_praise = is_praise;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public boolean isTiny_creator() {
        return tiny_creator;
    }

    public void setTiny_creator(boolean tiny_creator) {
        this.tiny_creator = tiny_creator;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

}
