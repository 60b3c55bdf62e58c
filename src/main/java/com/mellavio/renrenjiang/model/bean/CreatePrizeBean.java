/*
 * Wraps a list of ServicesBean entries. Each entry holds a background, an int service_mode and the
 * strings total_number, title, price and time_at, all passed through unchanged.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class CreatePrizeBean implements Serializable {
    private List<ServicesBean> services;

    public List<ServicesBean> getServices() {
        return services;
    }

    public void setServices(List<ServicesBean> services) {
        this.services = services;
    }

    /**
     * Implements Serializable so that serializing the outer bean can write its services list
     * without NotSerializableException.
     */
    public static class ServicesBean implements Serializable {
        private String background;
        /**
         * An int code with no range check; entries where it is never set report 0.
         */
        private int service_mode;
        /**
         * Count, price and time are all strings, so any arithmetic or date handling must parse
         * them and deal with null or malformed text first.
         */
        private String total_number;
        private String title;
        private String price;
        private String time_at;

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public int getService_mode() {
            return service_mode;
        }

        public void setService_mode(int service_mode) {
            this.service_mode = service_mode;
        }

        public String getTotal_number() {
            return total_number;
        }

        public void setTotal_number(String total_number) {
            this.total_number = total_number;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTime_at() {
            return time_at;
        }

        public void setTime_at(String time_at) {
            this.time_at = time_at;
        }

    }
}
