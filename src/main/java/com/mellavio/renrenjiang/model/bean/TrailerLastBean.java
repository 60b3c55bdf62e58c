/*
 * Holds one nested record of an item's fields as plain mutable state, with one getter and one
 * setter per field and no logic between them. The outer class wraps a single LastActivityBean, so
 * callers reach those fields through getLast_activity. That getter returns null until
 * setLast_activity has been called, so read sites need a null check. Neither class implements
 * Serializable, so instances cannot go through Java object serialization as they stand.
 */
package com.mellavio.renrenjiang.model.bean;

public class TrailerLastBean {

    /**
     * Stays null on a fresh instance; nothing here creates a default LastActivityBean.
     */
    private LastActivityBean last_activity;

    public LastActivityBean getLast_activity() {
        return last_activity;
    }

    public void setLast_activity(LastActivityBean last_activity) {
        this.last_activity = last_activity;
    }

    /**
     * Static nested, so it can be built without an outer instance; every field starts at its Java
     * default (0, false, 0.0 or null) until its setter runs.
     */
    public static class LastActivityBean {

        private int id;
        private String title;
        /**
         * Held as an int, so no value above Integer.MAX_VALUE (2147483647) can be stored here.
         */
        private int started_at;
        private String status;
        private int video_status;
        private String background;
        private int reservation_Count;
        private int popularity;
        /**
         * The boolean getters use the is prefix (isLocked, isCharge), following the JavaBeans
         * convention that bean-aware tools use to find boolean properties.
         */
        private boolean locked;
        private boolean charge;
        /**
         * A double, so prices carry binary floating-point rounding; for example 0.1 * 3 yields
         * 0.30000000000000004, not 0.3.
         */
        private double price;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getStarted_at() {
            return started_at;
        }

        public String getStatus() {
            return status;
        }

        public int getVideo_status() {
            return video_status;
        }

        public String getBackground() {
            return background;
        }

        public int getReservation_Count() {
            return reservation_Count;
        }

        public int getPopularity() {
            return popularity;
        }

        public boolean isLocked() {
            return locked;
        }

        public boolean isCharge() {
            return charge;
        }

        public double getPrice() {
            return price;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setStarted_at(int started_at) {
            this.started_at = started_at;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setReservation_Count(int reservation_Count) {
            this.reservation_Count = reservation_Count;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public void setCharge(boolean charge) {
            this.charge = charge;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
