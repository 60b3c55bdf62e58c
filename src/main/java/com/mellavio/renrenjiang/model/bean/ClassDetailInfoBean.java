/*
 * Holds one class and its roster as plain mutable beans. The outer object pairs a ClassInfoBean
 * with a list of StudentsBean, and ClassInfoBean in turn nests one LatestActivityBean and one
 * PrivateteachBean. No method computes anything: each getter returns the stored field and each
 * setter replaces it, so data enters only through setters or field-level binding and leaves
 * through getters. Nothing is validated or copied, and the beans share no state except the object
 * references a caller hands in.
 */
package com.mellavio.renrenjiang.model.bean;

import java.util.List;

/**
 * 班级学生学童关系
 */

public class ClassDetailInfoBean {

    /**
     * Null until set; a chained call such as getClass_info().getName() on an unset bean throws
     * NullPointerException, so callers must check this first.
     */
    private ClassInfoBean class_info;
    /**
     * May be null or an empty list; the bean cannot tell a class with no students from one whose
     * roster was never set.
     */
    private List<StudentsBean> students;

    public ClassInfoBean getClass_info() {
        return class_info;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean's roster.
     */
    public List<StudentsBean> getStudents() {
        return students;
    }

    public void setClass_info(ClassInfoBean class_info) {
        this.class_info = class_info;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getStudents().
     */
    public void setStudents(List<StudentsBean> students) {
        this.students = students;
    }


    /**
     * Describes the class itself; unset int fields stay 0 and auto_finish stays false, so a zero
     * count can mean either a real zero or a value that was never set.
     */
    public static class ClassInfoBean {

        private int id;
        private String name;
        /**
         * max_student and real_student are stored independently with no check between them, so a
         * pair such as 30 and 32 is kept exactly as given.
         */
        private int max_student;
        private int status;
        private int real_student;
        /**
         * The lesson pair works like the student pair: two independent counts with no bound
         * enforced between them.
         */
        private int max_lesson;
        private int real_lesson;
        private int pt_id;
        private boolean auto_finish;
        /**
         * Both nested beans stay null unless set, so getLatest_activity() and getPrivateteach()
         * can return null even when the class itself is present.
         */
        private LatestActivityBean latest_activity;
        private PrivateteachBean privateteach;
        private String share_url;

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getMax_student() {
            return max_student;
        }

        public int getStatus() {
            return status;
        }

        public int getReal_student() {
            return real_student;
        }

        public int getMax_lesson() {
            return max_lesson;
        }

        public int getReal_lesson() {
            return real_lesson;
        }

        public int getPt_id() {
            return pt_id;
        }

        /**
         * Uses the is-prefix boolean form, so a property-based mapper sees this property as
         * auto_finish.
         */
        public boolean isAuto_finish() {
            return auto_finish;
        }

        public LatestActivityBean getLatest_activity() {
            return latest_activity;
        }

        public PrivateteachBean getPrivateteach() {
            return privateteach;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMax_student(int max_student) {
            this.max_student = max_student;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setReal_student(int real_student) {
            this.real_student = real_student;
        }

        public void setMax_lesson(int max_lesson) {
            this.max_lesson = max_lesson;
        }

        public void setReal_lesson(int real_lesson) {
            this.real_lesson = real_lesson;
        }

        public void setPt_id(int pt_id) {
            this.pt_id = pt_id;
        }

        public void setAuto_finish(boolean auto_finish) {
            this.auto_finish = auto_finish;
        }

        public void setLatest_activity(LatestActivityBean latest_activity) {
            this.latest_activity = latest_activity;
        }

        public void setPrivateteach(PrivateteachBean privateteach) {
            this.privateteach = privateteach;
        }

        /**
         * Summary of one activity; price and share_scale are doubles, so a value such as 0.1 is
         * held in binary floating point and may not print exactly.
         */
        public static class LatestActivityBean {

            private int id;
            private int user_id;
            private String title;
            private double price;
            private double share_scale;
            private boolean isinvited;
            /**
             * status is a String here, unlike the int status on ClassInfoBean and
             * PrivateteachBean, so the values cannot be compared without conversion.
             */
            private String status;
            private String rtype;
            private String background;
            private int reservation_count;
            /**
             * Held as a long and left at 0 when never set.
             */
            private long started_at;
            private int video_status;
            private boolean charge;
            private boolean locked;
            private int popularity;
            private String media_type;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getTitle() {
                return title;
            }

            public double getPrice() {
                return price;
            }

            public double getShare_scale() {
                return share_scale;
            }

            /**
             * The field isinvited gets the accessor isIsinvited by applying the is-prefix rule
             * literally, so a property-based mapper reads the property as isinvited.
             */
            public boolean isIsinvited() {
                return isinvited;
            }

            public String getStatus() {
                return status;
            }

            public String getRtype() {
                return rtype;
            }

            public String getBackground() {
                return background;
            }

            public int getReservation_count() {
                return reservation_count;
            }

            public long getStarted_at() {
                return started_at;
            }

            public int getVideo_status() {
                return video_status;
            }

            public boolean isCharge() {
                return charge;
            }

            public boolean isLocked() {
                return locked;
            }

            public int getPopularity() {
                return popularity;
            }

            public String getMedia_type() {
                return media_type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setShare_scale(double share_scale) {
                this.share_scale = share_scale;
            }

            public void setIsinvited(boolean isinvited) {
                this.isinvited = isinvited;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setRtype(String rtype) {
                this.rtype = rtype;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setReservation_count(int reservation_count) {
                this.reservation_count = reservation_count;
            }

            public void setStarted_at(long started_at) {
                this.started_at = started_at;
            }

            public void setVideo_status(int video_status) {
                this.video_status = video_status;
            }

            public void setCharge(boolean charge) {
                this.charge = charge;
            }

            public void setLocked(boolean locked) {
                this.locked = locked;
            }

            public void setPopularity(int popularity) {
                this.popularity = popularity;
            }

            public void setMedia_type(String media_type) {
                this.media_type = media_type;
            }
        }

        /**
         * Summary of the linked course; its price is a double like LatestActivityBean's, while
         * ColumnBean.ColumnsBean keeps price as a String.
         */
        public static class PrivateteachBean {

            private int id;
            private int user_id;
            private String title;
            private String background;
            private int status;
            /**
             * subscriptions and class_number are plain counts with no range check; negative values
             * are kept as given.
             */
            private int subscriptions;
            private int class_number;
            private double price;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getTitle() {
                return title;
            }

            public String getBackground() {
                return background;
            }

            public int getStatus() {
                return status;
            }

            public int getSubscriptions() {
                return subscriptions;
            }

            public int getClass_number() {
                return class_number;
            }

            public double getPrice() {
                return price;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setBackground(String background) {
                this.background = background;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSubscriptions(int subscriptions) {
                this.subscriptions = subscriptions;
            }

            public void setClass_number(int class_number) {
                this.class_number = class_number;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }

    /**
     * One roster entry; user_id is an int and uid a separate String, stored with no link between
     * them, so setting one never updates the other.
     */
    public static class StudentsBean {

        private String nickname;
        private int user_id;
        private String avatar;
        private String uid;

        public String getNickname() {
            return nickname;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUid() {
            return uid;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
