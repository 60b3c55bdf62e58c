/*
 * Holds the details of one service listing as plain mutable state. It has scalar fields for text,
 * prices and counts, plus a CreatorBean and two lists: SkusBean entries and SpecsBean entries,
 * where each SpecsBean holds its own list of ValuesBean. Data goes in only through the setters and
 * comes out only through the getters. No method reads another field, checks a value or derives
 * one, so the order of calls does not matter. A field that is never set keeps the Java default, so
 * an unset instance returns 0, 0.0 or null.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every int and
 * double at zero and every reference at null, including both lists. Callers that iterate getSkus
 * or getSpecs must handle null.
 */
public class  ServicesDetailsBean {

    private int id;
    private CreatorBean creator;
    private String title;
    private String background;
    private String description;
    private String notice;
    private int item_number;
    /**
     * Both price fields are doubles, so decimal amounts are not exact: 0.1 + 0.2 gives
     * 0.30000000000000004, and sums built from them need rounding before display or comparison.
     * Nothing ties the two prices together, and a promotional price of 0.0 reads the same whether
     * it was set to zero or never set.
     */
    private double price;
    private double price_promotion;
    /**
     * Typed Object, so the setter keeps whatever value it receives and any reader has to test the
     * runtime type before casting.
     */
    private Object lecturer;
    private int status;
    private int period;
    /**
     * The total and sold counts are independent ints. No code here keeps sold_number at or below
     * total_number, so a remaining count computed as total minus sold can come out negative.
     */
    private int total_number;
    private int sold_number;
    private int service_mode;
    private String place;
    private String time_at;
    private int once_duration;
    /**
     * Also typed Object and kept exactly as given.
     */
    private Object unit;
    private int user_id;
    /**
     * Stored as a double with no range check.
     */
    private double share_scale;
    private String share_url;
    /**
     * The two lists are independent here; no code in this class links a SkusBean to a SpecsBean.
     */
    private List<SkusBean> skus;
    private List<SpecsBean> specs;

    public int getId() {
        return id;
    }

    public CreatorBean getCreator() {
        return creator;
    }

    public String getTitle() {
        return title;
    }

    public String getBackground() {
        return background;
    }

    public String getDescription() {
        return description;
    }

    public String getNotice() {
        return notice;
    }

    public int getItem_number() {
        return item_number;
    }

    public double getPrice() {
        return price;
    }

    public double getPrice_promotion() {
        return price_promotion;
    }

    public Object getLecturer() {
        return lecturer;
    }

    public int getStatus() {
        return status;
    }

    public int getPeriod() {
        return period;
    }

    public int getTotal_number() {
        return total_number;
    }

    public int getSold_number() {
        return sold_number;
    }

    public int getService_mode() {
        return service_mode;
    }

    public String getPlace() {
        return place;
    }

    public String getTime_at() {
        return time_at;
    }

    public Object getUnit() {
        return unit;
    }

    public int getUser_id() {
        return user_id;
    }

