/*
 * Maps one tab entry's JSON fields onto boxed properties through @SerializedName. It offers the
 * same four Gson-based parse helpers as HomeV2TabBean: the whole text to one object or a list, or
 * the value under a key of an outer object to one object or a list.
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

public class HomeV2TabData {

    @SerializedName("channel")
    private String channel;
    @SerializedName("created_at")
    private Long createdAt;
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("position")
    private Integer position;
    @SerializedName("status")
    private Integer status;
    @SerializedName("updated_at")
    private Long updatedAt;

    /**
     * Creates a new Gson on each call. Malformed input throws Gson's unchecked
     * JsonSyntaxException, which nothing here catches.
     */
    public static List<HomeV2TabData> arrayHomeV2TabDataFromData(String str) {

        Type listType = new TypeToken<ArrayList<HomeV2TabData>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * A null str makes Gson return null rather than throw.
     */
    public static HomeV2TabData objectFromData(String str) {

        return new Gson().fromJson(str, HomeV2TabData.class);
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * May return null, so unboxing it into an int, as when sorting tabs by position, throws
     * NullPointerException if the key was missing.
     */
    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public static HomeV2TabData objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), HomeV2TabData.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // null here means a JSONException was caught, for example because key is absent from the
        // outer object and getString rejects it.
        return null;
    }

    public static List<HomeV2TabData> arrayHomeV2TabDataFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<HomeV2TabData>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException the list variant returns an empty ArrayList instead of null, so
        // callers can iterate the result without a null check in that case.
        return new ArrayList();

    }
}
