/*
 * Holds a list response: a result string plus a list of ListBean entries, each carrying one item's
 * ids, URLs, status values and a nested CreatorBean. All accessors store and return values
 * unchanged, so the list and nested beans are shared with callers by reference and stay null until
 * set. Neither nested class implements Serializable, unlike the nested beans in
 * ActivityVideoInfoBean.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class AudioListBean extends ItemBean {


    /**
     * getList returns null, not an empty list, until setList runs, so callers must check for null
     * before iterating.
     */
    private List<ListBean> list;
    private String result;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Overrides the ItemBean method so that result is kept in this class's own field; calls made
     * through an ItemBean reference also read and write this field.
     */
    @Override
    public String getResult() {
        return result;
    }

    @Override
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Static, so entries can be created without an outer AudioListBean instance.
     */
    public static class ListBean {

        private int activity_id;
        private CreatorBean creator;
        private String hls_url;
        /**
         * A String here, whereas ActivityVideoInfoBean keeps media_type as Object, so the two
         * cannot be copied across without conversion.
         */
        private String media_type;
        private String preview_url;
        /**
         * started_at is an int capped at 2147483647, status is a String and video_status is an
         * int; each is stored separately and none is derived from another.
         */
        private int started_at;
        private String status;
        private String title;
        /**
         * video_id and activity_id are independent ints; nothing checks that they refer to one
         * another.
         */
        private int video_id;
        private int video_status;

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public String getHls_url() {
            return hls_url;
        }

        public void setHls_url(String hls_url) {
            this.hls_url = hls_url;
        }

        public String getMedia_type() {
            return media_type;
        }

        public void setMedia_type(String media_type) {
            this.media_type = media_type;
        }

        public String getPreview_url() {
            return preview_url;
        }

        public void setPreview_url(String preview_url) {
            this.preview_url = preview_url;
        }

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

        public int getVideo_id() {
            return video_id;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }

        public int getVideo_status() {
            return video_status;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        /**
         * Same eleven fields as ActivityVideoInfoBean.CreatorBean, but a separate,
         * non-Serializable type, so values move between the two only by copying each field.
         */
        public static class CreatorBean {

            private String avatar;
            private String background;
            private String channel_name;
            private String description;
            private String displayname;
            private int fans_count;
            private String nickname;
            private int proposal_status;
            private String uid;
            private int user_id;
            private int user_level;
            /**
             * The accessors do not follow field order, since nickname and user_id come before
             * fans_count; order has no effect on behavior, and each getter returns its field
             * unchanged.
             */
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

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getFans_count() {
                return fans_count;
            }

            public void setFans_count(int fans_count) {
                this.fans_count = fans_count;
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

            /**
             * An int level with no range check; any int passed to the setter is stored.
             */
            public int getUser_level() {
                return user_level;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }
        }
    }
}
