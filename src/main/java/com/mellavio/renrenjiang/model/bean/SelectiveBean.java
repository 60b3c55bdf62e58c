/*
 * Holds a String result and a list of ListBean groups. Each group gathers ShortVideoBean items
 * (tinies) under a tag, with a name and an int layout value.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

public class SelectiveBean {

    private List<ListBean> list;
    private String result;

    public List<ListBean> getList() {
        return list;
    }

    public String getResult() {
        return result;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public static class ListBean {

        private String name;
        private int tag_id;
        private String tag_name;
        /**
         * Stored as the caller's list reference, so later changes to that list show through
         * getTinies.
         */
        private List<ShortVideoBean> tinies;
        /**
         * layout is an int that defaults to 0 when not set; this class does not interpret it.
         */
        private int layout;

        public int getLayout() {
            return layout;
        }

        public void setLayout(int layout) {
            this.layout = layout;
        }

        public String getName() {
            return name;
        }

        public int getTag_id() {
            return tag_id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public List<ShortVideoBean> getTinies() {
            return tinies;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public void setTinies(List<ShortVideoBean> tinies) {
            this.tinies = tinies;
        }
    }
}
