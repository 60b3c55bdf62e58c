/*
 * Holds one column's summary: the column and owner ids, background, title, a nested CreatorBean
 * with a nickname, popularity, initial and current price, an activity count, an icon flag and URL,
 * and a subscription count. The class and its nested creator type are Serializable and hold values
 * only through getters and setters.
 */
package com.mellavio.renrenjiang.model.bean;

import java.io.Serializable;

public class ColumnsBean implements Serializable {
    private int user_id;
    private int id;
    private String background;
    private String title;
    private CreatorBean creator;
    /**
     * popularity and subscriptions are ints here, unlike the string forms in
     * ChildChannelTrailerBean and ColumnDetailBean. Both read 0 when unset.
     */
    private int popularity;
    /**
     * Both prices are strings, so comparing initial_price with price needs parsing first.
     */
    private String initial_price;
    private String price;
    private int activities_count;
    /**
     * This is false when unset, and isIcon_flag is its bean-style getter.
     */
    private boolean icon_flag;
    private String icon_flag_url;
    private int subscriptions;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public CreatorBean getCreator() {
        return creator;
    }

    public void setCreator(CreatorBean creator) {
        this.creator = creator;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public String getInitial_price() {
        return initial_price;
    }

    public void setInitial_price(String initial_price) {
        this.initial_price = initial_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getActivities_count() {
        return activities_count;
    }

    public void setActivities_count(int activities_count) {
        this.activities_count = activities_count;
    }

    public boolean isIcon_flag() {
        return icon_flag;
    }

    public void setIcon_flag(boolean icon_flag) {
        this.icon_flag = icon_flag;
    }

    public String getIcon_flag_url() {
        return icon_flag_url;
    }

    public void setIcon_flag_url(String icon_flag_url) {
        this.icon_flag_url = icon_flag_url;
    }

    public int getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(int subscriptions) {
        this.subscriptions = subscriptions;
    }

    /**
     * A separate nested type from the CreatorBean inside ChildChannelTrailerBean, although both
     * hold only a nickname.
     */
    public static class CreatorBean implements Serializable {
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

    }
}
