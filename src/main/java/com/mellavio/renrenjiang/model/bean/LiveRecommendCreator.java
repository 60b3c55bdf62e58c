/*
 * Converts the creator of a recommended item between JSON and a Java bean with Gson, renaming
 * snake_case keys to camelCase fields through @SerializedName. The static helpers parse either
 * whole JSON text or the member stored under one key of a JSON object. The keyed forms first parse
 * the outer object with org.json, then hand the member's text to Gson, catching only org.json's
 * JSONException.
 */
package com.mellavio.renrenjiang.model.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveRecommendCreator {

    @SerializedName("avatar")
    private String avatar;
    @SerializedName("background")
    private String background;
    @SerializedName("channel_id")
    private Integer channelId;
    @SerializedName("channel_name")
    private String channelName;
    @SerializedName("description")
    private String description;
    @SerializedName("displayname")
    private String displayname;
    @SerializedName("fans_count")
    private Integer fansCount;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: a JSON boolean becomes
     * Boolean, a number becomes Double (1 arrives as 1.0), and an object becomes a map. Callers
     * must check the type before casting.
     */
    @SerializedName("is_followed")
    private Object isFollowed;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("proposal_status")
    private Integer proposalStatus;
    /**
     * uid is a String and user_id an Integer; Gson fills each from its own key and nothing relates
     * the two.
     */
    @SerializedName("uid")
    private String uid;
    @SerializedName("user_id")
    private Integer userId;
    @SerializedName("user_level")
    private Integer userLevel;
    @SerializedName("user_status")
    private Integer userStatus;

    public static List<LiveRecommendCreator> arrayLiveRecommendCreatorFromData(String str) {
        // Without this anonymous TypeToken subclass the generic element type would be erased, and
        // Gson would return maps as list elements.
        Type listType = new TypeToken<ArrayList<LiveRecommendCreator>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public static LiveRecommendCreator objectFromData(String str) {

        // Returns null for empty input; malformed JSON throws JsonSyntaxException, which is
        // unchecked and not handled here.
        return new Gson().fromJson(str, LiveRecommendCreator.class);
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

    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public Integer getFansCount() {
        return fansCount;
    }

    public void setFansCount(Integer fansCount) {
        this.fansCount = fansCount;
    }

    public Object getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(Object isFollowed) {
        this.isFollowed = isFollowed;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getProposalStatus() {
        return proposalStatus;
    }

    public void setProposalStatus(Integer proposalStatus) {
        this.proposalStatus = proposalStatus;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(Integer userLevel) {
        this.userLevel = userLevel;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(Integer userStatus) {
        this.userStatus = userStatus;
    }
    /**
     * If str is not a JSON object or has no member named key, the JSONException is printed and
     * null is returned, so callers must null-check; for example objectFromData("{}", "creator")
     * yields null.
     */
    public static LiveRecommendCreator objectFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), LiveRecommendCreator.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<LiveRecommendCreator> arrayLiveRecommendCreatorFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<LiveRecommendCreator>>() {
            }.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Failure returns a new empty list instead of null, matching no elements; exceptions
        // thrown by Gson itself still propagate.
        return new ArrayList();
    }
}
