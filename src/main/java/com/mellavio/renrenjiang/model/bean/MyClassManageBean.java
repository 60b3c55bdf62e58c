/*
 * Models a list of classes returned by the server, each with a name, lesson and student counts, a
 * status code, an id, a latest activity and a nested privateteach record holding a user id and
 * status. The root holds only the list, read by fastjson from keys named like the fields. Nested
 * objects stay null when their key is missing, and ints left out read as 0. Every nested type
 * implements Serializable so the whole tree can be serialized together.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class MyClassManageBean implements Serializable {
    /**
     * Null rather than empty when the JSON has no classes key, so iterate only after a null check.
     */
    private List<ClassesBean> classes;

    public List<ClassesBean> getClasses() {
        return classes;
    }

    public void setClasses(List<ClassesBean> classes) {
        this.classes = classes;
    }

    public static class ClassesBean implements Serializable {
        private String name;
        private int real_lesson;
        private int max_student;
        /**
         * Null when the class JSON has no latest_activity object; check it before reading its
         * title or start time.
         */
        private Latest_activityBean latest_activity;
        private int status;
        /**
         * real_student is text while max_student above is an int, so comparing them means parsing
         * first, for example "12" against 30.
         */
        private String real_student;
        private String id;
        private PrivateteachBean privateteach;
        /**
         * real_lesson is an int but max_lesson is text, so a display such as 3/10 needs max_lesson
         * parsed, and a non-numeric value would make Integer.parseInt throw NumberFormatException.
         */
        private String max_lesson;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getReal_lesson() {
            return real_lesson;
        }

        public void setReal_lesson(int real_lesson) {
            this.real_lesson = real_lesson;
        }

        public int getMax_student() {
            return max_student;
        }

        public void setMax_student(int max_student) {
            this.max_student = max_student;
        }

        public Latest_activityBean getLatest_activity() {
            return latest_activity;
        }

        public void setLatest_activity(Latest_activityBean latest_activity) {
            this.latest_activity = latest_activity;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getReal_student() {
            return real_student;
        }

        public void setReal_student(String real_student) {
            this.real_student = real_student;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public PrivateteachBean getPrivateteach() {
            return privateteach;
        }

        public void setPrivateteach(PrivateteachBean privateteach) {
            this.privateteach = privateteach;
        }

        public String getMax_lesson() {
            return max_lesson;
        }

        public void setMax_lesson(String max_lesson) {
            this.max_lesson = max_lesson;
        }

        public static class Latest_activityBean implements Serializable {
            /**
             * started_at is a long, wide enough for a millisecond timestamp; nothing here converts
             * or checks its unit.
             */
            private long started_at;
            private String background;
            private String title;

            public long getStarted_at() {
                return started_at;
            }

            public void setStarted_at(long started_at) {
                this.started_at = started_at;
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

        }

        /**
         * Distinct from MemberSearchBean.PrivateteachBean despite the same simple name: this one
         * holds user_id and status, not a title, so import the right nested class.
         */
        public static class PrivateteachBean implements Serializable {
            private String user_id;
            private int status;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

        }
    }
}
