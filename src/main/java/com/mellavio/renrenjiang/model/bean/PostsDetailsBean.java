/*
 * Plain serializable holder for a post's content, title, int id, string target id and creation
 * time; its setters do no validation.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class PostsDetailsBean implements Serializable {
    private String content;
    private int id;
    /**
     * This is a long, so counts beyond int's 2,147,483,647 limit, such as epoch milliseconds, fit
     * without overflow; it reads 0 until set.
     */
    private long created_at;
    private String target_id;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
