/*
 * Holds a list of purchased entries, each with two int ids, a title, a background string, a price,
 * a subscriptions value and a nested creator that carries a nickname. Every nested type implements
 * Serializable, so the whole graph can go through Java serialization as long as the runtime List
 * instance is serializable too.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class PayFinishBean implements Serializable {
    /**
     * This is null until setList runs, so readers must check for null before iterating; setList
     * keeps the caller's list itself, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private int user_id;
        private int target_id;
        private String background;
        private String title;
        private CreatorBean creator;
        /**
         * subscriptions and price are kept as text, so numeric use needs parsing, and comparing
         * them as strings puts "10" before "9".
         */
        private String subscriptions;
        private String price;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getTarget_id() {
            return target_id;
        }

        public void setTarget_id(int target_id) {
            this.target_id = target_id;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public String getSubscriptions() {
            return subscriptions;
        }

        public void setSubscriptions(String subscriptions) {
            this.subscriptions = subscriptions;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * This is a separate type from the other nested CreatorBean classes in this package, so
         * instances cannot be swapped between beans.
         */
        public static class CreatorBean implements Serializable {
            private String nickname;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

        }
    }
}
