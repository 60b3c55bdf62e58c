/*
 * Holds a list of service entries, each with an id, title, background, price, unit and time
 * string, plus a nested creator that carries only a nickname. The classes have plain getters and
 * setters and nothing else, so no field is checked, copied or derived, and each stays null until
 * its setter runs. Every nested class also implements Serializable, because Java serialization has
 * to write each object the outer bean reaches through its list and its creator field.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class VirtualBannerServiceBean implements Serializable {
    /**
     * setServices stores the list it is given, and getServices returns that same reference, so a
     * change made through either one shows in both.
     */
    private List<ServicesBean> services;

    public List<ServicesBean> getServices() {
        return services;
    }

    public void setServices(List<ServicesBean> services) {
        this.services = services;
    }

    public static class ServicesBean implements Serializable {
        private String id;
        private String title;
        private String background;
        private CreatorBean creator;
        /**
         * time_at and price are stored as strings, and nothing here parses them or checks their
         * format.
         */
        private String time_at;
        private String price;
        private String unit;

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public String getTime_at() {
            return time_at;
        }

        public void setTime_at(String time_at) {
            this.time_at = time_at;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public static class CreatorBean implements Serializable {
            private String nickname;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

        }
    }
}
