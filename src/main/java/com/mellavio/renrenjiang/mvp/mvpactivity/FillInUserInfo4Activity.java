/*
 * Last step of the profile-completion flow, where the user writes a self-introduction. Pressing
 * next step sends the text to the presenter under the key "shower[description]". The presenter's
 * replies arrive through the view callbacks. A RESULT_OK result leads to showProgress, which opens
 * the service editor and closes this screen, and any other result shows a failure toast.
 * hideSaveButton is reused to warn that the introduction is empty, and hideProgress simply closes
 * the screen.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.iview.FillInUserInfoProgressView;
import com.mellavio.renrenjiang.mvp.model.UserModelImpl;
import com.mellavio.renrenjiang.mvp.presenter.FillInUserInfoPresenter;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class FillInUserInfo4Activity extends BaseMvpActivity<FillInUserInfoPresenter>
        implements FillInUserInfoProgressView<UserModelImpl> {

    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.et_input_user_description)
    EditText etInputUserDescription;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    /**
     * Step classes passed in by the previous screen. They are used here only for the title
     * counter.
     */
    private List<Class<?>> anchorClassList = null;

    @Override
    protected void initData() {
        // getSerializableExtra returns null when the extra is missing, which leads to the plain
        // title below.
        anchorClassList = (ArrayList<Class<?>>) getIntent().getSerializableExtra("AnchorInfoClassList");
        if (null != anchorClassList && anchorClassList.size() > 0) {
            // This is the final step, so both numbers are the list size. For example, 3 steps give
            // "3/3".
            tvTitleName.setText("完善资料（" + anchorClassList.size() + "/" + anchorClassList.size() + "）");
        } else {
            // Reached for a null or empty list. The title then reads "完善个人介绍" (complete personal
            // introduction).
            tvTitleName.setText("完善个人介绍");
        }
        tvTitleName.setTextColor(getResources().getColor(R.color.text_color_deep_red));
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_fill_in_4th_introduce_self);
    }

    /**
     * Only a saved introduction goes on to showProgress, which opens the service screen and
     * closes this one; any other result keeps this step open and says the save failed.
     */
    @Override
    public void onRequestResult(AppConstants.REQUEST_RESULT result) {

        if (result == AppConstants.REQUEST_RESULT.RESULT_OK) {
            showProgress();
        } else {
            // The toast reads "修改信息失败" (updating information failed). The screen stays open so the
            // user can try again.
            Toastor.showShort("修改信息失败");
        }

    }


    @Override
    public void showNameField() {

    }

    @Override
    public void showGenderField() {

    }

    @Override
    public void showBirthdayField() {

    }

    @Override
    public void showRemark(String remark) {

    }

    @Override
    public void showNicknameError(String error) {

    }

    @Override
    public void showEmailError(String error) {

    }



    @Override
    public void showPhoneError(String error) {

    }

    @Override
    public void showAddressError(String error) {

    }

    @Override
    public void showCityError(String error) {

    }

    @Override
    public void setNameEnabled(boolean enabled) {

    }

    @Override
    public void setGenderEnabled(boolean enabled) {

    }



    @Override
    public void setBirthdayEnabled(boolean enabled) {

    }

    @Override
    public void showAvatarPicker() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showSaveButton() {

    }

    @Override
    public void hideSaveButton() {

        // Used as the empty-input signal. The toast says the self-introduction cannot be empty.
        Toastor.showShort("自我介绍不能为空");

    }

    @Override
    public void setSaveEnabled(boolean enabled) {

    }

    @Override
    public void finishEditing() {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    protected FillInUserInfoPresenter createPresenter() {
        return new FillInUserInfoPresenter(this);
    }

    @Override
    public void showCompleteDialog() {

    }

    @OnClick({R.id.iv_title_signup_back_button, R.id.tv_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_signup_back_button:
                finish();
                break;
            case R.id.tv_next_step:
                // The text is sent exactly as typed, without trimming, and this class does no
                // empty check itself.
                presenter.updateUserInfo("shower[description]", etInputUserDescription.getText().toString()
                );
                break;

        }
    }

    @Override
    public void showFieldError(String message, boolean isFocusView) {

    }

    @Override
    public void showSuccessMessage(String message) {

    }

    @Override
    public void showProgress() {
        // Same exit as the shorter flow of the previous step: the service editor opens titled
        // "创建服务" (create service).
        Intent intent = new Intent();
        intent.putExtra("centerServiceTitle",
                "创建服务");

        SysUtil.startActivityWithIntent(this,
                PublishAndEditServiceActivity.class, intent);
        // Closing here keeps the finished step off the back stack.
        finish();
    }

    @Override
    public void hideProgress() {
        // Closes the screen without opening the service editor.
        finish();
    }
}
