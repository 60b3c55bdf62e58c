/*
 * Step of a profile-completion flow that shows the stored nickname and collects a name and a
 * label. On next-step it sends them through FillInUserInfoPresenter. When onRequestResult reports
 * RESULT_OK, it opens FillInUserInfo3Activity and forwards the same "AnchorInfoClassList" extra.
 * The title shows a 1/N step count only when that list is non-empty. Most view callbacks have
 * empty bodies, so presenter calls to them change nothing on this screen.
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
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.mvp.iview.FillInUserInfoProgressView;
import com.mellavio.renrenjiang.mvp.model.UserModelImpl;
import com.mellavio.renrenjiang.mvp.presenter.FillInUserInfoPresenter;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppConstants;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FillInUserInfo2Activity extends BaseMvpActivity<FillInUserInfoPresenter> implements FillInUserInfoProgressView<UserModelImpl> {

    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.et_input_user_name)
    EditText etInputUserName;
    @BindView(R.id.et_input_user_label)
    EditText etInputUserLabel;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    /**
     * Read from the starting intent and passed on unchanged to the next step. It may stay null
     * when the extra is absent.
     */
    private List<Class<?>> anchorClassList=null;






    @Override
    protected void initData() {
        // The serializable extra is cast to ArrayList, and the result is null when no
        // "AnchorInfoClassList" extra was sent.
        anchorClassList= (ArrayList<Class<?>>) getIntent().getSerializableExtra("AnchorInfoClassList");

        // With three classes the title reads 完善资料（1/3）, while a null or empty list gives the
        // generic title.
        if(anchorClassList!=null&&anchorClassList.size()>0){
            tvTitleName.setText("完善资料（1/"+anchorClassList.size()+"）");

        }else {
            tvTitleName.setText("完善基本信息");

        }
        tvTitleName.setTextColor(getResources().getColor(R.color.text_color_deep_red));

        // The name field is prefilled from the stored nickname, so a user who taps next unchanged
        // resubmits it.
        etInputUserName.setText(AppContext.getNickName(MellavioApplication.getContext()));
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_fill_in_2th_user_label);
    }

    /**
     * Any call to showProgress opens the next step rather than showing progress, whether it comes
     * from onRequestResult or elsewhere.
     */
    @Override
    public void showProgress() {
        Intent intent = new Intent();
        // The list is forwarded as is, including null, so the next step sees the same extra this
        // one received.
        intent.putExtra("AnchorInfoClassList", (Serializable) anchorClassList);
        SysUtil.startActivityWithIntent(FillInUserInfo2Activity.this, FillInUserInfo3Activity.class,intent);
    }

    @Override
    public void onRequestResult(AppConstants.REQUEST_RESULT result) {
        // Only a saved step advances to the next one.
        if (result == AppConstants.REQUEST_RESULT.RESULT_OK) {
            showProgress();
        } else {
            // Failure leaves the user on this step with the entered text intact, so they can
            // retry.
            Toastor.showShort("修改信息失败");
        }
    }



    @OnClick({R.id.iv_title_signup_back_button, R.id.tv_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_signup_back_button:
                // Back closes the step without sending anything and without setting a result.
                finish();
                break;
            case R.id.tv_next_step:
                // The text is sent untrimmed. Empty fields go to the presenter as empty strings,
                // and any checking is left to it.
                String user_name=etInputUserName.getText().toString();
                String label=etInputUserLabel.getText().toString();
                // The arguments pair a form key with its value, the nickname under user[nickname]
                // and the label under shower[career].
                presenter.updateUserInfo("user[nickname]", user_name,"shower[career]", label);
                break;
        }
    }

    @Override
    protected FillInUserInfoPresenter createPresenter() {
        // The presenter gets this activity as its view so it can report back through
        // onRequestResult.
        return new FillInUserInfoPresenter(this);
    }



    /**
     * This and the following overrides have empty bodies, so these view callbacks do nothing on
     * this step.
     */
    @Override
    public void showAvatarPicker() {

    }

    @Override
    public void showSaveButton() {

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
    public void setNameEnabled(boolean enabled) {

    }

    @Override
    public void showSuccessMessage(String msg) {

    }

    @Override
    public void showEmailError(String errorEmailPassword) {

    }

    @Override
    public void showPhoneError(String errorMobile) {

    }

    @Override
    public void showAddressError(String errorAddressPassword) {

    }

    @Override
    public void showCompleteDialog() {

    }

    @Override
    public void setBirthdayEnabled(boolean enabled) {

    }

    @Override
    public void setGenderEnabled(boolean enabled) {

    }

    @Override
    public void finishEditing() {

    }

    @Override
    public void setSaveEnabled(boolean enabled) {

    }

    @Override
    public void setTitle(String name) {

    }

    @Override
    public void showNicknameError(String message) {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showRemark(String message) {

    }

    /**
     * hideProgress does nothing, which matters because showProgress here navigates instead of
     * showing progress.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void showCityError(String result) {

    }

    @Override
    public void showFieldError(String errorCity, boolean allFinish) {

    }

    @Override
    public void hideSaveButton() {

    }
}
