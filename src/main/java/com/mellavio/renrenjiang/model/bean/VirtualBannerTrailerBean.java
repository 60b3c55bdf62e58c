/*
 * Holds a list of trailer entries with id, title, background, description, reservation count,
 * start value, lock and visibility flags, price, share scale and popularity. Only getters and
 * setters are present, so no value is validated, converted or derived. TrailersBean is declared
 * Serializable along with the outer bean, because Java serialization writes each element of the
 * list. This nested class is separate from the TrailersBean in VirtualTrailersBean, and the two do
 * not share fields.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class VirtualBannerTrailerBean implements Serializable {
    /**
     * The stored reference is the list itself, not a copy. It is null until setTrailers runs.
     */
    private List<TrailersBean> trailers;

    public List<TrailersBean> getTrailers() {
        return trailers;
    }

    public void setTrailers(List<TrailersBean> trailers) {
        this.trailers = trailers;
    }

    public static class TrailersBean implements Serializable {
        private int id;
        private String title;
        private String background;
        private String description;
        /**
         * reservation_count and popularity are strings, while id and share_scale are ints. No
         * conversion happens between them here.
         */
        private String reservation_count;
        /**
         * started_at is a long that defaults to 0 when never set, so a 0 value cannot be told
         * apart from a missing one.
         */
        private long started_at;
        /**
         * locked and visible default to false, and their getters use the is-prefix boolean form.
         */
        private boolean locked;
        private String price;
        private int share_scale;
        private String popularity;
        private boolean visible;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getReservation_count() {
            return reservation_count;
        }

        public void setReservation_count(String reservation_count) {
            this.reservation_count = reservation_count;
        }

        public long getStarted_at() {
            return started_at;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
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

        public int getShare_scale() {
            return share_scale;
        }

        public void setShare_scale(int share_scale) {
            this.share_scale = share_scale;
        }

        public String getPopularity() {
            return popularity;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

    }
}
