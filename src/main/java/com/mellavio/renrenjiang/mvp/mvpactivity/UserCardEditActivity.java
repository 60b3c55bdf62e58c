/*
 * Screen for editing one section of a user card: name with career, self-description, a link, or
 * binding a phone number. The presenter created in createPresenter reads the launching Intent in
 * initData and then drives the view methods here, which show or hide the cards and fill in their
 * text. Whichever of the name, description or link cards is visible decides what the finish button
 * sends through presenter.updateUserInfo. showLoadingView disables the finish button and shows the
 * overlay while saving, and onRequestResult reverses that. The phone card starts BindPhoneActivity
 * for a result, which is handed to the presenter.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.iview.FillInUserInfoProgressView;
import com.mellavio.renrenjiang.mvp.presenter.FillInUserInfoPresenter;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppConstants;

public class UserCardEditActivity extends BaseMvpActivity<FillInUserInfoPresenter> implements FillInUserInfoProgressView {


    /**
     * Bound fields are package-visible so the companion ViewBinder in the same package can assign
     * and clear them.
     */
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_center_btn_left)
    TextView tvTitleCenterBtnLeft;
    @BindView(R.id.tv_title_center_btn_right)
    TextView tvTitleCenterBtnRight;
    @BindView(R.id.ll_title_center_btn)
    LinearLayout llTitleCenterBtn;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name_edit)
    EditText etNameEdit;
    @BindView(R.id.cv_name)
    CardView cvName;
    @BindView(R.id.tv_career)
    TextView tvCareer;
    @BindView(R.id.et_career_edit)
    EditText etCareerEdit;
    @BindView(R.id.cv_career)
    CardView cvCareer;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.et_description_edit)
    EditText etDescriptionEdit;
    @BindView(R.id.cv_description)
    CardView cvDescription;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_phone_edit)
    TextView tvPhoneEdit;
    @BindView(R.id.cv_phone)
    CardView cvPhone;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.et_link_edit)
    TextView etLinkEdit;
    @BindView(R.id.cv_link)
    CardView cvLink;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.tv_loading_msg)
    TextView tvLoadingMsg;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;


    @Override
    public void finishEditing() {

    }

    @Override
    public void showRemark(String remark) {

    }

    @Override
    protected FillInUserInfoPresenter createPresenter() {
        // The presenter gets this activity as its view and calls the callbacks below.
        return new FillInUserInfoPresenter(this);
    }

    @Override
    protected void initData() {
        // The Intent that started the screen is given to the presenter, which picks the section to
        // show.
        presenter.applyEditResult(getIntent());
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_user_card_edit);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showSaveButton() {

    }

    @Override
    public void hideSaveButton() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRequestResult(AppConstants.REQUEST_RESULT requestResult) {
        // Runs for any result value: the finish button becomes usable again and the saving overlay
        // is hidden.
        tvTitleFinish.setEnabled(true);
        llDialogLoading.setVisibility(View.GONE);
    }

    @Override
    public void showNameField() {

    }

    @Override
    public void setNameEnabled(boolean enabled) {
        if (enabled) {
            // Shows or hides the phone card, which is the only card whose click opens another
            // screen.
            cvPhone.setVisibility(View.VISIBLE);
        } else {
            cvPhone.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGenderField() {

    }

    @Override
    public void setGenderEnabled(boolean enabled) {
        // Shows or hides the description card, which onClick checks second when saving.
        cvDescription.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBirthdayField() {

    }

    @Override
    public void setBirthdayEnabled(boolean enabled) {
        if (enabled) {
            // Shows or hides the link card, the last one onClick checks when saving.
            cvLink.setVisibility(View.VISIBLE);
        } else {
            cvLink.setVisibility(View.GONE);
        }

    }

    @Override
    public void showAvatarPicker() {

    }

    @Override
    public void showSuccessMessage(String msg) {
        // The given text is put into the link field, and onClick later reads and sends that field.
        etLinkEdit.setText(msg);
    }

    @Override
    public void showCompleteDialog() {

    }

    @Override
    public void showNicknameError(String error) {
        // Fills the description box, which onClick reads when the description card is visible.
        etDescriptionEdit.setText(error);
    }

    @Override
    public void showEmailError(String error) {
        // Fills the name box, the first of the two values sent when the name card is visible.
        etNameEdit.setText(error);
    }

    @Override
    public void showPhoneError(String error) {
        // Sets the text on the phone card; this field is only displayed and onClick does not read
        // it.
        tvPhoneEdit.setText(error);
    }

    @Override
    public void showAddressError(String error) {
        // Fills the career box, which is sent together with the name.
        etCareerEdit.setText(error);
    }

    @Override
    public void showCityError(String error) {
        // onClick also uses this method to toast its own validation messages.
        Toastor.showShort(error);
    }

    @Override
    public void showLoadingView() {
        // Disabling the finish button prevents a second save while one is running.
        tvTitleFinish.setEnabled(false);
        tvLoadingMsg.setText("保存中，请稍后..");
        llDialogLoading.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.iv_title_back_button, R.id.tv_title_finish, R.id.cv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.tv_title_finish:
                // Cards are checked in a fixed order (name, description, link) and only the first
                // visible one is saved. For example, if both the name and description cards are
                // visible, only the name and career are sent.
                if (cvName.getVisibility() == View.VISIBLE) {
                    String etNameEditText = etNameEdit.getText().toString();
                    String etCareerText = etCareerEdit.getText().toString();

                    // Both values must be non-empty: name "A" with an empty career shows a toast
                    // and sends nothing.
                    if (!TextUtils.isEmpty(etNameEditText) && !TextUtils.isEmpty(etCareerText)) {
                        // The name and career go in one call, as two form key and value pairs.
                        presenter.updateUserInfo("user[nickname]", etNameEditText, "shower[career]", etCareerText);
                    } else {
                        showCityError("用户名和职业不能为空");
                    }

                } else if (cvDescription.getVisibility() == View.VISIBLE) {
                    String editText = etDescriptionEdit.getText().toString();
                    if (!TextUtils.isEmpty(editText)) {
                        presenter.updateUserInfo("shower[description]", editText);
                    } else {
                        showCityError("自我简介不能为空");
                    }
                } else if (cvLink.getVisibility() == View.VISIBLE) {
                    String editLink = etLinkEdit.getText().toString();
                    // the placeholder text counts as no link
                    if (!TextUtils.isEmpty(editLink) && !editLink.equals(getResources().getString(R.string.user_card_link_edit))) {
                        // An empty link or the placeholder text sends nothing and shows no
                        // message.
                        presenter.updateUserInfo("shower[other_link]", editLink);
                    }

                }


                break;
            case R.id.cv_phone:
                // Only opens phone binding while the card is shown.
                if (cvPhone.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(this, BindPhoneActivity.class);
                    // Tells BindPhoneActivity which screen opened it.
                    intent.putExtra("activity_name", UserCardEditActivity.class.getSimpleName());
                    // The presenter receives this request code back through onActivityResult.
                    startActivityForResult(intent, 4353);
                }


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is passed straight to the presenter.
        presenter.handlePhoneResult(requestCode, resultCode, data);
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        if (enabled) {
            // The name and career cards always change together, so saving with the name card
            // visible always has a career box on screen as well.
            cvName.setVisibility(View.VISIBLE);
            cvCareer.setVisibility(View.VISIBLE);
        } else {
            cvName.setVisibility(View.GONE);
            cvCareer.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(String title) {
        tvTitleName.setText(title);
        // The title is always recoloured when set.
        tvTitleName.setTextColor(getResources().getColor(R.color.text_color_deep_red));
    }

    @Override
    public void showFieldError(String remark, boolean show) {

        // The remark text replaces the finish button's label. Hiding the button removes the only
        // way to trigger a save.
        tvTitleFinish.setText(remark);
        if (show) {
            tvTitleFinish.setVisibility(View.VISIBLE);
        } else {
            tvTitleFinish.setVisibility(View.GONE);
        }
    }

}
