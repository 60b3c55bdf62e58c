/*
 * Runs the profile editing screen. It takes field edits returned from child screens as Intent
 * extras, shows them in FillInUserInfoProgressView and copies them into UserModelImpl. Saves go
 * through UserModelImpl, and the result comes back through the OnFillInUserInfoListener callbacks
 * as RESULT_OK or RESULT_ERROR_CLIENT on the view.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.mellavio.renrenjiang.mvp.iview.FillInUserInfoProgressView;
import com.mellavio.renrenjiang.mvp.listener.OnFillInUserInfoListener;
import com.mellavio.renrenjiang.mvp.model.UserModelImpl;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.constant.AppConstants;

public class FillInUserInfoPresenter extends BasePresenter<FillInUserInfoProgressView<UserModelImpl>> implements OnFillInUserInfoListener {
    private UserModelImpl userModel;
    private FillInUserInfoProgressView progressView;
    
    public FillInUserInfoPresenter(FillInUserInfoProgressView view) {
        attachView(view);
        progressView = (FillInUserInfoProgressView) getView();
        userModel = new UserModelImpl();
    }

    @Override
    public void onUserInfoLoaded(UserModelImpl model) {

    }
    
    @Override
    public void onBackgroundRefresh(String imageUrl) {
        progressView.showBirthdayField();
    }
    
    /**
     * An empty or null description sends no request and shows the completion dialog instead.
     */
    public void submitEdit(String description) {
        if (!TextUtils.isEmpty(description)) {
            progressView.showLoadingView();
            userModel.fillInUserInfo(description, this);
        } else {
            progressView.showCompleteDialog();
        }
    }

    /**
     * Reports RESULT_OK before reading the extras. The cardTitle extra picks which field is
     * copied: the name-and-identity title sets both nickname and career, and the others set
     * description, phone or link. A non-empty title also updates the header and the save control.
     * A null title stops after the result report.
     */
    public void applyEditResult(Intent data) {
        progressView.onRequestResult(AppConstants.REQUEST_RESULT.RESULT_OK);
        
        if (data != null) {
            String cardTitle = data.getStringExtra("cardTitle");
            String cardUserName = data.getStringExtra("cardUserName");
            String cardUserDescription = data.getStringExtra("cardUserDescription");
            String cardUserCareer = data.getStringExtra("cardUserCareer");
            String cardUserPhone = data.getStringExtra("cardUserPhone");
            String cardUserLink = data.getStringExtra("cardUserLink");
            
            if (!TextUtils.isEmpty(cardTitle)) {
                progressView.setTitle(cardTitle);
                progressView.showFieldError("保存", true);
            }
            if (cardTitle == null) return;
            if (cardTitle.equals("编辑名称身份")) {
                progressView.setSaveEnabled(true);
                progressView.showEmailError(cardUserName);
                userModel.setNickname(cardUserName);
            }
            if (cardTitle.equals("编辑名称身份")) {
                progressView.setSaveEnabled(true);
                progressView.showAddressError(cardUserCareer);
                userModel.setCareer(cardUserCareer);
            }
            
            if (cardTitle.equals("编辑自我介绍")) {
                progressView.setGenderEnabled(true);
                progressView.showNicknameError(cardUserDescription);
                userModel.setDescription(cardUserDescription);
            }
            
            if (cardTitle.equals("编辑手机号")) {
                progressView.showFieldError("保存", false);
                progressView.setNameEnabled(true);
                progressView.showPhoneError(cardUserPhone);
                userModel.setPhone(cardUserPhone);
            }
            
            if (cardTitle.equals("编辑外部链接")) {
                progressView.setBirthdayEnabled(true);
                progressView.showSuccessMessage(cardUserLink);
                userModel.setOther_link(cardUserLink);
            }
            
        }
    }

    @Override
    public void onUpdateSuccess(String successMsg) {
        Logger.d("successMsg=> " + successMsg);
        progressView.onRequestResult(AppConstants.REQUEST_RESULT.RESULT_OK);
    }

    @Override
    public void onUpdateFailed(String errMsg) {
        progressView.onRequestResult(AppConstants.REQUEST_RESULT.RESULT_ERROR_CLIENT);
        Logger.d("onPostError=> " + errMsg);
    }

    @Override
    public void onUpdateFinished(String showMessage) {

    }

    /**
     * Takes alternating key and value strings, such as ("nickname", "Bob"): length 2 is even and
     * "Bob" is not empty, so the save is sent. Only the first value is checked for emptiness. A
     * null or odd-length argument throws IllegalArgumentException after the loading view is
     * already shown.
     */
    public void updateUserInfo(String... info){
        progressView.showLoadingView();

        if (info != null && info.length % 2 == 0) {
            if (!TextUtils.isEmpty(info[1])) {
                userModel.saveUserInfo(HttpUtils.usersUpdateShower(), this, info);
            } else {
                progressView.showCityError("用户信息不能为空");
                progressView.onRequestResult(AppConstants.REQUEST_RESULT.RESULT_ERROR_CLIENT);
            }
        } else {
            throw new IllegalArgumentException("key and value are null... METHOD:updateDescription");
        }
    }

    /**
     * Handles only request code 4353 with RESULT_OK, showing the returned "phone" extra; other
     * codes, cancelled results and null data change nothing.
     */
    public void handlePhoneResult(int requestCode, int resultCode, Intent data){
        if (data == null) return;
        switch (requestCode){
            case 4353:
                if (resultCode == Activity.RESULT_OK) {
                    String phone = data.getStringExtra("phone");
                    progressView.showPhoneError(phone);
                }
                break;
        }
    }

}
