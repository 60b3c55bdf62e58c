/*
 * Holds a list of course records and a result string as plain mutable objects. HotCourseBean wraps
 * the list, each HotCourseData carries one course's values plus one nested Creator, and every
 * method only reads or replaces a single field. Nothing is computed or checked, so a caller always
 * reads back exactly the last value set, or null if none was, because every field in these three
 * classes is a reference type. Many fields are typed Object, so a reader has to test the runtime
 * type before using them.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-arg one leaves result and data null; callers must
 * null-check both before use, since looping over getData() on a fresh instance throws
 * NullPointerException.
 */
public class HotCourseBean {

    /**
     * Kept as a raw String; nothing in this class reads or interprets it, so deciding whether a
     * response succeeded is left to the caller.
     */
    private String result;
    /**
     * The list is held by reference: setData stores the caller's list object and getData returns
     * that same object, so adding or removing elements through either side changes what this bean
     * holds.
     */
    private List<HotCourseData> data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<HotCourseData> getData() {
        return data;
    }

    public void setData(List<HotCourseData> data) {
        this.data = data;
    }

    /**
     * Static nested, so an instance needs no enclosing HotCourseBean. It does not override equals
     * or hashCode, so two records with the same id compare unequal and a HashSet of them removes
     * duplicates by object identity only; compare getId() values instead.
     */
    public static class HotCourseData {

        private String crowd;
        /**
         * Every numeric field in this class is boxed (Integer or Long), so an unset value is null
         * rather than 0; auto-unboxing it, as in int p = getPosition(), throws
         * NullPointerException in that case.
         */
        private Integer position;
        private Integer video_watch_count;
        private Integer ctype;
        /**
         * Fields typed Object take any value through their setters with no check. A caller that
         * casts, e.g. (String) getGroup_path(), gets ClassCastException if something else was
         * stored, so test with instanceof first.
         */
        private Object group_path;
        private String title;
        private Object foreign_type1;
        private Object promotion;
        private String activity_sort;
        private Object wechat_status;
        private String shop_pic;
        private Object foreign_type3;
        private String background;
        /**
         * Integer, so only whole numbers fit here; a fractional value cannot be stored, unlike the
         * double prices in IsBargain.
         */
        private Integer price;
        private Object expire_date;
        private Object wechat_shelf_status;
        private Integer user_id;
        /**
         * Typed Object, unlike price, so nothing guarantees it is numeric; comparing it with price
         * needs a type check and a conversion first.
         */
        private Object initial_price;
        private String description;
        private Integer status;
        /**
         * estimated_activities and activities_count are separate fields; neither setter updates
         * the other, so they can disagree.
         */
        private Integer estimated_activities;
        private Integer fenqi;
        private String share_url;
        /**
         * Three states: TRUE, FALSE, or null when never set. Test it with
         * Boolean.TRUE.equals(isActivity_allow_buy()) rather than if (isActivity_allow_buy()),
         * which throws NullPointerException on null.
         */
        private Boolean activity_allow_buy;
        /**
         * Long, not Integer, so it holds values past Integer.MAX_VALUE (2147483647); copying such
         * a value into an int with a cast wraps it to a negative number.
         */
        private Long created_at;
        private Object order_no;
        private Object ttShop_shelf_status;
        private Object group_intro_path;
        private Object video_stream_url;
        private Integer subscriptions;
        private Integer share_scale;
        private Object icon_flag;
        private Object last_watch_activity;
        /**
         * Since records compare by identity, this is the value to match on when pairing records
         * from two different lists.
         */
        private Integer id;
        private Object visible;
        private Object notes;
        private Object foreign_type2;
        private Object learned_count;
        private Object wechat_reason;
        private Object wechat_audit_status;
        private Object doudian_status;
        private Object ttShop_status;
        private Object subhead;
        private Object qr_url;
        private Object icon_flag_url;
        private Object last_activity;
        private Object member_status;
        private Object kuaishou_status;
        private Object doudian_reason;
        private Boolean invitescale_switch;
        private Integer period;
        private Integer activities_count;
        private Object preview_video_addr;
        private Object stopped_at;
        private Object kuaishou_reason;
        private Object xhs_status;
        private Object xhs_reason;
        /**
         * Nothing ties subscriptions to max_subscription: the setters will store a count above the
         * maximum, so any limit check has to be done by the caller.
         */
        private Integer max_subscription;
        private Object doudianProductTemp;
        private String share_info;
        private Boolean reprinted_switch;
        private Object xhs_audit_status;
        private Object reprint_user_id;
        private Object doudianProductMaps;
        private Object studyData;
        private Object codeConfig;
        private Object doudian_shelf_status;
        private Object xhs_shelf_status;
        private Object doudian_audit_status;
        private Object wechat_shop_no;
        private Object started_at;
        private Object lecturer;
        private Object subscribe_end_at;
        private Object teach_mode;
        private Object teach_channel;
        private Object partitions;
        private Object popularity;
        /**
         * The only field with a nested class type. It is null until setCreator runs, so a chain
         * like getCreator().getNickname() needs a null check on the middle step.
         */
        private Creator creator;

