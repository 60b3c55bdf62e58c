/*
 * Models a response that holds a result string and a list of HomeV2TabData tabs, with static
 * helpers that turn JSON text into one bean or a list of beans through Gson. The keyed variants
 * first parse the outer text with org.json, read the value under the given key with getString, and
 * hand that text to Gson. On a JSONException they print the trace and return null for one object
 * or an empty list for a list.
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

public class HomeV2TabBean {

    @SerializedName("data")
    private List<HomeV2TabData> data;
    @SerializedName("result")
    private String result;

    public static List<HomeV2TabBean> arrayHomeV2TabBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // HomeV2TabBean elements rather than untyped maps.
        Type listType = new TypeToken<ArrayList<HomeV2TabBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static HomeV2TabBean objectFromData(String str) {

        return new Gson().fromJson(str, HomeV2TabBean.class);
    }

    public List<HomeV2TabData> getData() {
        return data;
    }

    public void setData(List<HomeV2TabData> data) {
        this.data = data;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public static HomeV2TabBean objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), HomeV2TabBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, such as a missing key; a Gson parse error is not a
        // JSONException and still propagates to the caller.
        return null;
    }

    public static List<HomeV2TabBean> arrayHomeV2TabBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            Type listType = new TypeToken<ArrayList<HomeV2TabBean>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList();

    }
}
