/*
 * Models classes together with their enrolled students: each class has a name, an id, current and
 * maximum student counts as text, and a list of students that each carry only an avatar. Fastjson
 * fills it from JSON keys named like the fields. Both lists stay null when their key is absent, so
 * check them before looping.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class MyClassStudentBean implements Serializable {
    private List<ClassesBean> classes;

    public List<ClassesBean> getClasses() {
        return classes;
    }

    public void setClasses(List<ClassesBean> classes) {
        this.classes = classes;
    }

    public static class ClassesBean implements Serializable {
        private String name;
        private String real_student;
        /**
         * Unlike MyClassManageBean, max_student is text here as well as real_student, so the two
         * ClassesBean types are not interchangeable and both counts need parsing before
         * arithmetic.
         */
        private String max_student;
        private List<StudentsBean> students;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReal_student() {
            return real_student;
        }

        public void setReal_student(String real_student) {
            this.real_student = real_student;
        }

        public String getMax_student() {
            return max_student;
        }

        public void setMax_student(String max_student) {
            this.max_student = max_student;
        }

        public List<StudentsBean> getStudents() {
            return students;
        }

        public void setStudents(List<StudentsBean> students) {
            this.students = students;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public static class StudentsBean implements Serializable {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

        }
    }
}
