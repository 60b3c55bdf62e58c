/*
 * Data holder for a recording draft: an aspect ratio, a video orientation and a list of recorded
 * parts, where each part holds only a file path.
 */
package com.mellavio.record.videorecord.draft;

import java.util.ArrayList;
import java.util.List;

public class RecordDraftInfo {
    /**
     * Both ints start at 0 until they are set.
     */
    private int aspectRatio = 0;
    private int videoOrientation;
    private List<RecordPart> partList = new ArrayList<>();

    /**
     * Non-static inner class, so each part must be created through an enclosing RecordDraftInfo
     * instance.
     */
    public class RecordPart
    {
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    public int getAspectRatio() {
        return aspectRatio;
    }

    public List<RecordPart> getPartList() {
        return partList;
    }

    public int getVideoOrientation() {
        return videoOrientation;
    }

    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * Stores the given list itself, so later changes to that list show up here; passing null makes
     * getPartList return null.
     */
    public void setPartList(List<RecordPart> partList) {
        this.partList = partList;
    }

    public void setVideoOrientation(int videoOrientation) {
        this.videoOrientation = videoOrientation;
    }
}
