/*
 * Wraps a list of column entries. Each entry holds counts, text, a price, a sharing link and
 * scale, a type code, a nested creator, and a nested last activity with one start time. All nested
 * types implement Serializable, so an instance serializes as one graph as long as the runtime list
 * does too. Getters return the stored references, so changing a returned list or creator changes
 * this object.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class ScheduleColumnBean implements Serializable {
    /**
     * This is null until setColumns runs, so iteration needs a null check first; an empty list is
     * kept as given.
     */
    private List<ColumnsBean> columns;

    public List<ColumnsBean> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnsBean> columns) {
        this.columns = columns;
    }

    public static class ColumnsBean implements Serializable {
        /**
         * Nothing checks learned_count against activities_count; computing learned_count /
         * activities_count needs a zero check because int division by 0 throws
         * ArithmeticException, and int division truncates 3 / 10 to 0.
         */
        private int activities_count;
        private int learned_count;
        private String background;
        private String title;
        private CreatorBean creator;
        private int id;
        private String description;
        private String notes;
        private String crowd;
        /**
         * subscriptions is an int here but a String of the same name in PayFinishBean, so values
         * from the two beans need conversion before they can be compared.
         */
        private int subscriptions;
        /**
         * price stays text with no format check, so parsing it fails for null or non-numeric
         * values.
         */
        private String price;
        private int period;
        private String share_url;
        /**
         * share_scale is a double, so it can hold fractions; unset it reads 0.0.
         */
        private double share_scale;
        /**
         * ctype is a bare int code; no constant here names its values, and it reads 0 when unset.
         */
        private int ctype;
        /**
         * This is null when never set, so calling getLast_activity().getStarted_at() needs a null
         * check first.
         */
        private Last_activityBean last_activity;

        public int getActivities_count() {
            return activities_count;
        }

        public void setActivities_count(int activities_count) {
            this.activities_count = activities_count;
        }

        public int getLearned_count() {
            return learned_count;
        }

        public void setLearned_count(int learned_count) {
            this.learned_count = learned_count;
        }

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

        public int getCtype() {
            return ctype;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public Last_activityBean getLast_activity() {
            return last_activity;
        }

        public void setLast_activity(Last_activityBean last_activity) {
            this.last_activity = last_activity;
        }

        /**
         * This CreatorBean keeps user_id as an int while ScheduleServiceBean's creator keeps it as
         * a String; the two types are unrelated despite the shared name.
         */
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
         * Holds only a long start time, which reads 0 until set.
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
