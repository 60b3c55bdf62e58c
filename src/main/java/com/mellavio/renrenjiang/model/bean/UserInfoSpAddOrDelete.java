/*
 * Holds a response with a result string, a message string and one DataBean of four int amounts,
 * two ids and Object-typed columns, creator and popularity values. Every accessor only stores or
 * returns its field, and unset fields read 0 or null.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * message sits beside result with no link between them, and either may be null on its own.
 */
public class UserInfoSpAddOrDelete implements Serializable {

    private DataBean data;
    private String message;
    private String result;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Unlike the DataBean in UserInfoFullReduction, columns here is an Object and a popularity
     * field is added; the two nested classes share a name but are distinct types and can't be
     * assigned to each other.
     */
    public static class DataBean implements Serializable{

        private int back1;
        private int back2;
        private int cash1;
        private int cash2;
        /**
         * Typed Object, so a list placed here comes back untyped and must be cast by the reader.
         */
        private Object columns;
        private Object creator;
        private int id;
        private Object popularity;
        private int user_id;

        public int getBack1() {
            return back1;
        }

        public int getBack2() {
            return back2;
        }

        public int getCash1() {
            return cash1;
        }

        public int getCash2() {
            return cash2;
        }

        public Object getColumns() {
            return columns;
        }

        public Object getCreator() {
            return creator;
        }

        public int getId() {
            return id;
        }

        public Object getPopularity() {
            return popularity;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setBack1(int back1) {
            this.back1 = back1;
        }

        public void setBack2(int back2) {
            this.back2 = back2;
        }

        public void setCash1(int cash1) {
            this.cash1 = cash1;
        }

        public void setCash2(int cash2) {
            this.cash2 = cash2;
        }

        public void setColumns(Object columns) {
            this.columns = columns;
        }

        public void setCreator(Object creator) {
            this.creator = creator;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPopularity(Object popularity) {
            this.popularity = popularity;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
