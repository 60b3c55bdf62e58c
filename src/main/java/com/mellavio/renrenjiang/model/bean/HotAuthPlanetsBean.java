/*
 * Holds a three-part result as plain mutable objects: a top-level object with an Integer code, a
 * String message and a list of data entries, each of which may carry a nested user object and a
 * nested planetJson object. Every type here is a holder of fields with getters and setters and no
 * logic, validation or defaults, so every field starts as null and stays null until its setter
 * assigns it. Data flows one way: something fills the top-level object, then readers go from
 * getData() to each entry and on to getUser() and getPlanetJson(). Nothing enforces any order of
 * calls.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

/**
 * The class has no constructor, equals or hashCode of its own, so it is built with the default
 * no-argument constructor and two instances with equal fields are still unequal under equals.
 */
public class HotAuthPlanetsBean {

    /**
     * Boxed Integer rather than int, so an unset value reads as null, and unboxing it, as in int c
     * = getCode(), throws NullPointerException.
     */
    private Integer code;
    private String message;
    /**
     * Null until setData runs, so code that iterates getData() must check for null as well as for
     * an empty list.
     */
    private List<HotAuthPlanetsData> data;

    /**
     * Returns null until setCode has been called; check for null before comparing it with an int.
     */
    public Integer getCode() {
        return code;
    }

    /**
     * Returns the very list stored by setData, not a copy, so adding or removing entries through
     * the returned list changes this object's contents as well.
     */
    public List<HotAuthPlanetsData> getData() {
        return data;
    }

