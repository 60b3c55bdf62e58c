/*
 * Posts a multipart form for an activity in the background. It goes to the URL of an existing
 * activity when byId is set, or to the creation URL otherwise. startCallback gets true on the main
 * thread before the request. postCallback then gets the server reply, or null when the first
 * builder is null.
 */
package com.mellavio.renrenjiang.ui.task;

import android.os.AsyncTask;

import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.squareup.okhttp.MultipartBuilder;

public class UpdateActivityInfoTask extends AsyncTask<MultipartBuilder, Void, String> {
    private static final String TAG = UpdateActivityInfoTask.class.getSimpleName();
    private Executable<Boolean> startCallback = null;
    private Executable<String> postCallback = null;
    private long activityId = -1;
    private boolean byId = false;

    public UpdateActivityInfoTask(Executable<Boolean> startCallback, Executable<String> postCallback, long activityId, boolean byId) {
        this.startCallback = startCallback;
        this.postCallback = postCallback;
        this.activityId = activityId;
        this.byId = byId;
    }

    @Override
    protected String doInBackground(MultipartBuilder... builders) {
        // Only the first builder is sent; any others are ignored.
        if (builders[0] != null) {
            if (byId)
                return HttpUtils.postMultipart(HttpUtils.activityBaseUrl(activityId), builders[0]);
            else
                //创建活动
                return HttpUtils.postMultipart(HttpUtils.activitiesUrl(), builders[0]);
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        startCallback.execute(true);
    }

    @Override
    protected void onPostExecute(String result) {
        postCallback.execute(result);
    }
}
