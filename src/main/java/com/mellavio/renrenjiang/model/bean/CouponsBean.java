/*
 * Holds a list of ListBean entries together with a result string and a total kept as text. Each
 * ListBean carries two double values, the long fields started_at and deadline, an int ctype beside
 * a string target_type, and int ids for the entry, its target and a user. Values pass through
 * getters and setters unchanged.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class CouponsBean implements Serializable {
    private List<ListBean> list;
    private String result;
    /**
     * Stored as a string, so comparing it with list.size() needs Integer.parseInt first, which
     * throws NumberFormatException on null or non-numeric text.
     */
    private String total;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public static class ListBean implements Serializable {
        /**
         * Doubles are binary floating point, so decimal values such as 0.1 are not held exactly;
         * round or format before showing or comparing them.
         */
        private double exemption_scale;
        private double amount;
        /**
         * No ordering between started_at and deadline is checked here; both stay 0 until set.
         */
        private long started_at;
        private long deadline;
        /**
         * ctype is an int code while target_type is a string, and neither is checked against any
         * fixed set here.
         */
        private int ctype;
        private String target_title;
        private String title;
        private String target_type;
        private int target_id;
        private int user_id;
        private int id;

        public double getExemption_scale() {
            return exemption_scale;
        }

        public void setExemption_scale(double exemption_scale) {
            this.exemption_scale = exemption_scale;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public long getStarted_at() {
            return started_at;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
        }

        public long getDeadline() {
            return deadline;
        }

        public void setDeadline(long deadline) {
            this.deadline = deadline;
        }

        public int getCtype() {
            return ctype;
        }

        public void setCtype(int ctype) {
            this.ctype = ctype;
        }

        public String getTarget_title() {
            return target_title;
        }

        public void setTarget_title(String target_title) {
            this.target_title = target_title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTarget_type() {
            return target_type;
        }

        public void setTarget_type(String target_type) {
            this.target_type = target_type;
        }

        public int getTarget_id() {
            return target_id;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }
}
