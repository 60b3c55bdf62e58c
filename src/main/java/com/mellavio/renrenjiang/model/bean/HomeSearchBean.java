/*
 * Groups search results into three parallel lists, teachers, activities and columns, each typed by
 * its own static nested class. Activities and columns each nest a creator class with the same two
 * fields, nickname and user_level, yet the two creator classes are distinct types. The bean has no
 * logic, so every list is null until its setter runs, and the getters return the stored lists as
 * they are.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class HomeSearchBean implements Serializable {
    /**
     * Any of the three lists may be null when never set, which differs from an empty list; a
     * caller iterating over them must check each one.
     */
    private List<TeachersBean> teachers;
    private List<ActivitiesBean> activities;
    private List<ColumnsBean> columns;

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TeachersBean> teachers) {
        this.teachers = teachers;
    }

    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
    }

    public List<ColumnsBean> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnsBean> columns) {
        this.columns = columns;
    }

    /**
     * One activity hit; it stores both a creator object and a separate user_id, and nothing here
     * keeps the two in step.
     */
    public static class ActivitiesBean implements Serializable {
        private String background;
        private CreatorBean creator;
        /**
         * Primitive int here, while other beans in this package hold popularity as a double or a
         * String.
         */
        private int popularity;
        /**
         * Double price, unlike ColumnsBean.price, which is a String; the same field name carries
         * different types across the nested classes.
         */
        private double price;
        /**
         * status is a String here, while HomePrivateBean stores its status as an int.
         */
        private String status;
        private String title;
        /**
         * user_id and id are primitive ints and read 0 when unset.
         */
        private int user_id;
        private int id;

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public int getPopularity() {
            return popularity;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Creator of an activity hit, with a nickname and an int user_level; it has the same
         * fields as ColumnsBean.CreatorBeanX but is a different class.
         */
        public static class CreatorBean implements Serializable {
            private String nickname;
            private int user_level;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getUser_level() {
                return user_level;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }

        }
    }

    /**
     * One column hit; icon_flag pairs with icon_flag_url, but this class does not tie the URL to
     * the flag.
     */
    public static class ColumnsBean implements Serializable {
        /**
         * The getter is getIcon_flag; JavaBeans introspection accepts the get prefix for a
         * primitive boolean and names the property icon_flag.
         */
        private boolean icon_flag;
        private String icon_flag_url;
        private String background;
        private CreatorBeanX creator;
        /**
         * subscriptions and price are strings here, so numeric sorting or arithmetic needs parsing
         * first.
         */
        private String subscriptions;
        /**
         * estimated_activities and id are primitive ints and read 0 when never set.
         */
        private int estimated_activities;
        private String price;
        private String title;
        private int id;

        public boolean getIcon_flag() {
            return icon_flag;
        }

        public void setIcon_flag(boolean icon_flag) {
            this.icon_flag = icon_flag;
        }

        public String getIcon_flag_url() {
            return icon_flag_url;
        }

        public void setIcon_flag_url(String icon_flag_url) {
            this.icon_flag_url = icon_flag_url;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public CreatorBeanX getCreator() {
            return creator;
        }

        public void setCreator(CreatorBeanX creator) {
            this.creator = creator;
        }

        public String getSubscriptions() {
            return subscriptions;
        }

        public void setSubscriptions(String subscriptions) {
            this.subscriptions = subscriptions;
        }

        public int getEstimated_activities() {
            return estimated_activities;
        }

        public void setEstimated_activities(int estimated_activities) {
            this.estimated_activities = estimated_activities;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Creator of a column hit; it has the same fields as ActivitiesBean.CreatorBean but is a
         * separate type, so converting between them means copying nickname and user_level.
         */
        public static class CreatorBeanX implements Serializable {
            private String nickname;
            private int user_level;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getUser_level() {
                return user_level;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }

        }
    }

    /**
     * One teacher hit, holding a String uid and an int id as separate fields.
     */
    public static class TeachersBean implements Serializable {
        private String avatar;
        private String nickname;
        private String uid;
        /**
         * activities_count and fans_count are strings, so comparing or adding them needs parsing,
         * unlike the int counts elsewhere in this bean.
         */
        private String activities_count;
        private String fans_count;
        /**
         * Raw int level, 0 when unset.
         */
        private int user_level;
        /**
         * Primitive boolean read through isNew_teacher; false when unset.
         */
        private boolean new_teacher;
        private int id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getActivities_count() {
            return activities_count;
        }

        public void setActivities_count(String activities_count) {
            this.activities_count = activities_count;
        }

        public String getFans_count() {
            return fans_count;
        }

        public void setFans_count(String fans_count) {
            this.fans_count = fans_count;
        }

        public int getUser_level() {
            return user_level;
        }

        public void setUser_level(int user_level) {
            this.user_level = user_level;
        }

        public boolean isNew_teacher() {
            return new_teacher;
        }

        public void setNew_teacher(boolean new_teacher) {
            this.new_teacher = new_teacher;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }
}