        /**
         * Every accessor below returns or replaces its field directly, with no copy, default or
         * validation; setters accept null and overwrite whatever was there before.
         */
        public String getCrowd() {
            return crowd;
        }

        public void setCrowd(String crowd) {
            this.crowd = crowd;
        }

        public Integer getPosition() {
            return position;
        }

        public void setPosition(Integer position) {
            this.position = position;
        }

        public Integer getVideo_watch_count() {
            return video_watch_count;
        }

        public void setVideo_watch_count(Integer video_watch_count) {
            this.video_watch_count = video_watch_count;
        }

        public Integer getCtype() {
            return ctype;
        }

        public void setCtype(Integer ctype) {
            this.ctype = ctype;
        }

        public Object getGroup_path() {
            return group_path;
        }

        public void setGroup_path(Object group_path) {
            this.group_path = group_path;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getForeign_type1() {
            return foreign_type1;
        }

        public void setForeign_type1(Object foreign_type1) {
            this.foreign_type1 = foreign_type1;
        }

        public Object getPromotion() {
            return promotion;
        }

        public void setPromotion(Object promotion) {
            this.promotion = promotion;
        }

        public String getActivity_sort() {
            return activity_sort;
        }

        public void setActivity_sort(String activity_sort) {
            this.activity_sort = activity_sort;
        }

        public Object getWechat_status() {
            return wechat_status;
        }

        public void setWechat_status(Object wechat_status) {
            this.wechat_status = wechat_status;
        }

        public String getShop_pic() {
            return shop_pic;
        }

        public void setShop_pic(String shop_pic) {
            this.shop_pic = shop_pic;
        }

        public Object getForeign_type3() {
            return foreign_type3;
        }

        public void setForeign_type3(Object foreign_type3) {
            this.foreign_type3 = foreign_type3;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        /**
         * Returns null, not 0, for a record whose price was never set, so format or add it only
         * after a null check.
         */
        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public Object getExpire_date() {
            return expire_date;
        }

        public void setExpire_date(Object expire_date) {
            this.expire_date = expire_date;
        }

        public Object getWechat_shelf_status() {
            return wechat_shelf_status;
        }

        public void setWechat_shelf_status(Object wechat_shelf_status) {
            this.wechat_shelf_status = wechat_shelf_status;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }

        /**
         * Returns the raw stored object; a caller expecting a number must check instanceof Number
         * before calling intValue or doubleValue on it.
         */
        public Object getInitial_price() {
            return initial_price;
        }

        public void setInitial_price(Object initial_price) {
            this.initial_price = initial_price;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getEstimated_activities() {
            return estimated_activities;
        }

        public void setEstimated_activities(Integer estimated_activities) {
            this.estimated_activities = estimated_activities;
        }

        public Integer getFenqi() {
            return fenqi;
        }

        public void setFenqi(Integer fenqi) {
            this.fenqi = fenqi;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        /**
         * Returns the boxed value untouched, so an unset field comes back as null rather than
         * false.
         */
        public Boolean isActivity_allow_buy() {
            return activity_allow_buy;
        }

        public void setActivity_allow_buy(Boolean activity_allow_buy) {
            this.activity_allow_buy = activity_allow_buy;
        }

        /**
         * Unboxing into a primitive long, as in long t = getCreated_at(), throws
         * NullPointerException when the field was never set.
         */
        public Long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(Long created_at) {
            this.created_at = created_at;
        }

        public Object getOrder_no() {
            return order_no;
        }

        public void setOrder_no(Object order_no) {
            this.order_no = order_no;
        }

        public Object getTtShop_shelf_status() {
            return ttShop_shelf_status;
        }

        public void setTtShop_shelf_status(Object ttShop_shelf_status) {
            this.ttShop_shelf_status = ttShop_shelf_status;
        }

        public Object getGroup_intro_path() {
            return group_intro_path;
        }

        public void setGroup_intro_path(Object group_intro_path) {
            this.group_intro_path = group_intro_path;
        }

        public Object getVideo_stream_url() {
            return video_stream_url;
        }

        public void setVideo_stream_url(Object video_stream_url) {
            this.video_stream_url = video_stream_url;
        }

        public Integer getSubscriptions() {
            return subscriptions;
        }

        public void setSubscriptions(Integer subscriptions) {
            this.subscriptions = subscriptions;
        }

        public Integer getShare_scale() {
            return share_scale;
        }

        public void setShare_scale(Integer share_scale) {
            this.share_scale = share_scale;
        }

        public Object getIcon_flag() {
            return icon_flag;
        }

        public void setIcon_flag(Object icon_flag) {
            this.icon_flag = icon_flag;
        }

        public Object getLast_watch_activity() {
            return last_watch_activity;
        }

        public void setLast_watch_activity(Object last_watch_activity) {
            this.last_watch_activity = last_watch_activity;
        }

        /**
         * Returns the boxed id; compare two ids with equals, because == on Integer objects
         * compares references and is only reliable for small cached values such as 100, not for
         * 1000.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Object getVisible() {
            return visible;
        }

        public void setVisible(Object visible) {
            this.visible = visible;
        }

        public Object getNotes() {
            return notes;
        }

        public void setNotes(Object notes) {
            this.notes = notes;
        }

        public Object getForeign_type2() {
            return foreign_type2;
        }

        public void setForeign_type2(Object foreign_type2) {
            this.foreign_type2 = foreign_type2;
        }

        /**
         * Typed Object even though the name suggests a count, so it cannot be summed with the
         * Integer counters here without a type check.
         */
        public Object getLearned_count() {
            return learned_count;
        }

        public void setLearned_count(Object learned_count) {
            this.learned_count = learned_count;
        }

        public Object getWechat_reason() {
            return wechat_reason;
        }

        public void setWechat_reason(Object wechat_reason) {
            this.wechat_reason = wechat_reason;
        }

        public Object getWechat_audit_status() {
            return wechat_audit_status;
        }

        public void setWechat_audit_status(Object wechat_audit_status) {
            this.wechat_audit_status = wechat_audit_status;
        }

        public Object getDoudian_status() {
            return doudian_status;
        }

        public void setDoudian_status(Object doudian_status) {
            this.doudian_status = doudian_status;
        }

        public Object getTtShop_status() {
            return ttShop_status;
        }

        public void setTtShop_status(Object ttShop_status) {
            this.ttShop_status = ttShop_status;
        }

        public Object getSubhead() {
            return subhead;
        }

        public void setSubhead(Object subhead) {
            this.subhead = subhead;
        }

        public Object getQr_url() {
            return qr_url;
        }

        public void setQr_url(Object qr_url) {
            this.qr_url = qr_url;
        }

        public Object getIcon_flag_url() {
            return icon_flag_url;
        }

        public void setIcon_flag_url(Object icon_flag_url) {
            this.icon_flag_url = icon_flag_url;
        }

        public Object getLast_activity() {
            return last_activity;
        }

        public void setLast_activity(Object last_activity) {
            this.last_activity = last_activity;
        }

        public Object getMember_status() {
            return member_status;
        }

        public void setMember_status(Object member_status) {
            this.member_status = member_status;
        }

        public Object getKuaishou_status() {
            return kuaishou_status;
        }

        public void setKuaishou_status(Object kuaishou_status) {
            this.kuaishou_status = kuaishou_status;
        }

        public Object getDoudian_reason() {
            return doudian_reason;
        }

        public void setDoudian_reason(Object doudian_reason) {
            this.doudian_reason = doudian_reason;
        }

        /**
         * Same three-state Boolean as activity_allow_buy; null and FALSE are different values to a
         * caller that checks for null first.
         */
        public Boolean isInvitescale_switch() {
            return invitescale_switch;
        }

        public void setInvitescale_switch(Boolean invitescale_switch) {
            this.invitescale_switch = invitescale_switch;
        }

        public Integer getPeriod() {
            return period;
        }

        public void setPeriod(Integer period) {
            this.period = period;
        }

        public Integer getActivities_count() {
            return activities_count;
        }

        public void setActivities_count(Integer activities_count) {
            this.activities_count = activities_count;
        }

        public Object getPreview_video_addr() {
            return preview_video_addr;
        }

        public void setPreview_video_addr(Object preview_video_addr) {
            this.preview_video_addr = preview_video_addr;
        }

        public Object getStopped_at() {
            return stopped_at;
        }

        public void setStopped_at(Object stopped_at) {
            this.stopped_at = stopped_at;
        }

        public Object getKuaishou_reason() {
            return kuaishou_reason;
        }

        public void setKuaishou_reason(Object kuaishou_reason) {
            this.kuaishou_reason = kuaishou_reason;
        }

        public Object getXhs_status() {
            return xhs_status;
        }

        public void setXhs_status(Object xhs_status) {
            this.xhs_status = xhs_status;
        }

        public Object getXhs_reason() {
            return xhs_reason;
        }

        public void setXhs_reason(Object xhs_reason) {
            this.xhs_reason = xhs_reason;
        }

        public Integer getMax_subscription() {
            return max_subscription;
        }

        public void setMax_subscription(Integer max_subscription) {
            this.max_subscription = max_subscription;
        }

        public Object getDoudianProductTemp() {
            return doudianProductTemp;
        }

        public void setDoudianProductTemp(Object doudianProductTemp) {
            this.doudianProductTemp = doudianProductTemp;
        }

        public String getShare_info() {
            return share_info;
        }

        public void setShare_info(String share_info) {
            this.share_info = share_info;
        }

        /**
         * Also may return null; use Boolean.TRUE.equals on the result when a plain true or false
         * is needed.
         */
        public Boolean isReprinted_switch() {
            return reprinted_switch;
        }

        public void setReprinted_switch(Boolean reprinted_switch) {
            this.reprinted_switch = reprinted_switch;
        }

        public Object getXhs_audit_status() {
            return xhs_audit_status;
        }

        public void setXhs_audit_status(Object xhs_audit_status) {
            this.xhs_audit_status = xhs_audit_status;
        }

        public Object getReprint_user_id() {
            return reprint_user_id;
        }

        public void setReprint_user_id(Object reprint_user_id) {
            this.reprint_user_id = reprint_user_id;
        }

        public Object getDoudianProductMaps() {
            return doudianProductMaps;
        }

        public void setDoudianProductMaps(Object doudianProductMaps) {
            this.doudianProductMaps = doudianProductMaps;
        }

        public Object getStudyData() {
            return studyData;
        }

        public void setStudyData(Object studyData) {
            this.studyData = studyData;
        }

        public Object getCodeConfig() {
            return codeConfig;
        }

        public void setCodeConfig(Object codeConfig) {
            this.codeConfig = codeConfig;
        }

        public Object getDoudian_shelf_status() {
            return doudian_shelf_status;
        }

        public void setDoudian_shelf_status(Object doudian_shelf_status) {
            this.doudian_shelf_status = doudian_shelf_status;
        }

        public Object getXhs_shelf_status() {
            return xhs_shelf_status;
        }

        public void setXhs_shelf_status(Object xhs_shelf_status) {
            this.xhs_shelf_status = xhs_shelf_status;
        }

        public Object getDoudian_audit_status() {
            return doudian_audit_status;
        }

        public void setDoudian_audit_status(Object doudian_audit_status) {
            this.doudian_audit_status = doudian_audit_status;
        }

        public Object getWechat_shop_no() {
            return wechat_shop_no;
        }

        public void setWechat_shop_no(Object wechat_shop_no) {
            this.wechat_shop_no = wechat_shop_no;
        }

        public Object getStarted_at() {
            return started_at;
        }

        public void setStarted_at(Object started_at) {
            this.started_at = started_at;
        }

        public Object getLecturer() {
            return lecturer;
        }

        public void setLecturer(Object lecturer) {
            this.lecturer = lecturer;
        }

        public Object getSubscribe_end_at() {
            return subscribe_end_at;
        }

        public void setSubscribe_end_at(Object subscribe_end_at) {
            this.subscribe_end_at = subscribe_end_at;
        }

        public Object getTeach_mode() {
            return teach_mode;
        }

        public void setTeach_mode(Object teach_mode) {
            this.teach_mode = teach_mode;
        }

        public Object getTeach_channel() {
            return teach_channel;
        }

        public void setTeach_channel(Object teach_channel) {
            this.teach_channel = teach_channel;
        }

        public Object getPartitions() {
            return partitions;
        }

        public void setPartitions(Object partitions) {
            this.partitions = partitions;
        }

        /**
         * Returns whatever object was stored, which may be null; its type is decided only by what
         * setPopularity was given.
         */
        public Object getPopularity() {
            return popularity;
        }

        public void setPopularity(Object popularity) {
            this.popularity = popularity;
        }

        /**
         * Returns the stored Creator itself, not a copy, so changes made through it, such as
         * setNickname, show up in this record too.
         */
        public Creator getCreator() {
            return creator;
        }

        public void setCreator(Creator creator) {
            this.creator = creator;
        }

        /**
         * Static nested and independent of its enclosing record. It has its own description,
         * user_id and background, which are separate from the HotCourseData fields of the same
         * names, so setting one never changes the other.
         */
        public static class Creator {

            /**
             * Typed Object while the other fields in this class are Integer or String; check its
             * runtime type before treating it as a flag.
             */
            private Object is_followed;
            /**
             * uid is a String and user_id an Integer; nothing here links them, so updating one
             * leaves the other as it was.
             */
            private String uid;
            private Object displayname;
            private Integer user_level;
            private Integer user_status;
            private Integer channel_id;
            /**
             * Boxed like the outer record's counters: null when unset, so getFans_count() + 1
             * throws NullPointerException unless a default is supplied first.
             */
            private Integer fans_count;
            private Integer proposal_status;
            private String description;
            private Integer user_id;
            private String channel_name;
            private String nickname;
            private String avatar;
            private String background;

            public Object getIs_followed() {
                return is_followed;
            }

            public void setIs_followed(Object is_followed) {
                this.is_followed = is_followed;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            /**
             * Typed Object while nickname is a String, so a caller who wants a name to display
             * must check its type before using it as text.
             */
            public Object getDisplayname() {
                return displayname;
            }

            public void setDisplayname(Object displayname) {
                this.displayname = displayname;
            }

            public Integer getUser_level() {
                return user_level;
            }

            public void setUser_level(Integer user_level) {
                this.user_level = user_level;
            }

            public Integer getUser_status() {
                return user_status;
            }

            public void setUser_status(Integer user_status) {
                this.user_status = user_status;
            }

            public Integer getChannel_id() {
                return channel_id;
            }

            public void setChannel_id(Integer channel_id) {
                this.channel_id = channel_id;
            }

            public Integer getFans_count() {
                return fans_count;
            }

            public void setFans_count(Integer fans_count) {
                this.fans_count = fans_count;
            }

            public Integer getProposal_status() {
                return proposal_status;
            }

            public void setProposal_status(Integer proposal_status) {
                this.proposal_status = proposal_status;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public Integer getUser_id() {
                return user_id;
            }

            public void setUser_id(Integer user_id) {
                this.user_id = user_id;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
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

            /**
             * Stores the string as given, with no format or emptiness check, so an empty string is
             * kept as empty rather than turned into null.
             */
            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getBackground() {
                return background;
            }

            /**
             * Writes only Creator's own background; HotCourseData.setBackground changes a separate
             * field on the enclosing record.
             */
            public void setBackground(String background) {
                this.background = background;
            }
        }
    }
}
