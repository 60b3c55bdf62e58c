/*
 * Holds four strings, pic, title, desc and url, each stored and returned unchanged.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class JsGsonSharedInfo implements Serializable {
    private String pic;
    private String title;
    private String desc;
    /**
     * url and pic are plain strings, and nothing here checks that they form valid links.
     */
    private String url;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
