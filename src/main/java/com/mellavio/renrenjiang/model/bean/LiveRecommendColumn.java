/*
 * Maps one column record between JSON and Java with Gson, where each @SerializedName ties a
 * snake_case JSON key to a camelCase field. The static helpers build single objects or lists
 * either from JSON text directly or from the member found under a given key of a wrapping JSON
 * object, which org.json extracts before Gson parses it.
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

public class LiveRecommendColumn {

    /**
     * Gson matches JSON keys by these annotation values, not by field names, so fields can be
     * renamed freely but the strings must stay as they are.
     */
    @SerializedName("activities_count")
    private Integer activitiesCount;
    @SerializedName("activity_allow_buy")
    private Boolean activityAllowBuy;
    @SerializedName("activity_sort")
    private String activitySort;
    @SerializedName("background")
    private String background;
    @SerializedName("column_id")
    private Integer columnId;
    @SerializedName("ctype")
    private Integer ctype;
    @SerializedName("max_subscription")
    private Integer maxSubscription;
    @SerializedName("price")
    private Integer price;
    @SerializedName("subscriptions")
    private Integer subscriptions;
    @SerializedName("title")
    private String title;

    public static List<LiveRecommendColumn> arrayLiveRecommendColumnFromData(String str) {
        // The anonymous TypeToken subclass keeps the element type ArrayList<LiveRecommendColumn>
        // at runtime; with a raw List class Gson would fill the list with maps instead of
        // LiveRecommendColumn objects.
        Type listType = new TypeToken<ArrayList<LiveRecommendColumn>>() {
        }.getType();
        // Gson returns null for null or empty input and throws an unchecked JsonSyntaxException
        // for malformed text; neither case is caught here.
        return new Gson().fromJson(str, listType);
    }

    public static LiveRecommendColumn objectFromData(String str) {

        return new Gson().fromJson(str, LiveRecommendColumn.class);
    }

    public Integer getActivitiesCount() {
        return activitiesCount;
    }

    public void setActivitiesCount(Integer activitiesCount) {
        this.activitiesCount = activitiesCount;
    }

    public Boolean isActivityAllowBuy() {
        return activityAllowBuy;
    }

    public void setActivityAllowBuy(Boolean activityAllowBuy) {
        this.activityAllowBuy = activityAllowBuy;
    }

    public String getActivitySort() {
        return activitySort;
    }

    public void setActivitySort(String activitySort) {
        this.activitySort = activitySort;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public Integer getColumnId() {
        return columnId;
    }

    public void setColumnId(Integer columnId) {
        this.columnId = columnId;
    }

    public Integer getCtype() {
        return ctype;
    }

    public void setCtype(Integer ctype) {
        this.ctype = ctype;
    }

    public Integer getMaxSubscription() {
        return maxSubscription;
    }

    public void setMaxSubscription(Integer maxSubscription) {
        this.maxSubscription = maxSubscription;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getSubscriptions() {
        return subscriptions;
    }

    public void setSubscriptions(Integer subscriptions) {
        this.subscriptions = subscriptions;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Parses str as a JSON object, takes the member under key and parses that text. A missing key
     * or a str that is not an object raises JSONException, which is printed and turned into null,
     * while Gson's own exceptions are not caught and reach the caller.
     */
    public static LiveRecommendColumn objectFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), LiveRecommendColumn.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<LiveRecommendColumn> arrayLiveRecommendColumnFromData(String str, String key) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<LiveRecommendColumn>>() {
            }.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the single-object form, failure here yields an empty raw ArrayList rather than
        // null, so callers can iterate without a null check.
        return new ArrayList();
    }
}
