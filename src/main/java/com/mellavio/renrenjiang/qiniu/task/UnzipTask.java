/*
 * Copies a named asset into the app's external "assets" directory on AsyncTask's background thread
 * and reports the start and the result to a callback. The callback is held weakly, so each step
 * first checks that it is still reachable and skips its work when it is not.
 */
package com.mellavio.renrenjiang.qiniu.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.mellavio.renrenjiang.qiniu.FileUtils;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class UnzipTask extends AsyncTask<String, Void, Boolean> {
    private WeakReference<IUnzipViewCallback> callbackRef;

    public UnzipTask(IUnzipViewCallback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    protected Boolean doInBackground(String... strvalue) {
        try {
            IUnzipViewCallback callback = callbackRef.get();
            // Without a reachable callback there is no Context to work with, so the task ends with
            // false.
            if (callback == null) {
                return false;
            }
            String newFileName = strvalue[0];
            Context context = callback.getContext();
            // copyEffectAssets runs on a separate thread that is never awaited, so it may still be
            // running when onPostExecute reports the result.
            new Thread(()->FileUtils.copyEffectAssets(context)).start();
            File dir = callback.getContext().getExternalFilesDir("assets");
            // An empty name, no external files dir, or deleteDir returning false for
            // dir/newFileName each end the task with false before any copying starts.
            if (TextUtils.isEmpty(newFileName) || dir == null || !dir.exists() ||
                    !FileUtils.deleteDir(new File(dir, newFileName))) {
                return false;
            }
            FileUtils.copyAssets(callback.getContext().getAssets(), newFileName, dir.getAbsolutePath());
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        IUnzipViewCallback callback = callbackRef.get();
        if (callback == null) {
            return;
        }
        callback.onUnzipFinished(aBoolean);
    }

    @Override
    protected void onPreExecute() {
        IUnzipViewCallback callback = callbackRef.get();
        if (callback == null) {
            return;
        }
        callback.onUnzipStarted();
        super.onPreExecute();
    }

    public interface IUnzipViewCallback {
        void onUnzipStarted();

        void onUnzipFinished(boolean result);

        Context getContext();
    }
}
