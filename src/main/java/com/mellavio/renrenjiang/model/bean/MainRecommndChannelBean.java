/*
 * Describes one channel entry with an int id, a userSelect flag and four strings.
 * parseChannelFromStr uses fastjson to turn JSON array text into a list of these beans. The caller
 * owns the returned list and can change userSelect on each entry through its setter.
 */
package com.mellavio.renrenjiang.model.bean;

import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import java.io.Serializable;
import java.util.List;

public class MainRecommndChannelBean implements Serializable {
    private int id;
    /**
     * fastjson binds userSelect through setUserSelect and isUserSelect; when the JSON omits it, it
     * stays false.
     */
    private boolean userSelect;
    private String background;
    private String shortname;
    private String logo;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isUserSelect() {
        return userSelect;
    }

    public void setUserSelect(boolean userSelect) {
        this.userSelect = userSelect;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads a top-level JSON array of MainRecommndChannelBean objects. Null, empty or malformed text gives null.
     */
    public static List<MainRecommndChannelBean> parseChannelFromStr(String json) {
        // Whitespace-only text is not empty to TextUtils.isEmpty, so it reaches the parser instead
        // of returning here.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseArray(json, MainRecommndChannelBean.class);
        } catch (JSONException e) {
            return null;
        }
    }

}
