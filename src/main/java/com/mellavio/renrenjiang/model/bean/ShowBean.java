/*
 * Describes a user profile on top of ItemBean: numeric and string identifiers, names, avatar and
 * background images, follower, service, praise and activity counts, a membership price with two
 * switches, descriptive text, a level and a follow flag. Fields are filled by the plain setters or
 * by fastjson, which createFromAnchorString uses to build an instance from JSON text. That factory
 * returns null for null or empty text and for text fastjson rejects with a JSONException, so
 * callers must null-check its result.
 */
package com.mellavio.renrenjiang.model.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.Serializable;

/**
 * If ItemBean does not itself implement Serializable, its fields are not written by Java
 * serialization, and it must offer an accessible no-argument constructor for reading back.
 */
public class ShowBean extends ItemBean implements Serializable {

    /**
     * The fixed serialVersionUID lets Java serialization read instances written before compatible
     * field additions; changing it makes every earlier serialized copy unreadable.
     */
    private static final long serialVersionUID = 8472880547950734550L;

    private int user_id;

    private String uid;

    private String nickname;

    private String displayname;

    private String avatar;

    private String background;

    private int fans_count;

    private int services_count;

    private String home_page_url;

    /**
     * member_price is kept as a String, so no numeric parsing or range check happens here.
     */
    private String member_price;

    private boolean member_switch;

    private boolean member_show_switch;

    private String description;

    private String information;

    private int praise_count;

    private int activities_count;

    private int user_level;

    /**
     * setIs_followed and isIs_followed map to the bean property is_followed, matching the field
     * name.
     */
    private boolean is_followed;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getFans_count() {
        return fans_count;
    }

    public void setFans_count(int fans_count) {
        this.fans_count = fans_count;
    }

    public int getServices_count() {
        return services_count;
    }

    public void setServices_count(int services_count) {
        this.services_count = services_count;
    }

    public String getHome_page_url() {
        return home_page_url;
    }

    public void setHome_page_url(String home_page_url) {
        this.home_page_url = home_page_url;
    }

    public String getMember_price() {
        return member_price;
    }

    public void setMember_price(String member_price) {
        this.member_price = member_price;
    }

    public boolean isMember_switch() {
        return member_switch;
    }

    public void setMember_switch(boolean member_switch) {
        this.member_switch = member_switch;
    }

    public boolean isMember_show_switch() {
        return member_show_switch;
    }

    public void setMember_show_switch(boolean member_show_switch) {
        this.member_show_switch = member_show_switch;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getActivities_count() {
        return activities_count;
    }

    public void setActivities_count(int activities_count) {
        this.activities_count = activities_count;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public boolean isIs_followed() {
        return is_followed;
    }

    public void setIs_followed(boolean is_followed) {
        this.is_followed = is_followed;
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike, so both skip parsing, while a
     * whitespace-only string is still passed to fastjson; for example {"user_id":5,"nickname":"a"}
     * yields a bean with those two values and defaults elsewhere.
     */
    public static ShowBean createFromAnchorString(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return JSON.parseObject(str, ShowBean.class);
            } catch (JSONException e) {
                // Only JSONException is caught; it is printed and the method falls through to
                // return null, while any other exception reaches the caller.
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public String toString() {
        // Lists the fields declared here except is_followed and includes nothing from ItemBean;
        // string values are wrapped in single quotes, so a null prints as 'null'.
        return "ShowBean{" +
                "user_id=" + user_id +
                ", uid='" + uid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", displayname='" + displayname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", background='" + background + '\'' +
                ", fans_count=" + fans_count +
                ", services_count=" + services_count +
                ", home_page_url='" + home_page_url + '\'' +
                ", member_price='" + member_price + '\'' +
                ", member_switch=" + member_switch +
                ", member_show_switch=" + member_show_switch +
                ", description='" + description + '\'' +
                ", information='" + information + '\'' +
                ", praise_count=" + praise_count +
                ", activities_count=" + activities_count +
                ", user_level=" + user_level +
                '}';
    }
}
