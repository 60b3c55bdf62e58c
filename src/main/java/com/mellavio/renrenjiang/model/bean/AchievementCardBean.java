/*
 * Holds two lists of plain data records, poetrys and templates, whose elements are nested static
 * classes built from private fields with matching getters and setters. Nothing here validates,
 * copies or derives a value: each setter stores the reference or value it is given and each getter
 * returns it, so a caller that changes a returned list changes the bean itself. All three classes
 * implement Serializable, so a whole bean, lists and elements included, can go through Java object
 * serialization as long as every object reachable from it is serializable as well.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The JVM computes the serialization version id from this class's structure, so adding, removing
 * or retyping a field makes copies serialized earlier fail to deserialize.
 */
public class AchievementCardBean implements Serializable {
    /**
     * Null until setPoetrys is called, so getPoetrys then returns null rather than an empty list
     * and callers must check before iterating.
     */
    private List<PoetrysBean> poetrys;
    /**
     * Held by reference and null until set, the same as poetrys.
     */
    private List<TemplatesBean> templates;

    public List<PoetrysBean> getPoetrys() {
        return poetrys;
    }

    public List<TemplatesBean> getTemplates() {
        return templates;
    }

    public void setPoetrys(List<PoetrysBean> poetrys) {
        this.poetrys = poetrys;
    }

    public void setTemplates(List<TemplatesBean> templates) {
        this.templates = templates;
    }

    /**
     * Static nested, so an instance keeps no reference to an enclosing AchievementCardBean and
     * serializes on its own.
     */
    public static class PoetrysBean implements Serializable{
        /**
         * Primitive fields start at 0 and booleans at false, so a record that was never filled
         * reads the same as one set to zeros.
         */
        private long created_at;
        private int id;
        private String label;
        private String poetry;
        private int position;
        private String textColor;
        private long updated_at;
        private boolean visible;
        /**
         * Its accessors are isCheck and setCheck, so under JavaBeans naming the property is called
         * check, not isCheck.
         */
        private boolean isCheck;
        /**
         * Follows the same naming as isCheck: isMargin and setMargin expose it as property margin,
         * and it starts false.
         */
        private boolean isMargin;

        public long getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public String getPoetry() {
            return poetry;
        }

        public int getPosition() {
            return position;
        }

        public String getTextColor() {
            return textColor;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public boolean isVisible() {
            return visible;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public boolean isMargin() {
            return isMargin;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setPoetry(String poetry) {
            this.poetry = poetry;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setMargin(boolean margin) {
            isMargin = margin;
        }
    }

    /**
     * Kept apart from PoetrysBean even though both have id, label, position and visible; neither
     * class is a subtype of the other.
     */
    public static class TemplatesBean implements Serializable {
        private String background;
        private long created_at;
        private int id;
        private String image1;
        private String image2;
        private String image3;
        private String label;
        /**
         * Typed Object, so any value can be stored here; if that value is not Serializable,
         * serializing the bean throws NotSerializableException.
         */
        private Object layout;
        private int position;
        private String thumbnail;
        private long updated_at;
        private boolean visible;
        /**
         * Exposed as property check through isCheck and setCheck, the same as in PoetrysBean, and
         * starts false.
         */
        private boolean isCheck;

        public String getBackground() {
            return background;
        }

        public long getCreated_at() {
            return created_at;
        }

        public int getId() {
            return id;
        }

        public String getImage1() {
            return image1;
        }

        public String getImage2() {
            return image2;
        }

        public String getImage3() {
            return image3;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Returns the raw Object as stored, so callers must test its runtime type before casting.
         */
        public Object getLayout() {
            return layout;
        }

        public int getPosition() {
            return position;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public boolean isVisible() {
            return visible;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public void setImage2(String image2) {
            this.image2 = image2;
        }

        public void setImage3(String image3) {
            this.image3 = image3;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLayout(Object layout) {
            this.layout = layout;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
