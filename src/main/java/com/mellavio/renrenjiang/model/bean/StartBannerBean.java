/*
 * Holds two string lists, clicks and images, each stored by reference as set.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class StartBannerBean implements Serializable{


    /**
     * Nothing ties the two lists' sizes together, and either may be null.
     */
    private List<String> clicks;
    private List<String> images;

    public List<String> getClicks() {
        return clicks;
    }

    public List<String> getImages() {
        return images;
    }

    public void setClicks(List<String> clicks) {
        this.clicks = clicks;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
