/*
 * Holds a list of entries parsed from JSON by fastjson, each ListBean describing one privateteach
 * item with its counts, price, status and a nested creator. Each ListBean extends ItemBean, so an
 * entry can be used wherever an ItemBean is expected. Counts mix int and String fields, so callers
 * must parse the text ones before arithmetic. The list and the creator stay null when their key is
 * missing.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class MyPrivateTeaBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean extends ItemBean implements Serializable {
        private int id;
        private String title;
        private String background;
        /**
         * Price is text, so arithmetic needs Double.parseDouble first, which throws
         * NumberFormatException on an empty or non-numeric value.
         */
        private String price;
        private boolean binding;
        private CreatorBean creator;
        private int lesson_number;
        private String subscriptions;
        private int status;
        /**
         * class_number is text while lesson_number and student_number are ints, so a total across
         * them needs class_number parsed first.
         */
        private String class_number;
        private int student_number;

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

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * Parsing goes through setBinding, so the get prefix on this boolean getter does not
         * affect how the binding key is read.
         */
        public boolean getBinding() {
            return binding;
        }

        public void setBinding(boolean binding) {
            this.binding = binding;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public int getLesson_number() {
            return lesson_number;
        }

        public void setLesson_number(int lesson_number) {
            this.lesson_number = lesson_number;
        }

        public String getSubscriptions() {
            return subscriptions;
        }

        public void setSubscriptions(String subscriptions) {
            this.subscriptions = subscriptions;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getClass_number() {
            return class_number;
        }

        public void setClass_number(String class_number) {
            this.class_number = class_number;
        }

        public int getStudent_number() {
            return student_number;
        }

        public void setStudent_number(int student_number) {
            this.student_number = student_number;
        }

        public static class CreatorBean implements Serializable {
            /**
             * user_id is an int here but a String in MemberSearchBean, so ids from the two sources
             * must be converted before comparing.
             */
            private int user_id;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

        }
    }
}
