/*
 * Holds a result string and six int counters, each read and written directly, with no derived
 * values.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class StudyTimeBean implements Serializable {

    private String result;
    /**
     * Every counter defaults to 0, and setters accept any int, including negatives.
     */
    private int watch_count;
    private int tiny_count;
    private int activity_count;
    private int activity_duration;
    /**
     * continuous_days and total_days are set independently and nothing compares them, so a bean
     * with continuous_days 9 and total_days 5 is accepted as is.
     */
    private int continuous_days;
    private int total_days;

    public String getResult() {
        return result;
    }

    public int getWatch_count() {
        return watch_count;
    }

    public int getTiny_count() {
        return tiny_count;
    }

    public int getActivity_count() {
        return activity_count;
    }

    public int getActivity_duration() {
        return activity_duration;
    }

    public int getContinuous_days() {
        return continuous_days;
    }

    public int getTotal_days() {
        return total_days;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setWatch_count(int watch_count) {
        this.watch_count = watch_count;
    }

    public void setTiny_count(int tiny_count) {
        this.tiny_count = tiny_count;
    }

    public void setActivity_count(int activity_count) {
        this.activity_count = activity_count;
    }

    public void setActivity_duration(int activity_duration) {
        this.activity_duration = activity_duration;
    }

    public void setContinuous_days(int continuous_days) {
        this.continuous_days = continuous_days;
    }

    public void setTotal_days(int total_days) {
        this.total_days = total_days;
    }
}
