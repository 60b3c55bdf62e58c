/*
 * Holds a course's title, background, a course_type string, an int subscription count, an int
 * price and a course_id kept as a string.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class Course implements Serializable {
    private String title;
    private String background;
    private String course_type;
    private int subscriptions;
    /**
     * An int price cannot carry a fractional part, unlike the double and string amounts in the
     * coupon classes.
     */
    private int price;
    /**
     * The id is a string here although the other ids in these classes are ints, so comparisons use
     * equals rather than ==.
     */
    private String course_id;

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

    public String getCourse_type() {
        return course_type;
    }

    public void setCourse_type(String course_type) {
        this.course_type = course_type;
    }

    public int getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(int subscriptions) {
        this.subscriptions = subscriptions;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

}
