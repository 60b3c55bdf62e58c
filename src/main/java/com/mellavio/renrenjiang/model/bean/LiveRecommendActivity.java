/*
 * Holds one live recommendation as a tree of mutable beans. The outer object carries
 * recommendation-level values such as position, visibility, live state and popularity. Its
 * activity field links to an ActivityLiveRecommend, which in turn links to a CreatorLiveRecommend
 * and a ColumnLiveRecommend. Every field is a wrapper type, String or Object, so any value never
 * set stays null. Each field has exactly one getter and one setter, which read or overwrite it
 * with no checks, conversion or copying. No type here overrides equals, hashCode or toString, so
 * two beans with equal contents still compare unequal.
 */
package com.mellavio.renrenjiang.model.bean;

public class LiveRecommendActivity {

    /**
     * Typed as Object, so it holds whatever the code that fills it supplies, and callers must test
     * its runtime type with instanceof before casting. This outer id is a separate field from the
     * Integer id on the nested activity.
     */
    private Object id;
    /**
     * Integer here but Object on the nested activity; the two positions are independent fields and
     * neither setter updates the other.
     */
    private Integer position;
    private Boolean official_recommend;
    private Boolean visible;
    /**
     * Long, so it can hold values above Integer.MAX_VALUE (2147483647), unlike the Integer
     * started_at on the nested activity; for example 2147483648 fits here but cannot be stored
     * there.
     */
    private Long started_at;
    /**
     * A Boolean flag, while the nested activity expresses liveness as the Integer is_live; both
     * are stored as given and nothing keeps them consistent.
     */
    private Boolean live;
    private Object applied_at;
    private String target_type;
    /**
     * icon_flag and icon_flag_url are stored independently, and nothing clears the URL when the
     * flag is false or null.
     */
    private Boolean icon_flag;
    private String icon_flag_url;
    /**
     * The three integral_ fields are Object-typed and carry no conversion, so each getter returns
     * exactly what its setter stored.
     */
    private Object integral_avatar;
    private Object integral_integral;
    private Object integral_payment;

    /**
     * These five fields behave like the first block even though they are declared apart from it.
     * group, detail_nickname and detail_name are repeated on the nested activity as separate
     * fields, so reading one level tells nothing about the other.
     */
    private Object group;
    private Object detail_nickname;
    private Object detail_name;
    private Object liveCourseVo;
    private Object holiday_status;

    public Object getGroup() {
        return group;
    }

    public void setGroup(Object group) {
        this.group = group;
    }

    public Object getDetail_nickname() {
        return detail_nickname;
    }

    public void setDetail_nickname(Object detail_nickname) {
        this.detail_nickname = detail_nickname;
    }

    public Object getDetail_name() {
        return detail_name;
    }

