/*
 * Holds the details of one video or live item: many independent URL and channel strings, counts,
 * int-coded settings, boolean flags, a nested creator profile and a nested payment object. Every
 * member is a plain field with a getter and setter, so nothing is computed, checked or kept
 * consistent between fields; praise_count, comments_count and the watcher counts can be set in any
 * combination. Neither the outer class nor its two nested classes implement Serializable, so
 * ObjectOutputStream rejects an instance, unlike the Serializable beans beside it. References
 * default to null, ints to 0 and booleans to false until a setter runs.
 */
package com.mellavio.renrenjiang.model.bean;

public class WatchVideoInfoBean {

    /**
     * Each URL or path string here is stored as given, with no format check, and stays null until
     * set. Callers choosing among hls_url, rtmp_url, stream_url, push_url, preview_url and
     * hls_preview_url must handle any of them being null.
     */
    private String faye_url;
    private String hls_preview_url;
    private int praise_count;
    /**
     * horizontal, locked, has_block and member_visible default to false, so a flag that was never
     * set cannot be told apart from one set to false.
     */
    private boolean horizontal;
    private String live_type;
    private int video_id;
    private String share_url;
    /**
     * activity_id and video_id are separate ints with no link enforced between them, and either
     * can be 0 by default.
     */
    private int activity_id;
    /**
     * started_at, stopped_at and destroy_at are int, not long like the created_at fields of
     * VirtualUserInfoHeadBean, so each is limited to the int range, up to 2147483647.
     */
    private int stopped_at;
    private int started_at;
    /**
     * Null until setCreator runs; getCreator returns the same CreatorBean reference, so edits made
     * through it change what this bean holds.
     */
    private CreatorBean creator;
    private String hls_url;
    /**
     * live_watch_count, now_watchers and all_watchers are three separate counts, and none is
     * derived from another.
     */
    private int live_watch_count;
    private boolean has_block;
    private boolean member_visible;
    private String media_type;
    private String preview_url;
    /**
     * allowed_sharing, silence and visible are int rather than boolean, so they can hold any int
     * value, not only 0 and 1, and nothing here restricts them.
     */
    private int allowed_sharing;
    private int comments_count;
    private int now_watchers;
    private int status;
    private String title;
    private String push_url;
    private String rtmp_url;
    private String ppt;
    private String static_file;
    private int all_watchers;
    private boolean locked;

    /**
     * Null until setPayment runs; because PaymentBean has no fields, a set payment only marks that
     * one is present.
     */
    private PaymentBean payment;
    private int silence;
    private int visible;
    private int destroy_at;
    private String stream_url;
    private String faye_channel;

    public int getActivity_id() {
        return activity_id;
    }

    public int getAll_watchers() {
        return all_watchers;
    }

    public int getAllowed_sharing() {
        return allowed_sharing;
    }

    public int getComments_count() {
        return comments_count;
    }

    public CreatorBean getCreator() {
        return creator;
    }

    public int getDestroy_at() {
        return destroy_at;
    }

    public String getFaye_channel() {
        return faye_channel;
    }

    public String getFaye_url() {
        return faye_url;
    }

    public String getHls_preview_url() {
        return hls_preview_url;
    }

    public String getHls_url() {
        return hls_url;
    }

    public String getLive_type() {
        return live_type;
    }

    public int getLive_watch_count() {
        return live_watch_count;
    }

    public String getMedia_type() {
        return media_type;
    }

    public int getNow_watchers() {
        return now_watchers;
    }

    public PaymentBean getPayment() {
        return payment;
    }

    public String getPpt() {
        return ppt;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public String getPush_url() {
        return push_url;
    }

    public String getRtmp_url() {
        return rtmp_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getSilence() {
        return silence;
    }

    public int getStarted_at() {
        return started_at;
    }

    public String getStatic_file() {
        return static_file;
    }

    public int getStatus() {
        return status;
    }

    public int getStopped_at() {
        return stopped_at;
    }

    public String getStream_url() {
        return stream_url;
    }

    public String getTitle() {
        return title;
    }

    public int getVideo_id() {
        return video_id;
    }

    public int getVisible() {
        return visible;
    }

    public boolean isHas_block() {
        return has_block;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isMember_visible() {
        return member_visible;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public void setAll_watchers(int all_watchers) {
        this.all_watchers = all_watchers;
    }

    public void setAllowed_sharing(int allowed_sharing) {
        this.allowed_sharing = allowed_sharing;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public void setCreator(CreatorBean creator) {
        this.creator = creator;
    }

    public void setDestroy_at(int destroy_at) {
        this.destroy_at = destroy_at;
    }

    public void setFaye_channel(String faye_channel) {
        this.faye_channel = faye_channel;
    }

    public void setFaye_url(String faye_url) {
        this.faye_url = faye_url;
    }

    public void setHas_block(boolean has_block) {
        this.has_block = has_block;
    }

    public void setHls_preview_url(String hls_preview_url) {
        this.hls_preview_url = hls_preview_url;
    }

    public void setHls_url(String hls_url) {
        this.hls_url = hls_url;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public void setLive_watch_count(int live_watch_count) {
        this.live_watch_count = live_watch_count;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public void setMember_visible(boolean member_visible) {
        this.member_visible = member_visible;
    }

    public void setNow_watchers(int now_watchers) {
        this.now_watchers = now_watchers;
    }

    public void setPayment(PaymentBean payment) {
        this.payment = payment;
    }

    public void setPpt(String ppt) {
        this.ppt = ppt;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public void setPush_url(String push_url) {
        this.push_url = push_url;
    }

    public void setRtmp_url(String rtmp_url) {
        this.rtmp_url = rtmp_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSilence(int silence) {
        this.silence = silence;
    }

    public void setStarted_at(int started_at) {
        this.started_at = started_at;
    }

    public void setStatic_file(String static_file) {
        this.static_file = static_file;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStopped_at(int stopped_at) {
        this.stopped_at = stopped_at;
    }

    public void setStream_url(String stream_url) {
        this.stream_url = stream_url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    /**
     * A static nested holder for the creator's profile and display values. Its followed field is
     * its own copy, with no link to the followed flag in WatchUserFocusInfoBean.
     */
    public static class CreatorBean {

        private int user_id;
        private String avatar;
        private String displayname;
        private String description;
        private String nickname;
        private boolean followed;
        /**
         * width and height default to 0 and have no range check. A caller computing width divided
         * by height must guard against 0: with 1280 and 0, int division throws ArithmeticException
         * and floating division gives Infinity.
         */
        private int width;
        private int height;
        private String background;
        private int code_rate;
        private String information;

        public String getAvatar() {
            return avatar;
        }

        public String getBackground() {
            return background;
        }

        public int getCode_rate() {
            return code_rate;
        }

        public String getDescription() {
            return description;
        }

        public String getDisplayname() {
            return displayname;
        }

        public int getHeight() {
            return height;
        }

        public String getInformation() {
            return information;
        }

        public String getNickname() {
            return nickname;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getWidth() {
            return width;
        }

        public boolean isFollowed() {
            return followed;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setCode_rate(int code_rate) {
            this.code_rate = code_rate;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDisplayname(String displayname) {
            this.displayname = displayname;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Declares no fields or methods, so an instance holds no state, and its inherited toString
     * prints only the class name and hash.
     */
    public static class PaymentBean {
    }
}