    public double getShare_scale() {
        return share_scale;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    public List<SpecsBean> getSpecs() {
        return specs;
    }

    /**
     * These accessors sit apart from the others but behave the same way: a plain read and a plain
     * overwrite of once_duration.
     */
    public int getOnce_duration() {
        return once_duration;
    }

    public void setOnce_duration(int once_duration) {
        this.once_duration = once_duration;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCreator(CreatorBean creator) {
        this.creator = creator;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setItem_number(int item_number) {
        this.item_number = item_number;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPrice_promotion(double price_promotion) {
        this.price_promotion = price_promotion;
    }

    public void setLecturer(Object lecturer) {
        this.lecturer = lecturer;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setTotal_number(int total_number) {
        this.total_number = total_number;
    }

    public void setSold_number(int sold_number) {
        this.sold_number = sold_number;
    }

    public void setService_mode(int service_mode) {
        this.service_mode = service_mode;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public void setTime_at(String time_at) {
        this.time_at = time_at;
    }

    public void setUnit(Object unit) {
        this.unit = unit;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setShare_scale(double share_scale) {
        this.share_scale = share_scale;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so adding to or clearing that list
     * afterwards changes what getSkus returns. Passing null makes getSkus return null.
     */
    public void setSkus(List<SkusBean> skus) {
        this.skus = skus;
    }

    /**
     * Same as setSkus: the reference is kept without copying.
     */
    public void setSpecs(List<SpecsBean> specs) {
        this.specs = specs;
    }

    /**
     * Static nested, so it can be built without a ServicesDetailsBean and is attached only through
     * setCreator. It carries both an int user_id and a String uid, and no code here relates the
     * two.
     */
    public static class CreatorBean {

        private int user_id;
        private String uid;
        private String avatar;
        private String nickname;
        private String channel_name;
        /**
         * These two fields are typed Object, unlike the String fields beside them, so their
         * contents need a type check before use.
         */
        private Object displayname;
        private Object description;
        private String background;
        private int fans_count;
        private int user_level;
        private int proposal_status;

        public int getUser_id() {
            return user_id;
        }

        public String getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public Object getDisplayname() {
            return displayname;
        }

        public Object getDescription() {
            return description;
        }

        public String getBackground() {
            return background;
        }

        public int getFans_count() {
            return fans_count;
        }

        public int getUser_level() {
            return user_level;
        }

        public int getProposal_status() {
            return proposal_status;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public void setDisplayname(Object displayname) {
            this.displayname = displayname;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public void setProposal_status(int proposal_status) {
            this.proposal_status = proposal_status;
        }
    }

    /**
     * One variant of the service with its own price and stock. Nothing checks that its price
     * matches the outer price or that stock_num stays non-negative.
     */
    public static class SkusBean {

        private int id;
        private int product_id;
        private String product_type;
        private double price;
        /**
         * Held as a single String, not a list; any splitting into separate ids happens outside
         * this class.
         */
        private String spec_detail_ids;
        private String spec_detail_info;
        private int spec_id;
        private int status;
        private int stock_num;

        public int getId() {
            return id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public String getProduct_type() {
            return product_type;
        }

        public double getPrice() {
            return price;
        }

        public String getSpec_detail_ids() {
            return spec_detail_ids;
        }

        public String getSpec_detail_info() {
            return spec_detail_info;
        }

        public int getSpec_id() {
            return spec_id;
        }

        public int getStatus() {
            return status;
        }

        public int getStock_num() {
            return stock_num;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSpec_detail_ids(String spec_detail_ids) {
            this.spec_detail_ids = spec_detail_ids;
        }

        public void setSpec_detail_info(String spec_detail_info) {
            this.spec_detail_info = spec_detail_info;
        }

        public void setSpec_id(int spec_id) {
            this.spec_id = spec_id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStock_num(int stock_num) {
            this.stock_num = stock_num;
        }
    }

    /**
     * A specification entry with a name and a list of ValuesBean children. pid and
     * spec_detail_sort are stored as given, and this class does not sort the values list.
     */
    public static class SpecsBean {

        private int id;
        private String name;
        private int pid;
        private int spec_detail_sort;
        private int leaf_node;
        private int spec_id;
        private List<ValuesBean> values;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPid() {
            return pid;
        }

        public int getSpec_detail_sort() {
            return spec_detail_sort;
        }

        public int getLeaf_node() {
            return leaf_node;
        }

        public int getSpec_id() {
            return spec_id;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setSpec_detail_sort(int spec_detail_sort) {
            this.spec_detail_sort = spec_detail_sort;
        }

        public void setLeaf_node(int leaf_node) {
            this.leaf_node = leaf_node;
        }

        public void setSpec_id(int spec_id) {
            this.spec_id = spec_id;
        }

        public void setValues(List<ValuesBean> values) {
            this.values = values;
        }

        /**
         * Repeats the fields of SpecsBean, but its own values list is List<?>, so elements come
         * back as an unknown type and each must be cast after a type check. The two classes are
         * unrelated types, so a ValuesBean cannot stand where a SpecsBean is expected.
         */
        public static class ValuesBean {

            private int id;
            private String name;
            private int pid;
            private int spec_detail_sort;
            private int leaf_node;
            private int spec_id;
            private List<?> values;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getPid() {
                return pid;
            }

            public int getSpec_detail_sort() {
                return spec_detail_sort;
            }

            public int getLeaf_node() {
                return leaf_node;
            }

            public int getSpec_id() {
                return spec_id;
            }

            public List<?> getValues() {
                return values;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public void setSpec_detail_sort(int spec_detail_sort) {
                this.spec_detail_sort = spec_detail_sort;
            }

            public void setLeaf_node(int leaf_node) {
                this.leaf_node = leaf_node;
            }

            public void setSpec_id(int spec_id) {
                this.spec_id = spec_id;
            }

            /**
             * Accepts a list of any element type, since List<?> matches every List, and keeps the
             * reference without copying.
             */
            public void setValues(List<?> values) {
                this.values = values;
            }
        }
    }
}
