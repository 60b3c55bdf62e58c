/*
 * Holds four configuration values, all as Strings, with plain getters and setters and no parsing.
 * A caller that needs a number or an on/off value from small_column_price_limit or
 * show_wxlite_switch must convert it and handle null, which every field holds until set. Unlike
 * most beans beside it, this class does not implement Serializable.
 */
package com.mellavio.renrenjiang.model.bean;

public class WXprogramResultBean {
    private String global_wxlite;

    private String show_wxlite_switch;

    private String small_pusher_mode;

    private String small_column_price_limit;

    public String getGlobal_wxlite() {
        return global_wxlite;
    }

    public String getShow_wxlite_switch() {
        return show_wxlite_switch;
    }

    public String getSmall_column_price_limit() {
        return small_column_price_limit;
    }

    public String getSmall_pusher_mode() {
        return small_pusher_mode;
    }

    public void setGlobal_wxlite(String global_wxlite) {
        this.global_wxlite = global_wxlite;
    }

    public void setShow_wxlite_switch(String show_wxlite_switch) {
        this.show_wxlite_switch = show_wxlite_switch;
    }

    public void setSmall_column_price_limit(String small_column_price_limit) {
        this.small_column_price_limit = small_column_price_limit;
    }

    public void setSmall_pusher_mode(String small_pusher_mode) {
        this.small_pusher_mode = small_pusher_mode;
    }
}
