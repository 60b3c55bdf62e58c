/*
 * Holds a list of templates, each with layout, background, id and thumbnail as plain Strings;
 * accessors only return or assign fields.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class AllInvitingCardBean implements Serializable {
    private List<TemplatesBean> templates;

    /**
     * Returns the held list itself, so edits by the caller change this bean; it is null when no
     * list was set.
     */
    public List<TemplatesBean> getTemplates() {
        return templates;
    }

    public void setTemplates(List<TemplatesBean> templates) {
        this.templates = templates;
    }

    public static class TemplatesBean implements Serializable {
        private String layout;
        private String background;
        /**
         * id is a String here, not a number, so compare it with equals rather than ==.
         */
        private String id;
        private String thumbnail;

        public String getLayout() {
            return layout;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

    }
}
