/*
 * Holds a list of activity records laid out field for field like ChannelLiveBean's, each with
 * pricing and share numbers, flags, a column summary and a creator profile. Every property is a
 * plain field with its getter and setter placed next to each other, and no method computes, checks
 * or converts anything. The nested types are distinct classes from their look-alikes in
 * ChannelLiveBean, so objects cannot move between the two without copying each field. Unset
 * references read null, unset primitives read 0 or false, and no call order matters.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class ChannelNewActivityBean {
    /**
     * No initializer, so it is null, not empty, until setActivities runs.
     */
    private List<ActivitiesBean> activities;
    public List<ActivitiesBean> getActivities() {
        // Hands back the stored list object, so changes a caller makes are seen by every other
        // holder of this bean.
        return activities;
    }
    public void setActivities(List<ActivitiesBean> activities) {
        // Keeps the caller's list by reference; later edits to that list appear here, and null is
        // accepted.
        this.activities = activities;
    }
    /**
     * Static nested, so it can be instantiated on its own; it is distinct from
     * ChannelLiveBean.ActivitiesBean despite having the same fields and accessor names.
     */
    public static class ActivitiesBean {

        /**
         * acm_id, group and position are Object-typed and may hold values of any class; a cast
         * without an instanceof check can throw ClassCastException.
         */
        private Object acm_id;
        private String background;
        private boolean charge;
        private ColumnBean column;
        /**
         * Not tied to column.getColumn_id(); the two ids are stored and set separately, so they
         * can disagree.
         */
        private int column_id;
        private CreatorBean creator;
        private String description;
        private Object group;
        private int id;
        /**
         * The accessor for this field is isIsinvited, because the is prefix is added to a name
         * that already begins with is.
         */
        private boolean isinvited;
        private boolean locked;
        private String password;
        private int popularity;
        private Object position;
        /**
         * Doubles approximate decimal money: 0.1 + 0.2 evaluates to 0.30000000000000004, so exact
         * equality tests on price, share_amount or share_scale can fail.
         */
        private double price;
        private int reservation_count;
        private double share_amount;
        private double share_scale;
        private String share_url;
        /**
         * As an int, it tops out at 2147483647.
         */
        private int started_at;
        /**
         * Held as a String; == between two Strings tests identity, so statuses with equal text can
         * compare unequal that way.
         */
        private String status;
        private String title;
        private int user_id;
        private int video_status;
        private boolean visible;

        public Object getAcm_id() {
            return acm_id;
        }

        public void setAcm_id(Object acm_id) {
            this.acm_id = acm_id;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public boolean isCharge() {
            return charge;
        }

        public void setCharge(boolean charge) {
            this.charge = charge;
        }

        public ColumnBean getColumn() {
            return column;
        }

        /**
         * Stores the reference; a ColumnBean shared by several activities is one object, so edits
         * made through any of them show in all.
         */
        public void setColumn(ColumnBean column) {
            this.column = column;
        }

        public int getColumn_id() {
            return column_id;
        }

        public void setColumn_id(int column_id) {
            this.column_id = column_id;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Object getGroup() {
            return group;
        }

        public void setGroup(Object group) {
            this.group = group;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsinvited() {
            return isinvited;
        }

        public void setIsinvited(boolean isinvited) {
            this.isinvited = isinvited;
        }

        public boolean isLocked() {
            return locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public String getPassword() {
            return password;
        }

        /**
         * Accepts null and empty strings unchanged, with no validation.
         */
        public void setPassword(String password) {
            this.password = password;
        }

        public int getPopularity() {
            return popularity;
        }

        public void setPopularity(int popularity) {
            this.popularity = popularity;
        }

        public Object getPosition() {
            return position;
        }

        public void setPosition(Object position) {
            this.position = position;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getReservation_count() {
            return reservation_count;
        }

        public void setReservation_count(int reservation_count) {
            this.reservation_count = reservation_count;
        }

        public double getShare_amount() {
            return share_amount;
        }

        public void setShare_amount(double share_amount) {
            this.share_amount = share_amount;
        }

        public double getShare_scale() {
            return share_scale;
        }

        public void setShare_scale(double share_scale) {
            this.share_scale = share_scale;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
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

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getVideo_status() {
            return video_status;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        /**
         * Column summary embedded in each activity; its title and activities_count are separate
         * copies, not linked to any other bean.
         */
        public static class ColumnBean {

            private int activities_count;
            private int column_id;
            private String title;

            public int getActivities_count() {
                return activities_count;
            }

            public void setActivities_count(int activities_count) {
                this.activities_count = activities_count;
            }

            public int getColumn_id() {
                return column_id;
            }

            public void setColumn_id(int column_id) {
                this.column_id = column_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Another creator type with the same fields as ChannelHotTeachers.UsersBean and the other
         * CreatorBean classes; instances are not interchangeable across them.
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
            private int user_id;
            private int user_level;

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

            /**
             * Reads 0 until set, the same as a real count of zero.
             */
            public int getFans_count() {
                return fans_count;
            }

            public void setFans_count(int fans_count) {
                this.fans_count = fans_count;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getProposal_status() {
                return proposal_status;
            }

            public void setProposal_status(int proposal_status) {
                this.proposal_status = proposal_status;
            }

            public int getUser_id() {
                return user_id;
            }

            /**
             * Independent of the enclosing activity's user_id; nothing here keeps the two in sync.
             */
            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getUser_level() {
                return user_level;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }
        }
    }
}
