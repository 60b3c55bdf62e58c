/*
 * Pairs a type string with a content string; nothing here limits which type values are allowed or
 * ties them to content.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class TextBean implements Serializable {
    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
