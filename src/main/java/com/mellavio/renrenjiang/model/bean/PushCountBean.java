/*
 * Holds push limits as plain values: a daily maximum, a surplus, weekly maxima for columns and
 * activities, an interval in hours and a notice text. The setters store any value unchecked,
 * including negative numbers. Fields that were never set read as 0 or null.
 */
package com.mellavio.renrenjiang.model.bean;

public class PushCountBean {

    private int daily_max;
    private int surplus;
    private int column_weekly_max;
    private int activity_weekly_max;
    private int interval_hours;
    private String notice;

    public int getDaily_max() {
        return daily_max;
    }

    public int getSurplus() {
        return surplus;
    }

    public int getColumn_weekly_max() {
        return column_weekly_max;
    }

    public int getActivity_weekly_max() {
        return activity_weekly_max;
    }

    public int getInterval_hours() {
        return interval_hours;
    }

    public String getNotice() {
        return notice;
    }

    public void setDaily_max(int daily_max) {
        this.daily_max = daily_max;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public void setColumn_weekly_max(int column_weekly_max) {
        this.column_weekly_max = column_weekly_max;
    }

    public void setActivity_weekly_max(int activity_weekly_max) {
        this.activity_weekly_max = activity_weekly_max;
    }

    public void setInterval_hours(int interval_hours) {
        this.interval_hours = interval_hours;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
