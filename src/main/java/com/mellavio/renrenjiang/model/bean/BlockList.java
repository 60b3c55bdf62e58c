/*
 * Holds a count, a result string and a list of ListBean records, each a flat set of private fields
 * with plain accessors. The accessors only store and return values, so nothing ties count to the
 * real size of the list and no field is checked. Both classes are Serializable, and that requires
 * every object reachable at serialization time, including the values in the Object-typed fields,
 * to be serializable too.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 封禁名单的bean
 */

public class BlockList implements Serializable{
    /**
     * Stored on its own: setList does not change it and setCount does not touch the list, so the
     * two can disagree.
     */
    private int count;
    private String result;
    /**
     * Null until setList is called, so an absent list and an empty list are two different states
     * for callers.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public String getResult() {
        return result;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so an instance serializes without pulling in a BlockList.
     */
    public static class ListBean implements Serializable {
        private int anti_copy;
        private String avatar;
        private String content;
        /**
         * Fields typed Object, namely counters, etype and is_question, accept any value; readers
         * must cast them, and a value that is not serializable makes serialization of the whole
         * list fail.
         */
        private Object counters;
        /**
         * Long fields such as deadline and start_at hold any number that is set, with no unit or
         * range enforced here, and read 0 when unset.
         */
        private long deadline;
        private Object etype;
        private int id;
        private Object is_question;
        private String nickname;
        private int offline;
        private int read_status;
        private long start_at;
        /**
         * Status-like ints such as offline, read_status, status and submission_status have no
         * range checked here and default to 0, so a 0 cannot be told apart from a field that was
         * never set.
         */
        private int status;
        private int submission_status;
        private String title;
        private int user_id;

        public int getAnti_copy() {
            return anti_copy;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public Object getCounters() {
            return counters;
        }

        public long getDeadline() {
            return deadline;
        }

        public Object getEtype() {
            return etype;
        }

        public int getId() {
            return id;
        }

        /**
         * Returns the stored Object unchanged, so its runtime type has to be checked before any
         * cast.
         */
        public Object getIs_question() {
            return is_question;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOffline() {
            return offline;
        }

        public int getRead_status() {
            return read_status;
        }

        public long getStart_at() {
            return start_at;
        }

        public int getStatus() {
            return status;
        }

        public int getSubmission_status() {
            return submission_status;
        }

        public String getTitle() {
            return title;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setAnti_copy(int anti_copy) {
            this.anti_copy = anti_copy;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCounters(Object counters) {
            this.counters = counters;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public void setEtype(Object etype) {
            this.etype = etype;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_question(Object is_question) {
            this.is_question = is_question;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOffline(int offline) {
            this.offline = offline;
        }

        public void setRead_status(int read_status) {
            this.read_status = read_status;
        }

        public void setStart_at(long start_at) {
            this.start_at = start_at;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubmission_status(int submission_status) {
            this.submission_status = submission_status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
