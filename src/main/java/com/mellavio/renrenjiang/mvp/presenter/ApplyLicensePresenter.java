/*
 * Collects a live-channel license application field by field, validates it and uploads it. The
 * view fills the private fields through the setters and handlePhotoResult. submitApplication then
 * checks them in a fixed order and stops at the first failure with a toast, writing each accepted
 * value into two multipart forms: one for a person and one for an organization. Only the form that
 * matches isPersonal is sent through ApplyLicenseMoldel, which reports back through
 * onUploadSuccess. The channel name, introduction and two photo paths go out in a separate
 * updateChannelInfo call. sendVerifyCode asks BindPhoneModelImpl for a verification code, with
 * this presenter as listener.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ApplylicenseBean;
import com.mellavio.renrenjiang.mvp.iview.ApplyLicenseView;
import com.mellavio.renrenjiang.mvp.listener.OnBindPhoneListener;
import com.mellavio.renrenjiang.mvp.model.ApplyLicenseMoldel;
import com.mellavio.renrenjiang.mvp.model.ApplylicenseListenser;
import com.mellavio.renrenjiang.mvp.model.BindPhoneModelImpl;
import com.mellavio.renrenjiang.mvp.model.IBindPhoneModel;
import com.mellavio.renrenjiang.utils.IDCardValidate;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;

import java.io.File;

public class ApplyLicensePresenter extends BasePresenter implements OnBindPhoneListener, ApplylicenseListenser {

    /**
     * Setters must not be given null for realName, organizationName, businessLicenseNo,
     * businessLicensePath, liveRoomName, introduction, wechat, phone or verifyCode, because
     * submitApplication checks each of these by calling equals on the field.
     */
    private String realName = "";
    private String organizationName = "";
    private String businessLicenseNo = "";
    private String businessLicensePath = "";
    private String idCardNo = "";
    private String idCardFrontPath = "";
    private String idCardBackPath = "";
    private String scenePhotoPath = "";
    private String coverPhotoPath = "";
    private String liveRoomName = "";
    private String introduction = "";
    private String wechat = "";
    private String phone = "";
    private String verifyCode = "";
    private IBindPhoneModel bindPhoneModel;//发送验证码相关
    private final ApplyLicenseMoldel applyModel;//网络请求相关

    private ApplyLicenseView view;
    /**
     * Both builders are recreated at the start of every submitApplication call, so parts from an
     * earlier aborted attempt never carry over.
     */
    private MultipartBuilder orgFormBuilder;
    private MultipartBuilder personalFormBuilder;
    /**
     * Starts as an empty ApplylicenseBean and is replaced by the parsed server reply in
     * onUploadSuccess.
     */
    private ApplylicenseBean result;
    /**
     * Holds IDCardValidate's message for the last checked number; it keeps its old value if
     * validate throws.
     */
    private String idCardError;
    /**
     * Chooses which validation branch runs and which form is uploaded; the default is personal.
     */
    private boolean isPersonal=true;

    public ApplyLicensePresenter(ApplyLicenseView view) {
        this.view = view;
        bindPhoneModel = new BindPhoneModelImpl();
        applyModel = new ApplyLicenseMoldel();
        result=new ApplylicenseBean();
    }

    public static ApplyLicensePresenter newInstance(ApplyLicenseView view) {
        return new ApplyLicensePresenter(view);
    }


    public boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        } else {
            // Accepts exactly 11 digits that start with 1 and whose second digit is not 0. For
            // example, "13812345678" passes, while "10812345678" and "1381234567" fail.
            return phone.matches("[1][123456789]\\d{9}");
        }
    }

    /** 请求发送验证码 */
    public void sendVerifyCode(String phone) {
        // Without a network connection no request is made and only a toast is shown.
        boolean isNetWork = SysUtil.hasNetwork(MellavioApplication.getContext());
        if (!isNetWork) {
           Toastor.showShort("网络出错，请检查网络连接是否正常");
            return;
        }
        bindPhoneModel.verifyPhone(this, phone); // 发送验证码
    }


    public void setIdCardFrontPath(String idCardFrontPath) {
        this.idCardFrontPath = idCardFrontPath;
    }


    public void setIdCardBackPath(String idCardBackPath) {
        this.idCardBackPath = idCardBackPath;
    }


    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }


    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }


    public void setScenePhotoPath(String scenePhotoPath) {
        this.scenePhotoPath = scenePhotoPath;
    }


    public void setBusinessLicenseNo(String businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo;
    }


    public void setBusinessLicensePath(String businessLicensePath) {
        this.businessLicensePath = businessLicensePath;
    }


    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }


    public void setRealName(String realName) {
        this.realName = realName;
    }


    public void setPhone(String phone) {
        this.phone = phone;
    }


    public void setCoverPhotoPath(String coverPhotoPath) {
        this.coverPhotoPath = coverPhotoPath;
    }


    public void setLiveRoomName(String liveRoomName) {
        this.liveRoomName = liveRoomName;
    }


    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }
    public void setPersonal(boolean personal) {
        isPersonal = personal;
    }

    @Override
    public void onUploadSuccess(String response) {
        // Gson maps the raw JSON reply onto ApplylicenseBean; the parsed object is kept in result
        // and shown at once.
        result=new Gson().fromJson(response, ApplylicenseBean.class);
        view.showLicense(result);
    }

    public boolean isPersonal() {
        return isPersonal;
    }

    public void submitApplication() {
        orgFormBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);
        personalFormBuilder = new MultipartBuilder().type(MultipartBuilder.FORM);
        // Checks run in form order and each one returns on the first problem, so a failed submit
        // can leave the builders partly filled; nothing is sent in that case.
        if (realName.equals("")) {
            ToastUtil.showToast("请输入您的真实姓名");
            return;
        }

        orgFormBuilder.addFormDataPart("realname", realName);
        personalFormBuilder.addFormDataPart("realname", realName);

        if (isPersonal) {
            // A license status of 1 from the view makes the identity documents mandatory. With any
            // other status, the personal form carries only the shared fields and the fixed
            // organization value.
            if (view.getLicenseStatus() == 1) {
                if ("".equals(idCardNo)) {
                    ToastUtil.showToast("请输入身份证信息");
                    return;
                }
                try {
                    idCardError = IDCardValidate.validate(idCardNo);
                } catch (Exception e) {

                }
                // Any non-empty result from IDCardValidate is shown as the toast text and stops
                // submission.
                if (!"".equals(idCardError)) {
                    ToastUtil.showToast(idCardError);
                    return;
                }
                personalFormBuilder.addFormDataPart("idcard_no", idCardNo);//身份证
                // The number is added before the photos are checked. The check requires both
                // paths, and each file is attached under its own file name with no media type.
                if ("".equals(idCardFrontPath) || "".equals(idCardBackPath)) {
                    ToastUtil.showToast("请上传身份证照片");
                    return;
                }
                File icf=new File(idCardFrontPath);
                personalFormBuilder.addFormDataPart("idcard_front",icf.getName(),RequestBody.create(null,icf));
                File icb=new File(idCardBackPath);
                personalFormBuilder.addFormDataPart("idcard_back",icb.getName(),RequestBody.create(null,icb));

            }
            // The personal form always sends a fixed organization value instead of
            // organizationName.
            personalFormBuilder.addFormDataPart("organization","个人");

        } else {
            if (organizationName.equals("")) {
                ToastUtil.showToast("请输入机构名称");
                return;
            }
            orgFormBuilder.addFormDataPart("organization", organizationName);
            // For an organization, status 1 requires a business license number and a license
            // image.
            if (view.getLicenseStatus() == 1) {
                if (businessLicenseNo.equals("")) {
                    ToastUtil.showToast("请输入营业机构代码");
                    return;
                }

                orgFormBuilder.addFormDataPart("business_license_no", businessLicenseNo);
                if (businessLicensePath.equals("")) {
                    ToastUtil.showToast("请上传营业执照");
                    return;
                } else {
                    File file = new File(businessLicensePath);
                    orgFormBuilder.addFormDataPart("business_license", file.getName(), RequestBody.create(null, file));//营业执照
                }
            }
        }


        if (liveRoomName.equals("")) {
            ToastUtil.showToast("请填写直播间名称");
            return;
        }
        if (liveRoomName.equals("")) {
            ToastUtil.showToast("请填写直播间名称");
            return;
        }
        if (introduction.equals("")) {
            ToastUtil.showToast("请填写简介信息");
            return;
        }

        // The introduction goes into both forms as reason and is also passed to updateChannelInfo.
        orgFormBuilder.addFormDataPart("reason", introduction);
        personalFormBuilder.addFormDataPart("reason", introduction);
        if (wechat.equals("")){
            ToastUtil.showToast("请填写微信信息");
            return;
        }
        if (wechat.equals("")){
            ToastUtil.showToast("请填写您的微信号");
            return;
        }
        orgFormBuilder.addFormDataPart("wechat", wechat);
        personalFormBuilder.addFormDataPart("wechat", wechat);
        // An empty phone and a malformed phone get different toasts; only a number that passes
        // isValidPhone is added.
        if (phone.equals("")) {
            ToastUtil.showToast("请填写您的手机号");
            return;
        } else if (!isValidPhone(phone)) {
            ToastUtil.showToast("请填写正确的手机号码");
            return;
        }
        orgFormBuilder.addFormDataPart("phone",phone);
        personalFormBuilder.addFormDataPart("phone",phone);
        Log.e("phone", phone);
        if (verifyCode.equals("")) {
            ToastUtil.showToast("请填写您的验证码");
            return;
        }
        orgFormBuilder.addFormDataPart("vcode", verifyCode);
        personalFormBuilder.addFormDataPart("vcode", verifyCode);
        // Exactly one form is uploaded; the other is built and discarded.
        if (isPersonal){
            applyModel.uploadLicense(personalFormBuilder,this);
        }else {
            applyModel.uploadLicense(orgFormBuilder, this);
        }
        // updateChannelInfo is called right after the upload is started, without waiting for its
        // reply. scenePhotoPath and coverPhotoPath are passed as stored, with no emptiness check.
        applyModel.updateChannelInfo(liveRoomName ,introduction,scenePhotoPath,coverPhotoPath);
    }

    @Override
    public void onBindMessage(String msg) {

    }

    @Override
    public void onUploadError(String error) {

    }

    @Override
    public void onBindStart() {

    }

    @Override
    public void onBindReset() {

    }

    @Override
    public void onBindIdle() {

    }

    @Override
    public void onBindSuccess() {

    }

    @Override
    public void onBindFinished(String msg) {

    }

    @Override
    public void onBindProgress() {

    }

    /**
     * Maps each request code to the path field it fills: 12296 business license, 12297 ID card
     * front, 12304 ID card back, 12305 scene photo, 12306 cover photo. The path comes from the
     * "photoPath" extra and is passed to showLicenseError only when non-empty. Other codes and a
     * null data intent are ignored.
     */
    public void handlePhotoResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 12296:
                if (data != null) {
                    String photoPath = data.getStringExtra("photoPath");
                    this.businessLicensePath =photoPath;
                    if (!TextUtils.isEmpty(photoPath))
                    view.showLicenseError(photoPath, requestCode);
                }
                break;
            case 12297:
                if (data != null) {
                    String photoPath = data.getStringExtra("photoPath");
                    this.idCardFrontPath=photoPath;
                    if (!TextUtils.isEmpty(photoPath))
                    view.showLicenseError(photoPath, requestCode);
                }
                break;
            case 12304:
                if (data != null) {
                    String photoPath = data.getStringExtra("photoPath");
                    this.idCardBackPath=photoPath;

                    if (!TextUtils.isEmpty(photoPath))
                    view.showLicenseError(photoPath, requestCode);
                }
                break;
            case 12305:
                if (data != null) {
                    String photoPath = data.getStringExtra("photoPath");
                    this.scenePhotoPath=photoPath;

                    if (!TextUtils.isEmpty(photoPath))
                    view.showLicenseError(photoPath, requestCode);
                }
                break;
            case 12306:
                if (data != null) {
                    String photoPath = data.getStringExtra("photoPath");
                    this.coverPhotoPath =photoPath;
                    if (!TextUtils.isEmpty(photoPath)) {
                        view.showLicenseError(photoPath, requestCode);
                    }
                }
                break;
        }
    }
}
