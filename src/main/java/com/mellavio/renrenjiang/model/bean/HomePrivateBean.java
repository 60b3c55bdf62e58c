/*
 * Holds one list, homesmartcouser, of course entries; each entry carries display data, numbers and
 * a nested CreatorBean with the creator's id and nickname. Values pass through setters and getters
 * unchanged.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class HomePrivateBean implements Serializable {
    /**
     * Null until set; serializing needs the list object itself to be Serializable, as the nested
     * entry types are.
     */
    private List<HomesmartcouserBean> homesmartcouser;

    public List<HomesmartcouserBean> getHomesmartcouser() {
        return homesmartcouser;
    }

    public void setHomesmartcouser(List<HomesmartcouserBean> homesmartcouser) {
        this.homesmartcouser = homesmartcouser;
    }

    public static class HomesmartcouserBean implements Serializable {
        private String background;
        /**
         * lesson_number and student_number are primitive ints, so unset values read as 0.
         */
        private int lesson_number;
        /**
         * Double price; binary floating point cannot hold most decimal fractions exactly, so 0.1
         * is stored as a nearby value and display should round.
         */
        private double price;
        /**
         * subscriptions and class_number are strings, so numeric use needs parsing, while
         * student_number is already an int.
         */
        private String subscriptions;
        /**
         * Raw int status with no named values here; 0 when unset.
         */
        private int status;
        private String class_number;
        private int student_number;
        private String title;
        /**
         * Null until set, so getCreator().getNickname() throws NullPointerException on an entry
         * without a creator.
         */
        private CreatorBean creator;
        /**
         * id is a String here, unlike CreatorBean.user_id, which is an int.
         */
        private String id;

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public int getLesson_number() {
            return lesson_number;
        }

        public void setLesson_number(int lesson_number) {
            this.lesson_number = lesson_number;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Holds only user_id and nickname; it is a separate class from the CreatorBean types
         * nested in other beans, so instances cannot be passed between them.
         */
        public static class CreatorBean implements Serializable {
            private int user_id;
            private String nickname;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

        }
    }
}
