/*
 * Screen where a user enters a name, identity number, phone, verification code, WeChat and TikTok
 * IDs and a photo, then hands them to the presenter's submitApply. initViews sets the layout,
 * binds the views and builds a 60-second countdown for the get-code button. It also builds a
 * dialog that picks the identity type, shown as a Chinese ID card or a foreign passport. The photo
 * comes back from PhotoSelectActivity under request code 12297 and is stored in photoPath and
 * displayed. On submit, every field is copied into the presenter before submitApply runs.
 * onDestroy cancels the countdown.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.mvp.dialog.CertificateTypeSelectDialog;
import com.mellavio.renrenjiang.mvp.iview.CertifiedLecturerView;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.presenter.CertifiedLecturerPresenter;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.utils.CountDownTimerUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

public class ApplyLicenseNewActivity extends BaseMvpActivity<CertifiedLecturerPresenter> implements CertifiedLecturerView {

    @BindView(R.id.iv_applylicense_back)
    ImageView ivApplylicenseBack;
    @BindView(R.id.et_applylicense_personal_username)
    EditText etApplylicensePersonalUsername;
    @BindView(R.id.tv_switch_identity)
    TextView tvSwitchIdentity;
    @BindView(R.id.et_applylicense_personal_identity)
    EditText etApplylicensePersonalIdentity;
    @BindView(R.id.iv_applylicense_logo_image)
    ImageView ivApplylicenseLogoImage;
    @BindView(R.id.et_applylicense_personal_phone)
    EditText etApplylicensePersonalPhone;
    @BindView(R.id.et_apply_lincense_verification_code)
    EditText etApplyLincenseVerificationCode;
    @BindView(R.id.tv_apply_lincense_getverification_code)
    TextView tvApplyLincenseGetverificationCode;
    @BindView(R.id.et_applylicense_personal_wx)
    EditText etApplylicensePersonalWx;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;
    @BindView(R.id.et_tiktok)
    EditText etTiktok;
    @BindView(R.id.ll_identity)
    LinearLayout llIdentity;

    /**
     * Created in initViews, started only after a code request is sent, and cancelled in onDestroy.
     */
    private CountDownTimerUtils countDownTimer;
    private CertificateTypeSelectDialog certificateTypeDialog;

    /**
     * Stays empty until a photo is returned. It is passed as it is at submit, so an empty value
     * means no photo was chosen.
     */
    private String photoPath = "";

    /**
     * Holds the dialog position: 0 is the ID card. submitApply receives true only for 0, and the
     * dialog preselects its first option in that case.
     */
    private int identityType = 0;


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_apply_license_new);
        ButterKnife.bind(this);
        // 60000 ms with a 1000 ms interval gives 60 one-second ticks on the get-code text view.
        countDownTimer = new CountDownTimerUtils(tvApplyLincenseGetverificationCode, 60000L, 1000L);
        presenter.setActivity((Activity) this);
        certificateTypeDialog = new CertificateTypeSelectDialog();
        certificateTypeDialog.setListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int position) {
                // Position 0 shows the ID card label; any other position shows the passport label.
                if (position == 0) {
                    tvSwitchIdentity.setText("中国身份证");
                } else {
                    tvSwitchIdentity.setText("国外护照");
                }
                identityType = position;
            }
        });

        //是否显示身份类型
        if (AppContext.getStrictLevel() >= 2) {
            // The identity row is made visible only at strict level 2 or higher. Otherwise its
            // visibility is left as the layout sets it, and identityType stays 0 unless the dialog
            // changes it.
            llIdentity.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path;
        switch (requestCode) {
            // 12297 is the request code used when starting the photo picker in onViewClicked, and
            // the one showLogoImage checks.
            case 12297://选择照片设置Logo
                // A null intent means no result came back, so the earlier photo choice is kept.
                if (data==null)
                    return ;
                path = data.getStringExtra("photoPath");
                // The path is stored before the emptiness check, so a result without a usable path
                // replaces the previous choice even though no image is shown.
                photoPath = path;
                if (!TextUtils.isEmpty(path))
                    showLogoImage(path, requestCode);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_applylicense_back, R.id.tv_switch_identity, R.id.iv_applylicense_logo_image, R.id.tv_apply_lincense_getverification_code, R.id.iv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_applylicense_back:
                finish();
                break;
            case R.id.tv_switch_identity:
                // Passing true when identityType is 0 marks the ID card option as the current
                // choice before the dialog opens.
                certificateTypeDialog.setSelected(identityType == 0);
                certificateTypeDialog.show(getSupportFragmentManager());
                break;
            case R.id.iv_applylicense_logo_image:
                Intent intent = new Intent();
                intent.putExtra("isBackgournd",true);
                intent.setClass(this, PhotoSelectActivity.class);
                startActivityForResult(intent, 12297);
                break;
            case R.id.tv_apply_lincense_getverification_code:
                // The empty phone number gets its own message before the format check. The code is
                // sent and the countdown started only when both checks pass, so rejected input
                // never starts the timer.
                if ("".equals(etApplylicensePersonalPhone.getText().toString().trim()))
                    ToastUtil.showToast("请输入手机号码");
                else if (!presenter.isValidPhone(etApplylicensePersonalPhone.getText().toString().trim()))
                    ToastUtil.showToast("请输入正确的手机号码");
                else {
                    presenter.sendVerifyCode(etApplylicensePersonalPhone.getText().toString().trim());
                    countDownTimer.start();
                }
                break;
            case R.id.iv_submit:
                // Each field is copied into the presenter before submitApply, which is called
                // last. All values are trimmed except the TikTok text, which is passed untrimmed.
                presenter.setRealName(etApplylicensePersonalUsername.getText().toString().trim());
                presenter.setIdCardNo(etApplylicensePersonalIdentity.getText().toString().trim());
                presenter.setWechat(etApplylicensePersonalWx.getText().toString().trim());
                presenter.setPhone(etApplylicensePersonalPhone.getText().toString().trim());
                presenter.setVerifyCode(etApplyLincenseVerificationCode.getText().toString().trim());
                // The chosen photo path is given to the presenter as the ID card front image.
                presenter.setIdCardFrontPath(photoPath);
                presenter.setTiktok(etTiktok.getText().toString());
                presenter.submitApply(identityType == 0);
                break;
        }
    }

    public void showLogoImage(String photoPath, int requestCode) {
        switch (requestCode) {
            case 12297:
                Glide.with(MellavioApplication.getContext()).load("file://" + photoPath).into(ivApplylicenseLogoImage);
                break;
        }
    }

    @Override
    protected CertifiedLecturerPresenter createPresenter() {
        return CertifiedLecturerPresenter.getInstance(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews has created the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
