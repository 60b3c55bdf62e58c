/*
 * Holds one activity record together with its column, its creator and its video, each kept as a
 * nested bean. Every method is a plain getter or setter that stores or returns the field as given,
 * with no validation, conversion or copying, so nested beans are shared with callers by reference.
 * The outer class and all three nested classes implement Serializable, so a whole instance, nested
 * beans included, can be written and read with Java serialization as one object graph. Several
 * values recur at more than one level, such as ids, user ids, titles, statuses and start times,
 * and nothing keeps those copies equal.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes that value, and instances serialized before the change then fail to
 * read back with an InvalidClassException.
 */
public class ActivityVideoInfoBean implements Serializable {

    /**
     * Fields typed Object, like this one, accept whatever value is assigned, so code that reads
     * them must check the runtime type with instanceof before casting; a cast to the wrong type
     * throws ClassCastException.
     */
    private Object acm_id;
    private String background;
    /**
     * Primitive fields start as false or 0 when no setter has run, so an unset value cannot be
     * told apart from an explicit false or 0.
     */
    private boolean charge;
    /**
     * Stays null until setColumn is called, so any chained call such as getColumn().getTitle()
     * needs a null check first.
     */
    private ColumnBean column;
    /**
     * Kept apart from column.getColumn_id(); setting either one never updates the other, so the
     * two can disagree.
     */
    private int column_id;
    /**
     * Stays null until setCreator is called; its own user_id is separate from the user_id field of
     * this class.
     */
    private CreatorBean creator;
    private String description;
    private Object group;
    /**
     * Independent of video.getId() and video.getActivity_id(); no setter here copies one into
     * another, so a caller that needs them to match must set each.
     */
    private int id;
    private boolean isinvited;
    private Object lecturer;
    private boolean locked;
    private Object media_type;
    private Object password;
    private int popularity;
    private Object position;
    /**
     * A double stores amounts such as 0.1 only approximately, so exact equality checks between
     * prices need a tolerance or a conversion to BigDecimal.
     */
    private double price;
    private Object replay;
    private Object reprinted_switch;
    /**
     * A plain counter with no lower bound; nothing here stops a negative value from being stored.
     */
    private int reservation_count;
    private Object rtype;
    private Object share_amount;
    /**
     * Also a double, with the same approximate storage as price; nothing limits it to a range such
     * as 0 to 1.
     */
    private double share_scale;
    private String share_url;
    /**
     * An int, so the largest value it holds is 2147483647; VideoBean keeps its own started_at as a
     * long, and moving that value here needs an explicit narrowing cast that drops the high bits
     * of larger numbers.
     */
    private int started_at;
    /**
     * A String here, whereas VideoBean.status and video_status below are ints, so these status
     * values cannot be compared without conversion.
     */
    private String status;
    private String title;
    /**
     * Separate from creator.getUser_id() and video.getUser_id(); each of the three is set on its
     * own.
     */
    private int user_id;
    /**
     * Stays null until setVideo is called; most stream details, such as hls_url and rtmp_url, live
     * only in this nested bean.
     */
    private VideoBean video;
    /**
     * An int kept beside video.getStatus(); the two are not linked, so updating one leaves the
     * other unchanged.
     */
    private int video_status;
    /**
     * A boolean here, while VideoBean.visible is an int, so the two cannot be assigned to each
     * other directly.
     */
    private boolean visible;
    private Object wxtype;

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

    public boolean isCharge() {
        return charge;
    }

    public void setCharge(boolean charge) {
        this.charge = charge;
    }

    /**
     * Returns the held instance itself, so changes made through the returned bean are visible
     * through this object as well.
     */
    public ColumnBean getColumn() {
        return column;
    }

    /**
     * Stores the reference without copying it; later changes the caller makes to the same
     * ColumnBean show up here too.
     */
    public void setColumn(ColumnBean column) {
        this.column = column;
    }

    public int getColumn_id() {
        return column_id;
    }

    public void setColumn_id(int column_id) {
        this.column_id = column_id;
    }

    public CreatorBean getCreator() {
        return creator;
    }

