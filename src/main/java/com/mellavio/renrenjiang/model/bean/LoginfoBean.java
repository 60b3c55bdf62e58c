/*
 * Holds a login result as one object graph: three top-level strings plus four nested parts for a
 * refresh token, a token, a user profile and a config block, each a static nested class. Every
 * class in the graph implements Serializable, so the whole graph can go through Java object
 * serialization; a nested field whose type was not Serializable would make that fail with
 * NotSerializableException. Getters and setters only store and return values, with no checks, and
 * the nested parts stay null until set.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from each
 * class's structure. Adding, removing or retyping a field changes it, and bytes serialized before
 * the change then fail to deserialize with InvalidClassException.
 */
public class LoginfoBean implements Serializable {
    private String result;
    /**
     * This phone is a separate field from UserBean.phone. Setting one never changes the other, so
     * code reading a number must pick which of the two it relies on.
     */
    private String phone;
    private String message;
    /**
     * Refresh_tokenBean and TokenBean are distinct classes: the refresh token carries only a
     * String id, while the token adds a long exp. One cannot be passed to the other's setter.
     */
    private Refresh_tokenBean refresh_token;
    private TokenBean token;
    private UserBean user;
    private ConfigBean config;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Refresh_tokenBean getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(Refresh_tokenBean refresh_token) {
        this.refresh_token = refresh_token;
    }

    public TokenBean getToken() {
        return token;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    /**
     * Count types are mixed: columns_count, activities_count and services_count are Strings while
     * fans_count is an int. Arithmetic on the first three needs a parse that can fail on
     * non-numeric text, and an unset String count is null rather than 0.
     */
    public static class UserBean implements Serializable {
        private int user_id;
        private String avatar;
        private String displayname;
        private String nickname;
        private String columns_count;
        private String activities_count;
        private String services_count;
        private int fans_count;
        private int popularity;
        private int video_status;
        private int user_level;
        private String phone;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDisplayname() {
            return displayname;
        }

        public void setDisplayname(String displayname) {
            this.displayname = displayname;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getColumns_count() {
            return columns_count;
        }

        public void setColumns_count(String columns_count) {
            this.columns_count = columns_count;
        }

        public String getActivities_count() {
            return activities_count;
        }

        public void setActivities_count(String activities_count) {
            this.activities_count = activities_count;
        }

        public String getServices_count() {
            return services_count;
        }

        public void setServices_count(String services_count) {
            this.services_count = services_count;
        }

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public int getPopularity() {
            return popularity;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public int getVideo_status() {
            return video_status;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        public int getUser_level() {
            return user_level;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

    }

    public static class Refresh_tokenBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

    }

    public static class TokenBean implements Serializable {
        private String id;
        /**
         * exp is a long, so a value above Integer.MAX_VALUE (2147483647) fits without overflow; it
         * is stored as given, with no conversion.
         */
        private long exp;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getExp() {
            return exp;
        }

        public void setExp(long exp) {
            this.exp = exp;
        }

    }

    /**
     * The booleans use is-prefixed getters (isNewUser, isEnableautobitrate), so bean-style mappers
     * see the properties as newUser and enableautobitrate. Unset ints read as 0 and unset booleans
     * as false, and a caller cannot tell these apart from a sent 0 or false.
     */
    public static class ConfigBean implements Serializable {
        private int strict_level;
        private boolean newUser;
        private int height;
        private int width;
        private int code_rate;
        private int encodegop;
        private boolean enableautobitrate;
        /**
         * bitrate_min and bitrate_max are independent ints. No setter checks that the minimum is
         * at most the maximum, so a caller using them as a range must check that itself.
         */
        private int bitrate_min;
        private int bitrate_max;

        public int getStrict_level() {
            return strict_level;
        }

        public void setStrict_level(int strict_level) {
            this.strict_level = strict_level;
        }

        public boolean isNewUser() {
            return newUser;
        }

        public void setNewUser(boolean newUser) {
            this.newUser = newUser;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getCode_rate() {
            return code_rate;
        }

        public void setCode_rate(int code_rate) {
            this.code_rate = code_rate;
        }

        public int getEncodegop() {
            return encodegop;
        }

        public void setEncodegop(int encodegop) {
            this.encodegop = encodegop;
        }

        public boolean isEnableautobitrate() {
            return enableautobitrate;
        }

        public void setEnableautobitrate(boolean enableautobitrate) {
            this.enableautobitrate = enableautobitrate;
        }

        public int getBitrate_min() {
            return bitrate_min;
        }

        public void setBitrate_min(int bitrate_min) {
            this.bitrate_min = bitrate_min;
        }

        public int getBitrate_max() {
            return bitrate_max;
        }

        public void setBitrate_max(int bitrate_max) {
            this.bitrate_max = bitrate_max;
        }

    }
}
