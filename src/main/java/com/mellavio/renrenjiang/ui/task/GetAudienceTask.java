/*
 * Fetches one room's viewer lists in the background and hands them to the main thread as one
 * four-slot list. doInBackground waits two seconds and requests the JSON for the id in params[0].
 * It puts the vod and live counts in slots 0 and 1, and the parsed vod and live users in slots 2
 * and 3. onPostExecute passes that list, or null on any failure, to the callback. The two listener
 * constructors wrap a listener in such a callback; it reads the slots it needs and does nothing on
 * null.
 */
package com.mellavio.renrenjiang.ui.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAudienceTask extends AsyncTask<Integer, Void, List<Object>> {
    private Executable<List<Object>> callback = null;

    /** The recording screen's form: the users watching the live now. */
    public interface OnAudienceFetchFinishedListener {
        void onSuccess(List<UserItemBean> users);
    }

    /** The player screen's form: the live viewers and the on-demand (replay) viewers. */
    public interface OnGetAudienceResultListener {
        void onGetAudienceResult(List<UserItemBean> onLineUserBeans, List<UserItemBean> offLineUserBeans);
    }

    /** A failed fetch calls nothing. */
    public GetAudienceTask(final OnAudienceFetchFinishedListener listener) {
        this(new Executable<List<Object>>() {
            @SuppressWarnings("unchecked")
            @Override
            public void execute(List<Object> result) {
                if (result != null) {
                    // Slot 3 holds the live users, so this form never receives the replay viewers.
                    listener.onSuccess((List<UserItemBean>) result.get(3));
                }
            }
        });
    }

    /** A failed fetch calls nothing. */
    public GetAudienceTask(final OnGetAudienceResultListener listener) {
        this(new Executable<List<Object>>() {
            @SuppressWarnings("unchecked")
            @Override
            public void execute(List<Object> result) {
                if (result != null) {
                    // Live users from slot 3 come first and replay users from slot 2 second,
                    // matching the listener's parameter order.
                    listener.onGetAudienceResult((List<UserItemBean>) result.get(3), (List<UserItemBean>) result.get(2));
                }
            }
        });
    }

    public GetAudienceTask(Executable<List<Object>> callback) {
        this.callback = callback;
    }

    @Override
    protected void onPostExecute(List<Object> result) {
        // Runs on the main thread. result is null when params were empty, the sleep was
        // interrupted, the reply was empty or any expected key was missing. A callback given to
        // the raw constructor must handle that null itself.
        this.callback.execute(result);
    }

    @Override
    protected List<Object> doInBackground(Integer... params) {
        if (params != null && params.length > 0) {
            try {
                // The wait comes before the request, so every fetch is delayed at least two
                // seconds; an interrupt here ends the task with null.
                Thread.sleep(2 * 1000);
                String resultJson = HttpUtils.fetchVideoUsers(params[0]);
                LogUtil.logDebugWithPrefix("resultJson=> " + resultJson);
                if (!TextUtils.isEmpty(resultJson)) {
                    final List<Object> result = new ArrayList<Object>();
                    try {
                        JSONObject json = new JSONObject(resultJson);
                        JSONObject vodJson = json.getJSONObject("vod");
                        JSONObject liveJson = json.getJSONObject("live");
                        // Adding at indexes 0 to 3 in this order builds the layout that both
                        // listener constructors read by position. Reordering these lines would
                        // make their casts fail.
                        result.add(0, vodJson.getInt("count"));
                        result.add(1, liveJson.getInt("count"));
                        result.add(2, parseUsers(vodJson.getJSONArray("users")));
                        result.add(3, parseUsers(liveJson.getJSONArray("users")));
                        return result;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 从json数据中解析出一组用户数据
     *
     * @param jsonArray 包含用户信息的JSONArray
     */
    private List<UserItemBean> parseUsers(JSONArray jsonArray) {
        List<UserItemBean> users = new ArrayList<UserItemBean>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                UserItemBean user = UserItemBean.createFromJsonObject(jsonArray
                        .getJSONObject(i));
                // Entries the bean factory rejects are skipped rather than kept as null.
                if (user != null) {
                    users.add(user);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Clearing on a malformed entry makes the caller get an empty list instead of a
            // partial one.
            users.clear();
        }
        return users;
    }
}
