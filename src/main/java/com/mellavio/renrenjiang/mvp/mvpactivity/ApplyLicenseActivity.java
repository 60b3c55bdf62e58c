/*
 * Drives a license application form. The user picks personal or organization, fills in text
 * fields, picks document images, requests a verification code for the entered phone number, and
 * then submits. initViews sets the layout, binds fields with ButterKnife and builds the
 * confirmation dialog. initData needs those bound views and must run after initViews; it sets up
 * the countdown timer and the identity level. Picked images come back through onActivityResult to
 * the presenter, and showLicenseError draws them by request code. Submitting copies the trimmed
 * fields into the presenter and calls submitApplication, and showLicense acts on the resulting
 * bean on the UI thread.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ApplylicenseBean;
import com.mellavio.renrenjiang.mvp.iview.ApplyLicenseView;
import com.mellavio.renrenjiang.mvp.presenter.ApplyLicensePresenter;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.ui.widget.ApplyLicenseDialog;
import com.mellavio.renrenjiang.utils.CountDownTimerUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

public class ApplyLicenseActivity extends BaseMvpActivity<ApplyLicensePresenter> implements ApplyLicenseView {

    private View rootView;

    /**
     * Made visible in initData only when identityType is 1. Otherwise its layout visibility is
     * left unchanged.
     */
    @BindView(R.id.ll_ischose)
    LinearLayout Llischose;
    @BindView(R.id.et_apply_lincense_verification_code)
    EditText etApplyLincenseVerificationCode;
    @BindView(R.id.tv_apply_lincense_getverification_code)
    TextView tvApplyLincenseGetverificationCode;
    @BindView(R.id.tv_applylicense_back)
    TextView tvApplylicenseBack;
    @BindView(R.id.iv_applylicense_personal)
    ImageView ivApplylicensePersonal;
    @BindView(R.id.rl_applylicense_personal)
    RelativeLayout rlApplylicensePersonal;
    @BindView(R.id.iv_applylicense_mechanism)
    ImageView ivApplylicenseMechanism;
    @BindView(R.id.rl_applylicense_mechanism)
    RelativeLayout rlApplylicenseMechanism;
    @BindView(R.id.et_applylicense_personal_username)
    EditText etApplylicensePersonalUsername;
    @BindView(R.id.et_applylicense_mechanism_name)
    EditText etApplylicenseMechanismName;
    @BindView(R.id.et_applylicense_mechanism_code)
    EditText etApplylicenseMechanismCode;
    @BindView(R.id.iv_applylicense_mechanism_photo)
    ImageView ivApplylicenseMechanismPhoto;
    @BindView(R.id.iv_applylicense_mechanism_photo_successicon)
    ImageView ivApplylicenseMechanismPhotoSuccessicon;
    @BindView(R.id.tv_applylicense_mechanism_photo_successicon)
    TextView tvApplylicenseMechanismPhotoSuccessicon;
    @BindView(R.id.ll_applylicense_mechanism)
    LinearLayout llApplylicenseMechanism;
    @BindView(R.id.et_applylicense_personal_idcard)
    EditText etApplylicensePersonalIdcard;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.tv_posert_idcard)
    TextView tvPosertIdcard;
    @BindView(R.id.iv_applylicense_personal_positiveidcard)
    ImageView ivApplylicensePersonalPositiveidcard;
    @BindView(R.id.iv_applylicense_positiveidcard_successicon)
    ImageView ivApplylicensePositiveidcardSuccessicon;
    @BindView(R.id.tv_applylicense_positiveidcard_successicon)
    TextView tvApplylicensePositiveidcardSuccessicon;
    @BindView(R.id.tv_back_idcard)
    TextView tvBackIdcard;
    @BindView(R.id.iv_applylicense_personal_backidcard)
    ImageView ivApplylicensePersonalBackidcard;
    @BindView(R.id.iv_applylicense_backidcard_successicon)
    ImageView ivApplylicenseBackidcardSuccessicon;
    @BindView(R.id.tv_applylicense_backidcard_successicon)
    TextView tvApplylicenseBackidcardSuccessicon;
    @BindView(R.id.ll_applylicense_personal)
    LinearLayout llApplylicensePersonal;
    @BindView(R.id.iv_applylicense_logo_image)
    ImageView ivApplylicenseLogoImage;
    @BindView(R.id.rl_applylicense_logo_image)
    RelativeLayout rlApplylicenseLogoImage;
    @BindView(R.id.iv_applylicense_poster_image)
    ImageView ivApplylicensePosterImage;
    @BindView(R.id.rl_applylicense_poster_image)
    RelativeLayout rlApplylicensePosterImage;
    @BindView(R.id.et_applylicense_record_name)
    EditText etApplylicenseRecordName;
    @BindView(R.id.et_applylicense_record_introduce)
    EditText etApplylicenseRecordIntroduce;
    @BindView(R.id.et_applylicense_weixin)
    EditText etApplylicenseWeixin;
    @BindView(R.id.et_applylicense_phone)
    EditText etApplylicensePhone;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    /**
     * Created in initViews with its confirm button overridden. showLicense shows it on a first
     * application, and onDestroy dismisses it if it is still showing.
     */
    private ApplyLicenseDialog applyLicenseDialog;
    private AlertDialog.Builder dialogBuilder;
    private View dialogView;
    /**
     * Bound to the get-code text view with a 60000 ms span and a 1000 ms step, which gives 60
     * one-second ticks. It is started after a valid code request and cancelled in onDestroy.
     */
    private CountDownTimerUtils countDownTimer;
    /**
     * The latest bean from showLicense, kept in a field so that the posted runnable can read it.
     */
    private ApplylicenseBean applyLicenseBean;
    @BindView(R.id.iv_applylicense_personal_line)
    ImageView ivline;

    /**
     * Starts at 0 and is replaced in initData by the strict level. 1 is the only value that shows
     * the personal section, and getLicenseStatus returns this value.
     */
    private int identityType = 0;

    /**
     * Copies every trimmed text field into the presenter, then submits. presenter.isPersonal(),
     * set by the two type rows, decides whether the ID card number or the organization name and
     * business licence number are sent. No field is checked here, so an empty string is passed on
     * as it is.
     */
    private void submitLicenseForm() {
        presenter.setRealName(etApplylicensePersonalUsername.getText().toString().trim());
        if (presenter.isPersonal()) {
            presenter.setIdCardNo(etApplylicensePersonalIdcard.getText().toString().trim());
        } else {
            presenter.setOrganizationName(etApplylicenseMechanismName.getText().toString().trim());
            presenter.setBusinessLicenseNo(etApplylicenseMechanismCode.getText().toString().trim());
        }
        presenter.setLiveRoomName(etApplylicenseRecordName.getText().toString().trim());
        presenter.setIntroduction(etApplylicenseRecordIntroduce.getText().toString().trim());
        presenter.setWechat(etApplylicenseWeixin.getText().toString().trim());
        presenter.setPhone(etApplylicensePhone.getText().toString().trim());
        presenter.setVerifyCode(etApplyLincenseVerificationCode.getText().toString().trim());
        presenter.submitApplication();
    }

    @Override
    protected void initData() {
        // Needs the bound text view, so this only works after ButterKnife.bind has run in
        // initViews.
        countDownTimer = new CountDownTimerUtils(tvApplyLincenseGetverificationCode, 60000, 1000);
        identityType = AppContext.getStrictLevel();
        if (identityType == 1) {
            llApplylicensePersonal.setVisibility(View.VISIBLE);
            Llischose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, which looks up every required view in it
        // and fails on any missing id.
        setContentView(R.layout.activity_apply_license);
        ButterKnife.bind(this);
        applyLicenseDialog = new ApplyLicenseDialog(this) {
            @Override
            protected void OnclickButtonSure(View view) {
                Intent intent = new Intent(ApplyLicenseActivity.this, NewLecturerCenterActivity.class);
                ApplyLicenseActivity.this.startActivity(intent);
                ApplyLicenseActivity.this.finish();
                applyLicenseDialog.dismiss();
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the presenter together with its request code. The codes passed
        // to launchPhotoSelect are the same ones that showLicenseError switches on.
        presenter.handlePhotoResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (applyLicenseDialog != null) {
            if (applyLicenseDialog.isShowing()) {
                applyLicenseDialog.dismiss();
            }
        }
    }

    @OnClick({R.id.tv_applylicense_back, R.id.iv_applylicense_personal_backidcard, R.id.iv_applylicense_personal_positiveidcard, R.id.iv_applylicense_mechanism_photo, R.id.rl_applylicense_poster_image, R.id.rl_applylicense_logo_image, R.id.rl_applylicense_personal, R.id.rl_applylicense_mechanism, R.id.tv_apply_lincense_getverification_code, R.id.iv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_apply_lincense_getverification_code:
                // An empty number gets its own prompt and stops here, so isValidPhone is only
                // asked about non-empty input.
                if ("".equals(etApplylicensePhone.getText().toString().trim())) {
                    ToastUtil.showToast("请输入手机号码");
                    return;
                }
                if (presenter.isValidPhone(etApplylicensePhone.getText().toString().trim())) {
                    // The countdown starts right after the request is handed over, whatever
                    // sendVerifyCode later reports.
                    presenter.sendVerifyCode(etApplylicensePhone.getText().toString().trim());
                    countDownTimer.start();
                } else {
                    ToastUtil.showToast("请输入正确的手机号码");
                }
                break;
            case R.id.tv_applylicense_back:
                this.finish();
                break;
            case R.id.rl_applylicense_personal:
                //个人
                ivApplylicensePersonal.setImageResource(R.drawable.ic_circle_chosen);
                ivApplylicenseMechanism.setImageResource(R.drawable.ic_circle_unchoose);
                if (identityType == 1)
                    llApplylicensePersonal.setVisibility(View.VISIBLE);
                ivline.setVisibility(View.GONE);
                llApplylicenseMechanism.setVisibility(View.GONE);
                presenter.setPersonal(true);
                break;
            case R.id.rl_applylicense_mechanism:
                //机构
                ivApplylicensePersonal.setImageResource(R.drawable.ic_circle_unchoose);
                ivApplylicenseMechanism.setImageResource(R.drawable.ic_circle_chosen);
                llApplylicenseMechanism.setVisibility(View.VISIBLE);
                ivline.setVisibility(View.VISIBLE);
                if (identityType == 1)
                    llApplylicensePersonal.setVisibility(View.GONE);
                presenter.setPersonal(false);
                break;
            case R.id.iv_applylicense_mechanism_photo:
                // Each picker request code maps to one image view in showLicenseError: 12296 the
                // organization photo, 12297 the positive ID card, 12304 the back ID card, 12305
                // the logo and 12306 the poster. Only the logo passes false.
                launchPhotoSelect(12296, true);
                break;
            case R.id.iv_applylicense_personal_positiveidcard:
                launchPhotoSelect(12297, true);
                break;
            case R.id.rl_applylicense_logo_image:
                launchPhotoSelect(12305, false);
                break;
            case R.id.rl_applylicense_poster_image:
                launchPhotoSelect(12306, true);
                break;
            case R.id.iv_applylicense_personal_backidcard:
                launchPhotoSelect(12304, true);
                break;
            case R.id.iv_submit:
                submitLicenseForm();
                break;
        }
    }

    @Override
    public int getLicenseStatus() {
        // Returns the level read in initData, or 0 if initData has not run yet.
        return identityType;
    }

    /**
     * Passes the flag under the extra key isBackgournd, which PhotoSelectActivity has to read
     * under the same key. The result comes back to onActivityResult tagged with requestCode.
     */
    private void launchPhotoSelect(int requestCode, boolean isBackground) {
        Intent intent = new Intent();
        intent.putExtra("isBackgournd", isBackground);
        intent.setClass(this, PhotoSelectActivity.class);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected ApplyLicensePresenter createPresenter() {
        return ApplyLicensePresenter.newInstance(this);
    }

    @Override
    public void showLicenseError(String path, int requestCode) {
        // Shows the picked image in the view that belongs to the request code
        switch (requestCode) {
            case 12296:
                try {
                    ivApplylicenseMechanismPhotoSuccessicon.setVisibility(View.VISIBLE);
                    tvApplylicenseMechanismPhotoSuccessicon.setVisibility(View.VISIBLE);
                    // Glide is given the application context, so the load is not tied to this
                    // activity's lifecycle.
                    Glide.with(MellavioApplication.getContext())
                            .load("file://" + path)
                            .into(ivApplylicenseMechanismPhoto);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 12297:
                ivApplylicensePositiveidcardSuccessicon.setVisibility(View.VISIBLE);
                tvApplylicensePositiveidcardSuccessicon.setVisibility(View.VISIBLE);
                Glide.with(MellavioApplication.getContext())
                        .load("file://" + path)
                        .into(ivApplylicensePersonalPositiveidcard);
                break;
            case 12304:
                ivApplylicenseBackidcardSuccessicon.setVisibility(View.VISIBLE);
                tvApplylicenseBackidcardSuccessicon.setVisibility(View.VISIBLE);
                Glide.with(MellavioApplication.getContext())
                        .load("file://" + path)
                        .into(ivApplylicensePersonalBackidcard);
                break;
            case 12305:
                Glide.with(MellavioApplication.getContext())
                        .load("file://" + path)
                        .into(ivApplylicenseLogoImage);
                break;
            case 12306:
                Glide.with(MellavioApplication.getContext())
                        .load("file://" + path)
                        .into(ivApplylicensePosterImage);
                break;
        }
        TextUtils.isEmpty(path);
    }

    @Override
    public void showLicense(ApplylicenseBean applyLicenseBean) {
        this.applyLicenseBean = applyLicenseBean;
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                ApplylicenseBean bean = ApplyLicenseActivity.this.applyLicenseBean;
                // A fail result logs and toasts the reason and leaves the form open for another
                // attempt.
                if ("fail".equals(bean.getResult())) {
                    Log.d("apply", bean.getReason());
                    ToastUtil.showToast(bean.getReason());
                    return;
                }

                // A first application shows the dialog, whose confirm button moves on to
                // NewLecturerCenterActivity. Any other success shows a toast, opens
                // ApplyLicenawFinishActivity and closes this screen.
                if (bean.isFirst_apply()) {
                    applyLicenseDialog.show();
                } else {
                    ToastUtil.showToast("验证信息已交给工作人员审核");
                    SysUtil.startActivityOf(ApplyLicenseActivity.this, ApplyLicenawFinishActivity.class);
                    finish();
                }
            }
        });
    }
}
