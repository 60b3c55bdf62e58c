/*
 * Wraps a list of activities, each with a string id and status, an int video_status, a start time,
 * a title and background, and nested creator and column objects that carry only a user id and a
 * type code.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class ScheduleTrailerBean implements Serializable {
    private List<ActivitiesBean> activities;

    public List<ActivitiesBean> getActivities() {
        return activities;
    }

    public void setActivities(List<ActivitiesBean> activities) {
        this.activities = activities;
    }

    public static class ActivitiesBean implements Serializable {
        private CreatorBean creator;
        /**
         * id and status are strings while video_status is an int, so status checks use equals and
         * video_status checks compare ints.
         */
        private String id;
        private String background;
        private int video_status;
        private String title;
        /**
         * This is null when never set, so calling getColumn().getCtype() needs a null check first.
         */
        private ColumnBeanX column;
        /**
         * started_at is a primitive long that reads 0 until set, so a 0 cannot be told apart from
         * a missing time.
         */
        private long started_at;
        private String status;

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public int getVideo_status() {
            return video_status;
        }

        public void setVideo_status(int video_status) {
            this.video_status = video_status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ColumnBeanX getColumn() {
            return column;
        }

        public void setColumn(ColumnBeanX column) {
            this.column = column;
        }

        public long getStarted_at() {
            return started_at;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * This is separate from the CreatorBean types in other beans and holds only an int
         * user_id.
         */
        public static class CreatorBean implements Serializable {
            private int user_id;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

        }

        /**
         * ColumnBeanX holds only ctype, an int code that reads 0 when unset.
         */
        public static class ColumnBeanX implements Serializable {
            private int ctype;

            public int getCtype() {
                return ctype;
            }

            public void setCtype(int ctype) {
                this.ctype = ctype;
            }

        }
    }
}
