/*
 * Carries a result string and one DataBean. DataBean mixes a teacher's profile (names, avatar,
 * follow state, counts) with the details of one coupon (ids, type, status, amount, start and
 * deadline). Both classes are plain holders: each getter returns its field and each setter
 * overwrites it, with no checks and no link between fields. Neither class is Serializable.
 */
package com.mellavio.renrenjiang.model.bean;

/**
 * data stays null until setData runs, so callers that reach into getData() must check it first;
 * result is kept as text and nothing here interprets it.
 */
public class TeacherFollowConditionResult {

    private String result;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an outer instance; with no declared constructor,
     * a fresh instance holds 0, false or null in each field.
     */
    public static class DataBean {

        /**
         * id, user_id and uid are three separate identifiers, two ints and one String, and nothing
         * here ties one to another.
         */
        private int id;
        private String uid;
        private int user_id;
        private String displayname;
        private String avatar;
        private String information;
        private String description;
        private String nickname;
        /**
         * Its getter is isIs_followed because the boolean "is" prefix is added to a name that
         * already starts with is_; an unset value reads as false.
         */
        private boolean is_followed;
        private int user_level;
        /**
         * Six fields are typed Object: background, columns_count, coupon_code_id, coupon_code,
         * home_page_url and use_status. Their values come back untyped, so a reader must check
         * instanceof before casting or risk a ClassCastException.
         */
        private Object background;
        /**
         * Int counts read as 0 both when missing and when truly zero; columns_count is the
         * exception, typed Object, and can be null.
         */
        private int fans_count;
        private int activities_count;
        private Object columns_count;
        /**
         * coupon_id is an int defaulting to 0, while the related coupon_code_id and coupon_code
         * are Object and default to null, so an unset coupon shows as 0 in one field and null in
         * the others.
         */
        private int coupon_id;
        private Object coupon_code_id;
        private int num;
        private Object coupon_code;
        private int coupon_ctype;
        /**
         * deadline and started_at are longs and are never compared here; any check that the start
         * comes before the deadline is left to the caller.
         */
        private long deadline;
        private long started_at;
        private int coupon_status;
        private int send_status;
        /**
         * amount and exemption_scale are doubles held in binary floating point, so a value such as
         * 0.1 is stored as its nearest binary fraction, and no rounding happens in this class.
         */
        private double amount;
        private double exemption_scale;
        private int services_count;
        private Object home_page_url;
        private Object use_status;

        public int getId() {
            return id;
        }

        public String getUid() {
            return uid;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getDisplayname() {
            return displayname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getInformation() {
            return information;
        }

        public String getDescription() {
            return description;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isIs_followed() {
            return is_followed;
        }

        public int getUser_level() {
            return user_level;
        }

        public Object getBackground() {
            return background;
        }

        public int getFans_count() {
            return fans_count;
        }

        public int getActivities_count() {
            return activities_count;
        }

        public Object getColumns_count() {
            return columns_count;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public Object getCoupon_code_id() {
            return coupon_code_id;
        }

        public int getNum() {
            return num;
        }

        public Object getCoupon_code() {
            return coupon_code;
        }

        public int getCoupon_ctype() {
            return coupon_ctype;
        }

        public long getDeadline() {
            return deadline;
        }

        public long getStarted_at() {
            return started_at;
        }

        public int getCoupon_status() {
            return coupon_status;
        }

        public int getSend_status() {
            return send_status;
        }

        public double getAmount() {
            return amount;
        }

        public double getExemption_scale() {
            return exemption_scale;
        }

        public int getServices_count() {
            return services_count;
        }

        public Object getHome_page_url() {
            return home_page_url;
        }

        public Object getUse_status() {
            return use_status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setDisplayname(String displayname) {
            this.displayname = displayname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setIs_followed(boolean is_followed) {
            this.is_followed = is_followed;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public void setBackground(Object background) {
            this.background = background;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public void setActivities_count(int activities_count) {
            this.activities_count = activities_count;
        }

        public void setColumns_count(Object columns_count) {
            this.columns_count = columns_count;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setCoupon_code_id(Object coupon_code_id) {
            this.coupon_code_id = coupon_code_id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setCoupon_code(Object coupon_code) {
            this.coupon_code = coupon_code;
        }

        public void setCoupon_ctype(int coupon_ctype) {
            this.coupon_ctype = coupon_ctype;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
        }

        public void setCoupon_status(int coupon_status) {
            this.coupon_status = coupon_status;
        }

        public void setSend_status(int send_status) {
            this.send_status = send_status;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setExemption_scale(double exemption_scale) {
            this.exemption_scale = exemption_scale;
        }

        public void setServices_count(int services_count) {
            this.services_count = services_count;
        }

        public void setHome_page_url(Object home_page_url) {
            this.home_page_url = home_page_url;
        }

        /**
         * Accepts any object, null included, like the other Object setters, and stores it without
         * conversion.
         */
        public void setUse_status(Object use_status) {
            this.use_status = use_status;
        }
    }
}
