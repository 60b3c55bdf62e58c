// Stand-in for GalleryFinal's model.PhotoInfo as the app's fork extends it (GalleryFinal is not served).
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

/** A picked photo: its local path; the fork also keeps a video path, the URLs after upload and the size sent. */
public class PhotoInfo implements Serializable {
    private String photoPath;
    private String videoPath;
    private String photoUrl;
    private String videoUrl;
    private int width;
    private int height;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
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
