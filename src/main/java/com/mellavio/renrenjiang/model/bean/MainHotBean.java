/*
 * Wraps a list of HotBean entries. Each holds a target_type string, a visible flag, a popularity
 * string and two nested parts: an ActivityBean and a ColumnBeanX, each with its own creator class.
 * Both parts are fields of every HotBean, so either, both or neither may be set; nothing here ties
 * target_type to which one is filled, and a reader must check for null before following either.
 * ColumnBeanX also carries a Last_activityBean holding one start time. All seven classes implement
 * Serializable, so the whole tree goes through Java serialization together.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class MainHotBean implements Serializable {
    private List<HotBean> hot;

    /**
     * Returns the stored list itself, not a copy, and returns null until setHot is called. An
     * empty list and a null list are different states, and a caller must handle each.
     */
    public List<HotBean> getHot() {
        return hot;
    }

    public void setHot(List<HotBean> hot) {
        this.hot = hot;
    }

    /**
     * popularity appears at two levels with different types: a String on HotBean and an int on
     * ActivityBean. They are separate fields, so setting one leaves the other unchanged.
     */
    public static class HotBean implements Serializable {
        private String target_type;
        private ActivityBean activity;
        /**
         * visible is a plain boolean, so it reads false whenever it was never set; isVisible
         * cannot tell an unset flag from a false one.
         */
        private boolean visible;
        private ColumnBeanX column;
        private String popularity;

        public String getTarget_type() {
            return target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public ColumnBeanX getColumn() {
            return column;
        }

        public void setColumn(ColumnBeanX column) {
            this.column = column;
        }

        public String getPopularity() {
            return popularity;
        }

        public void setPopularity(String popularity) {
            this.popularity = popularity;
        }

        /**
         * Prices and ids differ between the two nested parts: ActivityBean keeps price as a double
         * and id as an int, while ColumnBeanX keeps price as an int. For example, a price of 9.9
         * is kept exactly here, but it would have to be rounded or truncated to fit the column's
         * int field.
         */
        public static class ActivityBean implements Serializable {
            private String background;
            private String title;
            private CreatorBeanX creator;
            /**
             * reservation_Count is a String, while ColumnBeanX counts such as activities_count and
             * subscriptions are ints. Combining them needs a parse that can fail on non-numeric
             * text.
             */
            private String reservation_Count;
            private boolean live_preview;
            private int video_status;
            private double price;
            private long started_at;
            private int popularity;
            /**
             * No set of allowed status values is enforced here; any string, including null, is
             * stored.
             */
            private String status;
            private int id;
            private boolean locked;

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public CreatorBeanX getCreator() {
                return creator;
            }

            public void setCreator(CreatorBeanX creator) {
                this.creator = creator;
            }

            public String getReservation_Count() {
                return reservation_Count;
            }

            public void setReservation_Count(String reservation_Count) {
                this.reservation_Count = reservation_Count;
            }

            public boolean isLive_preview() {
                return live_preview;
            }

            public void setLive_preview(boolean live_preview) {
                this.live_preview = live_preview;
            }

            public int getVideo_status() {
                return video_status;
            }

            public void setVideo_status(int video_status) {
                this.video_status = video_status;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public long getStarted_at() {
                return started_at;
            }

            public void setStarted_at(long started_at) {
                this.started_at = started_at;
            }

            public int getPopularity() {
                return popularity;
            }

            public void setPopularity(int popularity) {
                this.popularity = popularity;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public boolean isLocked() {
                return locked;
            }

            public void setLocked(boolean locked) {
                this.locked = locked;
            }

            /**
             * CreatorBeanX belongs to ActivityBean and has six fields, including channel_name and
             * displayname, while the CreatorBean inside ColumnBeanX has four and lacks both. The X
             * suffix keeps the two nested names distinct within HotBean.
             */
            public static class CreatorBeanX implements Serializable {
                private String avatar;
                private String displayname;
                private String nickname;
                private String channel_name;
                private int user_id;
                private String description;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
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

                public String getChannel_name() {
                    return channel_name;
                }

                public void setChannel_name(String channel_name) {
                    this.channel_name = channel_name;
                }

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

            }
        }

        /**
         * Groups a title, background, description, notes, crowd text, int counts, a share URL and
         * a share scale with a creator and a Last_activityBean. activities_count, subscriptions
         * and period default to 0, and share_scale is a double with no range check, so any value,
         * negative or above 1, is stored.
         */
        public static class ColumnBeanX implements Serializable {
            private String background;
            private String title;
            /**
             * Inside ColumnBeanX the name CreatorBean resolves to ColumnBeanX.CreatorBean, not to
             * any other CreatorBean in the package, because Java looks up the innermost enclosing
             * member type first.
             */
            private CreatorBean creator;
            private int activities_count;
            private int price;
            private int id;
            private String description;
            private String notes;
            private String crowd;
            private int subscriptions;
            private int period;
            /**
             * share_url is stored as a plain String. Nothing here checks that it is a well-formed
             * URL, so parsing it later can still fail.
             */
            private String share_url;
            private double share_scale;
            /**
             * last_activity is an object holding only started_at, so reading the time takes two
             * steps, and the first step, getLast_activity, returns null when it was never set.
             */
            private Last_activityBean last_activity;

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public CreatorBean getCreator() {
                return creator;
            }

            public void setCreator(CreatorBean creator) {
                this.creator = creator;
            }

            public int getActivities_count() {
                return activities_count;
            }

            public void setActivities_count(int activities_count) {
                this.activities_count = activities_count;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getNotes() {
                return notes;
            }

            public void setNotes(String notes) {
                this.notes = notes;
            }

            public String getCrowd() {
                return crowd;
            }

            public void setCrowd(String crowd) {
                this.crowd = crowd;
            }

            public int getSubscriptions() {
                return subscriptions;
            }

            public void setSubscriptions(int subscriptions) {
                this.subscriptions = subscriptions;
            }

            public int getPeriod() {
                return period;
            }

            public void setPeriod(int period) {
                this.period = period;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public double getShare_scale() {
                return share_scale;
            }

            public void setShare_scale(double share_scale) {
                this.share_scale = share_scale;
            }

            public Last_activityBean getLast_activity() {
                return last_activity;
            }

            public void setLast_activity(Last_activityBean last_activity) {
                this.last_activity = last_activity;
            }

            public static class CreatorBean implements Serializable {
                private String nickname;
                private int user_id;
                private String avatar;
                private String description;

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

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

            }

            /**
             * Holds a single long. An unset started_at reads as 0, which a caller cannot tell
             * apart from a sent 0.
             */
            public static class Last_activityBean implements Serializable {
                private long started_at;

                public long getStarted_at() {
                    return started_at;
                }

                public void setStarted_at(long started_at) {
                    this.started_at = started_at;
                }

            }
        }
    }
}
