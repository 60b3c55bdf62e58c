/*
 * Groups the data of a signed-in user: a result string, the user's profile, an access token, a
 * refresh token and a config block. Each of the four is a nested static class with plain getters
 * and setters. The outer bean only holds references to those nested objects, and each of them is
 * null until set. Nothing checks that the token and the user refer to the same account. All five
 * classes implement Serializable without a declared serialVersionUID, so the JVM derives one from
 * each class's shape, and changing fields breaks reading of instances written before.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable{

    /**
     * A plain string, not a boolean or an enum; any success check on it is a string comparison
     * done by callers.
     */
    private String result;
    private UserBean user;
    private TokenBean token;
    private RefreshTokenBean refresh_token;
    private ConfigBean config;

    public String getResult() {
        return result;
    }

    public UserBean getUser() {
        return user;
    }

    public TokenBean getToken() {
        return token;
    }

    public RefreshTokenBean getRefresh_token() {
        return refresh_token;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }

    public void setRefresh_token(RefreshTokenBean refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    /**
     * Holds id and user_id as two separate ints; no rule here relates them, so each getter returns
     * only what was set for it.
     */
    public static class UserBean implements Serializable {

        private int id;
        private int user_id;
        private String displayname;
        private String nickname;
        private String avatar;
        /**
         * uid is a String while id and user_id are ints, so the identifiers cannot be compared
         * directly without conversion.
         */
        private String uid;
        private int user_level;
        private String description;
        private String information;
        private int fans_count;
        private String home_page_url;
        /**
         * Stored as an int, so it cannot hold values above 2147483647.
         */
        private int created_at;
        private String background;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getDisplayname() {
            return displayname;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUid() {
            return uid;
        }

        public int getUser_level() {
            return user_level;
        }

        public String getDescription() {
            return description;
        }

        public String getInformation() {
            return information;
        }

        public int getFans_count() {
            return fans_count;
        }

        public String getHome_page_url() {
            return home_page_url;
        }

        public int getCreated_at() {
            return created_at;
        }

        public String getBackground() {
            return background;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setDisplayname(String displayname) {
            this.displayname = displayname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public void setHome_page_url(String home_page_url) {
            this.home_page_url = home_page_url;
        }

        public void setCreated_at(int created_at) {
            this.created_at = created_at;
        }

        public void setBackground(String background) {
            this.background = background;
        }
    }

    /**
     * exp is stored exactly as given; nothing here compares it with the current time, so any
     * expiry check belongs to callers.
     */
    public static class TokenBean implements Serializable {

        private int exp;
        private String id;
        private int userId;

        public int getExp() {
            return exp;
        }

        public String getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Same three fields as TokenBean but a distinct type, so a refresh token cannot be passed
     * where a TokenBean is expected, or the reverse.
     */
    public static class RefreshTokenBean implements Serializable {

        private int exp;
        private String id;
        private int userId;

        public int getExp() {
            return exp;
        }

        public String getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public void setExp(int exp) {
            this.exp = exp;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Holds numbers for code_rate, width, height and strict_level as plain ints without range
     * checks, so 0 is both the default and a value that can be set.
     */
    public static class ConfigBean implements Serializable {
        private int code_rate;
        private int width;
        private int height;
        private int strict_level;
        /**
         * A String rather than a boolean, so callers compare text; it is null when unset.
         */
        private String auditPassed;

        public int getCode_rate() {
            return code_rate;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getStrict_level() {
            return strict_level;
        }

        public String getAuditPassed() {
            return auditPassed;
        }

        public void setCode_rate(int code_rate) {
            this.code_rate = code_rate;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setStrict_level(int strict_level) {
            this.strict_level = strict_level;
        }

        public void setAuditPassed(String auditPassed) {
            this.auditPassed = auditPassed;
        }
    }
}
