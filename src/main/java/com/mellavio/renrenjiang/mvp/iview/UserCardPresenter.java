/*
 * Drives the user card editor. loadCard sets the title and asks UserModelImpl to load the user;
 * onUserInfoLoaded then swaps in the loaded model and copies each field to the view. Edits come
 * back through onActivityResult, which writes each new value to both the view and the model, and a
 * new photo is also sent through fillInUserInfo. The model answers through the
 * OnFillInUserInfoListener callbacks, which toast the outcome or redraw the photo. The view is
 * attached once, in the constructor, and cached in progressView.
 */
package com.mellavio.renrenjiang.mvp.iview;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mellavio.renrenjiang.mvp.listener.OnFillInUserInfoListener;
import com.mellavio.renrenjiang.mvp.model.UserModelImpl;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.utils.Toastor;

public class UserCardPresenter extends BasePresenter<UserCardProgressView> implements OnFillInUserInfoListener {

    private static final String TITLE = "名片编辑";

    /**
     * Request codes matched in onActivityResult; an edit screen has to be started with one of
     * these for its result to be applied.
     */
    public static final int REQUEST_NICKNAME = 1537;
    public static final int REQUEST_CAREER = 1538;
    public static final int REQUEST_DESCRIPTION = 1539;
    public static final int REQUEST_PHONE = 1540;
    public static final int REQUEST_OTHER_LINK = 1541;
    public static final int REQUEST_PHOTO = 1542;

    /**
     * Set only by a REQUEST_PHOTO result and redrawn by onBackgroundRefresh, which ignores its own
     * argument.
     */
    private String photoPath = null;
    private UserCardProgressView progressView;

    private UserModelImpl userModel;

    public UserCardPresenter(UserCardProgressView v) {
        attachView(v);
        progressView = getView();
        userModel = new UserModelImpl();
    }

    @Override
    public void onBackgroundRefresh(String message) {
        // Posted to the main looper so the view is touched on the UI thread, whatever thread the
        // model calls back on.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                progressView.showPhoto(photoPath);
            }
        });
    }

    //更新封面图
    public void uploadBackground(String path) {
        if (!TextUtils.isEmpty(path)) {
            userModel.fillInUserInfo(path, this);
        }else{
            progressView.showMessage("图片路径出错!");
        }
    }

    @Override
    public void onUpdateSuccess(String message) {
        Toastor.showShort("修改成功");
    }

    @Override
    public void onUpdateFinished(String message) {}

    @Override
    public void onUpdateFailed(String message) {
        Toastor.showShort("修改失败,请检查网络!");
    }

    //获取信息
    public void loadCard() {
        progressView.setTitle(TITLE);
        // The loaded user comes back through onUserInfoLoaded.
        userModel.loadUserInfoForm(this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent, as when the edit screen finishes without setting a result, leaves every
        // field unchanged.
        if (data == null) {
            return;
        }
        String resultData = data.getStringExtra("resultData");
        switch (requestCode) {
            case REQUEST_NICKNAME:
                // Applied only on RESULT_OK with a non-empty value; an empty string keeps the old
                // field.
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(resultData)) {
                    progressView.setNickname(resultData);
                    userModel.setNickname(resultData);
                }
                break;
            case REQUEST_CAREER:
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(resultData)) {
                    progressView.setCareer(resultData);
                    userModel.setCareer(resultData);
                }
                break;
            case REQUEST_DESCRIPTION:
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(resultData)) {
                    progressView.setDescription(resultData);
                    userModel.setDescription(resultData);
                }
                break;
            case REQUEST_PHONE:
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(resultData)) {
                    progressView.setPhone(resultData);
                    userModel.setPhone(resultData);
                }
                break;
            case REQUEST_OTHER_LINK:
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(resultData)) {
                    progressView.setOtherLink(resultData);
                    userModel.setOther_link(resultData);
                }
                break;
            case REQUEST_PHOTO:
                // The photo result uses its own extra, photoPath, not resultData, and is applied
                // whenever that path is non-empty.
                photoPath = data.getStringExtra("photoPath");
                if (!TextUtils.isEmpty(photoPath)) {
                    progressView.showPhoto(photoPath);
                    userModel.setBackground(photoPath);
                    uploadBackground(photoPath);
                }
                break;
        }
    }

    @Override
    public void onUserInfoLoaded(UserModelImpl userInfo) {
        // Replacing the model means later setters in onActivityResult write into the loaded
        // instance.
        this.userModel = userInfo;
        // An exception from any setter skips the remaining ones, showLoading included, and is only
        // printed.
        try {
            progressView.setNickname(userModel.getNickname());
            progressView.setCareer(userModel.getCareer());
            progressView.setDescription(userModel.getDescription());
            progressView.setPhone(userModel.getPhone());
            progressView.setOtherLink(userModel.getOther_link());
            progressView.setBackground(userModel.getBackground());
            progressView.showLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
