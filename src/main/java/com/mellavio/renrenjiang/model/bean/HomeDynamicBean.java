/*
 * Models a feed response as three nested levels: a result string and a list of ListBean items,
 * each item pointing at a TargetBean, which may in turn hold a CourseBeanX. Every level is a
 * static nested Serializable class with a getter and setter per field, so data flows in through
 * setters and out through getters with no checks or derived values. Counts and ids at the item
 * level are primitive ints and default to 0, while several counts at the target level are strings.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * ListBean, TargetBean and CourseBeanX all implement Serializable, and the list object itself must
 * too for serializing this bean to succeed.
 */
public class HomeDynamicBean implements Serializable {
    private String result;
    private List<ListBean> list;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One feed item; target_id and target_type sit beside the target object itself, and nothing
     * here keeps them consistent with it.
     */
    public static class ListBean implements Serializable {
        /**
         * Null until set, so reading its fields needs a null check first.
         */
        private TargetBean target;
        /**
         * Item ids are ints here, while TargetBean.id is a String, so comparing them needs a
         * conversion.
         */
        private int id;
        private int target_id;
        private String avatar;
        /**
         * Stored as a raw int with no named constants; any meaning of its values is decided
         * outside this class.
         */
        private int item_type;
        /**
         * Primitive int counts such as this one, praise_count and comment_count read 0 when never
         * set, so 0 cannot be told apart from a missing value.
         */
        private int share_count;
        private String target_type;
        /**
         * displayname and nickname are two separate strings; neither falls back to the other here.
         */
        private String displayname;
        private String nickname;
        /**
         * Primitive long, 0 when never set; its unit is not fixed by this class.
         */
        private long created_at;
        /**
         * The getter for this boolean is isIs_praise, which JavaBeans introspection still reads as
         * a property called is_praise.
         */
        private boolean is_praise;
        private int praise_count;
        private String content;
        private int comment_count;
        private int user_id;

        public TargetBean getTarget() {
            return target;
        }

        public void setTarget(TargetBean target) {
            this.target = target;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTarget_id() {
            return target_id;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getItem_type() {
            return item_type;
        }

        public void setItem_type(int item_type) {
            this.item_type = item_type;
        }

        public int getShare_count() {
            return share_count;
        }

        public void setShare_count(int share_count) {
            this.share_count = share_count;
        }

        public String getTarget_type() {
            return target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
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

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public boolean isIs_praise() {
            return is_praise;
        }

        public void setIs_praise(boolean is_praise) {
            this.is_praise = is_praise;
        }

        public int getPraise_count() {
            return praise_count;
        }

        public void setPraise_count(int praise_count) {
            this.praise_count = praise_count;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * One class serves every target of an item, so for a given item many of these fields may
         * stay null, 0 or false.
         */
        public static class TargetBean implements Serializable {
            private String media_url;
            private String cover_url;
            private String title;
            /**
             * watch_count, subscriptions and popularity are kept as strings here, while
             * CourseBeanX stores subscriptions as an int.
             */
            private String watch_count;
            private String background;
            /**
             * Kept as a string; numeric use needs parsing, which fails on a non-numeric value.
             */
            private String id;
            private String share_url;
            /**
             * column_id and exercise_id are primitive ints, so an absent value reads as 0.
             */
            private int column_id;
            private int exercise_id;
            /**
             * width and height are raw ints with no unit or ratio logic here; a caller dividing
             * one by the other must guard against a height of 0 first.
             */
            private int width;
            private int height;
            /**
             * Nested course data; null until set.
             */
            private CourseBeanX course;
            /**
             * Primitive boolean, false when never set.
             */
            private boolean horizontal;
            /**
             * Boxed Long, so unlike CourseBeanX.started_at it can be null; unboxing it without a
             * null check throws NullPointerException.
             */
            private Long started_at;
            /**
             * activity_id is a String, unlike the int ids at the item level.
             */
            private String activity_id;
            private String subscriptions;
            private String popularity;
            /**
             * share_cover is separate from cover_url and background; this class never falls back
             * from one to another.
             */
            private String share_cover;

            public String getMedia_url() {
                return media_url;
            }

            public void setMedia_url(String media_url) {
                this.media_url = media_url;
            }

            public String getCover_url() {
                return cover_url;
            }

            public void setCover_url(String cover_url) {
                this.cover_url = cover_url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getWatch_count() {
                return watch_count;
            }

            public void setWatch_count(String watch_count) {
                this.watch_count = watch_count;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public int getColumn_id() {
                return column_id;
            }

            public void setColumn_id(int column_id) {
                this.column_id = column_id;
            }

            public int getExercise_id() {
                return exercise_id;
            }

            public void setExercise_id(int exercise_id) {
                this.exercise_id = exercise_id;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public CourseBeanX getCourse() {
                return course;
            }

            public void setCourse(CourseBeanX course) {
                this.course = course;
            }

            public boolean isHorizontal() {
                return horizontal;
            }

            public void setHorizontal(boolean horizontal) {
                this.horizontal = horizontal;
            }

            /**
             * Returns the boxed value as it is, possibly null.
             */
            public Long getStarted_at() {
                return started_at;
            }

            public void setStarted_at(Long started_at) {
                this.started_at = started_at;
            }

            public String getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(String activity_id) {
                this.activity_id = activity_id;
            }

            public String getSubscriptions() {
                return subscriptions;
            }

            public void setSubscriptions(String subscriptions) {
                this.subscriptions = subscriptions;
            }

            public String getPopularity() {
                return popularity;
            }

            public void setPopularity(String popularity) {
                this.popularity = popularity;
            }

            public String getShare_cover() {
                return share_cover;
            }

            public void setShare_cover(String share_cover) {
                this.share_cover = share_cover;
            }

            /**
             * Course data under a target; its fields overlap TargetBean's (background, title,
             * started_at, subscriptions, popularity), but some types differ, so values cannot be
             * copied across without conversion.
             */
            public static class CourseBeanX implements Serializable {
                private String background;
                private String course_id;
                private String course_type;
                /**
                 * Primitive int price, 0 when unset, while other beans in this package hold a
                 * price as a double or a String.
                 */
                private int price;
                /**
                 * Primitive int, whereas TargetBean.subscriptions is a String.
                 */
                private int subscriptions;
                private String title;
                /**
                 * Primitive long, 0 when unset, unlike the nullable TargetBean.started_at.
                 */
                private long started_at;
                private String popularity;

                public String getBackground() {
                    return background;
                }

                public void setBackground(String background) {
                    this.background = background;
                }

                public String getCourse_id() {
                    return course_id;
                }

                public void setCourse_id(String course_id) {
                    this.course_id = course_id;
                }

                public String getCourse_type() {
                    return course_type;
                }

                public void setCourse_type(String course_type) {
                    this.course_type = course_type;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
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

                public long getStarted_at() {
                    return started_at;
                }

                public void setStarted_at(long started_at) {
                    this.started_at = started_at;
                }

                public String getPopularity() {
                    return popularity;
                }

                public void setPopularity(String popularity) {
                    this.popularity = popularity;
                }

            }
        }
    }
}
