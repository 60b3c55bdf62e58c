/*
 * Holds a list of activity records, each with price and share figures, status flags, a small
 * column summary and a creator profile, all as plain mutable fields behind getters and setters.
 * Values enter through the setters and leave through the getters unchanged; nothing is computed,
 * validated or converted. Its ActivitiesBean has the same fields as
 * ChannelNewActivityBean.ActivitiesBean but is a distinct type, so a list of one cannot be used as
 * a list of the other. No call order is needed; unset references read null, and unset numbers and
 * flags read 0 or false.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class ChannelLiveBean {

    /**
     * Starts null, so iterating getActivities() before setActivities is called throws a
     * NullPointerException.
     */
    private List<ActivitiesBean> activities;

    public List<ActivitiesBean> getActivities() {
        // Returns the held list itself, so every caller that holds it also sees any change made
        // through it.
        return activities;
    }

    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
    }

    /**
     * Static nested type, so it can be created without an outer ChannelLiveBean; each instance
     * holds at most one column summary and one creator.
     */
    public static class ActivitiesBean {

        /**
         * The Object-typed fields here (acm_id, group, position) can hold any runtime type; check
         * with instanceof before casting.
         */
        private Object acm_id;
        private String background;
        private boolean charge;
        /**
         * The nested ColumnBean carries its own column_id, and nothing here keeps it in step with
         * the column_id field below; after setColumn_id(5), the column object still reports
         * whatever id it was given.
         */
        private ColumnBean column;
        private int column_id;
        private CreatorBean creator;
        private String description;
        private Object group;
        private int id;
        private boolean isinvited;
        /**
         * charge, isinvited, locked and visible read false when never set, so an unset flag and an
         * explicit false look the same.
         */
        private boolean locked;
        /**
         * A String here, while ChannelColumnBean.ColumnsBean.LastActivityBean types password as
         * Object.
         */
        private String password;
        private int popularity;
        private Object position;
        /**
         * price, share_amount and share_scale are binary doubles; a decimal such as 19.9 has no
         * exact double form and is stored as a nearby value, so display code should format to a
         * fixed number of decimals.
         */
        private double price;
        private int reservation_count;
        private double share_amount;
        private double share_scale;
        private String share_url;
        /**
         * An int, so its range ends at 2147483647; a larger value cannot be held here.
         */
        private int started_at;
        /**
         * A String, unlike the int status on ChannelColumnBean.ColumnsBean; using == on two
         * Strings compares references, not contents.
         */
        private String status;
        private String title;
        private int user_id;
        private int video_status;
        private boolean visible;

        public Object getAcm_id() {
            return acm_id;
        }

        public String getBackground() {
            return background;
        }

        public ColumnBean getColumn() {
            return column;
        }

        public int getColumn_id() {
            return column_id;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public String getDescription() {
            return description;
        }

        public Object getGroup() {
            return group;
        }

        public int getId() {
            return id;
        }

        public String getPassword() {
            return password;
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

        public int getReservation_count() {
            return reservation_count;
        }

        public double getShare_amount() {
            return share_amount;
        }

        public double getShare_scale() {
            return share_scale;
        }

        public String getShare_url() {
            return share_url;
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

        public int getUser_id() {
            return user_id;
        }

        public int getVideo_status() {
            return video_status;
        }

        public boolean isCharge() {
            return charge;
        }

        /**
         * The field name already starts with is, so the getter becomes isIsinvited; code that
         * looks up the accessor by name must use this exact form.
         */
        public boolean isIsinvited() {
            return isinvited;
        }

        public boolean isLocked() {
            return locked;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setAcm_id(Object acm_id) {
            this.acm_id = acm_id;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setCharge(boolean charge) {
            this.charge = charge;
        }

        /**
         * Stores the ColumnBean reference as given; several activities given the same ColumnBean
         * share one object, so changing its title through one changes it for all.
         */
        public void setColumn(ColumnBean column) {
            this.column = column;
        }

        public void setColumn_id(int column_id) {
            this.column_id = column_id;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGroup(Object group) {
            this.group = group;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsinvited(boolean isinvited) {
            this.isinvited = isinvited;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        /**
         * No checks: null or empty strings are stored unchanged, so getPassword can return null.
         */
        public void setPassword(String password) {
            this.password = password;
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

        public void setReservation_count(int reservation_count) {
            this.reservation_count = reservation_count;
        }

        public void setShare_amount(double share_amount) {
            this.share_amount = share_amount;
        }

        public void setShare_scale(double share_scale) {
            this.share_scale = share_scale;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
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

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        /**
         * Short column summary embedded in each activity. Its activities_count and title are
         * independent of any ChannelColumnBean.ColumnsBean with the same id, and nothing here
         * keeps them in sync.
         */
        public static class ColumnBean {

            private int activities_count;
            private int column_id;
            private String title;

            public int getActivities_count() {
                return activities_count;
            }

            public int getColumn_id() {
                return column_id;
            }

            public String getTitle() {
                return title;
            }

            public void setActivities_count(int activities_count) {
                this.activities_count = activities_count;
            }

            public void setColumn_id(int column_id) {
                this.column_id = column_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Same fields as the other CreatorBean types and ChannelHotTeachers.UsersBean, but a
         * separate class; moving data between them means copying field by field.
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

            /**
             * This user_id is kept apart from the enclosing activity's own user_id; setting one
             * leaves the other unchanged.
             */
            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setUser_level(int user_level) {
                this.user_level = user_level;
            }
        }
    }
}
