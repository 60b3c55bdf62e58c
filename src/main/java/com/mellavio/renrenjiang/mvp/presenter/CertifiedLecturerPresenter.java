/*
 * Collects a lecturer certification application through setters, validates it in submitApply and
 * sends it as a multipart form through ApplyLicenseMoldel, with this presenter as the upload
 * listener. sendVerifyCode separately posts the phone number to request an SMS code. One instance
 * is kept in a static field, so field values set for one application stay until they are
 * overwritten. setActivity must be called before an upload result arrives, because both upload
 * callbacks post their work to that activity's UI thread.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ApplylicenseBean;
import com.mellavio.renrenjiang.model.bean.PhoneBean;
import com.mellavio.renrenjiang.mvp.iview.CertifiedLecturerView;
import com.mellavio.renrenjiang.mvp.iview.RequestCallbackable;
import com.mellavio.renrenjiang.mvp.model.ApplyLicenseMoldel;
import com.mellavio.renrenjiang.mvp.model.ApplylicenseListenser;
import com.mellavio.renrenjiang.mvp.mvpactivity.ApplyLicenawFinishActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewLecturerCenterActivity;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.IDCardValidate;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.NetContext;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CertifiedLecturerPresenter extends BasePresenter implements ApplylicenseListenser {


    /**
     * Server reply from the latest upload, parsed in onUploadSuccess and then read inside the
     * UI-thread runnable.
     */
    private ApplylicenseBean applyBean;
    private Activity activity;

    /**
     * Created on the first getInstance call; every later call returns this same object whatever
     * view is passed in.
     */
    private static CertifiedLecturerPresenter instance;
    private final ApplyLicenseMoldel model;

    /**
     * The form fields start as empty strings, which submitApply treats as "not filled in". Setters
     * should not pass null, because submitApply calls equals on most of these fields.
     */
    private String roomName = "";
    private String introduction = "";
    private String category = "";
    private String tiktok = "";
    private String realName = "";
    private String wechat = "";
    private String phone = "";
    private String idCardNo = "";
    private String verifyCode = "";
    private String idCardFrontPath = "";

    /**
     * Private so instances come only from getInstance; the view argument is not stored.
     */
    private CertifiedLecturerPresenter(CertifiedLecturerView view) {
        model = new ApplyLicenseMoldel();
    }


    /**
     * Requires exactly 11 digits, a leading 1 and a second digit from 1 to 9, because matches
     * tests the whole string. For example "13812345678" passes, "10812345678" fails on the second
     * digit, and the 10-digit "1381234567" fails on length.
     */
    public boolean isValidPhone(String phone) {
        if(TextUtils.isEmpty(phone)) return false;
        String phoneReg="[1][123456789]\\d{9}";
        return phone.matches(phoneReg);
    }

    /**
     * Checks connectivity first; when offline it only shows a toast and sends nothing. Otherwise
     * it posts {"phone": phone} as JSON.
     */
    public void sendVerifyCode(String phone) {
        if(!SysUtil.isNetworkAvailable(MellavioApplication.getContext())) {
            ToastUtil.showToast("网络出错，请检查网络连接是否正常");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);

        JSONObject jsonObject = new JSONObject(params);
        HttpUtils.enqueueJsonPost(HttpUtils.sendSmsUrl(), jsonObject.toJSONString(), new RequestCallbackable<Object>() {
            @Override
            public void onSuccess(Object object) {
                try {
                    // The success payload is cast to org.json.JSONObject. A different type throws,
                    // and the catch below turns that into error code 5112.
                    PhoneBean bean = PhoneBean.createBeanFromString(((org.json.JSONObject)object).toString());
                    // "ok" is accepted without a message. Any other result shows
                    // code 5111.
                    if(bean.getResult().equals("ok")) {

                    }
                    else {
                        NetContext.showCodedErrorForMessage("验证码发送失败，请重试!", 5111);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure shows the same code, 5112, as a transport failure in
                    // onFailure.
                    NetContext.showCodedErrorForMessage("验证码发送失败，请重试!", 5112);
                }
            }

            @Override
            public void onFailure(Object object) {
                NetContext.showCodedErrorForMessage("验证码发送失败，请重试!", 5112);
            }
        });
    }


    public void setIdCardFrontPath(String idCardFrontPath) {
        this.idCardFrontPath = idCardFrontPath;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTiktok(String tiktok) {
        this.tiktok = tiktok;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    /**
     * Parses the reply on the calling thread, then switches to the UI thread for toasts and
     * navigation. A result of "fail" shows the server's reason and keeps the form open. Any other
     * result closes the form and opens either the lecturer center, on a first application, or the
     * finish screen.
     */
    @Override
    public void onUploadSuccess(String result) {
        Gson gson = new Gson();
        applyBean = gson.fromJson(result,ApplylicenseBean.class);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The constant is written first, so a null result does not throw; it is handled as
                // success.
                if("fail".equals(applyBean.getResult())){
                    ToastUtil.showToast(applyBean.getReason());
                }else{
                    activity.finish();
                    if (applyBean.isFirst_apply()) {
                        // Raises the stored user level to 2 before building the intent, so the
                        // level read back on the next line is the new one.
                        AppContext.setUserLevel(2);
                        Intent intent = new Intent(activity, NewLecturerCenterActivity.class);
                        intent.putExtra("type",1);
                        intent.putExtra("user_level", AppContext.getUserLevel());
                        activity.startActivity(intent);
                    } else {
                        SysUtil.startActivityOf(activity, ApplyLicenawFinishActivity.class);
                    }
                }
            }
        });
    }

    @Override
    public void onUploadError(String result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast("提交失败，请重试");
            }
        });
    }


    public static CertifiedLecturerPresenter getInstance(CertifiedLecturerView view) {
        if(instance == null) {
            instance = new CertifiedLecturerPresenter(view);
        }
        return instance;
    }

    /**
     * Checks fields in a fixed order and stops at the first missing or invalid one, showing a
     * toast and uploading nothing. Parts are added to the builder as each check passes, but the
     * builder is only sent once every check has passed.
     */
    public void submitApply(boolean isChinaIDCard) {
        if(realName.equals("")){
            ToastUtil.showToast("请输入您的真实姓名");
            return;
        }

        MultipartBuilder builder = new MultipartBuilder()
                .type(MultipartBuilder.FORM);

        builder.addFormDataPart("realname", realName);

        // ID number, ID type and ID photo are required and sent only when the strict level is 3 or
        // higher. Below that, this whole block is skipped.
        if(AppContext.getStrictLevel() >= 3) {
            if("".equals(idCardNo)) {
                ToastUtil.showToast("请输入身份证信息");
                return;
            }

            if(isChinaIDCard) {
                String idCheckResult = "";
                // validate returns an empty string for a valid number. Any exception it throws is
                // swallowed, which leaves the result empty, so the number passes this check.
                try {
                    idCheckResult = IDCardValidate.validate(idCardNo);
                }
                catch (Exception ignored) {

                }
                if(!"".equals(idCheckResult)) {
                    ToastUtil.showToast(idCheckResult);
                    return;
                }
                builder.addFormDataPart("idcard_type", "1");
            }
            else {
                // When isChinaIDCard is false, the number is sent as type 2 with no format check.
                builder.addFormDataPart("idcard_type", "2");
            }
            builder.addFormDataPart("idcard_no", idCardNo);


            if("".equals(idCardFrontPath)) {
                ToastUtil.showToast("请上传身份证照片");
                return;
            }
            File portraitFile = new File(idCardFrontPath);
            builder.addFormDataPart("idcard_front", portraitFile.getName(),
                    RequestBody.create(null, portraitFile));
        }

        // roomName must be non-empty but is not added as a form part. It is sent only through
        // updateNicknameDescription after the upload call.
        if(roomName.equals("")){
            ToastUtil.showToast("请填写直播间名称");
            return;
        }


        if(introduction.equals("")){
            ToastUtil.showToast("请填写简介信息");
            return;
        }
        builder.addFormDataPart("reason", introduction);

        // category is checked here and again before subclass, and the same value is sent as both
        // classification and subclass.
        if(category.equals("")){
            ToastUtil.showToast("请填写简介信息");
            return;
        }
        builder.addFormDataPart("classification", category);

        if(wechat.equals("")){
            ToastUtil.showToast("请填写微信号");
            return;
        }
        builder.addFormDataPart("wechat", wechat);


        if(tiktok.equals("")){
            ToastUtil.showToast("请填写抖音号");
            return;
        }
        builder.addFormDataPart("tiktok", tiktok);


        if(phone.equals("")){
            ToastUtil.showToast("请填写您的手机号");
            return;
        }
        if (!isValidPhone(phone)) {
            ToastUtil.showToast("请填写正确的手机号码");
            return;
        }
        builder.addFormDataPart("phone", phone);


        if(verifyCode.equals("")){
            ToastUtil.showToast("请填写您的验证码");
            return;
        }
        builder.addFormDataPart("vcode", verifyCode);


        if(category.equals("")){
            ToastUtil.showToast("请填写您的教学分类");
            return;
        }
        builder.addFormDataPart("subclass", category);


        builder.addFormDataPart("organization","个人");
        // The upload and the nickname/description update are both started here. The second call
        // does not wait for the upload's result.
        model.uploadLicense(builder, this);
        model.updateNicknameDescription(roomName, introduction);

    }

    /**
     * Must be set before submitApply's result comes back, since onUploadSuccess and onUploadError
     * both call runOnUiThread on it.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
