/*
 * Holds a list of banner entries, each with an id, background, title, target_type string and int
 * target_id. Getters and setters only. Nothing checks that target_type and target_id agree, and
 * nested BannersBean is Serializable so the whole list can be serialized.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class VirtualBannersBean implements Serializable {
    private List<BannersBean> banners;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public static class BannersBean implements Serializable {
        private int id;
        private String background;
        private String target_type;
        private String title;
        /**
         * target_id defaults to 0 when it is not set, the same as an explicit zero.
         */
        private int target_id;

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

        public String getTarget_type() {
            return target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTarget_id() {
            return target_id;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

    }
}
