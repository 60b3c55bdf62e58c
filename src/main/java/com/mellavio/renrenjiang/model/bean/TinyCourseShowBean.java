/*
 * Holds a single string, home_tiny_course_show, which its getter and setter store and return
 * exactly as given.
 */
package com.mellavio.renrenjiang.model.bean;

public class TinyCourseShowBean {

    private String home_tiny_course_show;

    public String getHome_tiny_course_show() {
        return home_tiny_course_show;
    }

    public void setHome_tiny_course_show(String home_tiny_course_show) {
        this.home_tiny_course_show = home_tiny_course_show;
    }
}
