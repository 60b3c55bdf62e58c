/*
 * Validates the second-step channel application (name, description, category, background image and
 * phone) and sends it as a multipart form to the user-update URL with apply=yes. Checks run in
 * order and stop at the first failure, passing a readable message to OnApply2thListener. Network
 * results reach the listener through the Handler given to the constructor, not directly from
 * OkHttp's thread.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.os.Handler;
import android.text.TextUtils;

import com.mellavio.renrenjiang.mvp.listener.OnApply2thListener;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.net.NetContext;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class Apply2thModelImpl implements IApply2thModel {
    /**
     * Thread on which network results reach the listener. When it is null those results are never
     * delivered, though validation errors still are, since they are called directly.
     */
    private Handler handler;

    public Apply2thModelImpl(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void submitApplyStep2(Map<String, String> params, final OnApply2thListener listener) {
        // params must not be null, because get is called on it directly.
        String nickname = params.get("nickname");
        String description = params.get("description");
        String channelId = params.get("channel_id");
        String phone = params.get("phone");
        String backgroundFile = params.get("background_file");
        String backgroundUrl = params.get("background_url");

        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);

        if (TextUtils.isEmpty(nickname)) {
            listener.onNicknameError("频道名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(description)) {
            listener.onDescriptionError("频道简介不能为空");
            return;
        }
        // Length counts UTF-16 units, so 15 Chinese characters pass and 14 fail.
        if (description.length() < 15) {
            listener.onDescriptionError("频道简介不能低于15个字符");
            return;
        }
        // A negative id such as "-1" counts as no category chosen. A non-numeric id such as "abc"
        // is not rejected: it is replaced by "0" and sent.
        try {
            if (TextUtils.isEmpty(channelId)) {
                listener.onChannelError("请选择频道分类");
                return;
            }
            if (Integer.parseInt(channelId) < 0) {
                listener.onChannelError("请选择频道分类");
                return;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            channelId = "0";
        }

        // A local file wins over a URL and is uploaded as a file part. When only backgroundUrl is
        // set, the check passes but no background part is added to the form.
        if (!TextUtils.isEmpty(backgroundFile)) {
            File backFile = new File(backgroundFile);
            builder.addFormDataPart("user[background_file]", backFile.getName(), RequestBody.create(null, backFile));
        } else if (TextUtils.isEmpty(backgroundUrl)) {
            listener.onBackgroundError("请上传背景图片");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            listener.onPhoneError("您的手机有误，请重新验证");
            return;
        }

        builder.addFormDataPart("user[nickname]", nickname);
        builder.addFormDataPart("user[description]", description);
        builder.addFormDataPart("user[channel_id]", channelId);
        builder.addFormDataPart("user[phone]", phone);
        builder.addFormDataPart("apply", "yes");

        final RequestBody requestBody = builder.build();

        Callback callback = new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {

                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Because of the finally block, a failure calls onRequestFailed twice:
                            // first with the IOException message, then with coded message 4112.
                            try {
                                e.printStackTrace();
                                listener.onRequestFailed(TextUtils.isEmpty(e.getMessage()) ? "请求错误，请检查网络环境" : e.getMessage());
                            } catch (Exception exp) {
                                exp.printStackTrace();
                            } finally {
                                listener.onRequestFailed(NetContext.showCodedErrorForMessage("请求错误，请检查网络环境", 4112));
                            }
                        }
                    });
                }
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The body is read inside the posted runnable, so on the handler's
                                // thread. An empty body produces no listener call.
                                String responseText = response.body().string();
                                if (!TextUtils.isEmpty(responseText)) {
                                    listener.onRequestSuccess(responseText);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                listener.onRequestFailed(NetContext.showCodedErrorForMessage("请求错误，请检查网络环境", 4112));
                            }
                        }
                    });
                }
            }
        };
        HttpUtils.enqueueCall(requestBody, HttpUtils.updateUserV2Url(), callback);
    }
}
