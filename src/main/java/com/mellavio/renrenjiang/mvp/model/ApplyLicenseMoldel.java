/*
 * Sends channel and license data for the application flow. uploadLicense posts a caller-built
 * multipart form to the v3 apply URL over OkHttp and passes the raw reply to an
 * ApplylicenseListenser. updateChannelInfo and updateNicknameDescription use Volley to post the
 * nickname and description as form fields to the user-update URL, and updateChannelInfo also
 * starts two image uploads.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class ApplyLicenseMoldel {

    public void uploadLicense(MultipartBuilder builder, final ApplylicenseListenser listener) {

        // The caller must have added at least one part, because OkHttp's MultipartBuilder.build
        // throws IllegalStateException on an empty builder.
        RequestBody requestBody = builder.build();
        HttpUtils.enqueueCall(requestBody, HttpUtils.applyV3Url(), new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // On failure only a log line is written.
                Log.e("ApplyLicenseMoldel","fail");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String str = response.body().string();
                // The whole body is handed over as an unparsed string.
                listener.onUploadSuccess(str);
            }
        });
    }

    /**
     * Starts three independent asynchronous requests with no ordering between them: the text
     * fields, then uploads of pathUrl and of pathFile. Their success callbacks are empty, and only
     * a failed text update shows a toast.
     */
    public void updateChannelInfo(String name,String intro,String pathFile, String pathUrl){
        HttpUtils.enqueuePostVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.updateUserUrl(), new Executable<String>() {
            @Override
            public void execute(String urlParser) {

            }
        }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError volleyError) {
                Toastor.showShort("修改信息失败");
            }
        }, "user[nickname]", name, "user[description]", intro);

        // The boolean is false for pathUrl and true for pathFile, and the two upload calls differ
        // only in that flag and the path.
        HttpUtils.uploadAvatarOrBackground(new Executable<String>() {
            @Override
            public void execute(String urlParser) {

            }
        }, pathUrl, false);

        HttpUtils.uploadAvatarOrBackground(new Executable<String>() {
            @Override
            public void execute(String urlParser) {

            }
        }, pathFile, true);
    }
    public void updateNicknameDescription(String nickname,String description){
        HttpUtils.enqueuePostVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.updateUserUrl(), new Executable<String>() {
            @Override
            public void execute(String urlParser) {

            }
        }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError volleyError) {
                Toastor.showShort("修改信息失败");
            }
        }, "user[nickname]", nickname, "user[description]", description);
    }
}
