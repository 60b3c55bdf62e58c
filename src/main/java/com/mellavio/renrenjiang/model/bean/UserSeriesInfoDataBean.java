/*
 * Carries one series record with its preview item, an exercise summary and a result string. The
 * outer bean holds a DataBean and an ExerciseBean. DataBean in turn holds a PreviewBean, and
 * ExerciseBean holds a list of MembersBean entries. Reading a member's nickname therefore walks
 * getExercise, getMembers and a list index, and a null is possible at each step. Many fields are
 * typed Object, so they accept any value and callers must test them with instanceof before
 * casting. Every class implements Serializable, so serializing the outer bean writes the whole
 * tree, including whatever objects sit in the Object fields and the list.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class UserSeriesInfoDataBean implements Serializable{

    /**
     * Null until setData runs; the outer bean never creates a DataBean itself.
     */
    private DataBean data;
    private ExerciseBean exercise;
    private String result;

    public DataBean getData() {
        return data;
    }

    public ExerciseBean getExercise() {
        return exercise;
    }

    public String getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setExercise(ExerciseBean exercise) {
        this.exercise = exercise;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Timestamps here are long while counts and ids are int; a long holds values above 2147483647
     * that an int field could not.
     */
    public static class DataBean implements Serializable{

        private int id;
        private int user_id;
        private int preview_id;
        /**
         * A double, so floating-point rounding applies; for example 0.1 * 3 gives
         * 0.30000000000000004.
         */
        private double price;
        private int serise_type;
        /**
         * Typed Object, so it holds whatever was set, including null; a caller must check the
         * runtime type before casting, or a ClassCastException follows.
         */
        private Object destroy_at;
        private long created_at;
        private long updated_at;
        /**
         * Also an Object; no code here relates it to tiny_count or tinies.
         */
        private Object tiny_id;
        private String title;
        private String description;
        private String avatar;
        private String background;
        private String nickname;
        private String share_url;
        /**
         * Both counts are stored values, not computed; tiny_count is not derived from the contents
         * of tinies.
         */
        private int watch_count;
        private int tiny_count;
        /**
         * An Object, not a List, so iterating it needs an instanceof check and a cast first.
         */
        private Object tinies;
        /**
         * Null until setPreview runs; nothing here keeps preview_id equal to preview.getId().
         */
        private PreviewBean preview;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getPreview_id() {
            return preview_id;
        }

        public double getPrice() {
            return price;
        }

        public int getSerise_type() {
            return serise_type;
        }

        public Object getDestroy_at() {
            return destroy_at;
        }

        public long getCreated_at() {
            return created_at;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public Object getTiny_id() {
            return tiny_id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBackground() {
            return background;
        }

        public String getNickname() {
            return nickname;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getWatch_count() {
            return watch_count;
        }

        public int getTiny_count() {
            return tiny_count;
        }

        public Object getTinies() {
            return tinies;
        }

        public PreviewBean getPreview() {
            return preview;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setPreview_id(int preview_id) {
            this.preview_id = preview_id;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setSerise_type(int serise_type) {
            this.serise_type = serise_type;
        }

        public void setDestroy_at(Object destroy_at) {
            this.destroy_at = destroy_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public void setTiny_id(Object tiny_id) {
            this.tiny_id = tiny_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setWatch_count(int watch_count) {
            this.watch_count = watch_count;
        }

        public void setTiny_count(int tiny_count) {
            this.tiny_count = tiny_count;
        }

        public void setTinies(Object tinies) {
            this.tinies = tinies;
        }

        public void setPreview(PreviewBean preview) {
            this.preview = preview;
        }

        /**
         * Mixes typed fields (int, long, String, boolean) with Object fields; the Object getters
         * return exactly what was set, so a number or string stored there keeps its own runtime
         * type.
         */
        public static class PreviewBean implements Serializable{

            private int id;
            private int user_id;
            private Object avatar;
            private Object nickname;
            /**
             * Typed Object rather than boolean, so it can hold null or any value a setter passes
             * in; horizontal is the only boolean field in this class.
             */
            private Object followed;
            private int column_id;
            private Object column_title;
            private String file_id;
            private int exercise_id;
            private Object exercise_content;
            private Object exercise_finished_count;
            private Object series_id;
            private Object series_title;
            /**
             * rank, duration and the counters are plain ints with no bounds, so a negative value
             * is kept as set.
             */
            private int rank;
            private int duration;
            private String title;
            private Object description;
            private Object subtitle;
            /**
             * The media, cover, share_cover and animated URLs are plain strings; none of them is
             * derived from file_id.
             */
            private String media_url;
            private String cover_url;
            private String share_cover;
            private int watch_count;
            private int comment_count;
            private int praise_count;
            private Object is_praise;
            private Object share_url;
            private String animated_gif;
            private String animated_webp;
            private int status;
            private Object destroy_at;
            private long created_at;
            private long updated_at;
            private String cover_status;
            private Object weight_title;
            private Object refer_comment_list;
            /**
             * width, height and horizontal are stored separately; horizontal is not computed from
             * width and height here, so the three can disagree if set that way.
             */
            private int width;
            private int height;
            private boolean horizontal;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public Object getAvatar() {
                return avatar;
            }

            public Object getNickname() {
                return nickname;
            }

            public Object getFollowed() {
                return followed;
            }

            public int getColumn_id() {
                return column_id;
            }

            public Object getColumn_title() {
                return column_title;
            }

            public String getFile_id() {
                return file_id;
            }

            public int getExercise_id() {
                return exercise_id;
            }

            public Object getExercise_content() {
                return exercise_content;
            }

            public Object getExercise_finished_count() {
                return exercise_finished_count;
            }

            public Object getSeries_id() {
                return series_id;
            }

            public Object getSeries_title() {
                return series_title;
            }

            public int getRank() {
                return rank;
            }

            public int getDuration() {
                return duration;
            }

            public String getTitle() {
                return title;
            }

            public Object getDescription() {
                return description;
            }

            public Object getSubtitle() {
                return subtitle;
            }

            public String getMedia_url() {
                return media_url;
            }

            public String getCover_url() {
                return cover_url;
            }

            public String getShare_cover() {
                return share_cover;
            }

            public int getWatch_count() {
                return watch_count;
            }

            public int getComment_count() {
                return comment_count;
            }

            public int getPraise_count() {
                return praise_count;
            }

            public Object getIs_praise() {
                return is_praise;
            }

            public Object getShare_url() {
                return share_url;
            }

            public String getAnimated_gif() {
                return animated_gif;
            }

            public String getAnimated_webp() {
                return animated_webp;
            }

            public int getStatus() {
                return status;
            }

            public Object getDestroy_at() {
                return destroy_at;
            }

            public long getCreated_at() {
                return created_at;
            }

            public long getUpdated_at() {
                return updated_at;
            }

            public String getCover_status() {
                return cover_status;
            }

            public Object getWeight_title() {
                return weight_title;
            }

            public Object getRefer_comment_list() {
                return refer_comment_list;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public boolean isHorizontal() {
                return horizontal;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setAvatar(Object avatar) {
                this.avatar = avatar;
            }

            public void setNickname(Object nickname) {
                this.nickname = nickname;
            }

            public void setFollowed(Object followed) {
                this.followed = followed;
            }

            public void setColumn_id(int column_id) {
                this.column_id = column_id;
            }

            public void setColumn_title(Object column_title) {
                this.column_title = column_title;
            }

            public void setFile_id(String file_id) {
                this.file_id = file_id;
            }

            public void setExercise_id(int exercise_id) {
                this.exercise_id = exercise_id;
            }

            public void setExercise_content(Object exercise_content) {
                this.exercise_content = exercise_content;
            }

            public void setExercise_finished_count(Object exercise_finished_count) {
                this.exercise_finished_count = exercise_finished_count;
            }

            public void setSeries_id(Object series_id) {
                this.series_id = series_id;
            }

            public void setSeries_title(Object series_title) {
                this.series_title = series_title;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setSubtitle(Object subtitle) {
                this.subtitle = subtitle;
            }

            public void setMedia_url(String media_url) {
                this.media_url = media_url;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public void setShare_cover(String share_cover) {
                this.share_cover = share_cover;
            }

            public void setWatch_count(int watch_count) {
                this.watch_count = watch_count;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public void setPraise_count(int praise_count) {
                this.praise_count = praise_count;
            }

            public void setIs_praise(Object is_praise) {
                this.is_praise = is_praise;
            }

            public void setShare_url(Object share_url) {
                this.share_url = share_url;
            }

            public void setAnimated_gif(String animated_gif) {
                this.animated_gif = animated_gif;
            }

            public void setAnimated_webp(String animated_webp) {
                this.animated_webp = animated_webp;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setDestroy_at(Object destroy_at) {
                this.destroy_at = destroy_at;
            }

            public void setCreated_at(long created_at) {
                this.created_at = created_at;
            }

            public void setUpdated_at(long updated_at) {
                this.updated_at = updated_at;
            }

            public void setCover_status(String cover_status) {
                this.cover_status = cover_status;
            }

            public void setWeight_title(Object weight_title) {
                this.weight_title = weight_title;
            }

            public void setRefer_comment_list(Object refer_comment_list) {
                this.refer_comment_list = refer_comment_list;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setHorizontal(boolean horizontal) {
                this.horizontal = horizontal;
            }
        }
    }

    /**
     * The counts are stored, not derived; member_count is not computed from members, so it may
     * read 5 while members holds 3 entries if set that way.
     */
    public static class ExerciseBean implements Serializable{

        private int user_submission_count;
        private int submission_count;
        private int member_count;
        /**
         * Null until set, and getMembers returns the same list, so edits by a caller change this
         * bean's content. Serializing the bean also requires the List implementation to be
         * serializable; ArrayList is.
         */
        private List<MembersBean> members;

        public int getUser_submission_count() {
            return user_submission_count;
        }

        public int getSubmission_count() {
            return submission_count;
        }

        public int getMember_count() {
            return member_count;
        }

        public List<MembersBean> getMembers() {
            return members;
        }

        public void setUser_submission_count(int user_submission_count) {
            this.user_submission_count = user_submission_count;
        }

        public void setSubmission_count(int submission_count) {
            this.submission_count = submission_count;
        }

        public void setMember_count(int member_count) {
            this.member_count = member_count;
        }

        public void setMembers(List<MembersBean> members) {
            this.members = members;
        }

        public static class MembersBean implements Serializable{

            private int user_id;
            private String nickname;
            private String avatar;
            /**
             * Typed Object, unlike nickname and avatar, which are Strings; cast only after
             * checking the runtime type.
             */
            private Object uid;

            public int getUser_id() {
                return user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public Object getUid() {
                return uid;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setUid(Object uid) {
                this.uid = uid;
            }
        }
    }
}
