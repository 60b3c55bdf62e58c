/*
 * Serves both as a serializable user-profile bean and as the model that loads and saves that
 * profile over the network. Two static factories parse server JSON into fresh instances.
 * createFromJsonString fills the text and id fields. fromJsonFlags reads the same phone, career
 * and description keys as booleans into the visibility flags. loadUserInfoForm fetches the current
 * user's card, parses it with createFromJsonString and passes the result to an
 * OnFillInUserInfoListener. saveUserInfo and fillInUserInfo report to that same listener, and all
 * three calls complete asynchronously.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.mvp.iview.RequestCallbackable;
import com.mellavio.renrenjiang.mvp.listener.OnFillInUserInfoListener;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UserModelImpl extends ItemBean implements Serializable, IUserModel {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 5886543119378640835L;
	private int id;
    private int user_id;

    private String nickname;
    private String career;
    private String phone;
    private String description;
    private String background;
    private String other_link;

    /**
     * Visibility flags set only by fromJsonFlags; they default to false and are independent of the
     * matching text fields.
     */
    private boolean showPhone;
    private boolean showCareer;
    private boolean showDescription;

    /**
     * Back the overridden getMessage and getResult accessors; neither JSON factory sets them.
     */
    private String message, result;

    public UserModelImpl() {}

    /**
     * A null or empty string yields null. Any other input always yields a model, even if the JSON
     * is invalid, in which case ids stay 0 and strings stay null. Absent keys keep those defaults,
     * so {"id":5,"nickname":"a"} gives id 5, nickname "a", user_id 0 and a null phone.
     */
    public static UserModelImpl createFromJsonString(String jsonString) {
        if (jsonString != null && jsonString.length() > 0) {
            UserModelImpl model = new UserModelImpl();
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                if (jsonObject.has("id")) {
                    // getInt throws JSONException when the value is not numeric, which ends
                    // parsing here and skips every later key.
                    model.setId(jsonObject.getInt("id"));
                }
                if (jsonObject.has("user_id")) {
                    model.setUser_id(jsonObject.getInt("user_id"));
                }
                if (jsonObject.has("nickname")) {
                    model.setNickname(jsonObject.getString("nickname"));
                }
                if (jsonObject.has("career")) {
                    model.setCareer(jsonObject.getString("career"));
                }
                if (jsonObject.has("phone")) {
                    model.setPhone(jsonObject.getString("phone"));
                }
                if (jsonObject.has("description")) {
                   model.setDescription(jsonObject.getString("description"));
                }
                if (jsonObject.has("background")) {
                    model.setBackground(jsonObject.getString("background"));
                }
                if (jsonObject.has("other_link")) {
                    model.setOther_link(jsonObject.getString("other_link"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Fields parsed before a parse error are kept
            return model;
        }
        return null;
    }


    public boolean isShowCareer() {
        return showCareer;
    }

    public void setShowDescription(boolean showDescription) {
        this.showDescription = showDescription;
    }

    public void setShowPhone(boolean showPhone) {
        this.showPhone = showPhone;
    }

    public boolean isShowPhone() {
        return showPhone;
    }


    public String getBackground() {
        return background;
    }

    public String getCareer() {
        return career;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOther_link() {
        return other_link;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String getResult() {
        return result;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOther_link(String other_link) {
        this.other_link = other_link;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void setResult(String result) {
        this.result = result;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setShowCareer(boolean showCareer) {
        this.showCareer = showCareer;
    }

    public boolean isShowDescription() {
        return showDescription;
    }

    /**
     * Unlike createFromJsonString, this returns null when parsing fails, because the only return
     * of a model is inside the try block. For example, {"phone":true} gives showPhone true with
     * the other two flags false.
     */
    public static UserModelImpl fromJsonFlags(String json) {
        // TextUtils.isEmpty is true for both null and "", so either input returns null.
        if (!TextUtils.isEmpty(json)) {
            UserModelImpl model = new UserModelImpl();
            try {
                JSONObject obj = new JSONObject(json);
                if (obj.has("phone")) {
                    model.setShowPhone(obj.getBoolean("phone"));
                }
                if (obj.has("career")) {
                    model.setShowCareer(obj.getBoolean("career"));
                }
                if (obj.has("description")) {
                    model.setShowDescription(obj.getBoolean("description"));
                }
                return model;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void saveUserInfo(String url, final OnFillInUserInfoListener listener, String... pairs) {
        // Posts the key/value pairs to url on the RequestManager queue with no queue tag. The
        // response and the error are each converted with toString before reaching the listener.
        HttpUtils.enqueuePostIview(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return RequestManager.getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, url, new RequestCallbackable() {
            @Override
            public void onSuccess(Object response) {
                listener.onUpdateSuccess(response.toString());
            }

            @Override
            public void onFailure(Object error) {
                listener.onUpdateFailed(error.toString());
            }
        }, pairs);
    }

    @Override
    public void loadUserInfoForm(final OnFillInUserInfoListener listener) {

        // The URL is built from the user id that AppContext holds for the application context, so
        // the request always concerns the signed-in user.
        HttpUtils.enqueueStringGet(HttpUtils.showerCheckInfoUrl
                (AppContext.getUserId(MellavioApplication.getContext())),
                new com.mellavio.renrenjiang.utils.RequestCallbackable<String>() {
            @Override
            public void onSuccess(String response) {
                LogUtil.logDebugWithPrefix("user card info successCallback=> " + response);
                UserModelImpl userInfoModel = UserModelImpl.createFromJsonString(response);
                // createFromJsonString returns null only for a null or empty body, so a malformed
                // body still reaches onUserInfoLoaded as a model with default values.
                if (userInfoModel != null) {
                    listener.onUserInfoLoaded(userInfoModel);
                } else {
                    // Both failure paths report through onUpdateFinished, not onUpdateFailed.
                    listener.onUpdateFinished("userInfoModel is null!");
                }
            }

            @Override
            public void onFailure(String error) {
                listener.onUpdateFinished(error);
            }
        });
    }

    @Override
    public void fillInUserInfo(String requestUrl, final OnFillInUserInfoListener listener) {
        // Uploads to requestUrl with the flag false and passes the resulting string to
        // onBackgroundRefresh; no failure path reaches the listener.
        HttpUtils.uploadAvatarOrBackground(new Executable<String>() {
            @Override
            public void execute(String result) {
                listener.onBackgroundRefresh(result);
            }
        }, requestUrl, false);
    }
}
