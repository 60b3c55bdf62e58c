package com.mellavio.renrenjiang.model.bean;

import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChannelItemBean extends ItemBean implements Serializable {
    private int id;
    private ImagesBean images;
    private String shortname;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ImagesBean getImages() {
        return images;
    }

    public void setImages(ImagesBean images) {
        this.images = images;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads a top-level JSON array of ChannelItemBean objects. Null, empty or malformed text gives null.
     */
    public static List<ChannelItemBean> parseChannelFromStr(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseArray(json, ChannelItemBean.class);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Keeps the channel names by channel id in AppContext.codeNameMap, where the service category
     * screens look them up. A null list leaves the map as it was.
     */
    public static void getLocalChannelMap(List<ChannelItemBean> channels) {
        if (channels == null) {
            return;
        }
        Map<Integer, String> map = new LinkedHashMap<>();
        for (ChannelItemBean channel : channels) {
            map.put(channel.getId(), channel.getName());
        }
        AppContext.codeNameMap = map;
    }

    public static class ImagesBean implements Serializable {
        private String ic_c;

        public String getIc_c() {
            return ic_c;
        }

        public void setIc_c(String ic_c) {
            this.ic_c = ic_c;
        }

    }
}
