/*
 * Holds a list of trailer entries with id, background, title, description, started_at, popularity,
 * locked flag and price. This is a smaller field set than VirtualBannerTrailerBean.TrailersBean,
 * with no reservation count, share scale or visibility. Accessors only, so nothing is checked or
 * derived.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class VirtualTrailersBean implements Serializable {
    private List<TrailersBean> trailers;

    public List<TrailersBean> getTrailers() {
        return trailers;
    }

    public void setTrailers(List<TrailersBean> trailers) {
        this.trailers = trailers;
    }

    public static class TrailersBean implements Serializable {
        private int id;
        private String background;
        private String title;
        private String description;
        /**
         * started_at is a long that defaults to 0 when unset.
         */
        private long started_at;
        private String popularity;
        /**
         * locked defaults to false, and price and popularity are strings that are never parsed
         * here.
         */
        private boolean locked;
        private String price;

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public long getStarted_at() {
            return started_at;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
        }

        public String getPopularity() {
            return popularity;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public boolean isLocked() {
            return locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

    }
}