    public void setDetail_name(Object detail_name) {
        this.detail_name = detail_name;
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
     * Mirrors popularity on the nested activity; both are kept independently, so code that shows a
     * count must pick one level deliberately.
     */
    private Integer popularity;

    /**
     * The only link from the outer bean to the activity, creator and column data. It is null until
     * set, so callers must check it before walking down to getCreator or getColumn.
     */
    private ActivityLiveRecommend activity;

    public Integer getPopularity() {
        return popularity;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    /**
     * Returns the stored instance itself, so changes made through the returned object are visible
     * through this bean as well.
     */
    public ActivityLiveRecommend getActivity() {
        return activity;
    }

    public void setActivity(ActivityLiveRecommend activity) {
        this.activity = activity;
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

    /**
     * Returns the Boolean wrapper, which is null when the value was never set. Using it directly
     * in an if or with ! unboxes it and throws NullPointerException in that case, so compare with
     * Boolean.TRUE.equals(...) when absence is possible.
     */
    public Boolean isOfficial_recommend() {
        return official_recommend;
    }

    public void setOfficial_recommend(Boolean official_recommend) {
        this.official_recommend = official_recommend;
    }

    /**
     * Same null rule as isOfficial_recommend: null means unset, not false.
     */
    public Boolean isVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Long getStarted_at() {
        return started_at;
    }

    public void setStarted_at(Long started_at) {
        this.started_at = started_at;
    }

    /**
     * Null when never set; a caller that needs a plain boolean has to decide how to treat null
     * before unboxing.
     */
    public Boolean isLive() {
        return live;
    }

    public void setLive(Boolean live) {
        this.live = live;
    }

    /**
     * Object-typed like id, so whatever was stored comes back unchanged and uncast.
     */
    public Object getApplied_at() {
        return applied_at;
    }

    public void setApplied_at(Object applied_at) {
        this.applied_at = applied_at;
    }

    public String getTarget_type() {
        return target_type;
    }

    public void setTarget_type(String target_type) {
        this.target_type = target_type;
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

    public Object getIntegral_avatar() {
        return integral_avatar;
    }

    public void setIntegral_avatar(Object integral_avatar) {
        this.integral_avatar = integral_avatar;
    }

    public Object getIntegral_integral() {
        return integral_integral;
    }

    public void setIntegral_integral(Object integral_integral) {
        this.integral_integral = integral_integral;
    }

    public Object getIntegral_payment() {
        return integral_payment;
    }

    public void setIntegral_payment(Object integral_payment) {
        this.integral_payment = integral_payment;
    }

    /**
     * Static, so it can be created and filled on its own without an instance of
     * LiveRecommendActivity. It gathers the per-activity values and holds the creator and column
     * beans below it.
     */
    public static class ActivityLiveRecommend {

        private Object acm_id;
        private String background;
        private Boolean charge;
        private String description;
        private Object detail_name;
        private Object detail_nickname;
        private Integer download_status;
        private Object download_url;
        private Object duration;
        private Object group;
        private Object hours_length;
        /**
         * Integer here, while the outer bean's id is Object. Code that compares the two must
         * convert explicitly, since Integer.equals returns false for any argument that is not an
         * Integer.
         */
        private Integer id;
        private Boolean invitecoupon_switch;
        private Boolean is_last_watched;
        /**
         * Integer rather than Boolean, so checks must compare against a number. It is null when
         * unset, and unboxing it then throws NullPointerException.
         */
        private Integer is_live;
        private Object last_watch_activity;
        private String live_type;
        private String media_type;
        private Object partition_id;
        private Object password;
        private Integer popularity;
        private Object position;
        private Integer preview_time;
        private Integer price;
        private Object pt_id;
        private Boolean replay;
        private Object reprint_user_id;
        private Boolean reprinted_switch;
        private String rtype;
        private Integer share_amount;
        private Integer share_scale;
        private String share_url;
        private Object stream_info;
        private Object task;
        private String title;
        private Integer video_length;
        private Integer video_status;
        private String wxtype;

        private Boolean live_preview;
        /**
         * The creator and column beans are held by reference. getCreator and getColumn hand back
         * these same instances, and both stay null until a setter or populator fills them.
         */
        private CreatorLiveRecommend creator;
        private ColumnLiveRecommend column;
        private Object reservation;
        private Boolean visible;
        private Integer started_at;
        /**
         * created_at is Long while started_at just above is Integer. Java widens started_at
         * automatically in an expression with a long, but assigning a long result back into
         * started_at needs an explicit cast that drops high bits; for example (int) 2147483648L
         * gives -2147483648.
         */
        private Long created_at;
        /**
         * Independent of column.column_id, which is Object; setting one does not change the other,
         * so the two can disagree.
         */
        private Integer column_id;
        private Boolean is_subscribe;
        /**
         * Separate from creator.user_id; nothing here ties the activity's user_id to its
         * creator's.
         */
        private Integer user_id;
        private Integer reservation_count;
        private Boolean isinvited;
        private String status;
        private Boolean locked;
        private Boolean forbid_screen_recording;


        public Object getAcm_id() {
            return acm_id;
        }

        public void setAcm_id(Object acm_id) {
            this.acm_id = acm_id;
        }


        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        /**
         * Wrapper Boolean like every flag in this class: null is possible, and unboxing it throws
         * NullPointerException.
         */
        public Boolean isCharge() {
            return charge;
        }

        public void setCharge(Boolean charge) {
            this.charge = charge;
        }


        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Object getDownload_url() {
            return download_url;
        }

        public void setDownload_url(Object download_url) {
            this.download_url = download_url;
        }

        public Object getDuration() {
            return duration;
        }

        public void setDuration(Object duration) {
            this.duration = duration;
        }


        public Integer getPreview_time() {
            return preview_time;
        }

        public void setPreview_time(Integer preview_time) {
            this.preview_time = preview_time;
        }


        public String getWxtype() {
            return wxtype;
        }

        public void setWxtype(String wxtype) {
            this.wxtype = wxtype;
        }

        public Boolean isIs_subscribe() {
            return is_subscribe;
        }

        public void setIs_subscribe(Boolean is_subscribe) {
            this.is_subscribe = is_subscribe;
        }


        public Integer getUser_id() {
            return user_id;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }

        public Boolean isInvitecoupon_switch() {
            return invitecoupon_switch;
        }

        public void setInvitecoupon_switch(Boolean invitecoupon_switch) {
            this.invitecoupon_switch = invitecoupon_switch;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Boolean isIsinvited() {
            return isinvited;
        }

        public void setIsinvited(Boolean isinvited) {
            this.isinvited = isinvited;
        }

        public Boolean isVisible() {
            return visible;
        }

        public void setVisible(Boolean visible) {
            this.visible = visible;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Integer getStarted_at() {
            return started_at;
        }

        public void setStarted_at(Integer started_at) {
            this.started_at = started_at;
        }

        public Long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(Long created_at) {
            this.created_at = created_at;
        }

        public Boolean isReplay() {
            return replay;
        }

        public void setReplay(Boolean replay) {
            this.replay = replay;
        }

        public Integer getShare_amount() {
            return share_amount;
        }

        public void setShare_amount(Integer share_amount) {
            this.share_amount = share_amount;
        }

        public Integer getPrice() {
            return price;
        }

        public void setPrice(Integer price) {
            this.price = price;
        }

        public Boolean isLive_preview() {
            return live_preview;
        }

        public void setLive_preview(Boolean live_preview) {
            this.live_preview = live_preview;
        }

        /**
         * Object-typed, so its structure depends entirely on what was stored and callers inspect
         * its runtime type before use.
         */
        public Object getStream_info() {
            return stream_info;
        }

        public void setStream_info(Object stream_info) {
            this.stream_info = stream_info;
        }

        public Integer getIs_live() {
            return is_live;
        }

        public void setIs_live(Integer is_live) {
            this.is_live = is_live;
        }

        public Integer getShare_scale() {
            return share_scale;
        }

        public void setShare_scale(Integer share_scale) {
            this.share_scale = share_scale;
        }

        public CreatorLiveRecommend getCreator() {
            return creator;
        }

        public void setCreator(CreatorLiveRecommend creator) {
            this.creator = creator;
        }

        public Object getPosition() {
            return position;
        }

        public void setPosition(Object position) {
            this.position = position;
        }

        public ColumnLiveRecommend getColumn() {
            return column;
        }

        public void setColumn(ColumnLiveRecommend column) {
            this.column = column;
        }

        /**
         * Object, while reservation_count is Integer; the count is not computed from reservation
         * and can differ from it.
         */
        public Object getReservation() {
            return reservation;
        }

        public void setReservation(Object reservation) {
            this.reservation = reservation;
        }

        public Integer getReservation_count() {
            return reservation_count;
        }

        public void setReservation_count(Integer reservation_count) {
            this.reservation_count = reservation_count;
        }

        public String getRtype() {
            return rtype;
        }

        public void setRtype(String rtype) {
            this.rtype = rtype;
        }

        public Integer getColumn_id() {
            return column_id;
        }

        public void setColumn_id(Integer column_id) {
            this.column_id = column_id;
        }

        public Boolean isLocked() {
            return locked;
        }

        public void setLocked(Boolean locked) {
            this.locked = locked;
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

        public Object getDetail_nickname() {
            return detail_nickname;
        }

        public void setDetail_nickname(Object detail_nickname) {
            this.detail_nickname = detail_nickname;
        }

        public Object getDetail_name() {
            return detail_name;
        }

        public void setDetail_name(Object detail_name) {
            this.detail_name = detail_name;
        }

        public Boolean isReprinted_switch() {
            return reprinted_switch;
        }

        public void setReprinted_switch(Boolean reprinted_switch) {
            this.reprinted_switch = reprinted_switch;
        }

        public Object getReprint_user_id() {
            return reprint_user_id;
        }

        public void setReprint_user_id(Object reprint_user_id) {
            this.reprint_user_id = reprint_user_id;
        }

        public Object getTask() {
            return task;
        }

        public void setTask(Object task) {
            this.task = task;
        }

        public Object getHours_length() {
            return hours_length;
        }

        public void setHours_length(Object hours_length) {
            this.hours_length = hours_length;
        }

        public String getMedia_type() {
            return media_type;
        }

        public void setMedia_type(String media_type) {
            this.media_type = media_type;
        }

        public Object getPartition_id() {
            return partition_id;
        }

        public void setPartition_id(Object partition_id) {
            this.partition_id = partition_id;
        }

        public Integer getVideo_length() {
            return video_length;
        }

        public void setVideo_length(Integer video_length) {
            this.video_length = video_length;
        }

        public String getLive_type() {
            return live_type;
        }

        public void setLive_type(String live_type) {
            this.live_type = live_type;
        }

        public Integer getPopularity() {
            return popularity;
        }

        public void setPopularity(Integer popularity) {
            this.popularity = popularity;
        }


        public Integer getVideo_status() {
            return video_status;
        }

        public void setVideo_status(Integer video_status) {
            this.video_status = video_status;
        }

        public Object getPt_id() {
            return pt_id;
        }

        public void setPt_id(Object pt_id) {
            this.pt_id = pt_id;
        }

        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public Integer getDownload_status() {
            return download_status;
        }

        public void setDownload_status(Integer download_status) {
            this.download_status = download_status;
        }

        public Object getGroup() {
            return group;
        }

        public void setGroup(Object group) {
            this.group = group;
        }

        public Boolean isForbid_screen_recording() {
            return forbid_screen_recording;
        }

        public void setForbid_screen_recording(Boolean forbid_screen_recording) {
            this.forbid_screen_recording = forbid_screen_recording;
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


        /**
         * Static nested bean whose every field is Object, so no value is converted on the way in
         * or out. Callers, such as code comparing column_id with the activity's Integer column_id,
         * must check and convert the runtime type themselves.
         */
        public static class ColumnLiveRecommend {

            private Object title;
            private Object background;
            private Object column_id;
            private Object price;
            private Object max_subscription;
            private Object subscriptions;
            private Object ctype;
            private Object activity_sort;
            private Object activities_count;
            private Object activity_allow_buy;

            public Object getTitle() {
                return title;
            }

            public void setTitle(Object title) {
                this.title = title;
            }

            public Object getBackground() {
                return background;
            }

            public void setBackground(Object background) {
                this.background = background;
            }

            public Object getColumn_id() {
                return column_id;
            }

            public void setColumn_id(Object column_id) {
                this.column_id = column_id;
            }

            public Object getPrice() {
                return price;
            }

            public void setPrice(Object price) {
                this.price = price;
            }

            public Object getMax_subscription() {
                return max_subscription;
            }

            public void setMax_subscription(Object max_subscription) {
                this.max_subscription = max_subscription;
            }

            public Object getSubscriptions() {
                return subscriptions;
            }

            public void setSubscriptions(Object subscriptions) {
                this.subscriptions = subscriptions;
            }

            public Object getCtype() {
                return ctype;
            }

            public void setCtype(Object ctype) {
                this.ctype = ctype;
            }

            public Object getActivity_sort() {
                return activity_sort;
            }

            public void setActivity_sort(Object activity_sort) {
                this.activity_sort = activity_sort;
            }

            public Object getActivities_count() {
                return activities_count;
            }

            public void setActivities_count(Object activities_count) {
                this.activities_count = activities_count;
            }

            public Object getActivity_allow_buy() {
                return activity_allow_buy;
            }

            public void setActivity_allow_buy(Object activity_allow_buy) {
                this.activity_allow_buy = activity_allow_buy;
            }
        }

        /**
         * Static nested bean for the activity's creator. Most fields are String or Integer, but
         * is_followed and displayname are left as Object, so those two come back with whatever
         * runtime type was stored.
         */
        public static class CreatorLiveRecommend {

            private String uid;
            /**
             * user_id is an Integer while uid just above is a String; they are separate fields and
             * neither is derived from the other.
             */
            private Integer user_id;
            private Object is_followed;
            private Integer proposal_status;
            private Integer channel_id;
            private Integer fans_count;
            private Integer user_level;
            private Object displayname;
            private Integer user_status;
            private String channel_name;
            private String nickname;
            private String background;
            private String description;
            private String avatar;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public Integer getUser_id() {
                return user_id;
            }

            public void setUser_id(Integer user_id) {
                this.user_id = user_id;
            }

            /**
             * A caller wanting a boolean must check the runtime type first, because a plain cast
             * to Boolean throws ClassCastException if something else was stored.
             */
            public Object getIs_followed() {
                return is_followed;
            }

            public void setIs_followed(Object is_followed) {
                this.is_followed = is_followed;
            }

            public Integer getProposal_status() {
                return proposal_status;
            }

            public void setProposal_status(Integer proposal_status) {
                this.proposal_status = proposal_status;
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

            public Integer getUser_level() {
                return user_level;
            }

            public void setUser_level(Integer user_level) {
                this.user_level = user_level;
            }

            public Object getDisplayname() {
                return displayname;
            }

            public void setDisplayname(Object displayname) {
                this.displayname = displayname;
            }

            public Integer getUser_status() {
                return user_status;
            }

            public void setUser_status(Integer user_status) {
                this.user_status = user_status;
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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