    public void setCreator(CreatorBean creator) {
        this.creator = creator;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getGroup() {
        return group;
    }

    public void setGroup(Object group) {
        this.group = group;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The JavaBeans pattern adds "is" to the boolean field isinvited, so reflection-based tools
     * see a property named isinvited; renaming the field or this method changes that property
     * name.
     */
    public boolean isIsinvited() {
        return isinvited;
    }

    public void setIsinvited(boolean isinvited) {
        this.isinvited = isinvited;
    }

    public Object getLecturer() {
        return lecturer;
    }

    public void setLecturer(Object lecturer) {
        this.lecturer = lecturer;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public Object getMedia_type() {
        return media_type;
    }

    public void setMedia_type(Object media_type) {
        this.media_type = media_type;
    }

    /**
     * Returns the stored value as is; being an Object, it may be null or any type the setter
     * received.
     */
    public Object getPassword() {
        return password;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public Object getPosition() {
        return position;
    }

    public void setPosition(Object position) {
        this.position = position;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public Object getReplay() {
        return replay;
    }

    public void setReplay(Object replay) {
        this.replay = replay;
    }

    public Object getReprinted_switch() {
        return reprinted_switch;
    }

    public void setReprinted_switch(Object reprinted_switch) {
        this.reprinted_switch = reprinted_switch;
    }

    public int getReservation_count() {
        return reservation_count;
    }

    public void setReservation_count(int reservation_count) {
        this.reservation_count = reservation_count;
    }

    public Object getRtype() {
        return rtype;
    }

    public void setRtype(Object rtype) {
        this.rtype = rtype;
    }

    public Object getShare_amount() {
        return share_amount;
    }

    public void setShare_amount(Object share_amount) {
        this.share_amount = share_amount;
    }

    public double getShare_scale() {
        return share_scale;
    }

    public void setShare_scale(double share_scale) {
        this.share_scale = share_scale;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    /**
     * Returns the int as stored, with no conversion to another time type or unit.
     */
    public int getStarted_at() {
        return started_at;
    }

    public void setStarted_at(int started_at) {
        this.started_at = started_at;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public int getVideo_status() {
        return video_status;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Object getWxtype() {
        return wxtype;
    }

    public void setWxtype(Object wxtype) {
        this.wxtype = wxtype;
    }

    /**
     * Static, so it can be created without an outer instance, and Serializable, so it travels with
     * the outer bean during serialization.
     */
    public static class ColumnBean implements Serializable {

        private int activities_count;
        private boolean activity_allow_buy;
        private String activity_sort;
        private String background;
        private int column_id;
        private int ctype;
        /**
         * Nothing checks subscriptions against max_subscription, so the stored count may exceed
         * the maximum.
         */
        private int max_subscription;
        /**
         * The column's own price, kept apart from the outer price; setting one does not change the
         * other.
         */
        private double price;
        private int subscriptions;
        private String title;

        public int getActivities_count() {
            return activities_count;
        }

        public void setActivities_count(int activities_count) {
            this.activities_count = activities_count;
        }

        public boolean isActivity_allow_buy() {
            return activity_allow_buy;
        }

        public void setActivity_allow_buy(boolean activity_allow_buy) {
            this.activity_allow_buy = activity_allow_buy;
        }

        public String getActivity_sort() {
            return activity_sort;
        }

        public void setActivity_sort(String activity_sort) {
            this.activity_sort = activity_sort;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public int getColumn_id() {
            return column_id;
        }

        public void setColumn_id(int column_id) {
            this.column_id = column_id;
        }

        public int getCtype() {
            return ctype;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public int getMax_subscription() {
            return max_subscription;
        }

        public void setMax_subscription(int max_subscription) {
            this.max_subscription = max_subscription;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getSubscriptions() {
            return subscriptions;
        }

        public void setSubscriptions(int subscriptions) {
            this.subscriptions = subscriptions;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same eleven fields as AudioListBean.ListBean.CreatorBean but a distinct type, so an instance
     * of one cannot be assigned to the other and values must be copied field by field.
     */
    public static class CreatorBean implements Serializable {

        private String avatar;
        private String background;
        private String channel_name;
        private String description;
        private String displayname;
        /**
         * An int, so counts above 2147483647 cannot be stored.
         */
        private int fans_count;
        private String nickname;
        private int proposal_status;
        private String uid;
        private int user_id;
        private int user_level;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public void setChannel_name(String channel_name) {
            this.channel_name = channel_name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDisplayname() {
            return displayname;
        }

        public void setDisplayname(String displayname) {
            this.displayname = displayname;
        }

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getProposal_status() {
            return proposal_status;
        }

        public void setProposal_status(int proposal_status) {
            this.proposal_status = proposal_status;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getUser_level() {
            return user_level;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }
    }

    /**
     * Static and Serializable like the other nested classes; all its members are plain fields with
     * getters and setters.
     */
    public static class VideoBean implements Serializable {

        private int activity_id;
        private boolean allowed_sharing;
        private int comments_count;
        /**
         * created_at, started_at and updated_at are longs, while deleted_at, destroy_at and
         * stopped_at are Object and may hold null or any assigned type, so the two groups need
         * different handling.
         */
        private long created_at;
        private Object deleted_at;
        private Object destroy_at;
        private int finish_watch_count;
        /**
         * height and width are Object rather than numbers, so arithmetic on them needs an
         * instanceof check and a cast first.
         */
        private Object height;
        private String hls_url;
        private String holder;
        private boolean horizontal;
        /**
         * This id is separate from activity_id and from the outer class's id; no code here keeps
         * them in step.
         */
        private int id;
        private int live_watch_count;
        private Object other_stream;
        private int praise_count;
        private String publish_ip;
        private String push_url;
        private String rtmp_url;
        /**
         * An int flag field with no range check; any int can be stored.
         */
        private int silence;
        private long started_at;
        /**
         * An int status, unlike the outer class's String status.
         */
        private int status;
        private Object stopped_at;
        private String stream_id;
        private String title;
        private String token;
        private long updated_at;
        private int user_id;
        /**
         * An int here, unlike the outer boolean visible; converting between them needs an explicit
         * rule chosen by the caller.
         */
        private int visible;
        /**
         * watchers_count and the other watch counters are independent ints; none is computed from
         * another, so a total must be summed by the caller.
         */
        private int watchers_count;
        private int web_finish_watch_count;
        private int web_live_watch_count;
        private Object width;

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public boolean isAllowed_sharing() {
            return allowed_sharing;
        }

        public void setAllowed_sharing(boolean allowed_sharing) {
            this.allowed_sharing = allowed_sharing;
        }

        public int getComments_count() {
            return comments_count;
        }

        public void setComments_count(int comments_count) {
            this.comments_count = comments_count;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public Object getDeleted_at() {
            return deleted_at;
        }

        public void setDeleted_at(Object deleted_at) {
            this.deleted_at = deleted_at;
        }

        public Object getDestroy_at() {
            return destroy_at;
        }

        public void setDestroy_at(Object destroy_at) {
            this.destroy_at = destroy_at;
        }

        public int getFinish_watch_count() {
            return finish_watch_count;
        }

        public void setFinish_watch_count(int finish_watch_count) {
            this.finish_watch_count = finish_watch_count;
        }

        public Object getHeight() {
            return height;
        }

        public void setHeight(Object height) {
            this.height = height;
        }

        public String getHls_url() {
            return hls_url;
        }

        public void setHls_url(String hls_url) {
            this.hls_url = hls_url;
        }

        public String getHolder() {
            return holder;
        }

        public void setHolder(String holder) {
            this.holder = holder;
        }

        public boolean isHorizontal() {
            return horizontal;
        }

        public void setHorizontal(boolean horizontal) {
            this.horizontal = horizontal;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLive_watch_count() {
            return live_watch_count;
        }

        public void setLive_watch_count(int live_watch_count) {
            this.live_watch_count = live_watch_count;
        }

        public Object getOther_stream() {
            return other_stream;
        }

        public void setOther_stream(Object other_stream) {
            this.other_stream = other_stream;
        }

        public int getPraise_count() {
            return praise_count;
        }

        public void setPraise_count(int praise_count) {
            this.praise_count = praise_count;
        }

        public String getPublish_ip() {
            return publish_ip;
        }

        public void setPublish_ip(String publish_ip) {
            this.publish_ip = publish_ip;
        }

        public String getPush_url() {
            return push_url;
        }

        public void setPush_url(String push_url) {
            this.push_url = push_url;
        }

        public String getRtmp_url() {
            return rtmp_url;
        }

        public void setRtmp_url(String rtmp_url) {
            this.rtmp_url = rtmp_url;
        }

        public int getSilence() {
            return silence;
        }

        public void setSilence(int silence) {
            this.silence = silence;
        }

        public long getStarted_at() {
            return started_at;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Object getStopped_at() {
            return stopped_at;
        }

        public void setStopped_at(Object stopped_at) {
            this.stopped_at = stopped_at;
        }

        public String getStream_id() {
            return stream_id;
        }

        public void setStream_id(String stream_id) {
            this.stream_id = stream_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getVisible() {
            return visible;
        }

        public void setVisible(int visible) {
            this.visible = visible;
        }

        public int getWatchers_count() {
            return watchers_count;
        }

        public void setWatchers_count(int watchers_count) {
            this.watchers_count = watchers_count;
        }

        public int getWeb_finish_watch_count() {
            return web_finish_watch_count;
        }

        public void setWeb_finish_watch_count(int web_finish_watch_count) {
            this.web_finish_watch_count = web_finish_watch_count;
        }

        public int getWeb_live_watch_count() {
            return web_live_watch_count;
        }

        public void setWeb_live_watch_count(int web_live_watch_count) {
            this.web_live_watch_count = web_live_watch_count;
        }

        public Object getWidth() {
            return width;
        }

        public void setWidth(Object width) {
            this.width = width;
        }
    }
}
