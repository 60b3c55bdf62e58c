/*
 * Holds one media entry's details as a three-level tree: the outer bean keeps a result string and
 * a Data record, Data keeps ids, URLs, texts, a status and a Column, and Column keeps a title,
 * background, price and two counts. Every accessor reads or writes one field with no checks, so
 * nulls and zeros pass through unchanged.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field makes earlier serialized copies unreadable, and the same
 * holds for Data and Column.
 */
public class ShortVideoInfoBean implements Serializable {

    /**
     * result and data have package access, so code in this package can use them directly; the
     * accessors add no checks, so both routes behave the same.
     */
    String result;

    Data data;

    public Data getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Because Data is an inner class, it holds a hidden reference to its enclosing
     * ShortVideoInfoBean, and serializing a Data also writes that outer object.
     */
    public class Data implements Serializable {
        String avatar;
        Column column;
        int column_id;
        String cover_url;
        String exercise_content;
        int exercise_id;
        String file_id;
        int id;
        String media_url;
        String share_url;
        /**
         * int fields such as status, id and user_id read 0 when never set, which cannot be told
         * apart from a stored 0.
         */
        int status;
        String title;
        int user_id;

        public String getAvatar() {
            return avatar;
        }

        public Column getColumn() {
            return column;
        }

        public int getColumn_id() {
            return column_id;
        }

        public String getCover_url() {
            return cover_url;
        }

        public String getExercise_content() {
            return exercise_content;
        }

        public int getExercise_id() {
            return exercise_id;
        }

        public String getFile_id() {
            return file_id;
        }

        public int getId() {
            return id;
        }

        public String getMedia_url() {
            return media_url;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setColumn(Column column) {
            this.column = column;
        }

        public void setColumn_id(int column_id) {
            this.column_id = column_id;
        }

        public void setCover_url(String cover_url) {
            this.cover_url = cover_url;
        }

        public void setExercise_content(String exercise_content) {
            this.exercise_content = exercise_content;
        }

        public void setExercise_id(int exercise_id) {
            this.exercise_id = exercise_id;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMedia_url(String media_url) {
            this.media_url = media_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * Column is nested inside Data, so creating one needs a Data instance, as in data.new
         * Column(), and each Column keeps a hidden link to it.
         */
        public class Column implements Serializable {
            int activities_count;
            String background;
            /**
             * price is a float with about seven significant decimal digits, so a value like 0.1 is
             * held only approximately; round or format it before showing or comparing.
             */
            float price;
            int subscriptions;
            String title;

            public int getActivities_count() {
                return activities_count;
            }

            public String getBackground() {
                return background;
            }

            public float getPrice() {
                return price;
            }

            public int getSubscriptions() {
                return subscriptions;
            }

            public String getTitle() {
                return title;
            }

            public void setActivities_count(int activities_count) {
                this.activities_count = activities_count;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public void setSubscriptions(int subscriptions) {
                this.subscriptions = subscriptions;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

}
