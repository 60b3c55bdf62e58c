/*
 * Holds a list of column records, each with counts, prices, share details, a nested creator
 * profile and a nested record of its latest activity, all kept as plain mutable fields with paired
 * getters and setters. The outer bean only wraps the list. Values go in through the setters and
 * come back out through the getters unchanged, with no validation, conversion or derived values
 * anywhere. State lives only in each object's own fields, so no call order is required. Every
 * reference field reads null and every number reads zero until it is set.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class ChannelColumnBean {

    /**
     * Starts null, not empty, because it has no initializer; looping over getColumns() before any
     * setColumns call throws a NullPointerException.
     */
    private List<ColumnsBean> columns;

    public List<ColumnsBean> getColumns() {
        // Returns the stored list itself rather than a copy, so adding or removing entries through
        // the result changes this bean's contents.
        return columns;
    }

    public void setColumns(List<ColumnsBean> columns) {
        // Keeps the caller's list reference as given; later changes the caller makes to that list
        // show up here, and passing null clears it.
        this.columns = columns;
    }

    /**
     * Static nested type, so instances can be created without an enclosing ChannelColumnBean; it
     * is the element type of the columns list and holds one creator and one last-activity record.
     */
    public static class ColumnsBean {

        /**
         * Primitive counters such as this default to 0 when unset, which reads the same as a real
         * count of zero; callers cannot tell the two apart from the getter.
         */
        private int activities_count;
        private String background;
        private CreatorBean creator;
        private String crowd;
        private String description;
        /**
         * Fields typed Object, like this one, accept a value of any class or null; readers must
         * check the runtime type with instanceof before casting, or a ClassCastException follows.
         */
        private Object estimated_activities;
        /**
         * Its getter is named getIcon_flag rather than isIcon_flag; JavaBeans introspection
         * accepts both prefixes for a boolean property.
         */
        private boolean icon_flag;
        private String icon_flag_url;
        private int id;
        private Object invitescale_switch;
        /**
         * Holds a separate LastActivityBean object that stays null until set, so a chained call
         * such as getLast_activity().getTitle() needs a null check first.
         */
        private LastActivityBean last_activity;
        private Object lecturer;
        private Object member_status;
        private String notes;
        private int period;
        private int popularity;
        private Object position;
        /**
         * Stored as a binary double, so decimal amounts are approximate: 0.1 + 0.2 evaluates to
         * 0.30000000000000004, so comparisons and totals on price and share_scale should round or
         * use a tolerance.
         */
        private double price;
        private double share_scale;
        private String share_url;
        /**
         * An int here, while LastActivityBean and the activity beans in ChannelLiveBean and
         * ChannelNewActivityBean keep status as a String, so status values cannot be compared
         * across these types without conversion.
         */
        private int status;
        private Object subhead;
        private int subscriptions;
        private String title;
        /**
         * No link is kept between this value and creator.getUser_id(); the two are set
         * independently, and setting one never updates the other.
         */
        private int user_id;
        private Object video_stream_url;
        private int video_watch_count;

        public int getActivities_count() {
            return activities_count;
        }

        public String getBackground() {
            return background;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public String getCrowd() {
            return crowd;
        }

        public String getDescription() {
            return description;
        }

        public Object getEstimated_activities() {
            return estimated_activities;
        }

        public boolean getIcon_flag() {
            return icon_flag;
        }

        public String getIcon_flag_url() {
            return icon_flag_url;
        }

        public int getId() {
            return id;
        }

        public Object getInvitescale_switch() {
            return invitescale_switch;
        }

        public LastActivityBean getLast_activity() {
            return last_activity;
        }

        public Object getLecturer() {
            return lecturer;
        }

        public Object getMember_status() {
            return member_status;
        }

        public String getNotes() {
            return notes;
        }

        public int getPeriod() {
            return period;
        }

        public int getPopularity() {
            return popularity;
        }

        public Object getPosition() {
            return position;
        }

        public double getPrice() {
            return price;
        }

        public double getShare_scale() {
            return share_scale;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getStatus() {
            return status;
        }

        public Object getSubhead() {
            return subhead;
        }

        /**
         * subscriptions, popularity and the other int counters top out at 2147483647; incrementing
         * past that wraps to -2147483648.
         */
        public int getSubscriptions() {
            return subscriptions;
        }

        public String getTitle() {
            return title;
        }

        public int getUser_id() {
            return user_id;
        }

        public Object getVideo_stream_url() {
            return video_stream_url;
        }

        public int getVideo_watch_count() {
            return video_watch_count;
        }

        /**
         * Setters here store the argument with no range or null checks, so a negative count or an
         * empty string is kept as given.
         */
        public void setActivities_count(int activities_count) {
            this.activities_count = activities_count;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        /**
         * Shares the passed CreatorBean rather than copying it; one creator object assigned to
         * several columns is the same object, so a change made through one column shows in all of
         * them.
         */
        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public void setCrowd(String crowd) {
            this.crowd = crowd;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEstimated_activities(Object estimated_activities) {
            this.estimated_activities = estimated_activities;
        }

        public void setIcon_flag(boolean icon_flag) {
            this.icon_flag = icon_flag;
        }

        public void setIcon_flag_url(String icon_flag_url) {
            this.icon_flag_url = icon_flag_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvitescale_switch(Object invitescale_switch) {
            this.invitescale_switch = invitescale_switch;
        }

        /**
         * Stores the reference, not a copy, so later changes made through the passed
         * LastActivityBean's own setters are visible via getLast_activity.
         */
        public void setLast_activity(LastActivityBean last_activity) {
            this.last_activity = last_activity;
        }

        public void setLecturer(Object lecturer) {
            this.lecturer = lecturer;
        }

        public void setMember_status(Object member_status) {
            this.member_status = member_status;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public void setPosition(Object position) {
            this.position = position;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setShare_scale(double share_scale) {
            this.share_scale = share_scale;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubhead(Object subhead) {
            this.subhead = subhead;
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

        public void setVideo_stream_url(Object video_stream_url) {
            this.video_stream_url = video_stream_url;
        }

        public void setVideo_watch_count(int video_watch_count) {
            this.video_watch_count = video_watch_count;
        }

        /**
         * Static nested record of a single activity inside a column; its background, popularity
         * and price are its own fields, independent of the enclosing column's fields of the same
         * names.
         */
        public static class LastActivityBean {

            private String background;
            private boolean charge;
            private int id;
            /**
             * Typed Object here, while the activity beans type password as String, so copying
             * between them needs a cast or a conversion.
             */
            private Object password;
            private int popularity;
            private double price;
            /**
             * Spelled with a capital C, unlike reservation_count in the activity beans of
             * ChannelLiveBean and ChannelNewActivityBean; code that maps or copies fields by exact
             * name must use this spelling.
             */
            private int reservation_Count;
            /**
             * An int, so it holds only values from -2147483648 to 2147483647; anything outside
             * that range cannot be stored here.
             */
            private int started_at;
            private String status;
            private String title;
            private int video_status;

            public String getBackground() {
                return background;
            }

            public int getId() {
                return id;
            }

            public Object getPassword() {
                return password;
            }

            public int getPopularity() {
                return popularity;
            }

            public double getPrice() {
                return price;
            }

            public int getReservation_Count() {
                return reservation_Count;
            }

            public int getStarted_at() {
                return started_at;
            }

            public String getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public int getVideo_status() {
                return video_status;
            }

            /**
             * Uses the is prefix, unlike getIcon_flag on the enclosing column bean, so code that
             * finds boolean accessors by name must handle both forms.
             */
            public boolean isCharge() {
                return charge;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setCharge(boolean charge) {
                this.charge = charge;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPassword(Object password) {
                this.password = password;
            }

            public void setPopularity(int popularity) {
                this.popularity = popularity;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setReservation_Count(int reservation_Count) {
                this.reservation_Count = reservation_Count;
            }

            public void setStarted_at(int started_at) {
                this.started_at = started_at;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVideo_status(int video_status) {
                this.video_status = video_status;
            }
        }

        /**
         * Creator profile held by a column. It has the same fields as ChannelHotTeachers.UsersBean
         * and the CreatorBean types in the activity beans, but all are distinct classes, so one
         * cannot be assigned to another and moving data between them means copying field by field.
         */
        public static class CreatorBean {

            private String avatar;
            private String background;
            private String channel_name;
            private String description;
            private String displayname;
            /**
             * fans_count, proposal_status, user_id and user_level are ints that read 0 when never
             * set, which looks the same as a real zero.
             */
            private int fans_count;
            private String nickname;
            private int proposal_status;
            private int user_id;
            private int user_level;

            public String getAvatar() {
                return avatar;
            }

            public String getBackground() {
                return background;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public String getDescription() {
                return description;
            }

            public String getDisplayname() {
                return displayname;
            }

            public int getFans_count() {
                return fans_count;
            }

            public String getNickname() {
                return nickname;
            }

            public int getProposal_status() {
                return proposal_status;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getUser_level() {
                return user_level;
            }

            /**
             * Setters here keep whatever reference is passed, so a null avatar or background
             * simply replaces the previous value.
             */
            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDisplayname(String displayname) {
                this.displayname = displayname;
            }

            public void setFans_count(int fans_count) {
                this.fans_count = fans_count;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setProposal_status(int proposal_status) {
                this.proposal_status = proposal_status;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }
        }
    }
}
