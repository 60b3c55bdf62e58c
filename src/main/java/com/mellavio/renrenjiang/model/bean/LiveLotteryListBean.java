/*
 * Holds lottery entries in three separate lists, unfinished, finished and list, all of the same
 * ListBean type, alongside a result string and a total kept as text. Nothing ties the lists
 * together: each setter replaces only its own reference, so one list can be null while another is
 * filled. The class does not check that total matches any list size, and a caller reading total as
 * a count must parse it and handle null.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class LiveLotteryListBean implements Serializable {
    private String result;
    private List<ListBean> unfinished;
    private List<ListBean> finished;
    private List<ListBean> list;
    private String total;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<ListBean> getUnfinished() {
        return unfinished;
    }

    public void setUnfinished(List<ListBean> unfinished) {
        this.unfinished = unfinished;
    }

    public List<ListBean> getFinished() {
        return finished;
    }

    public void setFinished(List<ListBean> finished) {
        this.finished = finished;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Each entry can carry a data field of its own ListBean type, so an entry can nest a second
     * entry of the same shape, and the chain ends where data is null. A walk that follows data
     * must stop on null. Such a walk would not end if an entry were set as its own data, because
     * setData accepts any ListBean.
     */
    public static class ListBean implements Serializable {
        private String title;
        private int estimated_num;
        private int id;
        /**
         * started_at is a long, so it can hold values beyond int range. Like status, estimated_num
         * and the ids, it reads 0 when unset.
         */
        private long started_at;
        private String result;
        private ListBean data;
        private TargetBean target;
        private String activity_title;
        private int activity_id;
        private int status;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getEstimated_num() {
            return estimated_num;
        }

        public void setEstimated_num(int estimated_num) {
            this.estimated_num = estimated_num;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getStarted_at() {
            return started_at;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public ListBean getData() {
            return data;
        }

        public void setData(ListBean data) {
            this.data = data;
        }

        public TargetBean getTarget() {
            return target;
        }

        public void setTarget(TargetBean target) {
            this.target = target;
        }

        public String getActivity_title() {
            return activity_title;
        }

        public void setActivity_title(String activity_title) {
            this.activity_title = activity_title;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Holds only a background string. target is null until setTarget is called, so
         * getTarget().getBackground() needs a null check first.
         */
        public static class TargetBean implements Serializable {
            private String background;

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

        }
    }
}
