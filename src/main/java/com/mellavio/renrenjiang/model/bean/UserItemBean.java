/*
 * Holds one user's profile and turns server JSON into UserItemBean objects and lists of them.
 * createFromJsonObject routes an object with an "id" key to the anchor parser. Any other object
 * goes to createFromUsersInfoJsonObject, which picks the fuller my-info parser when "video_count"
 * is present and the user-info parser otherwise. The list readers either parse each element inline
 * (the member and watcher lists) or reuse those single-object parsers. Each parser copies only the
 * keys that are present, so absent keys keep Java defaults, and a JSONException is printed and
 * turned into a null result instead of being thrown.
 */
package com.mellavio.renrenjiang.model.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bean filled by the static parsers below or by its setters. Equality compares a chosen subset of
 * fields, and hashing uses userId alone.
 */
public class UserItemBean extends ItemBean implements Serializable {
    /**
     * Serialized instances read back only while this value stays unchanged, so keep it when fields
     * are added or removed compatibly.
     */
    private static final long serialVersionUID = -3572393432377344390L;
    /**
     * Filled from "user_id" by most readers but from "id" by createFromAnchorJsonObject. It is
     * also the whole of hashCode.
     */
    private int userId;
    /**
     * String identifier read from "uid", kept apart from the numeric userId. equals does not
     * compare it.
     */
    private String uid;
    private String nickname;
    private String displayName;
    private String avatarUrl;
    /**
     * Only getListFromMemberJsonStr fills this, from the "reason" key. The spelling is part of the
     * getter and setter names.
     */
    private String reaseon;
    /**
     * Built from a nested "column" object with optional "column_id" and "title". It stays null
     * when the key is absent or the nested read fails.
     */
    private ColumnBean.ColumnsBean columnsBean;
    private String description;
    private String information;
    private boolean followed;
    /**
     * Read from the "app" key by the my-info and user-info parsers.
     */
    private String appType;
    /**
     * Filled only by createFromMyInfoJsonObject from "code_rate".
     */
    private int codeRate;
    /**
     * Filled only by createFromMyInfoJsonObject from the boolean "scale_switch" key.
     */
    private boolean benefitOpened;

    /**
     * videoWidth and videoHeight come only from the "width" and "height" keys in
     * createFromMyInfoJsonObject, and stay 0 otherwise.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Set only by createFromAnchorJsonObject, which maps "current_status" by enum ordinal. It
     * stays null when the key is absent.
     */
    private LiverStatus liverStatus;//{ NORMAL: 0, LIVE: 1,TRAILER: 2 }

    private String background;

    /**
     * fansCount, praiseCount, videoCount and idolsCount are read only by
     * createFromMyInfoJsonObject, from "fans_count", "praise_count", "video_count" and
     * "idols_count".
     */
    private int fansCount;
    private int praiseCount;

    private int videoCount;

    private int idolsCount;
    /**
     * 主播近期上传视频信息
     */

    private String lastVideoTitle;
    /**
     * Read from the boolean "service_center" key, only in the my-info parser.
     */
    private boolean service_center;
    /**
     * Plain integer copied from "status". It is separate from memberStatus ("member_status"), and
     * equals compares both.
     */
    private int status;
    private int memberStatus;

    /**
     * Kept as the server's string and not parsed to a number, so formatting such as "9.90"
     * survives unchanged.
     */
    private String memberPrice;


    /**
     * Read from "home_page_url" in the my-info parser only.
     */
    private String homePageUrl;

    private String userInfoDescription;
    /**
     * user_level and coupon_count are read by the anchor, my-info and user-info parsers. equals
     * does not compare them.
     */
    private int user_level;
    private int coupon_count;

    /**
     * getLecturersFromJsonStr returns its own list and does not write here, so this field holds
     * only what setLecturers is given.
     */
    private List<LecturersBean> lecturers;

    /**
     * Read from "all_count" on each element by getListFromNowWatherJsonStr, so every bean in that
     * list carries the value its element sent.
     */
    private int allCount;
    private int activitiesCount;


