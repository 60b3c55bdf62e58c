/*
 * Carries a document listing: a result string, an int total and a list of Document entries. Each
 * entry is a flat record of file, owner and column fields with getters and setters and no logic.
 * Both classes are Serializable, and a Document serializes only if its Object-typed fields hold
 * serializable values. Nothing here links total to the list length or checks result.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class DocumentSourceBean implements Serializable{

    private String result;
    private int total;
    /**
     * Null until setList runs; setList stores the given list reference as it is.
     */
    private List<Document> list;

    public List<Document> getList() {
        return list;
    }

    public String getResult() {
        return result;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<Document> list) {
        this.list = list;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Every field reads 0 or null when its setter is never called, so an id of 0 cannot be told
     * apart from an unset one.
     */
    public static class Document implements Serializable{

        private int id;
        private String file_url;
        private String name;
        private String icon;
        private int view;
        private int user_id;
        /**
         * nickname, avatar and the column fields are typed Object, so each may be null or any
         * runtime type and needs an instanceof check before use.
         */
        private Object nickname;
        private Object avatar;
        private Object column_id;
        private Object column_title;
        private Object column_background;
        private Object column_price;
        private Object activities;
        private Object columns;
        /**
         * created_at and updated_at use long, while size, view, id and user_id use int, which
         * holds values up to 2147483647.
         */
        private long created_at;
        private long updated_at;
        private int size;

        public Object getActivities() {
            return activities;
        }

        public Object getAvatar() {
            return avatar;
        }

        public Object getColumn_background() {
            return column_background;
        }

        public Object getColumn_id() {
            return column_id;
        }

        public Object getColumn_price() {
            return column_price;
        }

        public Object getColumn_title() {
            return column_title;
        }

        public Object getColumns() {
            return columns;
        }

        public long getCreated_at() {
            return created_at;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Object getNickname() {
            return nickname;
        }

        public int getSize() {
            return size;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getView() {
            return view;
        }

        public void setActivities(Object activities) {
            this.activities = activities;
        }

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }

        public void setColumn_background(Object column_background) {
            this.column_background = column_background;
        }

        public void setColumn_id(Object column_id) {
            this.column_id = column_id;
        }

        public void setColumn_price(Object column_price) {
            this.column_price = column_price;
        }

        public void setColumn_title(Object column_title) {
            this.column_title = column_title;
        }

        public void setColumns(Object columns) {
            this.columns = columns;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickname(Object nickname) {
            this.nickname = nickname;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setView(int view) {
            this.view = view;
        }
    }
}
