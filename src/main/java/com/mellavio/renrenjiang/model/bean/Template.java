/*
 * Wraps a single TemplateBean in an outer Template object. The inner bean holds integer id and
 * ordering fields, layout, background and thumbnail strings, an untyped app_used value and two
 * flags. All fields go through plain accessors, and both classes are Serializable, so the pair
 * serializes together.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class Template implements Serializable{

    /**
     * Null until setTemplate, so getTemplate().getId() on a fresh wrapper throws
     * NullPointerException.
     */
    private TemplateBean template;

    public TemplateBean getTemplate() {
        return template;
    }

    public void setTemplate(TemplateBean template) {
        this.template = template;
    }

    public static class TemplateBean implements Serializable{

        private int id;
        private int position;
        private int created_at;
        private int updated_at;
        private String layout;
        private String background;
        private String thumbnail;
        /**
         * Typed Object, so its runtime type decides whether serializing the bean succeeds.
         */
        private Object app_used;
        /**
         * visible and selected both default to false and change only through their setters.
         */
        private boolean visible;
        private boolean selected;

        public int getId() {
            return id;
        }

        public int getPosition() {
            return position;
        }

        public int getCreated_at() {
            return created_at;
        }

        public int getUpdated_at() {
            return updated_at;
        }

        public String getLayout() {
            return layout;
        }

        public String getBackground() {
            return background;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public Object getApp_used() {
            return app_used;
        }

        public boolean isVisible() {
            return visible;
        }

        /**
         * Named getSelected rather than isSelected. For a primitive boolean, java.beans
         * introspection accepts either form, so the property is still seen as selected.
         */
        public boolean getSelected() {
            return selected;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(int updated_at) {
            this.updated_at = updated_at;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setApp_used(Object app_used) {
            this.app_used = app_used;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
