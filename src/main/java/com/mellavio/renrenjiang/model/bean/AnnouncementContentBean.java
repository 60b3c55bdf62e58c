/*
 * Wraps one announcement's full record in a DataBean under data: id, title, content, deadline,
 * status and update time. Unlike the list entries in AnnouncementBean, it has no created_at. Both
 * levels are Serializable and hold values only through getters and setters.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class AnnouncementContentBean implements Serializable {
    /**
     * This is null until setData is called, so code reading getData must allow for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String content;
        /**
         * Unset longs and ints read 0, and unset strings read null.
         */
        private long deadline;
        private int status;
        private long updated_at;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getDeadline() {
            return deadline;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

    }
}
