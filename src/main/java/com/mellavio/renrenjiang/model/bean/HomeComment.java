/*
 * Wraps a single CommentInfo together with result and message strings; the bean holds no logic, so
 * any meaning of result or message is decided by its callers.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class HomeComment implements Serializable {
    private String result;
    private CommentInfo comment;
    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public CommentInfo getComment() {
        return comment;
    }

    public void setComment(CommentInfo comment) {
        this.comment = comment;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
