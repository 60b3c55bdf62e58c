/*
 * Holds the outcome of one behaviour request: a result string, a prize flag and a TargetBean
 * describing the target item, all in plain mutable fields with no logic. TargetBean stores most of
 * its counts, sizes and ids as Strings. Only id, subscriptions, user_id, price, service_id and
 * service_mode are int, so readers must parse the String values themselves. Both classes are
 * Serializable; prize defaults to false and target to null until set.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class EggsBehaviourBean implements Serializable{


    private String result;
    /**
     * Null until setTarget runs, so check it before calling getTarget().getId() or any other
     * getter.
     */
    private TargetBean target;

    /**
     * A primitive, so a prize that was never set reads as false, the same as an explicit false.
     */
    private boolean prize;

    public String getResult() {
        return result;
    }

    public TargetBean getTarget() {
        return target;
    }

    public boolean isPrize() {
        return prize;
    }

    public void setPrize(boolean prize) {
        this.prize = prize;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTarget(TargetBean target) {
        this.target = target;
    }

    /**
     * Target record. Fields such as duration, width, height, watch_count and comment_count are
     * Strings, so a value like "120" must be parsed, for example with Integer.parseInt("120")
     * giving 120. That call throws NumberFormatException for null or non-numeric text such as "".
     */
    public static class TargetBean implements Serializable{

        private int id;
        /**
         * activity_id is a String while id is an int, so comparing the two needs an explicit
         * conversion.
         */
        private String activity_id;
        private String nickname;
        private String title;
        private String cover_url;
        private String media_url;
        private String duration;
        private String width;
        private String height;
        private String status;
        /**
         * subscriptions is an int, but the similar count activities_count is a String, so the two
         * are read differently.
         */
        private int subscriptions;
        private String exercise_id;
        /**
         * Held as a String here, while CourseBean.ListBean keeps started_at as an int.
         */
        private String started_at;
        private String ctype;
        private String cover_status;
        private String watch_count;
        private String followed;
        private String avatar;
        private int user_id;
        private String comment_count;
        private String activities_count;
        private String animated_gif;
        private String animated_webp;
        private String share_url;
        private String share_cover;
        private String horizontal;
        private String background;
        private String popularity;
        private String publicity;
        /**
         * The only boolean in TargetBean; it defaults to false.
         */
        private boolean locked;
        /**
         * price is an int here, a double in CourseBean.ListBean and an int in its ColumnBean, so
         * the same-named value has different types across these beans.
         */
        private int price;
        private String estimated_activities;
        private String praise_count;
        private String series_id;
        /**
         * service_id and service_mode are ints and default to 0 when not set.
         */
        private int service_id;
        private int service_mode;
        private String course;

        public String getActivities_count() {
            return activities_count;
        }

        public String getActivity_id() {
            return activity_id;
        }

        public String getAnimated_gif() {
            return animated_gif;
        }

        public String getAnimated_webp() {
            return animated_webp;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBackground() {
            return background;
        }

        /**
         * Returns a field declared near the end of the class. Java lets a method use a field
         * declared after it, so this order has no effect.
         */
        public String getColumn_id() {
            return column_id;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getCourse() {
            return course;
        }

        public String getCover_status() {
            return cover_status;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getCtype() {
            return ctype;
        }

        public String getDuration() {
            return duration;
        }

        public String getEstimated_activities() {
            return estimated_activities;
        }

        public String getExercise_id() {
            return exercise_id;
        }

        public String getFollowed() {
            return followed;
        }

        public String getHeight() {
            return height;
        }

        public String getHorizontal() {
            return horizontal;
        }

        public int getId() {
            return id;
        }

        public String getMedia_url() {
            return media_url;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPopularity() {
            return popularity;
        }

        public String getPraise_count() {
            return praise_count;
        }

        /**
         * Returns the int field directly, so an unset price reads 0.
         */
        public int getPrice() {
            return price;
        }

        public String getPublicity() {
            return publicity;
        }

        public String getSeries_id() {
            return series_id;
        }

        public int getService_id() {
            return service_id;
        }

        public int getService_mode() {
            return service_mode;
        }

        public String getShare_cover() {
            return share_cover;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getStarted_at() {
            return started_at;
        }

        public String getStatus() {
            return status;
        }

        public int getSubscriptions() {
            return subscriptions;
        }

        public String getTitle() {
            return title;
        }

        public int getUser_id() {
            return user_id;
        }

        /**
         * Reads the String field declared at the end of the class; it is null until
         * setVideo_status runs.
         */
        public String getVideo_status() {
            return video_status;
        }

        public String getWatch_count() {
            return watch_count;
        }

        public String getWidth() {
            return width;
        }

        public boolean isLocked() {
            return locked;
        }

        public void setActivities_count(String activities_count) {
            this.activities_count = activities_count;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public void setAnimated_gif(String animated_gif) {
            this.animated_gif = animated_gif;
        }

        public void setAnimated_webp(String animated_webp) {
            this.animated_webp = animated_webp;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setColumn_id(String column_id) {
            this.column_id = column_id;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public void setCourse(String course) {
            this.course = course;
        }

        public void setCover_status(String cover_status) {
            this.cover_status = cover_status;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setEstimated_activities(String estimated_activities) {
            this.estimated_activities = estimated_activities;
        }

        public void setExercise_id(String exercise_id) {
            this.exercise_id = exercise_id;
        }

        public void setFollowed(String followed) {
            this.followed = followed;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setHorizontal(String horizontal) {
            this.horizontal = horizontal;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public void setMedia_url(String media_url) {
            this.media_url = media_url;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        public void setPraise_count(String praise_count) {
            this.praise_count = praise_count;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPublicity(String publicity) {
            this.publicity = publicity;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public void setService_id(int service_id) {
            this.service_id = service_id;
        }

        public void setService_mode(int service_mode) {
            this.service_mode = service_mode;
        }

        public void setShare_cover(String share_cover) {
            this.share_cover = share_cover;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setStarted_at(String started_at) {
            this.started_at = started_at;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSubscriptions(int subscriptions) {
            this.subscriptions = subscriptions;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setVideo_status(String video_status) {
            this.video_status = video_status;
        }

        public void setWatch_count(String watch_count) {
            this.watch_count = watch_count;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        /**
         * Declared after the accessors that use them. Neither field has an initializer, so where
         * it sits in the class body changes nothing, and both start as null.
         */
        private String column_id;
        /**
         * Held as a String here, while CourseBean.ListBean keeps video_status as an int.
         */
        private String video_status;

    }
}
