/*
 * Uploads video info in the background and calls the callback only on success. params[0] is an
 * optional video id string. When it is null or empty, the constructor's id is used and params[2]
 * is replaced by null; params[1] is passed on in both cases.
 */
package com.mellavio.renrenjiang.ui.task;

import android.os.AsyncTask;

import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.Toastor;

public class UpdateVideoInfoTask extends AsyncTask<String, Void, Boolean> {
    private Executable<Boolean> callback;
    private int defaultVideoId;

    public UpdateVideoInfoTask(Executable<Boolean> callback, int videoId) {
        this.callback = callback;
        this.defaultVideoId = videoId;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        if (null != params[0] && !params[0].toString().contentEquals("")) {
            // Integer.valueOf throws NumberFormatException on a non-numeric id.
            return HttpUtils.uploadVideo(Integer.valueOf(params[0]), params[1], params[2]);
        }
        return HttpUtils.uploadVideo(defaultVideoId, params[1], null);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Unboxing needs a non-null Boolean here, and a false result never reaches the callback.
        if (result) {
            callback.execute(result);
        } else {
            Toastor.doNothing("update videoInfo error");
        }
    }
}
