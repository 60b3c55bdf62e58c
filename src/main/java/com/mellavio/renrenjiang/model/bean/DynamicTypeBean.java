/*
 * Serializable holder of content, type, duration, width and height. All five fields are public, so
 * callers may set them directly; only content, width and height also have accessors, and the int
 * fields read 0 until set.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class DynamicTypeBean implements Serializable {
    public String content;
    public String type;
    public int duration;
    public int width;
    public int height;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

}
