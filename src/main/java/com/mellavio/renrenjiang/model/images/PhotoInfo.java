/*
 * A serializable record for one photo or video item, with its local path, remote URL, video paths,
 * id and pixel size. Two items are equal when their photoPath strings match, whatever their other
 * fields hold.
 */
package com.mellavio.renrenjiang.model.images;

import android.text.TextUtils;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
    private String photoPath; // 本地路径
    private String urlPath; // url 地址


    public int getHeight() {
        return height;
    }

    public int getPhotoId() {
        return photoId;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof PhotoInfo) {
            // TextUtils.equals treats two null paths as equal, so items with no local path all
            // compare equal to one another.
            return TextUtils.equals(((PhotoInfo) o).getPhotoPath(), getPhotoPath());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This agrees with equals: the hash comes from photoPath alone and is 0 when photoPath is
        // null.
        return photoPath != null ? photoPath.hashCode() : 0;
    }

    public String getVideoUrlPath() {
        return videoUrlPath;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoUrlPath(String videoUrlPath) {
        this.videoUrlPath = videoUrlPath;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    private String videoPath; // 本地视频路径
    private String videoUrlPath;


    private int photoId;
    private int width;
    private int height;
}
