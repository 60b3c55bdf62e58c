/*
 * Serializable holder of one chooser entry, filled through its setters by the media store listing
 * and by the joiner, and read back through the getters. Because it is Serializable, it can travel
 * in an Intent extra, and the joiner accepts it in its list of videos.
 */
package com.mellavio.record.videochoose;

import java.io.Serializable;

/**
 * One local video (or picture) offered by the chooser: its path, name, duration and whether the
 * user ticked it.
 */
public class TCVideoFileInfo implements Serializable {
    /**
     * fileType holds one of these two values; new entries default to video.
     */
    public static final int FILE_TYPE_VIDEO = 0;
    public static final int FILE_TYPE_PICTURE = 1;

    private String filePath;
    private String fileName;
    private long duration;
    /**
     * Size in bytes, as the media store reports it.
     */
    private long fileSize;
    private int fileType = FILE_TYPE_VIDEO;
    /**
     * Whether the user ticked this entry; false until set.
     */
    private boolean selected;
    /**
     * Width and height are kept as text.
     */
    private String width;
    private String height;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /** Duration in milliseconds. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
