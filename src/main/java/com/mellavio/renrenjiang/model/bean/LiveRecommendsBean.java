/*
 * Holds one recommended entry as plain mutable data. There is a top-level record with ranking,
 * popularity and display flags, a nested activity record, and under that a column record and a
 * creator record. Values enter only through setters and leave through getters that return the same
 * reference, with no validation, defaults or derived values. No constructor is declared, so a new
 * instance starts with every field null. Nested data is reached by chaining getActivity() and then
 * getColumn() or getCreator(), and any link in that chain may be null.
 */
package com.mellavio.renrenjiang.model.bean;

/**
 * Every field uses a boxed or reference type, so an absent value is null rather than 0 or false.
 * Callers reading a number or flag must handle null before unboxing it.
 */
public class LiveRecommendsBean {

    /**
     * Stored as a raw String; nothing in this class limits it to a set of known values or checks
     * that it is non-empty.
     */
    private String target_type;
    /**
     * Typed Object, so the getter returns exactly what was assigned, whatever its class, and a
     * caller must check the runtime type before casting. The nested ActivityLiveRecommend.id is
     * typed Integer instead, so the two ids cannot be assumed to share a type.
     */
    private Object id;
    /**
     * position is an Integer here but an Object in ActivityLiveRecommend; the two are separate
     * fields and setting one never updates the other.
     */
    private Integer position;
    private Object group;
    private Boolean visible;
    /**
     * Long here while ActivityLiveRecommend.started_at is an Integer, so copying this value into
     * the nested field needs an explicit narrowing conversion. Any value above 2147483647
     * (Integer.MAX_VALUE) would not survive that conversion; the class itself never copies between
     * the two fields.
     */
    private Long started_at;
    private Object applied_at;
    /**
     * A second popularity lives in ActivityLiveRecommend; the two are independent, so a caller
     * that needs both in agreement must set each one.
     */
    private Integer popularity;
    /**
     * The integral_ fields, like the other Object-typed members, accept any value with no
     * conversion. Numbers, strings or nested structures can all end up here and must be
     * type-checked when read.
     */
    private Object integral_integral;
    private Object integral_avatar;
    private Object integral_payment;
    /**
     * official_recommend, live and icon_flag are Boolean flags with three states (true, false and
     * null), and this class gives no default, so an unset flag reads as null.
     */
    private Boolean official_recommend;
    private Object detail_name;
    private Object detail_nickname;
    private Boolean live;
    private Boolean icon_flag;
    /**
     * Kept separately from icon_flag; nothing ties the URL to the flag, so the URL can be set
     * while icon_flag is false or null.
     */
    private String icon_flag_url;
    private Object liveCourseVo;
    private Object holiday_status;
    /**
     * The only typed link to nested data; it stays null until setActivity is called, and
     * getColumn() and getCreator() are reachable only through it.
     */
    private ActivityLiveRecommend activity;

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Object getGroup() {
        return group;
    }

    public void setGroup(Object group) {
        this.group = group;
    }

    /**
     * Returns the boxed Boolean as stored, which is null if setVisible was never called or was
     * given null. Writing if (bean.isVisible()) unboxes it and throws NullPointerException in that
     * case, whereas Boolean.TRUE.equals(bean.isVisible()) treats null as false. The other is-
     * getters in this class behave the same way.
     */
    public Boolean isVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    /**
     * Returns the Long as stored, with no unit conversion; it is null when unset, so unboxing to
     * long without a check throws NullPointerException.
     */
    public Long getStarted_at() {
        return started_at;
    }

    public void setStarted_at(Long started_at) {
        this.started_at = started_at;
    }

    public Object getApplied_at() {
        return applied_at;
    }

    public void setApplied_at(Object applied_at) {
        this.applied_at = applied_at;
    }

