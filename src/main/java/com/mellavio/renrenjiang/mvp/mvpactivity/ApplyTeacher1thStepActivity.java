/*
 * Runs the first step of a teacher application form. It collects name, WeChat, phone, verification
 * code, organization name and code, and ID number, and switches the form between individual and
 * organization modes. Clicks turn into presenter calls: sending a code, submitting a parameter
 * map, or opening PhotoSelectActivity for one of three images. Every activity result is passed
 * back to the presenter. The presenter replies through the view-interface methods here, which
 * start the countdown, mark each image upload as a success or failure, toggle the loading overlay,
 * open the second step, or finish with RESULT_OK. isOrganization and userRole are shared between
 * the type listener, the layout setup and the submit path.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.mvp.iview.ApplyTeacher1thStepView;
import com.mellavio.renrenjiang.mvp.presenter.ApplyTeacher1thPresenter;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.utils.MyCountTimer;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.HashMap;
import java.util.Map;

public class ApplyTeacher1thStepActivity extends BaseMvpActivity<ApplyTeacher1thPresenter> implements ApplyTeacher1thStepView {

    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;

    @BindView(R.id.et_apply_1th_name)
    EditText  etApply1thName;

    @BindView(R.id.rb_apply_1th_type_individual)
    RadioButton  rbApply1thTypeIndividual;

    @BindView(R.id.rb_apply_1th_type_organization)
    RadioButton  rbApply1thTypeOrganization;

    @BindView(R.id.et_apply_1th_wechat)
    EditText etApply1thWechat;

    @BindView(R.id.et_apply_1th_phone)
    EditText  etApply1thPhone;

    @BindView(R.id.et_apply_1th_verify_code)
    EditText  etApply1thVerifyCode;

    @BindView(R.id.tv_apply_1th_get_verify_code)
    TextView  tvApply1thGetVerifyCode;

    @BindView(R.id.tv_pply_1th_next_step)
    TextView  tvPply1thNextStep;

    @BindView(R.id.rg_apply_type)
    RadioGroup  rgApplyType;

    @BindView(R.id.et_apply_1th_organization)
    EditText  etApply1thOrganization;

    @BindView(R.id.ll_apply_1th_organization)
    LinearLayout  llApply1thOrganization;

    @BindView(R.id.ll_dialog_loading)
    LinearLayout  llDialogLoading;

    @BindView(R.id.et_apply_1th_organization_code)
    EditText  etApply1thOrganizationCode;

    @BindView(R.id.iv_organization_certificate)
    SimpleDraweeView  ivOrganizationCertificate;

    @BindView(R.id.et_apply_1th_id_card)
    EditText  etApply1thIdCard;

    @BindView(R.id.iv_id_card_front)
    SimpleDraweeView  ivIdCardFront;

    @BindView(R.id.ll_upload_front_tip)
    LinearLayout  llUploadFrontTip;

    @BindView(R.id.iv_id_card_back)
    SimpleDraweeView  ivIdCardBack;

    @BindView(R.id.ll_upload_back_tip)
    LinearLayout  llUploadBackTip;

    @BindView(R.id.ll_id_card)
    LinearLayout  llIdCard;

    @BindView(R.id.tv_title_name)
    TextView  tvTitleName;

    @BindView(R.id.ll_upload_organization_photo_tip)
    LinearLayout  llUploadOrganizationPhotoTip;

    @BindView(R.id.iv_upload_org_status)
    ImageView  ivUploadOrgStatus;

    @BindView(R.id.tv_upload_org_tip)
    TextView  tvUploadOrgTip;

    @BindView(R.id.iv_upload_front_status)
    ImageView  ivUploadFrontStatus;

    @BindView(R.id.tv_upload_front_tip)
    TextView  tvUploadFrontTip;

    @BindView(R.id.iv_upload_back_status)
    ImageView  ivUploadBackStatus;

    @BindView(R.id.tv_upload_back_tip)
    TextView  tvUploadBackTip;

    @BindView(R.id.ll_org_name)
    LinearLayout llOrgName;


    /**
     * Created in initData and started by showLoading; it stays null until initData runs, which is
     * why showLoading checks it.
     */
    private MyCountTimer countTimer;

    /**
     * Set only by the radio-group listener and false until the organization button is checked. It
     * decides whether the organization field is required and what the "isOrganization" parameter
     * says.
     */
    private boolean isOrganization;
    /**
     * Read once in initData from AppContext.getStrictLevel. A value of 1 or more shows the ID card
     * section and lets a type change swap it with the organization block; below 1, a type change
     * only toggles the organization-name row.
     */
    private int userRole;

    /**
     * The picker result comes back through onActivityResult with this same requestCode, and that
     * code is how the presenter tells the three images apart. The extra "isBackgournd" is always
     * passed as true.
     */
    private void launchPhotoSelect(int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("isBackgournd", true);
        intent.setClass(this, PhotoSelectActivity.class);
        startActivityForResult(intent, requestCode);
    }


    /**
     * This uses bound fields, so it must run after view binding. The timer drives the get-code
     * view with the send_again string and two fixed colors.
     */
    private void setupCountTimerAndTypeListener() {
        countTimer = new MyCountTimer(tvApply1thGetVerifyCode, R.string.send_again,
                0xFFFA5D5C, 0xFF969696);
        rgApplyType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking individual hides the org-name row, and checking organization shows it.
                // In both cases the checked button turns white and the other turns grey, and
                // isOrganization follows the choice.
                switch (checkedId) {
                    case R.id.rb_apply_1th_type_individual:
                        llOrgName.setVisibility(View.GONE);
                        // Example: with userRole 1, choosing individual hides the organization
                        // upload block and shows the ID card block. With userRole 0 neither block
                        // changes here.
                        if(userRole >= 1) {
                            llApply1thOrganization.setVisibility(View.GONE);
                            llIdCard.setVisibility(View.VISIBLE);
                        }
                        rbApply1thTypeIndividual.setTextColor(getResources().getColor(R.color.material_light_white));
                        rbApply1thTypeOrganization.setTextColor(getResources().getColor(R.color.trailer_title_grey_7b7b7b));
                        isOrganization = false;
                        break;
                    case R.id.rb_apply_1th_type_organization:
                        llOrgName.setVisibility(View.VISIBLE);
                        if(userRole >= 1) {
                            llApply1thOrganization.setVisibility(View.VISIBLE);
                            llIdCard.setVisibility(View.GONE);
                        }
                        rbApply1thTypeOrganization.setTextColor(getResources().getColor(R.color.material_light_white));
                        rbApply1thTypeIndividual.setTextColor(getResources().getColor(R.color.trailer_title_grey_7b7b7b));
                        isOrganization = true;
                        break;
                }
            }
        });
    }


    /**
     * Success shows the ok icon and the success text; failure shows the exclamation icon and the
     * failure text. A missing drawable is caught and printed, and in that case the text is not
     * updated.
     */
    private void updateUploadStatus(ImageView uploadStatus, TextView uploadTip, boolean success) {
        try {
            if (!success) {
                uploadStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_exclamation_mark));
                uploadTip.setText("上传失败");
            } else {
                uploadStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_ok));
                uploadTip.setText("上传成功");
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRealName(String realName) {
        if (!TextUtils.isEmpty(realName)) {
            try {
                Uri uri = Uri.parse("res://com.mellavio.renrenjiang/2131231656");
                ivOrganizationCertificate.setImageURI(uri);
                llUploadOrganizationPhotoTip.setVisibility(View.VISIBLE);
                updateUploadStatus(ivUploadOrgStatus, tvUploadOrgTip, true);
            } catch (Exception e) {
                e.printStackTrace();
                updateUploadStatus(ivUploadOrgStatus, tvUploadOrgTip, false);
            }
        } else {
            updateUploadStatus(ivUploadOrgStatus, tvUploadOrgTip, false);
        }
    }

    @Override
    public void showNextStep() {
        // RESULT_OK tells the activity that started this one that the step finished, and finish
        // closes this screen.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void showIdNumber(String idNumber) {
        if (!TextUtils.isEmpty(idNumber)) {
            try {
                Uri uri = Uri.parse("res://com.mellavio.renrenjiang/2131231556");
                ivIdCardBack.setImageURI(uri);
                llUploadBackTip.setVisibility(View.VISIBLE);
                updateUploadStatus(ivUploadBackStatus, tvUploadBackTip, true);
            } catch (Exception e) {
                e.printStackTrace();
                updateUploadStatus(ivUploadBackStatus, tvUploadBackTip, false);
            }
        } else {
            updateUploadStatus(ivUploadBackStatus, tvUploadBackTip, false);
        }
    }

    @Override
    public void setAgreementChecked(boolean checked) {
        // The button's background and its enabled state both follow checked, so a disabled button
        // also looks disabled.
        tvPply1thNextStep.setBackground(checked? getResources().getDrawable(R.drawable.btn_login) : getResources().getDrawable(R.drawable.btn_login_disable));
        tvPply1thNextStep.setEnabled(checked);
    }



    @Override
    public void showSubmitProgress() {
        // This forwards the phone and verification code as currently typed to presenter.bindPhone;
        // nothing is checked here first.
        presenter.bindPhone(etApply1thPhone.getText().toString(), etApply1thVerifyCode.getText().toString());
    }


    @Override
    public void showItem(ItemBean item) {
    }


    @Override
    public void clearInputs() {
        // This shows the loading overlay. The null check skips the call if the field is not bound
        // yet.
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPhoneNumber(String phoneNumber) {
        // This mirrors showIdNumber, but for the front ID image. Non-empty input loads a fixed
        // resource into ivIdCardFront and reveals its tip with success, while empty input or an
        // exception marks failure.
        if (!TextUtils.isEmpty(phoneNumber)) {
            try {
                Uri uri = Uri.parse("res://com.mellavio.renrenjiang/2131231555");
                ivIdCardFront.setImageURI(uri);
                llUploadFrontTip.setVisibility(View.VISIBLE);
                updateUploadStatus(ivUploadFrontStatus, tvUploadFrontTip, true);
            } catch (Exception e) {
                e.printStackTrace();
                updateUploadStatus(ivUploadFrontStatus, tvUploadFrontTip, false);
            }
        } else {
            updateUploadStatus(ivUploadFrontStatus, tvUploadFrontTip, false);
        }
    }


    @Override
    protected void initData() {
        // The listener reads userRole at the moment a type is checked, so it is enough that
        // userRole is assigned on the next line.
        setupCountTimerAndTypeListener();
        userRole = AppContext.getStrictLevel();
        if(userRole >= 1) {
            llIdCard.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_apply_teacher_1th);
        tvTitleName.setText("认证讲师");
        // Hides the loading overlay so the form starts without it.
        showPhotoPicker();
    }


    @Override
    public void showValidationError() {
        // This opens the second step with the entered phone under "phone". Its result returns
        // through onActivityResult with request code 12295.
        Intent intent = new Intent(this, ApplyTeacher2thStepActivity.class);
        intent.putExtra("phone",etApply1thPhone.getText().toString());
        startActivityForResult(intent, 12295);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the presenter, including the three photo picks and the second
        // step, along with its request code.
        presenter.onActivityResult(requestCode,resultCode,data);
    }

    @OnClick({R.id.ll_upload_front_tip, R.id.iv_id_card_front, R.id.iv_id_card_back,
            R.id.ll_upload_back_tip, R.id.iv_title_signup_back_button,
            R.id.iv_organization_certificate, R.id.tv_pply_1th_next_step,
            R.id.tv_apply_1th_get_verify_code, R.id.tv_pply_1th_pre_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_signup_back_button:
                finish();
                break;
            case R.id.tv_apply_1th_get_verify_code:
                presenter.sendVerifyCode(etApply1thPhone.getText().toString());
                break;
            case R.id.tv_pply_1th_next_step:
                String realName = etApply1thName.getText().toString();
                String organization = etApply1thOrganization.getText().toString();
                String wechat = etApply1thWechat.getText().toString();
                String phone = etApply1thPhone.getText().toString();
                String idNumber = etApply1thIdCard.getText().toString();
                String organizationCode = etApply1thOrganizationCode.getText().toString();
                // Only organization mode requires the organization name: if it is empty, a toast
                // appears and nothing is submitted. Individual mode submits without checking any
                // field here.
                if (isOrganization && TextUtils.isEmpty(organization)) {
                    Toastor.showShort("机构不能为空");
                    return;
                }
                // Every field is sent whatever the mode, so an individual application still
                // carries the organization text. isOrganization goes as the string "true" or
                // "false".
                Map<String, String> params = new HashMap<>();
                params.put("user_proposal[realname]", realName);
                params.put("user_proposal[wechat]", wechat);
                params.put("user_proposal[phone]", phone);
                params.put("user_proposal[organization]", organization);
                params.put("user_proposal[idcard_no]",idNumber);
                params.put("user_proposal[business_license_no]", organizationCode);
                params.put("isOrganization",String.valueOf(isOrganization));
                presenter.submitApplication(params);
                break;
            case R.id.iv_organization_certificate:
                // Each image has its own request code, and both the front image and its tip row
                // share one code, as do the back image and its tip row.
                launchPhotoSelect(196627);
                break;
            case R.id.iv_id_card_front:
            case R.id.ll_upload_front_tip:
                launchPhotoSelect(196625);
                break;
            case R.id.iv_id_card_back:
            case R.id.ll_upload_back_tip:
                launchPhotoSelect(196626);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the annotated fields from the activity's content view. Every
        // method that touches a view field relies on this having run.
        ButterKnife.bind(this);
    }


    @Override
    public void showLoading() {
        // This starts the resend countdown on the get-code view. It does nothing if initData has
        // not created the timer yet.
        if (countTimer != null) {
            countTimer.start();
        }
    }

    @Override
    protected ApplyTeacher1thPresenter createPresenter() {
        return ApplyTeacher1thPresenter.create(this);
    }

    @Override
    public void showPhotoPicker() {
        // This hides the loading overlay and is the counterpart of clearInputs. The same null
        // guard applies.
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.GONE);
        }
    }
}
