/*
 * Holds a list of announcements. Each entry is a ListBean with an id, a status, a title, content
 * and three long time values. Both levels only hold fields behind getters and setters. Both
 * implement Serializable, so a whole list can be passed on by Java serialization.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class AnnouncementBean implements Serializable {
    /**
     * This is null until setList is called. Serializing also needs the list object itself to be
     * serializable, which ArrayList is.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private int status;
        /**
         * created_at, updated_at and deadline are longs, so any of them reads 0 when never set.
         */
        private long created_at;
        private String title;
        private String content;
        private long updated_at;
        private long deadline;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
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

        public long getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public long getDeadline() {
            return deadline;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

    }
}
