/*
 * Holds one ImageBean reference, and ImageBean declares no members, so serializing this bean
 * carries no image data.
 */
package com.mellavio.renrenjiang.model.bean.entity;

import java.io.Serializable;

public class MainActivityBean implements Serializable {
    private ImageBean imageBean;

    public ImageBean getImageBean() {
        return imageBean;
    }

    public void setImageBean(ImageBean imageBean) {
        this.imageBean = imageBean;
    }

    public static class ImageBean implements Serializable {
    }
}
