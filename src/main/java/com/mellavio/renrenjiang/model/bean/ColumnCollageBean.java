/*
 * Groups three nested beans: one configuration record and two GroupBean records, group and joined.
 * group and joined share one type but are separate references, and either may be null on its own.
 * None of these classes implement Serializable, unlike the ClassificationList beans. Every
 * accessor reads or writes one field directly, with no checks and no derived values.
 */
package com.mellavio.renrenjiang.model.bean;

/**
 * Not Serializable, so passing an instance to ObjectOutputStream.writeObject throws
 * NotSerializableException.
 */
public class ColumnCollageBean {
    /**
     * group and joined hold the same GroupBean type, so code must go by the field it read, not the
     * object's class, to know which role a GroupBean plays.
     */
    private GroupBean group;
    private GroupConfBean group_conf;
    /**
     * Null until setJoined is called; callers must check it separately from group.
     */
    private GroupBean joined;

    public GroupBean getGroup() {
        return group;
    }

    public GroupConfBean getGroup_conf() {
        return group_conf;
    }

    public GroupBean getJoined() {
        return joined;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    public void setGroup_conf(GroupConfBean group_conf) {
        this.group_conf = group_conf;
    }

    public void setJoined(GroupBean joined) {
        this.joined = joined;
    }

    /**
     * Static nested, so it can be constructed without an outer ColumnCollageBean instance.
     */
    public static class GroupConfBean {

        /**
         * created_at and updated_at are ints here but longs in GroupBean. Copying a value from
         * GroupBean into this class narrows it, and anything above 2147483647 wraps; for example,
         * 2147483648L cast to int gives -2147483648.
         */
        private int created_at;
        /**
         * Declared as Object, so it holds whatever type was set. Readers must check with
         * instanceof before casting, because a wrong cast throws ClassCastException.
         */
        private Object deadline;
        /**
         * group_price is a String while sponsor_price is an int, in both nested classes, so
         * comparing the two needs parsing.
         */
        private String group_price;
        private int group_type;
        private int id;
        private int product_id;
        private String product_type;
        /**
         * Renaming this field or its accessors changes the bean property name that reflective code
         * binds to.
         */
        private int prople_number;
        private int sponsor_price;
        private int status;
        private int updated_at;

        public int getCreated_at() {
            return created_at;
        }

        public Object getDeadline() {
            return deadline;
        }

        public String getGroup_price() {
            return group_price;
        }

        public int getGroup_type() {
            return group_type;
        }

        public int getId() {
            return id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public String getProduct_type() {
            return product_type;
        }

        public int getProple_number() {
            return prople_number;
        }

        public int getSponsor_price() {
            return sponsor_price;
        }

        public int getStatus() {
            return status;
        }

        public int getUpdated_at() {
            return updated_at;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public void setDeadline(Object deadline) {
            this.deadline = deadline;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public void setGroup_type(int group_type) {
            this.group_type = group_type;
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

        public void setProple_number(int prople_number) {
            this.prople_number = prople_number;
        }

        public void setSponsor_price(int sponsor_price) {
            this.sponsor_price = sponsor_price;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdated_at(int updated_at) {
            this.updated_at = updated_at;
        }
    }

    /**
     * Reused by ColumnGroupListBean for each element of its groups list, so changing these fields
     * changes that class's contents too.
     */
    public static class GroupBean {

        /**
         * These long fields hold values beyond the int range without wrapping, unlike the int
         * timestamps in GroupConfBean.
         */
        private long created_at;
        private long expire_at;
        private String group_price;
        private int group_sponsor;
        private int group_type;
        private int id;
        /**
         * A single String, not a list. Nothing here splits or counts it, so it is not tied to
         * real_number.
         */
        private String members;
        private int product_id;
        private String product_type;
        /**
         * prople_number and real_number are separate ints, with no check that one stays within the
         * other.
         */
        private int prople_number;
        private int real_number;
        private int sponsor_price;
        private int status;
        private long updated_at;

        public long getCreated_at() {
            return created_at;
        }

        public long getExpire_at() {
            return expire_at;
        }

        public String getGroup_price() {
            return group_price;
        }

        public int getGroup_sponsor() {
            return group_sponsor;
        }

        public int getGroup_type() {
            return group_type;
        }

        public int getId() {
            return id;
        }

        public String getMembers() {
            return members;
        }

        public int getProduct_id() {
            return product_id;
        }

        public String getProduct_type() {
            return product_type;
        }

        public int getProple_number() {
            return prople_number;
        }

        public int getReal_number() {
            return real_number;
        }

        public int getSponsor_price() {
            return sponsor_price;
        }

        public int getStatus() {
            return status;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setExpire_at(long expire_at) {
            this.expire_at = expire_at;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public void setGroup_sponsor(int group_sponsor) {
            this.group_sponsor = group_sponsor;
        }

        public void setGroup_type(int group_type) {
            this.group_type = group_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMembers(String members) {
            this.members = members;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public void setProple_number(int prople_number) {
            this.prople_number = prople_number;
        }

        public void setReal_number(int real_number) {
            this.real_number = real_number;
        }

        public void setSponsor_price(int sponsor_price) {
            this.sponsor_price = sponsor_price;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }
    }
}
