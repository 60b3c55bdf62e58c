/*
 * Pairs a result string and a message string with one nested privateteach record. That record
 * holds title, description, syllabus, class name, price, student/lesson/class/subscription counts,
 * a share URL and scale, status, an auto_finish flag and a creator profile. Every type here only
 * stores and returns values. Most counts are Strings, while share_scale is a double and status an
 * int, so callers convert per field.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class SmortCouserBean implements Serializable {
    /**
     * Null until set, so reading getPrivateteach() fields without a check throws
     * NullPointerException when no record was supplied.
     */
    private PrivateteachBean privateteach;
    private String message;
    /**
     * result and message are independent strings; nothing here ties a given result value to a
     * message.
     */
    private String result;

    public PrivateteachBean getPrivateteach() {
        return privateteach;
    }

    public void setPrivateteach(PrivateteachBean privateteach) {
        this.privateteach = privateteach;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public static class PrivateteachBean implements Serializable {
        private String background;
        private String title;
        private String price;
        /**
         * id here is a String while the nested creator's user_id is an int, so matching either
         * against a numeric id needs Integer.parseInt or String.valueOf.
         */
        private String id;
        /**
         * student_number, lesson_number, class_number, max_active_classes and subscriptions are
         * all Strings, so "10" sorts before "9" as text. Parse them before comparing.
         */
        private String student_number;
        private String classname;
        private String description;
        private String max_active_classes;
        /**
         * share_scale is a double while price is a String, so combining them needs
         * Double.parseDouble(price) first; no arithmetic happens in this class.
         */
        private double share_scale;
        /**
         * backgroundFile and background are independent fields; setting one leaves the other
         * untouched.
         */
        private String backgroundFile;
        private String syllabus;
        private String lesson_number;
        /**
         * Its getter is isAuto_finish, and as a primitive it reads false until set.
         */
        private boolean auto_finish;
        private CreatorBean creator;
        private String share_url;
        private String subscriptions;
        /**
         * status is an int that reads 0 until set, so an unset status and a status of 0 look the
         * same.
         */
        private int status;
        private String class_number;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStudent_number() {
            return student_number;
        }

        public void setStudent_number(String student_number) {
            this.student_number = student_number;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getMax_active_classes() {
            return max_active_classes;
        }

        public void setMax_active_classes(String max_active_classes) {
            this.max_active_classes = max_active_classes;
        }

        public double getShare_scale() {
            return share_scale;
        }

        public void setShare_scale(double share_scale) {
            this.share_scale = share_scale;
        }

        public String getBackgroundFile() {
            return backgroundFile;
        }

        public void setBackgroundFile(String backgroundFile) {
            this.backgroundFile = backgroundFile;
        }

        public String getSyllabus() {
            return syllabus;
        }

        public void setSyllabus(String syllabus) {
            this.syllabus = syllabus;
        }

        public String getLesson_number() {
            return lesson_number;
        }

        public void setLesson_number(String lesson_number) {
            this.lesson_number = lesson_number;
        }

        public boolean isAuto_finish() {
            return auto_finish;
        }

        public void setAuto_finish(boolean auto_finish) {
            this.auto_finish = auto_finish;
        }

        public CreatorBean getCreator() {
            return creator;
        }

        public void setCreator(CreatorBean creator) {
            this.creator = creator;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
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

        /**
         * This CreatorBean stores user_id as an int, unlike the String user_id in the other
         * creator classes. It also adds background, description and avatar strings.
         */
        public static class CreatorBean implements Serializable {
            private String nickname;
            private int user_id;
            private String background;
            private String description;
            private String avatar;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getBackground() {
                return background;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

        }
    }
}
