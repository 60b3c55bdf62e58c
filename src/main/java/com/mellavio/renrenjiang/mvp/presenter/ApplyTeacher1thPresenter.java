package com.mellavio.renrenjiang.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.mellavio.renrenjiang.mvp.iview.ApplyTeacher1thStepView;
import com.mellavio.renrenjiang.mvp.listener.OnApply1thListener;
import com.mellavio.renrenjiang.mvp.listener.OnBindPhoneListener;
import com.mellavio.renrenjiang.mvp.model.Apply1thModelImpl;
import com.mellavio.renrenjiang.mvp.model.BindPhoneModelImpl;
import com.mellavio.renrenjiang.mvp.model.IApply1thModel;
import com.mellavio.renrenjiang.mvp.model.IBindPhoneModel;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * First step of the lecturer application: the applicant's identity (or organization) papers and
 * a verified phone. The form is submitted first; once the server stores it, the phone is bound with
 * the SMS code, and then the screen moves on to the second step.
 *
 * The view's callbacks are used for what the screen does in them: showLoading starts the resend
 * countdown, clearInputs shows the loading overlay and showPhotoPicker hides it, showSubmitProgress
 * binds the phone, showValidationError opens step two, showNextStep closes the form, and
 * showPhoneNumber / showIdNumber / showRealName show the picked ID front, ID back and organization
 * certificate.
 */
public class ApplyTeacher1thPresenter extends BasePresenter<ApplyTeacher1thStepView> implements OnApply1thListener {

    private static final int REQUEST_ID_FRONT = 196625;
    private static final int REQUEST_ID_BACK = 196626;
    private static final int REQUEST_ORGANIZATION = 196627;
    private static final int REQUEST_STEP_TWO = 12295;

    private final IApply1thModel applyModel = new Apply1thModelImpl();
    private final IBindPhoneModel phoneModel = new BindPhoneModelImpl();
    /**
     * Picked photo paths, sent with the form under the server's field names.
     */
    private final Map<String, String> photoPaths = new HashMap<>();

    public ApplyTeacher1thPresenter(ApplyTeacher1thStepView view) {
        attachView(view);
    }

    public static ApplyTeacher1thPresenter create(ApplyTeacher1thStepView view) {
        return new ApplyTeacher1thPresenter(view);
    }

    public void sendVerifyCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        phoneModel.verifyPhone(phoneListener, phone);
    }

    public void bindPhone(String phone, String verifyCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        phoneModel.bindPhone(phoneListener, params, verifyCode);
    }

    public void submitApplication(Map<String, String> params) {
        params.putAll(photoPaths);
        ApplyTeacher1thStepView view = getView();
        if (view != null) {
            view.clearInputs();
        }
        applyModel.submitApplyStep1(params, this);
    }

    /**
     * Photo picks are kept by slot and shown; an OK from step two closes this step too.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ApplyTeacher1thStepView view = getView();
        if (view == null) {
            return;
        }
        if (requestCode == REQUEST_STEP_TWO) {
            if (resultCode == Activity.RESULT_OK) {
                view.showNextStep();
            }
            return;
        }
        if (resultCode != PhotoSelectActivity.RESULT_PHOTO || data == null) {
            return;
        }
        String path = data.getStringExtra("photoPath");
        switch (requestCode) {
            case REQUEST_ID_FRONT:
                photoPaths.put("user_proposal[idcard_front]", path);
                view.showPhoneNumber(path);
                break;
            case REQUEST_ID_BACK:
                photoPaths.put("user_proposal[idcard_back]", path);
                view.showIdNumber(path);
                break;
            case REQUEST_ORGANIZATION:
                photoPaths.put("user_proposal[business_license]", path);
                view.showRealName(path);
                break;
            default:
                break;
        }
    }

    private void fail(String message) {
        ApplyTeacher1thStepView view = getView();
        if (view != null) {
            view.showPhotoPicker();
        }
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(message);
        }
    }

    @Override
    public void onRealnameError(String message) {
        fail("请输入真实姓名");
    }

    @Override
    public void onIdcardError(String message) {
        fail("请输入正确的身份证号");
    }

    @Override
    public void onIdcardFrontError(String message) {
        fail("请上传身份证正面照");
    }

    @Override
    public void onIdcardBackError(String message) {
        fail("请上传身份证反面照");
    }

    @Override
    public void onBusinessLicenseNoError(String message) {
        fail("请输入营业执照号");
    }

    @Override
    public void onBusinessLicenseImageError(String message) {
        fail("请上传营业执照");
    }

    @Override
    public void onWechatError(String message) {
        fail("请输入微信号");
    }

    @Override
    public void onPhoneError(String message) {
        fail("请输入手机号");
    }

    @Override
    public void onRequestFailed(String message) {
        fail(message);
    }

    /**
     * The form is stored: the overlay goes away and the phone is bound next.
     */
    @Override
    public void onRequestSuccess(String message) {
        ApplyTeacher1thStepView view = getView();
        if (view != null) {
            view.showPhotoPicker();
            view.showSubmitProgress();
        }
    }

    /**
     * Answers of the SMS-code and bind requests: BindPhoneModelImpl reports a sent code with
     * onBindStart, a bound phone with onBindProgress and any failure with onBindMessage.
     */
    private final OnBindPhoneListener phoneListener = new OnBindPhoneListener() {
        @Override
        public void onBindStart() {
            ApplyTeacher1thStepView view = getView();
            if (view != null) {
                view.showLoading();
            }
        }

        @Override
        public void onBindProgress() {
            ApplyTeacher1thStepView view = getView();
            if (view != null) {
                view.showValidationError();
            }
        }

        @Override
        public void onBindMessage(String message) {
            ToastUtil.showToast(TextUtils.isEmpty(message) ? "验证码发送失败，请重试!" : message);
        }

        @Override
        public void onBindIdle() {
        }

        @Override
        public void onBindFinished(String result) {
        }

        @Override
        public void onBindSuccess() {
        }

        @Override
        public void onBindReset() {
        }
    };
}