    public Integer getPopularity() {
        return popularity;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    public Object getIntegral_integral() {
        return integral_integral;
    }

    public void setIntegral_integral(Object integral_integral) {
        this.integral_integral = integral_integral;
    }

    public Object getIntegral_avatar() {
        return integral_avatar;
    }

    public void setIntegral_avatar(Object integral_avatar) {
        this.integral_avatar = integral_avatar;
    }

    public Object getIntegral_payment() {
        return integral_payment;
    }

    public void setIntegral_payment(Object integral_payment) {
        this.integral_payment = integral_payment;
    }

    public Boolean isOfficial_recommend() {
        return official_recommend;
    }

    public void setOfficial_recommend(Boolean official_recommend) {
        this.official_recommend = official_recommend;
    }

    public Object getDetail_name() {
        return detail_name;
    }

    public void setDetail_name(Object detail_name) {
        this.detail_name = detail_name;
    }

    public Object getDetail_nickname() {
        return detail_nickname;
    }

    public void setDetail_nickname(Object detail_nickname) {
        this.detail_nickname = detail_nickname;
    }

    public Boolean isLive() {
        return live;
    }

    public void setLive(Boolean live) {
        this.live = live;
    }

    public Boolean isIcon_flag() {
        return icon_flag;
    }

    public void setIcon_flag(Boolean icon_flag) {
        this.icon_flag = icon_flag;
    }

    public String getIcon_flag_url() {
        return icon_flag_url;
    }

    public void setIcon_flag_url(String icon_flag_url) {
        this.icon_flag_url = icon_flag_url;
    }

    public Object getLiveCourseVo() {
        return liveCourseVo;
    }

    public void setLiveCourseVo(Object liveCourseVo) {
        this.liveCourseVo = liveCourseVo;
    }

    public Object getHoliday_status() {
        return holiday_status;
    }

    public void setHoliday_status(Object holiday_status) {
        this.holiday_status = holiday_status;
    }

    /**
     * Returns the held ActivityLiveRecommend itself rather than a copy, so changes made through
     * the returned object are visible through this bean; returns null when no activity was set.
     */
    public ActivityLiveRecommend getActivity() {
        return activity;
    }

    public void setActivity(ActivityLiveRecommend activity) {
        this.activity = activity;
    }

    /**
     * Static nested class, so it can be created and filled without an outer LiveRecommendsBean and
     * keeps no reference to one; the outer bean refers to it only through its activity field. Like
     * the outer class it declares no constructor, so every field starts null.
     */
    public static class ActivityLiveRecommend {

        private Integer id;
        private Integer user_id;
        private String title;
        private String description;
        private String background;
        private String share_url;
        private String status;
        /**
         * An Integer, while the outer bean's live field is a Boolean. The two are stored
         * separately and no method converts or compares them, so callers must decide for
         * themselves how the two relate.
         */
        private Integer is_live;
        /**
         * Stored as a whole-number Integer; this class applies no conversion or range check, so
         * zero, negative and null values all pass through unchanged.
         */
        private Integer price;
        /**
         * column_id here is an Integer while ColumnLiveRecommend.column_id is an Object. The class
         * never keeps the two in step, so they can differ in type and in value.
         */
        private Integer column_id;
        private Boolean replay;
        /**
         * created_at is a Long but started_at just below is an Integer, so comparing or
         * subtracting the two requires widening started_at to long first.
         */
        private Long created_at;
        private Integer started_at;
        private Object acm_id;
        private Object stream_info;
        private Boolean is_subscribe;
        private String live_type;
        private Object partition_id;
        private Boolean isinvited;
        private Boolean locked;
        private Object task;
        private String wxtype;
        /**
         * Held as an Object and returned unchanged by getPassword; this class neither checks nor
         * transforms it.
         */
        private Object password;
        private Integer video_length;
        private Object hours_length;
        /**
         * Separate from the outer bean's visible field; setting one leaves the other as it was, so
         * the outer and nested values can disagree.
         */
        private Boolean visible;
        private Object duration;
        private Object reservation;
        /**
         * group, detail_name, detail_nickname and popularity repeat fields of the outer bean; they
         * are independent copies with no syncing between the two levels.
         */
        private Object group;
        private Object detail_name;
        private Object detail_nickname;
        private Integer popularity;
        private Boolean invitecoupon_switch;
        private Boolean reprinted_switch;
        private Boolean forbid_screen_recording;
        private Boolean live_preview;
        /**
         * download_status and download_url are stored independently, so a status can be present
         * while the URL is null, or the reverse.
         */
        private Integer download_status;
        private Object download_url;
        private Object position;
        /**
         * share_amount and share_scale are kept as raw Integers; this class computes nothing from
         * them.
         */
        private Integer share_amount;
        private Integer share_scale;
        private Integer reservation_count;
        private Object pt_id;
        private Object reprint_user_id;
        private String media_type;
        private String rtype;
        private Integer video_status;
        private Integer preview_time;
        private Boolean charge;
        private Boolean is_last_watched;
        private Object last_watch_activity;
        /**
         * column and creator are typed nested beans that stay null until their setters run, so
         * callers should null-check them before reading their fields.
         */
        private ColumnLiveRecommend column;
        private CreatorLiveRecommend creator;


        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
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

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Integer getIs_live() {
            return is_live;
        }

        public void setIs_live(Integer is_live) {
            this.is_live = is_live;
        }

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public Integer getColumn_id() {
            return column_id;
        }

        public void setColumn_id(Integer column_id) {
            this.column_id = column_id;
        }

        /**
         * Like every is- getter here, returns a nullable Boolean, so unboxing it without a null
         * check throws NullPointerException.
         */
        public Boolean isReplay() {
            return replay;
        }

        public void setReplay(Boolean replay) {
            this.replay = replay;
        }

        public Long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(Long created_at) {
            this.created_at = created_at;
        }

        public Integer getStarted_at() {
            return started_at;
        }

        public void setStarted_at(Integer started_at) {
            this.started_at = started_at;
        }

        public Object getAcm_id() {
            return acm_id;
        }

        public void setAcm_id(Object acm_id) {
            this.acm_id = acm_id;
        }

        public Object getStream_info() {
            return stream_info;
        }

        public void setStream_info(Object stream_info) {
            this.stream_info = stream_info;
        }

        public Boolean isIs_subscribe() {
            return is_subscribe;
        }

        public void setIs_subscribe(Boolean is_subscribe) {
            this.is_subscribe = is_subscribe;
        }

        public String getLive_type() {
            return live_type;
        }

        public void setLive_type(String live_type) {
            this.live_type = live_type;
        }

        public Object getPartition_id() {
            return partition_id;
        }

        public void setPartition_id(Object partition_id) {
            this.partition_id = partition_id;
        }

        public Boolean isIsinvited() {
            return isinvited;
        }

        public void setIsinvited(Boolean isinvited) {
            this.isinvited = isinvited;
        }

        public Boolean isLocked() {
            return locked;
        }

        public void setLocked(Boolean locked) {
            this.locked = locked;
        }

        public Object getTask() {
            return task;
        }

        public void setTask(Object task) {
            this.task = task;
        }

        public String getWxtype() {
            return wxtype;
        }

        public void setWxtype(String wxtype) {
            this.wxtype = wxtype;
        }

        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public Integer getVideo_length() {
            return video_length;
        }

        public void setVideo_length(Integer video_length) {
            this.video_length = video_length;
        }

        public Object getHours_length() {
            return hours_length;
        }

        public void setHours_length(Object hours_length) {
            this.hours_length = hours_length;
        }

        public Boolean isVisible() {
            return visible;
        }

        public void setVisible(Boolean visible) {
            this.visible = visible;
        }

        public Object getDuration() {
            return duration;
        }

        public void setDuration(Object duration) {
            this.duration = duration;
        }

        public Object getReservation() {
            return reservation;
        }

        public void setReservation(Object reservation) {
            this.reservation = reservation;
        }

        public Object getGroup() {
            return group;
        }

        public void setGroup(Object group) {
            this.group = group;
        }

        public Object getDetail_name() {
            return detail_name;
        }

        public void setDetail_name(Object detail_name) {
            this.detail_name = detail_name;
        }

        public Object getDetail_nickname() {
            return detail_nickname;
        }

        public void setDetail_nickname(Object detail_nickname) {
            this.detail_nickname = detail_nickname;
        }

        public Integer getPopularity() {
            return popularity;
        }

        public void setPopularity(Integer popularity) {
            this.popularity = popularity;
        }

        public Boolean isInvitecoupon_switch() {
            return invitecoupon_switch;
        }

        public void setInvitecoupon_switch(Boolean invitecoupon_switch) {
            this.invitecoupon_switch = invitecoupon_switch;
        }

        public Boolean isReprinted_switch() {
            return reprinted_switch;
        }

        public void setReprinted_switch(Boolean reprinted_switch) {
            this.reprinted_switch = reprinted_switch;
        }

        public Boolean isForbid_screen_recording() {
            return forbid_screen_recording;
        }

        public void setForbid_screen_recording(Boolean forbid_screen_recording) {
            this.forbid_screen_recording = forbid_screen_recording;
        }

        public Boolean isLive_preview() {
            return live_preview;
        }

        public void setLive_preview(Boolean live_preview) {
            this.live_preview = live_preview;
        }

        public Integer getDownload_status() {
            return download_status;
        }

        public void setDownload_status(Integer download_status) {
            this.download_status = download_status;
        }

        public Object getDownload_url() {
            return download_url;
        }

        public void setDownload_url(Object download_url) {
            this.download_url = download_url;
        }

        public Object getPosition() {
            return position;
        }

        public void setPosition(Object position) {
            this.position = position;
        }

        public Integer getShare_amount() {
            return share_amount;
        }

        public void setShare_amount(Integer share_amount) {
            this.share_amount = share_amount;
        }

        public Integer getShare_scale() {
            return share_scale;
        }

        public void setShare_scale(Integer share_scale) {
            this.share_scale = share_scale;
        }

        public Integer getReservation_count() {
            return reservation_count;
        }

        public void setReservation_count(Integer reservation_count) {
            this.reservation_count = reservation_count;
        }

        public Object getPt_id() {
            return pt_id;
        }

        public void setPt_id(Object pt_id) {
            this.pt_id = pt_id;
        }

        public Object getReprint_user_id() {
            return reprint_user_id;
        }

        public void setReprint_user_id(Object reprint_user_id) {
            this.reprint_user_id = reprint_user_id;
        }

        public String getMedia_type() {
            return media_type;
        }

        public void setMedia_type(String media_type) {
            this.media_type = media_type;
        }

        public String getRtype() {
            return rtype;
        }

        public void setRtype(String rtype) {
            this.rtype = rtype;
        }

        public Integer getVideo_status() {
            return video_status;
        }

        public void setVideo_status(Integer video_status) {
            this.video_status = video_status;
        }

        public Integer getPreview_time() {
            return preview_time;
        }

        public void setPreview_time(Integer preview_time) {
            this.preview_time = preview_time;
        }

        public Boolean isCharge() {
            return charge;
        }

        public void setCharge(Boolean charge) {
            this.charge = charge;
        }

        public Boolean isIs_last_watched() {
            return is_last_watched;
        }

        public void setIs_last_watched(Boolean is_last_watched) {
            this.is_last_watched = is_last_watched;
        }

        public Object getLast_watch_activity() {
            return last_watch_activity;
        }

        public void setLast_watch_activity(Object last_watch_activity) {
            this.last_watch_activity = last_watch_activity;
        }

        /**
         * Returns the held column bean itself, not a copy, so edits through it change this
         * activity's column; returns null if setColumn was never called.
         */
        public ColumnLiveRecommend getColumn() {
            return column;
        }

        public void setColumn(ColumnLiveRecommend column) {
            this.column = column;
        }

        public CreatorLiveRecommend getCreator() {
            return creator;
        }

        public void setCreator(CreatorLiveRecommend creator) {
            this.creator = creator;
        }

        /**
         * Static nested class reached through ActivityLiveRecommend.getColumn(). Every field is
         * typed Object, including column_id, title and price, so readers get back whatever was
         * assigned and must check its type before using it as a number or as text. No field here
         * is tied to the enclosing activity's column_id or price.
         */
        public static class ColumnLiveRecommend {

            private Object column_id;
            private Object activity_allow_buy;
            private Object activities_count;
            private Object activity_sort;
            private Object title;
            private Object price;
            private Object subscriptions;
            private Object max_subscription;
            private Object ctype;
            private Object background;

            public Object getColumn_id() {
                return column_id;
            }

            public void setColumn_id(Object column_id) {
                this.column_id = column_id;
            }

            public Object getActivity_allow_buy() {
                return activity_allow_buy;
            }

            public void setActivity_allow_buy(Object activity_allow_buy) {
                this.activity_allow_buy = activity_allow_buy;
            }

            public Object getActivities_count() {
                return activities_count;
            }

            public void setActivities_count(Object activities_count) {
                this.activities_count = activities_count;
            }

            public Object getActivity_sort() {
                return activity_sort;
            }

            public void setActivity_sort(Object activity_sort) {
                this.activity_sort = activity_sort;
            }

            public Object getTitle() {
                return title;
            }

            public void setTitle(Object title) {
                this.title = title;
            }

            public Object getPrice() {
                return price;
            }

            public void setPrice(Object price) {
                this.price = price;
            }

            public Object getSubscriptions() {
                return subscriptions;
            }

            public void setSubscriptions(Object subscriptions) {
                this.subscriptions = subscriptions;
            }

            public Object getMax_subscription() {
                return max_subscription;
            }

            public void setMax_subscription(Object max_subscription) {
                this.max_subscription = max_subscription;
            }

            public Object getCtype() {
                return ctype;
            }

            public void setCtype(Object ctype) {
                this.ctype = ctype;
            }

            public Object getBackground() {
                return background;
            }

            public void setBackground(Object background) {
                this.background = background;
            }
        }

        /**
         * Static nested class reached through ActivityLiveRecommend.getCreator(). It stores
         * user_id as an Integer and uid as a String side by side with no link between them, so
         * they may hold unrelated values; no field is checked or derived.
         */
        public static class CreatorLiveRecommend {

            private Integer user_id;
            private String uid;
            private String channel_name;
            private String background;
            private String description;
            private Integer channel_id;
            private Integer fans_count;
            private Integer proposal_status;
            private String nickname;
            private String avatar;
            private Integer user_level;
            private Integer user_status;
            /**
             * is_followed and displayname are Object-typed, so whatever was assigned is returned
             * unchanged and must be type-checked before use.
             */
            private Object is_followed;
            private Object displayname;

            public Integer getUser_id() {
                return user_id;
            }

            public void setUser_id(Integer user_id) {
                this.user_id = user_id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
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

            public Object getIs_followed() {
                return is_followed;
            }

            public void setIs_followed(Object is_followed) {
                this.is_followed = is_followed;
            }

            public Object getDisplayname() {
                return displayname;
            }

            public void setDisplayname(Object displayname) {
                this.displayname = displayname;
            }
        }
    }
}
