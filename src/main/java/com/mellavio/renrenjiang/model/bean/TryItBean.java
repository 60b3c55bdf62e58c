/*
 * Carries the state of a live preview: creator details, a watch count, several stream and channel
 * URLs, preview timing flags and a result and message pair. Each field has one getter and one
 * setter. Nothing is computed or checked: setters store what they are given and getters hand back
 * the same references, so changing the nested CreatorBean changes it for every holder. Both
 * classes implement Serializable without a declared serialVersionUID, so the JVM derives one from
 * each class's shape, and adding or renaming fields breaks reading of instances written earlier.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * 预览直播信息
 */
public class TryItBean implements Serializable {

    /**
     * Null until setCreator runs; read sites must check it before reaching into the creator's
     * fields.
     */
    private CreatorBean creator;
    /**
     * The int counters and ids in this class default to 0 when unset, so 0 cannot be told apart
     * from a missing value here.
     */
    private int live_watch_count;
    private String faye_url;
    private String faye_channel;
    /**
     * The URL fields (rtmp_url, preview_url, hls_url, hls_preview_url) are independent strings;
     * nothing here picks one of them or keeps them consistent, so the caller chooses which to use.
     */
    private String rtmp_url;
    private String preview_url;
    private String hls_url;
    private String hls_preview_url;
    private String live_type;
    /**
     * Only stores the number; preview_end below is a separate flag and is not derived from this
     * value.
     */
    private int preview_time;
    private boolean preview_end;
    private boolean horizontal;
    private boolean live_preview;
    /**
     * result, status and message are set independently; no code here links a result string to a
     * status value.
     */
    private String result;
    private String title;
    private String media_type;
    private int video_id;
    private int status;
    private boolean has_block;
    private String message;

    public CreatorBean getCreator() {
        return creator;
    }

    public int getLive_watch_count() {
        return live_watch_count;
    }

    public String getFaye_url() {
        return faye_url;
    }

    public String getFaye_channel() {
        return faye_channel;
    }

    public String getRtmp_url() {
        return rtmp_url;
    }

    public String getPreview_url() {
        return preview_url;
    }

    public String getHls_url() {
        return hls_url;
    }

    public String getHls_preview_url() {
        return hls_preview_url;
    }

    public String getLive_type() {
        return live_type;
    }

    public int getPreview_time() {
        return preview_time;
    }

    /**
     * Under the JavaBeans convention the is prefix makes this property preview_end; the same
     * applies to isHorizontal, isLive_preview and isHas_block.
     */
    public boolean isPreview_end() {
        return preview_end;
    }

    public boolean isHorizontal() {
        return horizontal;
    }

    public boolean isLive_preview() {
        return live_preview;
    }

    public String getResult() {
        return result;
    }

    public String getTitle() {
        return title;
    }

    public String getMedia_type() {
        return media_type;
    }

    public int getVideo_id() {
        return video_id;
    }

    public int getStatus() {
        return status;
    }

    public boolean isHas_block() {
        return has_block;
    }

    public String getMessage() {
        return message;
    }

    public void setCreator(CreatorBean creator) {
        this.creator = creator;
    }

    public void setLive_watch_count(int live_watch_count) {
        this.live_watch_count = live_watch_count;
    }

    public void setFaye_url(String faye_url) {
        this.faye_url = faye_url;
    }

    public void setFaye_channel(String faye_channel) {
        this.faye_channel = faye_channel;
    }

    public void setRtmp_url(String rtmp_url) {
        this.rtmp_url = rtmp_url;
    }

    public void setPreview_url(String preview_url) {
        this.preview_url = preview_url;
    }

    public void setHls_url(String hls_url) {
        this.hls_url = hls_url;
    }

    public void setHls_preview_url(String hls_preview_url) {
        this.hls_preview_url = hls_preview_url;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public void setPreview_time(int preview_time) {
        this.preview_time = preview_time;
    }

    public void setPreview_end(boolean preview_end) {
        this.preview_end = preview_end;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public void setLive_preview(boolean live_preview) {
        this.live_preview = live_preview;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setHas_block(boolean has_block) {
        this.has_block = has_block;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared Serializable as well; without that, serializing a TryItBean with a non-null creator
     * would throw NotSerializableException.
     */
    public static class CreatorBean implements Serializable{

        private int user_id;
        private String nickname;
        private String displayname;
        private String avatar;
        private String description;
        private String background;
        /**
         * Reads false both when it was set to false and when it was never set.
         */
        private boolean followed;
        private String information;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getDisplayname() {
            return displayname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDescription() {
            return description;
        }

        public String getBackground() {
            return background;
        }

        public boolean isFollowed() {
            return followed;
        }

        public String getInformation() {
            return information;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setDisplayname(String displayname) {
            this.displayname = displayname;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public void setInformation(String information) {
            this.information = information;
        }
    }
}
