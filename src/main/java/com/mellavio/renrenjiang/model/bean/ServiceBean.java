/*
 * Carries one service listing: title, price, sales and total counts, creator details, place, time,
 * share link and status fields. Two static helpers turn JSON text into one bean or a list through
 * fastjson. The helpers fill fields through the setters, so a JSON key reaches a field only when
 * it matches a setter's property name, such as sold_number for setSold_number. Keys that match
 * nothing leave every field at its default.
 */
package com.mellavio.renrenjiang.model.bean;

import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes ItemBean's fields only if ItemBean is itself Serializable; otherwise
 * they are rebuilt by ItemBean's no-argument constructor on reading.
 */
public class ServiceBean extends ItemBean implements Serializable {
    private String title;
    private int id;
    /**
     * price, sold_number and total_number are Strings, so a value such as "12.50" is kept exactly
     * as given, and summing or sorting needs an explicit parse first.
     */
    private String price;
    private String sold_number;
    private String background;
    /**
     * Null until set, or until parsed JSON carries a creator object. fastjson then builds a
     * CreatorBean whose user_id is a String, unlike this class's int user_id.
     */
    private CreatorBean creator;
    /**
     * service_mode, user_id and status are primitive ints, so a key absent from the JSON leaves
     * them at 0, the same as an explicit 0.
     */
    private int service_mode;
    private int user_id;
    private String description;
    private String unit;
    private String nickname;
    private String place;
    private String notice;
    private String time_at;
    private String avatar;
    private String share_url;
    private String city;
    private String channel_id;
    private String total_number;
    /**
     * Primitive boolean, so it reads false whenever the key is absent or the setter never ran.
     */
    private boolean binding;
    private int status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSold_number() {
        return sold_number;
    }

    public void setSold_number(String sold_number) {
        this.sold_number = sold_number;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public CreatorBean getCreator() {
        return creator;
    }

    public void setCreator(CreatorBean creator) {
        this.creator = creator;
    }

    public int getService_mode() {
        return service_mode;
    }

    public void setService_mode(int service_mode) {
        this.service_mode = service_mode;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getTime_at() {
        return time_at;
    }

    public void setTime_at(String time_at) {
        this.time_at = time_at;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public String getTotal_number() {
        return total_number;
    }

    public void setTotal_number(String total_number) {
        this.total_number = total_number;
    }

    public boolean getBinding() {
        return binding;
    }

    public void setBinding(boolean binding) {
        this.binding = binding;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Reads a top-level JSON array of ServiceBean objects. Null, empty or malformed text gives null.
     */
    public static List<ServiceBean> getListFromString(String json) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither reaches the parser.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // A well-formed "[]" parses to an empty list rather than null, so callers see two
            // different results for no text and for an empty array.
            return JSON.parseArray(json, ServiceBean.class);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Reads one ServiceBean JSON object; keys it lacks keep their defaults. Null, empty or malformed text
     * gives null.
     */
    public static ServiceBean getBeanFromString(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Text "{}" yields a bean with every field at its default: null Strings and creator, 0
            // ints and false binding.
            return JSON.parseObject(json, ServiceBean.class);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * This CreatorBean keeps user_id as a String while the outer bean uses an int, so matching the
     * two ids needs a conversion, for example "42" against 42.
     */
    public static class CreatorBean implements Serializable {
        private String user_id;
        private String nickname;
        private String avatar;
        private String description;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

    }
}
