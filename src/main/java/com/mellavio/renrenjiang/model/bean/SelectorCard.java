/*
 * Groups a result string with two nested records: a template that carries an id plus background
 * and thumbnail strings, and a poetry entry that carries an id and its text. Every class here only
 * stores and returns values. Nothing checks or links them, so the template and the poetry entry
 * can each be null on their own.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class SelectorCard implements Serializable {
    private String result;
    private TemplateBean template;
    private PoetryBean poetry;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public TemplateBean getTemplate() {
        return template;
    }

    public void setTemplate(TemplateBean template) {
        this.template = template;
    }

    public PoetryBean getPoetry() {
        return poetry;
    }

    public void setPoetry(PoetryBean poetry) {
        this.poetry = poetry;
    }

    /**
     * Nested as a static Serializable class, so a PoetryBean can be created and serialized without
     * an enclosing SelectorCard.
     */
    public static class PoetryBean implements Serializable {
        private int id;
        private String poetry;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPoetry() {
            return poetry;
        }

        public void setPoetry(String poetry) {
            this.poetry = poetry;
        }

    }

    /**
     * An unset int id reads 0, so 0 cannot be told apart from an id that was never set.
     */
    public static class TemplateBean implements Serializable {
        private int id;
        private String background;
        private String thumbnail;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

    }
}
