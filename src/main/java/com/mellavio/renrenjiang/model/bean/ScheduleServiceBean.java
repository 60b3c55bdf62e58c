/*
 * Wraps a list of service entries, each carrying mostly text fields, an int id, status and service
 * mode, a nested order and a nested creator. Sold and total counts and the price stay as strings.
 * The nested order has its own number, payment time and status, kept apart from the service's
 * status. Every nested type is Serializable, and getters hand back the stored objects rather than
 * copies.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class ScheduleServiceBean implements Serializable {
    /**
     * This is null until setServices runs; setServices keeps the caller's list itself, so later
     * changes to that list show up here.
     */
    private List<ServicesBean> services;

    public List<ServicesBean> getServices() {
        return services;
    }

    public void setServices(List<ServicesBean> services) {
        this.services = services;
    }

    public static class ServicesBean implements Serializable {
        /**
         * This is null when no order was set, so reading order fields such as paid_at needs a null
         * check first.
         */
        private OrderBeanX order;
        private int id;
        private String channel_id;
        private String title;
        private String description;
        /**
         * This status belongs to the service itself; OrderBeanX carries a separate status, and
         * both read 0 when unset.
         */
        private int status;
        /**
         * sold_number and total_number are strings, so remaining places need parsing first: "10"
         * and "3" give 7 after Integer.parseInt, while comparing the raw strings puts "10" before
         * "3".
         */
        private String sold_number;
        private String total_number;
        private String background;
        /**
         * price stays text with no format check, and it may be null.
         */
        private String price;
        private String city;
        /**
         * service_mode is a bare int, and no constant here names its values.
         */
        private int service_mode;
        /**
         * share_url is stored as given; nothing here checks that it forms a valid URL.
         */
        private String share_url;
        private String place;
        /**
         * time_at is text, unlike the long paid_at in the nested order, so it cannot be compared
         * numerically without parsing.
         */
        private String time_at;
        private String unit;
        private String notice;
        private CreatorBean creator;

        public OrderBeanX getOrder() {
            return order;
        }

        public void setOrder(OrderBeanX order) {
            this.order = order;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSold_number() {
            return sold_number;
        }

        public void setSold_number(String sold_number) {
            this.sold_number = sold_number;
        }

        public String getTotal_number() {
            return total_number;
        }

        public void setTotal_number(String total_number) {
            this.total_number = total_number;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getService_mode() {
            return service_mode;
        }

        public void setService_mode(int service_mode) {
            this.service_mode = service_mode;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getTime_at() {
            return time_at;
        }

        public void setTime_at(String time_at) {
            this.time_at = time_at;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        /**
         * paid_at and status are primitives, so a value of 0 here cannot be told apart from one
         * that was never set.
         */
        public static class OrderBeanX implements Serializable {
            private String order_no;
            private long paid_at;
            private int status;

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public long getPaid_at() {
                return paid_at;
            }

            public void setPaid_at(long paid_at) {
                this.paid_at = paid_at;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

        }

        /**
         * This creator keeps user_id as a String, unlike the int user_id in ScheduleColumnBean's
         * and ScheduleTrailerBean's creators, so matching users across them needs conversion.
         */
        public static class CreatorBean implements Serializable {
            private String user_id;
            private String nickname;
            private String avatar;
            private String description;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

        }
    }
}
