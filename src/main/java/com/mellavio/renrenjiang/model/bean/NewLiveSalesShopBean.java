/*
 * Holds four lists of ListBean entries: column, packet, privateteach and service. Each ListBean
 * nests a CreatorBean for the entry's creator. No method reads or combines another field. Values
 * go in through setters and come back unchanged through getters. Any list left unset stays null
 * rather than empty, so callers must check for null before iterating.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class NewLiveSalesShopBean {

    /**
     * All four lists share one element type, so one ListBean shape carries every category. Only an
     * entry's own fields, such as item_type or product_type, set entries apart; nothing records
     * which list an entry came from.
     */
    private List<ListBean> column;
    private List<ListBean> packet;
    private List<ListBean> privateteach;
    private List<ListBean> service;

    /**
     * Returns the stored reference itself, so a change a caller makes to the returned list is seen
     * by every later call. Returns null if setColumn was never called.
     */
    public List<ListBean> getColumn() {
        return column;
    }

    /**
     * Keeps the caller's list object rather than a copy, and accepts null, which the getter then
     * returns as is.
     */
    public void setColumn(List<ListBean> column) {
        this.column = column;
    }

    /**
     * Same contract as the column pair: the reference goes in and the same reference comes out,
     * null until set.
     */
    public List<ListBean> getPacket() {
        return packet;
    }

    public void setPacket(List<ListBean> packet) {
        this.packet = packet;
    }

    /**
     * Same contract again: no copy is made and null is returned until a list is set.
     */
    public List<ListBean> getPrivateteach() {
        return privateteach;
    }

    public void setPrivateteach(List<ListBean> privateteach) {
        this.privateteach = privateteach;
    }

    /**
     * Same contract as the other three lists: the stored reference is returned as is.
     */
    public List<ListBean> getService() {
        return service;
    }

    public void setService(List<ListBean> service) {
        this.service = service;
    }

    /**
     * One entry of any of the four lists. Extending ItemBean lets an entry be passed wherever an
     * ItemBean is expected, while the fields below add this entry's own data.
     */
    public static class ListBean extends ItemBean{
        private int activities_count;
        private String background;
        private int columns_count;
        /**
         * Null until setCreator is called, so callers reading creator fields must check it first.
         */
        private CreatorBean creator;
        /**
         * Deadline is a long while every count and id here is an int, so it can hold values past
         * 2147483647, the int maximum. The class puts no unit or meaning on it.
         */
        private long deadline;
        private String description;
        private int id;
        /**
         * The initial_price and price fields are separate doubles with no rule tying them. Setting
         * price to 19.9 leaves initial_price at whatever it held before, 0.0 by default.
         */
        private double initial_price;
        private int item_type;
        private double price;
        private int product_id;
        /**
         * The product_type field is free text, while item_type and service_mode are ints. None of
         * them is checked against a fixed set, so any value set is returned unchanged.
         */
        private String product_type;
        private int service_mode;
        private int services_count;
        private int subscriptions;
        private String title;

        public int getActivities_count() {
            return activities_count;
        }

        public void setActivities_count(int activities_count) {
            this.activities_count = activities_count;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public int getColumns_count() {
            return columns_count;
        }

        public void setColumns_count(int columns_count) {
            this.columns_count = columns_count;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public long getDeadline() {
            return deadline;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getInitial_price() {
            return initial_price;
        }

        public void setInitial_price(double initial_price) {
            this.initial_price = initial_price;
        }

        public int getItem_type() {
            return item_type;
        }

        public void setItem_type(int item_type) {
            this.item_type = item_type;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public int getService_mode() {
            return service_mode;
        }

        public void setService_mode(int service_mode) {
            this.service_mode = service_mode;
        }

        public int getServices_count() {
            return services_count;
        }

        public void setServices_count(int services_count) {
            this.services_count = services_count;
        }

        public int getSubscriptions() {
            return subscriptions;
        }

        public void setSubscriptions(int subscriptions) {
            this.subscriptions = subscriptions;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Creator details nested in each ListBean. Because the class is static, it can be built
         * without a ListBean instance and attached later through setCreator.
         */
        public static class CreatorBean {
            private String avatar;
            private String background;
            private String channel_name;
            private String description;
            private String displayname;
            private int fans_count;
            private String nickname;
            /**
             * Any int is accepted, with no range check; the field is 0 when never set.
             */
            private int proposal_status;
            /**
             * The uid field is a String while user_id is an int. The two are stored independently
             * and nothing keeps them consistent.
             */
            private String uid;
            private int user_id;
            private int user_level;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDisplayname() {
                return displayname;
            }

            public void setDisplayname(String displayname) {
                this.displayname = displayname;
            }

            public int getFans_count() {
                return fans_count;
            }

            public void setFans_count(int fans_count) {
                this.fans_count = fans_count;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getProposal_status() {
                return proposal_status;
            }

            public void setProposal_status(int proposal_status) {
                this.proposal_status = proposal_status;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getUser_level() {
                return user_level;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }
        }
    }
}
