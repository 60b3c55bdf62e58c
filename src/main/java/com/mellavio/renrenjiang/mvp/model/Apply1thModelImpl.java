/*
 * Validates the first-step application form from a map of form fields and, when every check
 * passes, posts it as a multipart form to the apply-users URL. Checks run in a fixed order and
 * stop at the first failure, which goes to the matching OnApply1thListener error method.
 * AppContext.getStrictLevel() decides how much identity proof is demanded: at level 1 or above, an
 * individual must give an ID number and both ID photos, and an organization a license number and a
 * license photo. Network results are posted to the main thread before they reach the listener.
 */
package com.mellavio.renrenjiang.mvp.model;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mellavio.renrenjiang.mvp.listener.OnApply1thListener;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RegexUtils;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.NetContext;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Apply1thModelImpl implements IApply1thModel {
    @Override
    public void submitApplyStep1(Map<String, String> params, final OnApply1thListener listener) {
        // A null or empty map returns without calling the listener at all.
        if (null == params || params.isEmpty()) {
            return;
        }
        String inputRealname = params.get("user_proposal[realname]");
        String inputWechat = params.get("user_proposal[wechat]");
        String inputPhone = params.get("user_proposal[phone]");
        String inputOrganization = params.get("user_proposal[organization]");

        String inputIdcard = params.get("user_proposal[idcard_no]");
        String inputBusinessLicense = params.get("user_proposal[business_license_no]");
        String inputIdcardFrontPath = params.get("user_proposal[idcard_front]");
        String inputIdcardBackPath = params.get("user_proposal[idcard_back]");
        String inputBusinessLicensePath = params.get("user_proposal[business_license]");

        // Boolean.parseBoolean yields true only for "true" in any letter case. A missing key gives
        // null and so false, and the form is then treated as coming from an individual.
        String isOrganization = params.get("isOrganization");
        boolean isUserOrganization = Boolean.parseBoolean(isOrganization);

        // Parts are added as checks pass. An early return drops the half-built form, so nothing is
        // sent.
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);

        if (TextUtils.isEmpty(inputRealname)) {
            listener.onRealnameError("");
            return;
        }

        // Below strict level 1 the ID and license fields are neither checked nor sent, even when
        // the map holds them.
        if (AppContext.getStrictLevel() >= 1) {
            if (!isUserOrganization) {
                // RegexUtils.isIdCard decides the format, and an empty value is rejected before it
                // is consulted.
                if (TextUtils.isEmpty(inputIdcard) || !RegexUtils.isIdCard(inputIdcard)) {
                    listener.onIdcardError("");
                    return;
                }
                builder.addFormDataPart("user_proposal[idcard_no]", inputIdcard);

                if (TextUtils.isEmpty(inputIdcardFrontPath)) {
                    listener.onIdcardFrontError("");
                    return;
                }

                try {
                    File f = new File(inputIdcardFrontPath);
                    // The file part has no media type and uses the file's own name as its
                    // filename. new File does not check that the path exists.
                    builder.addFormDataPart("user_proposal[idcard_front]", f.getName(), RequestBody.create(null, f));
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onIdcardFrontError("");
                    return;
                }

                if (TextUtils.isEmpty(inputIdcardBackPath)) {
                    listener.onIdcardBackError("");
                    return;
                }

                try {
                    File f = new File(inputIdcardBackPath);
                    builder.addFormDataPart("user_proposal[idcard_back]", f.getName(), RequestBody.create(null, f));
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onIdcardBackError("");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(inputBusinessLicense)) {
                    listener.onBusinessLicenseNoError("");
                    return;
                }
                builder.addFormDataPart("user_proposal[business_license_no]", inputBusinessLicense);

                if (TextUtils.isEmpty(inputBusinessLicensePath)) {
                    listener.onBusinessLicenseImageError("");
                    return;
                }

                try {
                    File f = new File(inputBusinessLicensePath);
                    builder.addFormDataPart("user_proposal[business_license]", f.getName(), RequestBody.create(null, f));
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onBusinessLicenseNoError("");
                    return;
                }
            }
        }


        // WeChat and phone are checked after the identity proof, so a missing ID photo is reported
        // before a missing phone number.
        if (TextUtils.isEmpty(inputWechat)) {
            listener.onWechatError("");
            return;
        }
        if (TextUtils.isEmpty(inputPhone)) {
            listener.onPhoneError("");
            return;
        }

        // Without an organization value, the form sends this fixed default in its place.
        String organization = "个人";
        if (!TextUtils.isEmpty(inputOrganization)) {
            organization = inputOrganization;
        }

        builder.addFormDataPart("user_proposal[realname]", inputRealname);
        builder.addFormDataPart("user_proposal[wechat]", inputWechat);
        builder.addFormDataPart("user_proposal[phone]", inputPhone);
        builder.addFormDataPart("user_proposal[organization]", organization);
        // Every submission is tagged type=store.
        builder.addFormDataPart("type", "store");

        final RequestBody requestBody = builder.build();

        try {
            Callback callback = new Callback() {
                @Override
                public void onFailure(final Request request, final IOException e) {
                    try {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // The message passed here is the IOException message, or a
                                // generic network error when it has none.
                                listener.onRequestFailed(TextUtils.isEmpty(e.getMessage()) ? "请求错误，请检查网络环境" : e.getMessage());
                            }
                        });
                        e.printStackTrace();
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // The body is read here, on OkHttp's callback thread, before posting, which
                    // keeps the blocking read off the main thread.
                    final String responseText = response.body().string();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(responseText)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(responseText);
                                    // Success needs a "result" key whose value is exactly "ok".
                                    if (jsonObject.has("result") && jsonObject.getString("result").equals("ok")) {
                                        listener.onRequestSuccess("提交成功");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A body that is not valid JSON is reported with code 4110,
                                    // and an empty body with 4111.
                                    listener.onRequestFailed(NetContext.showCodedErrorForMessage("请求错误，请检查网络环境", 4110));
                                }
                            } else {
                                listener.onRequestFailed(NetContext.showCodedErrorForMessage("请求错误，请检查网络环境", 4111));
                            }
                        }
                    });
                }
            };

            // Errors thrown while enqueuing are only printed, and the listener is not told.
            HttpUtils.enqueueCall(requestBody, HttpUtils.applyUsersUrl(), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