    /**
     * Routes by key. {"id":5} goes to createFromAnchorJsonObject and gives userId 5.
     * {"user_id":5,"video_count":3} goes through createFromUsersInfoJsonObject to the my-info
     * parser. A null object gives null.
     */
    public static UserItemBean createFromJsonObject(JSONObject jsonObject) {
        if (jsonObject != null) {
            if(jsonObject.has("id")){
                return createFromAnchorJsonObject(jsonObject);
            }else {
                return createFromUsersInfoJsonObject(jsonObject);
            }
        }
        return null;
    }

    /**
     * Parses a bare JSON array of member objects inline rather than through the single-object
     * parsers. It is the only reader that fills reaseon. Null or empty input, text that is not an
     * array, or any element whose typed value fails to read makes the whole result null, not a
     * partial list.
     */
    public static List<UserItemBean> getListFromMemberJsonStr(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                List<UserItemBean> beans = new ArrayList<>();
                JSONArray jsonArray = new JSONArray(str);
                for (int i = 0; i < jsonArray.length(); i++) {
                    UserItemBean bean = new UserItemBean();
                    JSONObject object = jsonArray.getJSONObject(i);
                    // Each key is read only when present, so a member without "user_id" keeps
                    // userId 0 and a missing "nickname" leaves null.
                    if (object.has("user_id")) {
                        bean.setUserId(object.getInt("user_id"));
                    }
                    if (object.has("uid")) {
                        bean.setUid(object.getString("uid"));
                    }
                    if (object.has("status")) {
                        bean.setStatus(object.getInt("status"));
                    }
                    // status and avatar fill separate fields, so neither key overwrites the other.
                    if (object.has("avatar")) {
                        bean.setAvatarUrl(object.getString("avatar"));
                    }
                    if (object.has("nickname")) {
                        bean.setNickname(object.getString("nickname"));
                    }
                    if (object.has("displayname")) {
                        bean.setDisplayName(object.getString("displayname"));
                    }
                    if (object.has("reason")) {
                        bean.setReaseon(object.getString("reason"));
                    }
                    // The column block has its own catch. A "column" that is not an object, or
                    // whose column_id is not an integer, leaves columnsBean null while the member
                    // is still added.
                    if(object.has("column")){
                        try {
                            JSONObject jsonObject = object.getJSONObject("column");
                            ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
                            if(jsonObject.has("column_id")){
                                columnsBean.setId(jsonObject.getInt("column_id"));
                            }
                            if(jsonObject.has("title")){
                                columnsBean.setTitle(jsonObject.getString("title"));
                            }
                            bean.setColumnsBean(columnsBean);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    // A bean is added for every element, even one with no recognised keys. A
                    // successful result therefore has exactly the array's length.
                    beans.add(bean);
                }
                return beans;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * Expects an object that wraps the list under "all": {"all":[{...},{...}]} yields two beans. A
     * missing "all" throws inside the try, and the method returns null. Besides the member fields
     * it reads "background" and "all_count", but not "reason".
     */
    public static List<UserItemBean> getListFromNowWatherJsonStr(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                List<UserItemBean> beans = new ArrayList<>();
                JSONObject object = new JSONObject(str);
                JSONArray jsonArray = object.getJSONArray("all");
                for (int i = 0; i < jsonArray.length(); i++) {
                    UserItemBean bean = new UserItemBean();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.has("user_id")) {
                        bean.setUserId(jsonObject.getInt("user_id"));
                    }
                    if (jsonObject.has("uid")) {
                        bean.setUid(jsonObject.getString("uid"));
                    }
                    if (jsonObject.has("status")) {
                        bean.setStatus(jsonObject.getInt("status"));
                    }
                    // As above, status and avatar fill separate fields.
                    if (jsonObject.has("avatar")) {
                        bean.setAvatarUrl(jsonObject.getString("avatar"));
                    }
                    if (jsonObject.has("nickname")) {
                        bean.setNickname(jsonObject.getString("nickname"));
                    }
                    if (jsonObject.has("displayname")) {
                        bean.setDisplayName(jsonObject.getString("displayname"));
                    }
                    if (jsonObject.has("background")) {
                        bean.setBackground(jsonObject.getString("background"));
                    }
                    if (jsonObject.has("all_count")) {
                        bean.setAllCount(jsonObject.getInt("all_count"));
                    }
                    // As in the member reader, a malformed column drops only the column, and the
                    // watcher is still listed.
                    if (jsonObject.has("column")) {
                        try {
                            JSONObject jsonObjectSub =  jsonObject.getJSONObject("column");
                            ColumnBean.ColumnsBean bean2 = new ColumnBean.ColumnsBean();
                            if(jsonObjectSub.has("column_id")){
                                bean2.setId(jsonObjectSub.getInt("column_id"));
                            }
                            if(jsonObjectSub.has("title")){
                                bean2.setTitle(jsonObjectSub.getString("title"));
                            }
                            bean.setColumnsBean(bean2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    beans.add(bean);
                }
                return beans;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Only the presence of "video_count" matters. {"video_count":0} still goes to
     * createFromMyInfoJsonObject, and an object without that key gets the smaller user-info field
     * set. Null gives null.
     */
    public static UserItemBean createFromUsersInfoJsonObject(JSONObject object) {
        if (object != null) {
            if(object.has("video_count")){
                return createFromMyInfoJsonObject(object);
            }else {
                return createFromUserInfoJsonObject(object);
            }
        }
        return null;
    }

    /**
     * Checks only for null. Text that is not a JSON array, including an empty string, fails to
     * parse and gives null. Elements whose parser returns null are skipped, so the list can be
     * shorter than the array. An element that is not an object aborts the whole list.
     */
    public static List<UserItemBean> getBeansFromJsonArray(String jsonArray) {
        if (jsonArray != null) {
            try {
                List<UserItemBean> beans = new ArrayList<>();
                JSONArray array = new JSONArray(jsonArray);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    // The per-user parser catches its own JSONException and returns null, so a bad
                    // field drops only this user.
                    UserItemBean userItemBean = createFromUsersInfoJsonObject(jsonObject);
                    if (userItemBean != null) {
                        beans.add(userItemBean);
                    }
                }
                return beans;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    /**
     * Expects object text with a "users" array, despite the parameter name. Null or empty input
     * returns null without parsing.
     */
    public static List<UserItemBean> getBeansFromJsonString(String jsonArray) {
        if (jsonArray != null && jsonArray.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(jsonArray);
                return getBeansFromJsonObject(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Every element goes to the anchor parser, whether or not it has "id". An element without "id"
     * gets userId 0. A missing "users" array gives null, and elements that fail to parse are
     * skipped.
     */
    public static List<UserItemBean> getBeansFromJsonObject(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                List<UserItemBean> beans = new ArrayList<>();
                JSONArray array = jsonObject.getJSONArray("users");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    UserItemBean userItemBean = createFromAnchorJsonObject(object);
                    if (userItemBean != null) {
                        beans.add(userItemBean);
                    }
                }
                return beans;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Null or empty text returns null without parsing. Otherwise the parsed object follows the
     * same key-based routing as createFromJsonObject.
     */
    public static UserItemBean createFromJsonString(String jsonStr) {
        if (jsonStr != null && jsonStr.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return createFromJsonObject(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Reads "id" rather than "user_id", and is the only parser that fills liverStatus and
     * lastVideoTitle. It reads no counts, video size, app or codeRate. A JSONException from any
     * top-level field discards the whole bean, and null is returned.
     */
    public static UserItemBean createFromAnchorJsonObject(JSONObject jsonObject) {
        if (jsonObject != null) {
            UserItemBean bean = new UserItemBean();
            try {
                if (jsonObject.has("id")) {
                    bean.setUserId(jsonObject.getInt("id"));
                }
                if (jsonObject.has("uid")) {
                    bean.setUid(jsonObject.getString("uid"));
                }
                if (jsonObject.has("avatar")) {
                    bean.setAvatarUrl(jsonObject.getString("avatar"));
                }
                if (jsonObject.has("background")) {
                    bean.setBackground(jsonObject.getString("background"));
                }
                if (jsonObject.has("description")) {
                    bean.setDescription(jsonObject.getString("description"));
                }
                if (jsonObject.has("information")) {
                    bean.setInformation(jsonObject.getString("information"));
                }
                if (jsonObject.has("followed")) {
                    bean.setFollowed(jsonObject.getBoolean("followed"));
                }
                if (jsonObject.has("last_video")) {
                    // "last_video" must be an object carrying "title". A missing title makes
                    // getString throw, so the whole bean becomes null and not just the title.
                    bean.setLastVideoTitle((jsonObject.getJSONObject("last_video")).getString("title"));
                }
                if (jsonObject.has("nickname")) {
                    bean.setNickname(jsonObject.getString("nickname"));
                }
                if (jsonObject.has("displayname")) {
                    bean.setDisplayName(jsonObject.getString("displayname"));
                }
                if (jsonObject.has("current_status")) {
                    // The integer is used as an index into LiverStatus.values(): 0 gives NORMAL, 1
                    // LIVE, 2 TRAILER. A value outside 0..2 raises ArrayIndexOutOfBoundsException,
                    // which is not a JSONException and so leaves this method uncaught.
                    LiverStatus status = LiverStatus.values()[jsonObject.getInt("current_status")];
                    bean.setLiverStatus(status);
                }
                if (jsonObject.has("status")) {
                    bean.setStatus(jsonObject.getInt("status"));
                }
                if (jsonObject.has("member_status")) {
                    bean.setMemberStatus(jsonObject.getInt("member_status"));
                }
                if (jsonObject.has("member_price")) {
                    bean.setMemberPrice(jsonObject.getString("member_price"));
                }
                if (jsonObject.has("user_level")) {
                    bean.setUser_level(jsonObject.getInt("user_level"));
                }
                if (jsonObject.has("coupon_count")) {
                    bean.setCoupon_count(jsonObject.getInt("coupon_count"));
                }
                // Column parsing is isolated in its own try, so a bad column keeps the rest of the
                // anchor.
                if(jsonObject.has("column")){
                    try {
                        JSONObject jsonObject1 =  jsonObject.getJSONObject("column");
                        ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
                        if(jsonObject1.has("column_id")){
                            columnsBean.setId(jsonObject1.getInt("column_id"));
                        }
                        if(jsonObject1.has("title")){
                            columnsBean.setTitle(jsonObject1.getString("title"));
                        }
                        bean.setColumnsBean(columnsBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Reached only when every top-level read above succeeded. The nested column is the
                // one part allowed to fail quietly.
                return bean;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public int getCodeRate() {
        return codeRate;
    }
    public void setCodeRate(int codeRate) {
        this.codeRate = codeRate;
    }

    public boolean isBenefitOpened() {
        return benefitOpened;
    }

    public void setBenefitOpened(boolean benefitOpened) {
        this.benefitOpened = benefitOpened;
    }

    /**
     * Chosen when "video_count" is present, and fills the widest field set. Beyond the user-info
     * fields it adds code_rate, scale_switch, width, height, four counts, home_page_url and
     * service_center. It reads neither current_status nor last_video. Any failing top-level read
     * gives null.
     */
    public static UserItemBean createFromMyInfoJsonObject(JSONObject jsonObject) {
        if (jsonObject != null) {
            UserItemBean bean = new UserItemBean();
            try {
                if (jsonObject.has("user_id")) {
                    bean.setUserId(jsonObject.getInt("user_id"));
                }
                if (jsonObject.has("uid")) {
                    bean.setUid(jsonObject.getString("uid"));
                }
                if (jsonObject.has("nickname")) {
                    bean.setNickname(jsonObject.getString("nickname"));
                }
                if (jsonObject.has("displayname")) {
                    bean.setDisplayName(jsonObject.getString("displayname"));
                }
                if (jsonObject.has("avatar")) {
                    bean.setAvatarUrl(jsonObject.getString("avatar"));
                }

                if (jsonObject.has("description")) {
                    bean.setDescription(jsonObject.getString("description"));
                }
                if (jsonObject.has("information")) {
                    bean.setInformation(jsonObject.getString("information"));
                }
                if (jsonObject.has("followed")) {
                    bean.setFollowed(jsonObject.getBoolean("followed"));
                }
                if (jsonObject.has("app")) {
                    bean.setAppType(jsonObject.getString("app"));
                }

                if (jsonObject.has("code_rate")) {
                    bean.setCodeRate(jsonObject.getInt("code_rate"));
                }
                // The server key "scale_switch" feeds benefitOpened, and getBoolean needs a
                // boolean-valued entry or the whole bean is lost.
                if (jsonObject.has("scale_switch")) {
                    bean.setBenefitOpened(jsonObject.getBoolean("scale_switch"));
                }
                if (jsonObject.has("width")) {
                    bean.setVideoWidth(jsonObject.getInt("width"));
                }
                if(jsonObject.has("height")){
                    bean.setVideoHeight(jsonObject.getInt("height"));
                }

                if (jsonObject.has("background")) {
                    bean.setBackground(jsonObject.getString("background"));
                }
                if (jsonObject.has("fans_count")) {
                    bean.setFansCount(jsonObject.getInt("fans_count"));
                }
                if (jsonObject.has("praise_count")) {
                    bean.setPraiseCount(jsonObject.getInt("praise_count"));
                }
                if (jsonObject.has("video_count")) {
                    bean.setVideoCount(jsonObject.getInt("video_count"));
                }
                if (jsonObject.has("idols_count")) {
                    bean.setIdolsCount(jsonObject.getInt("idols_count"));
                }
                if (jsonObject.has("status")) {
                    bean.setStatus(jsonObject.getInt("status"));
                }
                if (jsonObject.has("member_status")) {
                    bean.setMemberStatus(jsonObject.getInt("member_status"));
                }
                if (jsonObject.has("member_price")) {
                    bean.setMemberPrice(jsonObject.getString("member_price"));
                }

                if (jsonObject.has("home_page_url")) {
                    bean.setHomePageUrl(jsonObject.getString("home_page_url"));
                }
                if (jsonObject.has("service_center")) {
                    bean.setService_center(jsonObject.getBoolean("service_center"));
                }
                if (jsonObject.has("user_level")) {
                    bean.setUser_level(jsonObject.getInt("user_level"));
                }
                if (jsonObject.has("coupon_count")) {
                    bean.setCoupon_count(jsonObject.getInt("coupon_count"));
                }
                // Same nested column reading as the other parsers. A failure here is printed and
                // leaves columnsBean null.
                if(jsonObject.has("column")){
                    try {
                        JSONObject jsonObjectSub = jsonObject.getJSONObject("column");
                        ColumnBean.ColumnsBean bean2 = new ColumnBean.ColumnsBean();
                        if(jsonObjectSub.has("column_id")){
                            bean2.setId(jsonObjectSub.getInt("column_id"));
                        }
                        if(jsonObjectSub.has("title")){
                            bean2.setTitle(jsonObjectSub.getString("title"));
                        }
                        bean.setColumnsBean(bean2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return bean;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    public int getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(int coupon_count) {
        this.coupon_count = coupon_count;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    /**
     * Flat, serializable lecturer record filled by getLecturersFromJsonStr. Its image key lands in
     * avatar, not in an avatarUrl field.
     */
    public static class LecturersBean implements Serializable {
        /**
         * Kept separate from the outer class's value, so each class's serialized form is versioned
         * on its own.
         */
        private static final long serialVersionUID = -5059837505305577465L;

        private int id;
        private String nickname;
        private String description;
        private String information;
        private String avatar;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Expects {"lecturers":[...]} and builds a new list. It does not touch any UserItemBean. Each
     * element becomes one LecturersBean with only the keys present copied. A missing array or a
     * bad value gives null.
     */
    public static List<LecturersBean> getLecturersFromJsonStr(String json) {
        if (json != null && json.length() > 0) {
            List<LecturersBean> beans = new ArrayList<>();
            try {
                JSONObject object = new JSONObject(json);
                JSONArray array = object.getJSONArray("lecturers");
                for (int i = 0; i < array.length(); i++) {
                    LecturersBean bean = new LecturersBean();
                    JSONObject jsonObject = array.getJSONObject(i);
                    if (jsonObject.has("id")) {
                        bean.setId(jsonObject.getInt("id"));
                    }
                    if (jsonObject.has("nickname")) {
                        bean.setNickname(jsonObject.getString("nickname"));
                    }
                    if (jsonObject.has("description")) {
                        bean.setDescription(jsonObject.getString("description"));
                    }
                    if (jsonObject.has("information")) {
                        bean.setInformation(jsonObject.getString("information"));
                    }
                    if (jsonObject.has("avatar")) {
                        bean.setAvatar(jsonObject.getString("avatar"));
                    }
                    beans.add(bean);
                }
                return beans;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Fallback when neither "id" nor "video_count" routes elsewhere. It reads identity, avatar,
     * background, profile text, followed, app, membership, level, coupons and column, but no
     * counts or video size. Any failing top-level read gives null.
     */
    public static UserItemBean createFromUserInfoJsonObject(JSONObject jsonObject) {
        if (jsonObject != null) {
            UserItemBean bean = new UserItemBean();
            try {
                if (jsonObject.has("user_id")) {
                    bean.setUserId(jsonObject.getInt("user_id"));
                }
                if (jsonObject.has("uid")) {
                    bean.setUid(jsonObject.getString("uid"));
                }
                if (jsonObject.has("nickname")) {
                    bean.setNickname(jsonObject.getString("nickname"));
                }
                if (jsonObject.has("displayname")) {
                    bean.setDisplayName(jsonObject.getString("displayname"));
                }
                if (jsonObject.has("avatar")) {
                    bean.setAvatarUrl(jsonObject.getString("avatar"));
                }
                if (jsonObject.has("background")) {
                    bean.setBackground(jsonObject.getString("background"));
                }


                if (jsonObject.has("description")) {
                    bean.setDescription(jsonObject.getString("description"));
                }
                if (jsonObject.has("information")) {
                    bean.setInformation(jsonObject.getString("information"));
                }
                if (jsonObject.has("followed")) {
                    bean.setFollowed(jsonObject.getBoolean("followed"));
                }
                if (jsonObject.has("app")) {
                    bean.setAppType(jsonObject.getString("app"));
                }

                if (jsonObject.has("status")) {
                    bean.setStatus(jsonObject.getInt("status"));
                }
                if (jsonObject.has("member_status")) {
                    bean.setMemberStatus(jsonObject.getInt("member_status"));
                }
                if (jsonObject.has("member_price")) {
                    bean.setMemberPrice(jsonObject.getString("member_price"));
                }
                if (jsonObject.has("user_level")) {
                    bean.setUser_level(jsonObject.getInt("user_level"));
                }
                if (jsonObject.has("coupon_count")) {
                    bean.setCoupon_count(jsonObject.getInt("coupon_count"));
                }
                if(jsonObject.has("column")){
                    try {
                        JSONObject jsonChild = jsonObject.getJSONObject("column");
                        ColumnBean.ColumnsBean bean2 = new ColumnBean.ColumnsBean();
                        if(jsonChild.has("column_id")){
                            bean2.setId(jsonChild.getInt("column_id"));
                        }
                        if(jsonChild.has("title")){
                            bean2.setTitle(jsonChild.getString("title"));
                        }
                        bean.setColumnsBean(bean2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return bean;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    /**
     * No-argument constructor used by every parser. All fields start at 0, false or null until
     * keys are copied in.
     */
    public UserItemBean() {
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public boolean isService_center() {
        return service_center;
    }

    public void setService_center(boolean service_center) {
        this.service_center = service_center;
    }

    public List<LecturersBean> getLecturers() {
        return lecturers;
    }

    public void setLecturers(List<LecturersBean> lecturers) {
        this.lecturers = lecturers;
    }

    public String getHomePageUrl() {
        return homePageUrl;
    }

    public void setHomePageUrl(String homePageUrl) {
        this.homePageUrl = homePageUrl;
    }

    public ColumnBean.ColumnsBean getColumnsBean() {
        return columnsBean;
    }

    public void setColumnsBean(ColumnBean.ColumnsBean columnsBean) {
        this.columnsBean = columnsBean;
    }

    public String getReaseon() {
        return reaseon;
    }

    public void setReaseon(String reaseon) {
        this.reaseon = reaseon;
    }

    public String getLastVideoTitle() {
        return lastVideoTitle;
    }

    public void setLastVideoTitle(String lastVideoTitle) {
        this.lastVideoTitle = lastVideoTitle;
    }

    public LiverStatus getLiverStatus() {
        return liverStatus;
    }

    public void setLiverStatus(LiverStatus liverStatus) {
        this.liverStatus = liverStatus;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getIdolsCount() {
        return idolsCount;
    }

    public void setIdolsCount(int idolsCount) {
        this.idolsCount = idolsCount;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getActivitiesCount() {
        return activitiesCount;
    }

    public void setActivitiesCount(int activitiesCount) {
        this.activitiesCount = activitiesCount;
    }

    public String getUserInfoDescription() {
        return userInfoDescription;
    }

    public void setUserInfoDescription(String userInfoDescription) {
        this.userInfoDescription = userInfoDescription;
    }

    /**
     * Ordinal order matters: createFromAnchorJsonObject maps "current_status" by position.
     * Reordering or inserting constants changes which server value means LIVE or TRAILER.
     */
    public enum LiverStatus {
        NORMAL, LIVE, TRAILER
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

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }

    /**
     * Compares userId, five counters and status flags, followed, liverStatus and eight strings.
     * Each string pair matches when both are null, the same reference, or equal by String.equals.
     * Fields outside that list, such as uid, displayName, reaseon, columnsBean, codeRate, video
     * size, user_level and coupon_count, are ignored. For example, two beans differing only in
     * coupon_count are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof UserItemBean) {
            UserItemBean bean = (UserItemBean) obj;
            if (bean.getUserId() == this.getUserId()
                    && bean.getPraiseCount() == this.getPraiseCount()
                    && bean.getStatus() == this.getStatus()
                    && bean.getVideoCount() == this.getVideoCount()
                    && bean.getFansCount() == this.getFansCount()
                    && bean.getMemberStatus() == this.getMemberStatus()
                    && bean.getIdolsCount() == this.getIdolsCount()
                    && bean.isFollowed() == this.isFollowed()
                    && (bean.getLiverStatus() == this.getLiverStatus() || (bean.getLiverStatus() != null && bean.getLiverStatus().equals(this.getLiverStatus())))
                    && (bean.getNickname() == this.getNickname() || (bean.getNickname() != null && bean.getNickname().equals(this.getNickname())))
                    && (bean.getInformation() == this.getInformation() || (bean.getInformation() != null && bean.getInformation().equals(this.getInformation())))
                    && (bean.getDescription() == this.getDescription() || (bean.getDescription() != null && bean.getDescription().equals(this.getDescription())))
                    && (bean.getAppType() == this.getAppType() || (bean.getAppType() != null && bean.getAppType().equals(this.getAppType())))
                    && (bean.getAvatarUrl() == this.getAvatarUrl() || (bean.getAvatarUrl() != null && bean.getAvatarUrl().equals(this.getAvatarUrl())))
                    && (bean.getBackground() == this.getBackground() || (bean.getBackground() != null && bean.getBackground().equals(this.getBackground())))
                    && (bean.getUserInfoDescription() == this.getUserInfoDescription() || (bean.getUserInfoDescription() != null && bean.getUserInfoDescription().equals(this.getUserInfoDescription())))
                    && (bean.getLastVideoTitle() == this.getLastVideoTitle() || (bean.getLastVideoTitle() != null && bean.getLastVideoTitle().equals(this.getLastVideoTitle())))
                    && (bean.getMemberPrice() == this.getMemberPrice() || (bean.getMemberPrice() != null && bean.getMemberPrice().equals(this.getMemberPrice())))) {

                return true;
            }
        }
        return false;
    }

    /**
     * Uses userId alone. Any two equal beans share userId, so the equals and hashCode contract
     * holds. Beans with the same id but different counts share a hash yet stay unequal.
     */
    @Override
    public int hashCode() {
        return userId;
    }

    /**
     * Debug text covering most fields. It prints ints bare and most strings in single quotes, and
     * leaves out displayName, columnsBean, benefitOpened, service_center, homePageUrl, allCount,
     * activitiesCount and lecturers.
     */
    @Override
    public String toString() {
        return "UserItemBean{" +
                "userId=" + userId +
                ", uid=" + uid + "'" +
                ", nickname='" + nickname + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", description='" + description + '\'' +
                ", information='" + information + '\'' +
                ", userInfoDescription='" + userInfoDescription + '\'' +
                ", followed=" + followed +
                ", appType='" + appType + '\'' +
                ", codeRate=" + codeRate +
                ", videoWidth=" + videoWidth +
                ", videoHeight=" + videoHeight +
                ", liverStatus=" + liverStatus +
                ", background='" + background + '\'' +
                ", fansCount=" + fansCount +
                ", praiseCount=" + praiseCount +
                ", videoCount=" + videoCount +
                ", idolsCount=" + idolsCount +
                ", lastVideoTitle='" + lastVideoTitle + '\'' +
                ", status=" + status +
                ", memberStatus=" + memberStatus +
                ", memberPrice='" + memberPrice + '\'' +
                ", reaseon='" + reaseon + '\'' +
                ", userLevel='" + user_level + '\'' +
                ", coupon_count='" + coupon_count + '\'' +
                '}';
    }
}
