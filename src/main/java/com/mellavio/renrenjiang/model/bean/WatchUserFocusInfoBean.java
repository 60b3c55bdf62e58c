/*
 * Holds three counts and a followed flag for one user, with plain accessors and a toString that
 * prints all four. The ints default to 0 and the flag to false until set. It implements
 * Serializable without declaring a serialVersionUID.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class WatchUserFocusInfoBean implements Serializable {

    private int activities_count;
    private int columns_count;
    /**
     * The field and its accessors share the spelling popuplarity, so any code or mapping that
     * reads this property by name must use that exact spelling.
     */
    private int popuplarity;
    private boolean followed;

    public int getActivities_count() {
        return activities_count;
    }

    public int getColumns_count() {
        return columns_count;
    }

    public int getPopuplarity() {
        return popuplarity;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setActivities_count(int activities_count) {
        this.activities_count = activities_count;
    }

    public void setColumns_count(int columns_count) {
        this.columns_count = columns_count;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setPopuplarity(int popuplarity) {
        this.popuplarity = popuplarity;
    }

    @Override
    public String toString() {
        return "WatchUserFocusInfoBean{" +
                "activities_count=" + activities_count +
                ", columns_count=" + columns_count +
                ", popuplarity=" + popuplarity +
                ", followed=" + followed +
                '}';
    }
}
