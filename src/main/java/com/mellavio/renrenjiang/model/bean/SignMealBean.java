/*
 * Holds one record as plain mutable state. SignMealBean carries ids, text, prices, integer fields,
 * counters and a flag, and nests a CreatorBean with the creator's profile fields. No method
 * computes anything: each getter returns the field as stored and each setter overwrites it, so a
 * value is only as valid as whatever last set it. Both classes are Serializable, so an instance
 * can be written and read back with Java object serialization together with its creator.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * Without an explicit serialVersionUID, the JVM derives one from the class's shape. Adding,
 * removing or retyping a field therefore makes instances serialized before the change fail to
 * deserialize with InvalidClassException.
 */
public class SignMealBean implements Serializable{

    private int user_id;
    /**
     * Null until setCreator is called, so getCreator().getNickname() on a fresh instance throws
     * NullPointerException. Serializing a non-null creator works only because CreatorBean is
     * Serializable too.
     */
    private CreatorBean creator;
    private int product_id;
    private String title;
    private String description;
    private String background;
    /**
     * id, product_id and user_id are distinct int fields that each default to 0, so a stored 0
     * cannot be told apart from a value that was never set.
     */
    private int id;
    private int subscriptions;
    /**
     * price and initial_price are separate doubles that both default to 0.0. Neither setter checks
     * one against the other, so initial_price may be lower than, higher than or equal to price.
     */
    private double price;
    private double initial_price;
    private int created_at;
    private int updated_at;
    /**
     * The count fields are plain ints, and no lower bound is checked, so a setter stores a
     * negative value exactly as given.
     */
    private int columns_count;
    private int activities_count;
    private int services_count;
    /**
     * Defaults to false until set. The getter uses the is-prefix form, which bean introspection
     * recognizes for a primitive boolean.
     */
    private boolean subscribed;
    private int deadline;
    private int share_scale;
    private int position;
    /**
     * backgrounds is a field separate from background, so setting one leaves the other unchanged.
     */
    private String backgrounds;
    private String share_url;

    public int getUser_id() {
        return user_id;
    }

    public CreatorBean getCreator() {
        return creator;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBackground() {
        return background;
    }

    public int getId() {
        return id;
    }

    public int getSubscriptions() {
        return subscriptions;
    }

    public double getPrice() {
        return price;
    }

    public double getInitial_price() {
        return initial_price;
    }

    public int getCreated_at() {
        return created_at;
    }

    public int getUpdated_at() {
        return updated_at;
    }

    public int getColumns_count() {
        return columns_count;
    }

    public int getActivities_count() {
        return activities_count;
    }

    public int getServices_count() {
        return services_count;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public int getDeadline() {
        return deadline;
    }

    public int getShare_scale() {
        return share_scale;
    }

    public int getPosition() {
        return position;
    }

    public String getBackgrounds() {
        return backgrounds;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setCreator(CreatorBean creator) {
        this.creator = creator;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSubscriptions(int subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setInitial_price(double initial_price) {
        this.initial_price = initial_price;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(int updated_at) {
        this.updated_at = updated_at;
    }

    public void setColumns_count(int columns_count) {
        this.columns_count = columns_count;
    }

    public void setActivities_count(int activities_count) {
        this.activities_count = activities_count;
    }

    public void setServices_count(int services_count) {
        this.services_count = services_count;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }

    public void setShare_scale(int share_scale) {
        this.share_scale = share_scale;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setBackgrounds(String backgrounds) {
        this.backgrounds = backgrounds;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Static nested class, so it can be created without an outer SignMealBean and holds no hidden
     * reference to one. Serializing a creator on its own therefore does not pull in an outer bean.
     */
    public static class CreatorBean implements Serializable{

        /**
         * This user_id is independent of the outer SignMealBean.user_id, and nothing keeps the two
         * equal.
         */
        private int user_id;
        private String uid;
        private String nickname;
        private String channel_name;
        private String avatar;
        private String background;
        private int user_level;
        private int fans_count;
        /**
         * is_followed, channel_id and displayname are typed Object, so callers must check the
         * runtime type before casting. Serialization throws NotSerializableException if any of
         * them holds a value whose class is not Serializable.
         */
        private Object is_followed;
        private String description;
        private Object channel_id;
        private int proposal_status;
        private int user_status;
        private Object displayname;

        public int getUser_id() {
            return user_id;
        }

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBackground() {
            return background;
        }

        public int getUser_level() {
            return user_level;
        }

        public int getFans_count() {
            return fans_count;
        }

        public Object getIs_followed() {
            return is_followed;
        }

        public String getDescription() {
            return description;
        }

        public Object getChannel_id() {
            return channel_id;
        }

        public int getProposal_status() {
            return proposal_status;
        }

        public int getUser_status() {
            return user_status;
        }

        public Object getDisplayname() {
            return displayname;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public void setIs_followed(Object is_followed) {
            this.is_followed = is_followed;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setChannel_id(Object channel_id) {
            this.channel_id = channel_id;
        }

        public void setProposal_status(int proposal_status) {
            this.proposal_status = proposal_status;
        }

        public void setUser_status(int user_status) {
            this.user_status = user_status;
        }

        public void setDisplayname(Object displayname) {
            this.displayname = displayname;
        }
    }
}
