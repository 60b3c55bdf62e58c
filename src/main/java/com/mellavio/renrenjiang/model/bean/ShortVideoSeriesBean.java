/*
 * Models a list of series held in one object: a result string, a count and a list of ListBean
 * entries, each with ids, title, description, price, counts and timestamps, plus a nested
 * PreviewBean with media URLs, size and counts. Every member is a plain field with a getter and
 * setter, so values arrive only through setters or a reflective deserializer and come back
 * unchanged, nulls included. Many fields are typed Object, so their runtime type is fixed by
 * whoever fills them and callers must test it before casting. No member derives one field from
 * another, so related values can disagree.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

//系列打卡中心的系列列表实体类
public class ShortVideoSeriesBean implements Serializable {

    /**
     * count is stored on its own and never compared with list.size(), so the bean can report a
     * count that differs from the number of entries held.
     */
    private int count;
    private String result;
    /**
     * list is null until setList is called, so callers must test for null as well as for an empty
     * list.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    public String getResult() {
        return result;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * ListBean is a static nested class, so it is created without an outer instance. It is
     * Serializable, and so is its preview field's type.
     * The Object-typed fields serialize only if their runtime values do.
     */
    public static class ListBean implements Serializable {

        private String background;
        /**
         * created_at and updated_at are long, so values wider than int fit; this class does not
         * fix their unit.
         */
        private long created_at;
        private String description;
        /**
         * destroy_at is an Object, unlike the long created_at and updated_at, so reading it as a
         * time needs a runtime type check first.
         */
        private Object destroy_at;
        private int exercise_daily;
        private int finished_count;
        private int finished_member;
        private int id;
        /**
         * preview and preview_id are separate fields; nothing checks that preview_id equals
         * preview.getId(), and preview may be null while preview_id holds a value.
         */
        private PreviewBean preview;
        private int preview_id;
        /**
         * price is a double, so decimal amounts are held as the nearest binary value; for example
         * 0.1 + 0.2 gives 0.30000000000000004, so round before display or equality tests.
         */
        private double price;
        /**
         * serise_type is an unchecked int; any value is accepted, including 0 when never set.
         */
        private int serise_type;
        private int subscriptions;
        /**
         * tinies and tiny_id are untyped, while tiny_count is an int kept apart from them; no code
         * ties tiny_count to the size of tinies.
         */
        private Object tinies;
        private int tiny_count;
        private Object tiny_id;
        private String title;
        private long updated_at;
        private int user_id;
        private int watch_count;

        public String getBackground() {
            return background;
        }

        public long getCreated_at() {
            return created_at;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Returns the raw Object; a caller wanting a number or text must check instanceof before
         * casting, or a ClassCastException follows.
         */
        public Object getDestroy_at() {
            return destroy_at;
        }

        public int getExercise_daily() {
            return exercise_daily;
        }

        public int getFinished_count() {
            return finished_count;
        }

        public int getFinished_member() {
            return finished_member;
        }

        public int getId() {
            return id;
        }

        public PreviewBean getPreview() {
            return preview;
        }

        public int getPreview_id() {
            return preview_id;
        }

        /**
         * Returns the double exactly as stored, with no rounding or currency scale applied.
         */
        public double getPrice() {
            return price;
        }

        public int getSerise_type() {
            return serise_type;
        }

        public int getSubscriptions() {
            return subscriptions;
        }

        /**
         * tinies comes back as an Object, so list-like handling requires a type check, and null is
         * returned when it was never set.
         */
        public Object getTinies() {
            return tinies;
        }

        public int getTiny_count() {
            return tiny_count;
        }

        /**
         * tiny_id may hold any type, so check its runtime class before casting it to a number or
         * comparing it with an int id.
         */
        public Object getTiny_id() {
            return tiny_id;
        }

        public String getTitle() {
            return title;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getWatch_count() {
            return watch_count;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Accepts any Object, including null, and stores it as is; no conversion to a time value
         * takes place.
         */
        public void setDestroy_at(Object destroy_at) {
            this.destroy_at = destroy_at;
        }

        public void setExercise_daily(int exercise_daily) {
            this.exercise_daily = exercise_daily;
        }

        public void setFinished_count(int finished_count) {
            this.finished_count = finished_count;
        }

        public void setFinished_member(int finished_member) {
            this.finished_member = finished_member;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Stores the given reference, so later changes to that PreviewBean show through
         * getPreview; preview_id is not updated alongside it.
         */
        public void setPreview(PreviewBean preview) {
            this.preview = preview;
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

        public void setSubscriptions(int subscriptions) {
            this.subscriptions = subscriptions;
        }

        /**
         * Stores the reference unchanged, so a caller that passes a collection and then alters it
         * also alters what getTinies returns.
         */
        public void setTinies(Object tinies) {
            this.tinies = tinies;
        }

        public void setTiny_count(int tiny_count) {
            this.tiny_count = tiny_count;
        }

        public void setTiny_id(Object tiny_id) {
            this.tiny_id = tiny_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setWatch_count(int watch_count) {
            this.watch_count = watch_count;
        }

        /**
         * PreviewBean is static and implements Serializable, so it serializes along with
         * ListBean. Primitive fields default to 0 or false when never set, so an
         * unset width, height or duration cannot be told apart from a real zero.
         */
        public static class PreviewBean implements Serializable {

            /**
             * animated_gif and animated_webp are independent strings; either, both or neither may
             * be set.
             */
            private String animated_gif;
            private String animated_webp;
            /**
             * background and description are String in ListBean but Object here, so values cannot
             * be copied between the two classes without a type check and conversion.
             */
            private Object avatar;
            private Object background;
            private Object column;
            private int column_id;
            private Object column_title;
            private int comment_count;
            /**
             * cover_status is text rather than a flag, and nothing checks it against cover_url.
             */
            private String cover_status;
            private String cover_url;
            private long created_at;
            private Object description;
            private Object destroy_at;
            private int duration;
            private Object exercise_content;
            private Object exercise_finished_count;
            private int exercise_id;
            private String file_id;
            private Object followed;
            private int height;
            /**
             * horizontal is stored apart from width and height and is never computed from them, so
             * width 720, height 1280 with horizontal true is a state the bean will hold.
             */
            private boolean horizontal;
            private int id;
            private Object is_praise;
            private String media_url;
            private Object nickname;
            private int praise_count;
            /**
             * rank is an int set from outside; it is not derived from the entry's place in any
             * list.
             */
            private int rank;
            private Object refer_comment_list;
            private Object series_id;
            private Object series_title;
            private String share_cover;
            /**
             * share_url is Object while cover_url, media_url and share_cover are String, so it
             * needs a type check before use as text.
             */
            private Object share_url;
            private int status;
            private Object subtitle;
            private String title;
            private long updated_at;
            private int user_id;
            private int watch_count;
            private Object weight_title;
            private int width;

            public String getAnimated_gif() {
                return animated_gif;
            }

            public String getAnimated_webp() {
                return animated_webp;
            }

            public Object getAvatar() {
                return avatar;
            }

            public Object getBackground() {
                return background;
            }

            public Object getColumn() {
                return column;
            }

            public int getColumn_id() {
                return column_id;
            }

            public Object getColumn_title() {
                return column_title;
            }

            public int getComment_count() {
                return comment_count;
            }

            public String getCover_status() {
                return cover_status;
            }

            public String getCover_url() {
                return cover_url;
            }

            public long getCreated_at() {
                return created_at;
            }

            public Object getDescription() {
                return description;
            }

            public Object getDestroy_at() {
                return destroy_at;
            }

            public int getDuration() {
                return duration;
            }

            public Object getExercise_content() {
                return exercise_content;
            }

            public Object getExercise_finished_count() {
                return exercise_finished_count;
            }

            public int getExercise_id() {
                return exercise_id;
            }

            public String getFile_id() {
                return file_id;
            }

            public Object getFollowed() {
                return followed;
            }

            /**
             * getWidth and getHeight return ints, so a ratio computed from them in int arithmetic
             * truncates, for example 720 / 1280 is 0, and an unset height of 0 makes such an int
             * division throw ArithmeticException.
             */
            public int getHeight() {
                return height;
            }

            public int getId() {
                return id;
            }

            public Object getIs_praise() {
                return is_praise;
            }

            public String getMedia_url() {
                return media_url;
            }

            public Object getNickname() {
                return nickname;
            }

            public int getPraise_count() {
                return praise_count;
            }

            public int getRank() {
                return rank;
            }

            public Object getRefer_comment_list() {
                return refer_comment_list;
            }

            public Object getSeries_id() {
                return series_id;
            }

            public Object getSeries_title() {
                return series_title;
            }

            public String getShare_cover() {
                return share_cover;
            }

            public Object getShare_url() {
                return share_url;
            }

            public int getStatus() {
                return status;
            }

            public Object getSubtitle() {
                return subtitle;
            }

            public String getTitle() {
                return title;
            }

            public long getUpdated_at() {
                return updated_at;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getWatch_count() {
                return watch_count;
            }

            public Object getWeight_title() {
                return weight_title;
            }

            public int getWidth() {
                return width;
            }

            /**
             * The boolean getter uses the is prefix, so bean-based tools and JSON mappers see the
             * property as horizontal, matching setHorizontal.
             */
            public boolean isHorizontal() {
                return horizontal;
            }

            public void setAnimated_gif(String animated_gif) {
                this.animated_gif = animated_gif;
            }

            public void setAnimated_webp(String animated_webp) {
                this.animated_webp = animated_webp;
            }

            public void setAvatar(Object avatar) {
                this.avatar = avatar;
            }

            public void setBackground(Object background) {
                this.background = background;
            }

            public void setColumn(Object column) {
                this.column = column;
            }

            public void setColumn_id(int column_id) {
                this.column_id = column_id;
            }

            public void setColumn_title(Object column_title) {
                this.column_title = column_title;
            }

            public void setComment_count(int comment_count) {
                this.comment_count = comment_count;
            }

            public void setCover_status(String cover_status) {
                this.cover_status = cover_status;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public void setCreated_at(long created_at) {
                this.created_at = created_at;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setDestroy_at(Object destroy_at) {
                this.destroy_at = destroy_at;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public void setExercise_content(Object exercise_content) {
                this.exercise_content = exercise_content;
            }

            public void setExercise_finished_count(Object exercise_finished_count) {
                this.exercise_finished_count = exercise_finished_count;
            }

            public void setExercise_id(int exercise_id) {
                this.exercise_id = exercise_id;
            }

            public void setFile_id(String file_id) {
                this.file_id = file_id;
            }

            public void setFollowed(Object followed) {
                this.followed = followed;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            /**
             * Sets the flag only; width and height stay as they were.
             */
            public void setHorizontal(boolean horizontal) {
                this.horizontal = horizontal;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * is_praise is Object rather than boolean, so null is possible and the value must be
             * checked and cast before it can be used as a flag.
             */
            public void setIs_praise(Object is_praise) {
                this.is_praise = is_praise;
            }

            public void setMedia_url(String media_url) {
                this.media_url = media_url;
            }

            public void setNickname(Object nickname) {
                this.nickname = nickname;
            }

            public void setPraise_count(int praise_count) {
                this.praise_count = praise_count;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            /**
             * refer_comment_list takes any Object; no element type is enforced, so list-like use
             * requires checking the runtime type first.
             */
            public void setRefer_comment_list(Object refer_comment_list) {
                this.refer_comment_list = refer_comment_list;
            }

            public void setSeries_id(Object series_id) {
                this.series_id = series_id;
            }

            public void setSeries_title(Object series_title) {
                this.series_title = series_title;
            }

            public void setShare_cover(String share_cover) {
                this.share_cover = share_cover;
            }

            public void setShare_url(Object share_url) {
                this.share_url = share_url;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSubtitle(Object subtitle) {
                this.subtitle = subtitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdated_at(long updated_at) {
                this.updated_at = updated_at;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setWatch_count(int watch_count) {
                this.watch_count = watch_count;
            }

            public void setWeight_title(Object weight_title) {
                this.weight_title = weight_title;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }
    }
}