    /**
     * No default is supplied, so this may return null or an empty string.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Stores the boxed value as given; null is accepted and clears the field.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Stores the reference as given, with no copy and no null check; later changes to the caller's
     * list show up here, and passing null makes getData() return null.
     */
    public void setData(List<HotAuthPlanetsData> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared static, so an entry holds no reference to an enclosing HotAuthPlanetsBean and can
     * be created on its own as new HotAuthPlanetsBean.HotAuthPlanetsData(). It overrides neither
     * equals nor hashCode, so entries with equal fields act as distinct keys in a HashSet or
     * HashMap.
     */
    public static class HotAuthPlanetsData {
        private Integer id;
        private Integer user_id;
        private String title;
        private String background;
        /**
         * Fields typed Object, like this one, accept a value of any type; a reader must test with
         * instanceof and cast before use, and a wrong cast fails only at run time with
         * ClassCastException.
         */
        private Object jump_frame_times;
        /**
         * Long, not long, so the getter can return null; arithmetic such as getUpdated_at() -
         * getCreated_at() unboxes both values and throws NullPointerException if either one is
         * unset.
         */
        private Long updated_at;
        private Long created_at;
        /**
         * Integer with no range check here; the setter accepts negative values, zero and null
         * alike.
         */
        private Integer price;
        private Object member_count;
        /**
         * time_mode, time_value and time_unit are three independent Integers; nothing in this
         * class combines them or checks that they agree.
         */
        private Integer time_mode;
        private Object pay_status;
        private Integer time_value;
        private Integer time_unit;
        private Object group_count;
        /**
         * backgrounds and btns are kept as one String each; nothing in this class splits or parses
         * them.
         */
        private String backgrounds;
        private String btns;
        private Object section_count;
        private Integer join_agree;
        private Object group_id;
        private Object videos_duration;
        private Object column_count;
        private Integer comment_auth;
        private Object ask_count;
        private Object sph_product_id;
        private Object columns;
        private Integer first_class;
        private Object first_class_name;
        private Object sku_id;
        private Object shop_url;
        private Object smsColumnInfo;
        private Object smsWxInfo;
        private Object planetColumnsHolderVo;
        private Object msg_configs;
        private Object homework_rules_num;
        private Object lastColumn;
        private Object lastSaasOrder;
        private Object dyGroupInfoList;
        private Object dy_group_id;
        /**
         * This is the only Boolean field of the entry. Its getter is named isGain_user_phone, not
         * getGain_user_phone, and an unset value makes if (x.isGain_user_phone()) throw
         * NullPointerException on unboxing.
         */
        private Boolean gain_user_phone;
        private Object distribution_status;
        private Object doudian_product_id;
        private Object platform_failed_reason;
        private Object wechatGroupList;
        private Object platform_audit_status;
        private Object purchase_rules_num;
        private Object profitConfigList;
        private Integer second_class;
        private Object second_class_name;
        private Integer status;
        private Object target_id;
        private Object target_type;
        private Integer account_id;
        private Object relationship_type;
        private Object relationship_mode;
        private Integer member_info_check;
        private Object pageInfo;
        private Object productStatus;
        private Integer open_member_list;
        private Object accountVo;
        private Object lastHomeworkRules;
        private Object lastPurchaseRules;
        private Integer allow_msg;
        private Integer open_member_num;
        private Object courseOrderVo;
        private Object activityVo;
        private Integer allow_parse_book;
        private Integer homepage_id;
        private Object income_amount;
        private Object activity_count;
        private Integer anonymous_ask;
        private Integer free_ask;
        private Integer available_member_count;
        private Object theme_count;
        private Object highlight_count;
        private Object introduce;
        private Object ended_at;
        private Integer ban_copy;
        private Integer enable_share_theme;
        private Integer ban_download;
        private Integer enable_preview_theme;
        private Integer enable_watermark;
        private Integer enable_search;
        private Object star_num;
        private Integer auto_replay_status;
        private Integer new_user_pubish;
        private Integer publish_theme_auth;
        private Integer ban_join;
        private String description;
        /**
         * Typed with the nested HotAuthPlanetsPlanetJson class rather than Object, so its
         * sub-fields can be read without a cast once the reference is known to be non-null.
         */
        private HotAuthPlanetsPlanetJson planetJson;
        private Object planetVideoRecordVo;
        private Object invite_role_name;
        private Integer shop_id;
        /**
         * Both fee fields are Double, binary floating point, so a value such as 0.1 is stored only
         * approximately; sums or == comparisons can be off in the last digits.
         */
        private Double xhs_platform_fee;
        private Double platform_fee;
        /**
         * Typed with the nested HotAuthPlanetsUser class. This field and user_id above are set
         * independently, so nothing keeps user_id equal to user.getId() or to user.getUser_id().
         */
        private HotAuthPlanetsUser user;

        /**
         * Like every getter in this class, returns its field as stored, with no copy, default or
         * conversion, so an Object-typed result keeps whatever runtime type was assigned to it.
         */
        public Object getAccountVo() {
            return accountVo;
        }

        public Integer getAccount_id() {
            return account_id;
        }

        public Object getActivityVo() {
            return activityVo;
        }

        public Object getActivity_count() {
            return activity_count;
        }

        public Integer getAllow_msg() {
            return allow_msg;
        }

        public Integer getAllow_parse_book() {
            return allow_parse_book;
        }

        public Integer getAnonymous_ask() {
            return anonymous_ask;
        }

        public Object getAsk_count() {
            return ask_count;
        }

        public Integer getAuto_replay_status() {
            return auto_replay_status;
        }

        public Integer getAvailable_member_count() {
            return available_member_count;
        }

        public String getBackground() {
            return background;
        }

        public String getBackgrounds() {
            return backgrounds;
        }

        public Integer getBan_copy() {
            return ban_copy;
        }

        public Integer getBan_download() {
            return ban_download;
        }

        public Integer getBan_join() {
            return ban_join;
        }

        public String getBtns() {
            return btns;
        }

        public Object getColumn_count() {
            return column_count;
        }

        public Object getColumns() {
            return columns;
        }

        public Integer getComment_auth() {
            return comment_auth;
        }

        public Object getCourseOrderVo() {
            return courseOrderVo;
        }

        public Long getCreated_at() {
            return created_at;
        }

        public String getDescription() {
            return description;
        }

        public Object getDistribution_status() {
            return distribution_status;
        }

        public Object getDoudian_product_id() {
            return doudian_product_id;
        }

        public Object getDyGroupInfoList() {
            return dyGroupInfoList;
        }

        public Object getDy_group_id() {
            return dy_group_id;
        }

        public Integer getEnable_preview_theme() {
            return enable_preview_theme;
        }

        public Integer getEnable_search() {
            return enable_search;
        }

        public Integer getEnable_share_theme() {
            return enable_share_theme;
        }

        public Integer getEnable_watermark() {
            return enable_watermark;
        }

        public Object getEnded_at() {
            return ended_at;
        }

        public Integer getFirst_class() {
            return first_class;
        }

        public Object getFirst_class_name() {
            return first_class_name;
        }

        public Integer getFree_ask() {
            return free_ask;
        }

        public Object getGroup_count() {
            return group_count;
        }

        public Object getGroup_id() {
            return group_id;
        }

        public Object getHighlight_count() {
            return highlight_count;
        }

        public Integer getHomepage_id() {
            return homepage_id;
        }

        public Object getHomework_rules_num() {
            return homework_rules_num;
        }

        /**
         * Compare ids with equals, not ==: two Integer objects holding the same value above 127
         * are not guaranteed to be the same instance.
         */
        public Integer getId() {
            return id;
        }

        public Object getIncome_amount() {
            return income_amount;
        }

        public Object getIntroduce() {
            return introduce;
        }

        public Object getInvite_role_name() {
            return invite_role_name;
        }

        public Integer getJoin_agree() {
            return join_agree;
        }

        public Object getJump_frame_times() {
            return jump_frame_times;
        }

        public Object getLastColumn() {
            return lastColumn;
        }

        public Object getLastHomeworkRules() {
            return lastHomeworkRules;
        }

        public Object getLastPurchaseRules() {
            return lastPurchaseRules;
        }

        public Object getLastSaasOrder() {
            return lastSaasOrder;
        }

        public Object getMember_count() {
            return member_count;
        }

        public Integer getMember_info_check() {
            return member_info_check;
        }

        public Object getMsg_configs() {
            return msg_configs;
        }

        public Integer getNew_user_pubish() {
            return new_user_pubish;
        }

        public Integer getOpen_member_list() {
            return open_member_list;
        }

        public Integer getOpen_member_num() {
            return open_member_num;
        }

        public Object getPageInfo() {
            return pageInfo;
        }

        public Object getPay_status() {
            return pay_status;
        }

        public Object getPlanetColumnsHolderVo() {
            return planetColumnsHolderVo;
        }

        /**
         * Returns the stored nested object itself, so setting fields on it changes this entry;
         * returns null if setPlanetJson was never called.
         */
        public HotAuthPlanetsPlanetJson getPlanetJson() {
            return planetJson;
        }

        public Object getPlanetVideoRecordVo() {
            return planetVideoRecordVo;
        }

        public Object getPlatform_audit_status() {
            return platform_audit_status;
        }

        public Object getPlatform_failed_reason() {
            return platform_failed_reason;
        }

        public Double getPlatform_fee() {
            return platform_fee;
        }

        /**
         * Returns the boxed Integer as stored, or null when unset, so unbox it only after a null
         * check.
         */
        public Integer getPrice() {
            return price;
        }

        public Object getProductStatus() {
            return productStatus;
        }

        public Object getProfitConfigList() {
            return profitConfigList;
        }

        public Integer getPublish_theme_auth() {
            return publish_theme_auth;
        }

        public Object getPurchase_rules_num() {
            return purchase_rules_num;
        }

        public Object getRelationship_mode() {
            return relationship_mode;
        }

        public Object getRelationship_type() {
            return relationship_type;
        }

        public Integer getSecond_class() {
            return second_class;
        }

        public Object getSecond_class_name() {
            return second_class_name;
        }

        public Object getSection_count() {
            return section_count;
        }

        public Integer getShop_id() {
            return shop_id;
        }

        public Object getShop_url() {
            return shop_url;
        }

        public Object getSku_id() {
            return sku_id;
        }

        public Object getSmsColumnInfo() {
            return smsColumnInfo;
        }

        public Object getSmsWxInfo() {
            return smsWxInfo;
        }

        public Object getSph_product_id() {
            return sph_product_id;
        }

        public Object getStar_num() {
            return star_num;
        }

        public Integer getStatus() {
            return status;
        }

        public Object getTarget_id() {
            return target_id;
        }

        public Object getTarget_type() {
            return target_type;
        }

        public Object getTheme_count() {
            return theme_count;
        }

        public Integer getTime_mode() {
            return time_mode;
        }

        public Integer getTime_unit() {
            return time_unit;
        }

        public Integer getTime_value() {
            return time_value;
        }

        public String getTitle() {
            return title;
        }

        public Long getUpdated_at() {
            return updated_at;
        }

        /**
         * Returns the stored nested user object itself, or null if setUser was never called;
         * changes made through it are seen by every holder of the same reference.
         */
        public HotAuthPlanetsUser getUser() {
            return user;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public Object getVideos_duration() {
            return videos_duration;
        }

        public Object getWechatGroupList() {
            return wechatGroupList;
        }

        public Double getXhs_platform_fee() {
            return xhs_platform_fee;
        }

        /**
         * Returns the boxed value unchanged, which can be TRUE, FALSE or null;
         * Boolean.TRUE.equals(x.isGain_user_phone()) treats null as false with no risk of
         * NullPointerException.
         */
        public Boolean isGain_user_phone() {
            return gain_user_phone;
        }

        /**
         * Like every setter in this class, assigns the argument directly, with no validation,
         * copying or change notification, so the last call wins and passing null clears the field.
         */
        public void setAccountVo(Object accountVo) {
            this.accountVo = accountVo;
        }

        public void setAccount_id(Integer account_id) {
            this.account_id = account_id;
        }

        public void setActivityVo(Object activityVo) {
            this.activityVo = activityVo;
        }

        public void setActivity_count(Object activity_count) {
            this.activity_count = activity_count;
        }

        public void setAllow_msg(Integer allow_msg) {
            this.allow_msg = allow_msg;
        }

        public void setAllow_parse_book(Integer allow_parse_book) {
            this.allow_parse_book = allow_parse_book;
        }

        public void setAnonymous_ask(Integer anonymous_ask) {
            this.anonymous_ask = anonymous_ask;
        }

        public void setAsk_count(Object ask_count) {
            this.ask_count = ask_count;
        }

        public void setAuto_replay_status(Integer auto_replay_status) {
            this.auto_replay_status = auto_replay_status;
        }

        public void setAvailable_member_count(Integer available_member_count) {
            this.available_member_count = available_member_count;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setBackgrounds(String backgrounds) {
            this.backgrounds = backgrounds;
        }

        public void setBan_copy(Integer ban_copy) {
            this.ban_copy = ban_copy;
        }

        public void setBan_download(Integer ban_download) {
            this.ban_download = ban_download;
        }

        public void setBan_join(Integer ban_join) {
            this.ban_join = ban_join;
        }

        public void setBtns(String btns) {
            this.btns = btns;
        }

        public void setColumn_count(Object column_count) {
            this.column_count = column_count;
        }

        public void setColumns(Object columns) {
            this.columns = columns;
        }

        public void setComment_auth(Integer comment_auth) {
            this.comment_auth = comment_auth;
        }

        public void setCourseOrderVo(Object courseOrderVo) {
            this.courseOrderVo = courseOrderVo;
        }

        public void setCreated_at(Long created_at) {
            this.created_at = created_at;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDistribution_status(Object distribution_status) {
            this.distribution_status = distribution_status;
        }

        public void setDoudian_product_id(Object doudian_product_id) {
            this.doudian_product_id = doudian_product_id;
        }

        public void setDyGroupInfoList(Object dyGroupInfoList) {
            this.dyGroupInfoList = dyGroupInfoList;
        }

        public void setDy_group_id(Object dy_group_id) {
            this.dy_group_id = dy_group_id;
        }

        public void setEnable_preview_theme(Integer enable_preview_theme) {
            this.enable_preview_theme = enable_preview_theme;
        }

        public void setEnable_search(Integer enable_search) {
            this.enable_search = enable_search;
        }

        public void setEnable_share_theme(Integer enable_share_theme) {
            this.enable_share_theme = enable_share_theme;
        }

        public void setEnable_watermark(Integer enable_watermark) {
            this.enable_watermark = enable_watermark;
        }

        public void setEnded_at(Object ended_at) {
            this.ended_at = ended_at;
        }

        public void setFirst_class(Integer first_class) {
            this.first_class = first_class;
        }

        public void setFirst_class_name(Object first_class_name) {
            this.first_class_name = first_class_name;
        }

        public void setFree_ask(Integer free_ask) {
            this.free_ask = free_ask;
        }

        /**
         * Setter for the field read by isGain_user_phone; it accepts null as well as TRUE and
         * FALSE.
         */
        public void setGain_user_phone(Boolean gain_user_phone) {
            this.gain_user_phone = gain_user_phone;
        }

        public void setGroup_count(Object group_count) {
            this.group_count = group_count;
        }

        public void setGroup_id(Object group_id) {
            this.group_id = group_id;
        }

        public void setHighlight_count(Object highlight_count) {
            this.highlight_count = highlight_count;
        }

        public void setHomepage_id(Integer homepage_id) {
            this.homepage_id = homepage_id;
        }

        public void setHomework_rules_num(Object homework_rules_num) {
            this.homework_rules_num = homework_rules_num;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIncome_amount(Object income_amount) {
            this.income_amount = income_amount;
        }

        public void setIntroduce(Object introduce) {
            this.introduce = introduce;
        }

        public void setInvite_role_name(Object invite_role_name) {
            this.invite_role_name = invite_role_name;
        }

        public void setJoin_agree(Integer join_agree) {
            this.join_agree = join_agree;
        }

        public void setJump_frame_times(Object jump_frame_times) {
            this.jump_frame_times = jump_frame_times;
        }

        public void setLastColumn(Object lastColumn) {
            this.lastColumn = lastColumn;
        }

        public void setLastHomeworkRules(Object lastHomeworkRules) {
            this.lastHomeworkRules = lastHomeworkRules;
        }

        public void setLastPurchaseRules(Object lastPurchaseRules) {
            this.lastPurchaseRules = lastPurchaseRules;
        }

        public void setLastSaasOrder(Object lastSaasOrder) {
            this.lastSaasOrder = lastSaasOrder;
        }

        public void setMember_count(Object member_count) {
            this.member_count = member_count;
        }

        public void setMember_info_check(Integer member_info_check) {
            this.member_info_check = member_info_check;
        }

        public void setMsg_configs(Object msg_configs) {
            this.msg_configs = msg_configs;
        }

        public void setNew_user_pubish(Integer new_user_pubish) {
            this.new_user_pubish = new_user_pubish;
        }

        public void setOpen_member_list(Integer open_member_list) {
            this.open_member_list = open_member_list;
        }

        public void setOpen_member_num(Integer open_member_num) {
            this.open_member_num = open_member_num;
        }

        public void setPageInfo(Object pageInfo) {
            this.pageInfo = pageInfo;
        }

        public void setPay_status(Object pay_status) {
            this.pay_status = pay_status;
        }

        public void setPlanetColumnsHolderVo(Object planetColumnsHolderVo) {
            this.planetColumnsHolderVo = planetColumnsHolderVo;
        }

        /**
         * Keeps the caller's object, not a copy, so an instance passed to several entries is
         * shared by all of them, and a change made through one entry shows in the others.
         */
        public void setPlanetJson(HotAuthPlanetsPlanetJson planetJson) {
            this.planetJson = planetJson;
        }

        public void setPlanetVideoRecordVo(Object planetVideoRecordVo) {
            this.planetVideoRecordVo = planetVideoRecordVo;
        }

        public void setPlatform_audit_status(Object platform_audit_status) {
            this.platform_audit_status = platform_audit_status;
        }

        public void setPlatform_failed_reason(Object platform_failed_reason) {
            this.platform_failed_reason = platform_failed_reason;
        }

        public void setPlatform_fee(Double platform_fee) {
            this.platform_fee = platform_fee;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public void setProductStatus(Object productStatus) {
            this.productStatus = productStatus;
        }

        public void setProfitConfigList(Object profitConfigList) {
            this.profitConfigList = profitConfigList;
        }

        public void setPublish_theme_auth(Integer publish_theme_auth) {
            this.publish_theme_auth = publish_theme_auth;
        }

        public void setPurchase_rules_num(Object purchase_rules_num) {
            this.purchase_rules_num = purchase_rules_num;
        }

        public void setRelationship_mode(Object relationship_mode) {
            this.relationship_mode = relationship_mode;
        }

        public void setRelationship_type(Object relationship_type) {
            this.relationship_type = relationship_type;
        }

        public void setSecond_class(Integer second_class) {
            this.second_class = second_class;
        }

        public void setSecond_class_name(Object second_class_name) {
            this.second_class_name = second_class_name;
        }

        public void setSection_count(Object section_count) {
            this.section_count = section_count;
        }

        public void setShop_id(Integer shop_id) {
            this.shop_id = shop_id;
        }

        public void setShop_url(Object shop_url) {
            this.shop_url = shop_url;
        }

        public void setSku_id(Object sku_id) {
            this.sku_id = sku_id;
        }

        public void setSmsColumnInfo(Object smsColumnInfo) {
            this.smsColumnInfo = smsColumnInfo;
        }

        public void setSmsWxInfo(Object smsWxInfo) {
            this.smsWxInfo = smsWxInfo;
        }

        public void setSph_product_id(Object sph_product_id) {
            this.sph_product_id = sph_product_id;
        }

        public void setStar_num(Object star_num) {
            this.star_num = star_num;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTarget_id(Object target_id) {
            this.target_id = target_id;
        }

        public void setTarget_type(Object target_type) {
            this.target_type = target_type;
        }

        public void setTheme_count(Object theme_count) {
            this.theme_count = theme_count;
        }

        public void setTime_mode(Integer time_mode) {
            this.time_mode = time_mode;
        }

        public void setTime_unit(Integer time_unit) {
            this.time_unit = time_unit;
        }

        public void setTime_value(Integer time_value) {
            this.time_value = time_value;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdated_at(Long updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * Stores the reference as given; as with setPlanetJson, a user object reused across
         * entries is shared, not duplicated.
         */
        public void setUser(HotAuthPlanetsUser user) {
            this.user = user;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }

        public void setVideos_duration(Object videos_duration) {
            this.videos_duration = videos_duration;
        }

        public void setWechatGroupList(Object wechatGroupList) {
            this.wechatGroupList = wechatGroupList;
        }

        public void setXhs_platform_fee(Double xhs_platform_fee) {
            this.xhs_platform_fee = xhs_platform_fee;
        }

        /**
         * Static and nested inside HotAuthPlanetsData, so from outside it is written
         * HotAuthPlanetsBean.HotAuthPlanetsData.HotAuthPlanetsUser and needs no enclosing
         * instance. Like the other holders it has only fields and accessors, and every field stays
         * null until it is set.
         */
        public static class HotAuthPlanetsUser {

            /**
             * id is an Integer while user_id below is an Object; the two are set separately and
             * nothing ties their values together.
             */
            private Integer id;
            private String uid;
            private Object user_id;
            private String nickname;
            private Integer user_level;
            /**
             * phone and the two avatar strings are stored as given, with no format check; empty
             * strings and null are both accepted.
             */
            private String phone;
            private String avatar;
            private String avatar_url;
            private Integer user_status;
            private Object user_tags;

            public String getAvatar() {
                return avatar;
            }

            public String getAvatar_url() {
                return avatar_url;
            }

            public Integer getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }

            public String getUid() {
                return uid;
            }

            /**
             * Returns Object, so comparing it with an Integer such as getId() needs equals or a
             * cast. For example, an Integer 7 and a Long 7 are not equal under equals.
             */
            public Object getUser_id() {
                return user_id;
            }

            public Integer getUser_level() {
                return user_level;
            }

            public Integer getUser_status() {
                return user_status;
            }

            public Object getUser_tags() {
                return user_tags;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setAvatar_url(String avatar_url) {
                this.avatar_url = avatar_url;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUser_id(Object user_id) {
                this.user_id = user_id;
            }

            public void setUser_level(Integer user_level) {
                this.user_level = user_level;
            }

            public void setUser_status(Integer user_status) {
                this.user_status = user_status;
            }

            /**
             * Accepts an object of any type, including a list or a map; code that reads
             * getUser_tags must know the actual type and cast to it.
             */
            public void setUser_tags(Object user_tags) {
                this.user_tags = user_tags;
            }
        }

        /**
         * Static nested holder of six values, five Strings and one Integer. Like the others it has
         * no constructor, equals or validation, and each field stays null until its setter runs.
         */
        public static class HotAuthPlanetsPlanetJson {

            private String appid;
            private String desc;
            private String from;
            private String jump_path;
            private String origin_id;
            /**
             * Set separately from every field of the enclosing entry; nothing in these classes
             * checks it against the entry's id.
             */
            private Integer planet_id;

            public String getAppid() {
                return appid;
            }

            public String getDesc() {
                return desc;
            }

            public String getFrom() {
                return from;
            }

            public String getJump_path() {
                return jump_path;
            }

            public String getOrigin_id() {
                return origin_id;
            }

            /**
             * Returns null when unset, so assigning the result to an int throws
             * NullPointerException.
             */
            public Integer getPlanet_id() {
                return planet_id;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public void setJump_path(String jump_path) {
                this.jump_path = jump_path;
            }

            public void setOrigin_id(String origin_id) {
                this.origin_id = origin_id;
            }

            public void setPlanet_id(Integer planet_id) {
                this.planet_id = planet_id;
            }
        }
    }
}
