/*
 * Wraps a single currentIndex value inside a ContentBean under content; both classes are
 * Serializable.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class AudioLivingMovePPtBean implements Serializable {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean implements Serializable {
        /**
         * The index is a string, so a caller that needs a number must parse it and handle bad
         * text.
         */
        private String currentIndex;

        public String getCurrentIndex() {
            return currentIndex;
        }

        public void setCurrentIndex(String currentIndex) {
            this.currentIndex = currentIndex;
        }

    }
}
