/*
 * Holds a list of student records, each with avatar, nickname and user_id strings. The list stays
 * null until set. Each user_id is text, so an id such as "15" must be parsed before any numeric
 * use.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;
import java.util.List;

public class SmartCouserStudentBean implements Serializable {
    private List<StudentsBean> students;

    public List<StudentsBean> getStudents() {
        return students;
    }

    public void setStudents(List<StudentsBean> students) {
        this.students = students;
    }

    /**
     * Static nested, so entries can be built without an outer SmartCouserStudentBean.
     */
    public static class StudentsBean implements Serializable {
        private String avatar;
        private String nickname;
        private String user_id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

    }
}
