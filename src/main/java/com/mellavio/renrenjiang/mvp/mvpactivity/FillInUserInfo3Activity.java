/*
 * Step of the profile-completion flow where the user picks a background image. It opens a photo
 * picker, previews the chosen picture and hands its file path to the presenter to submit. The list
 * of step classes passed in under "AnchorInfoClassList" sets the title counter, the next-step
 * label and where the next-step button leads, and is passed on unchanged to the next screen. The
 * progress-view callbacks implemented here all have empty bodies, so the presenter's replies do
 * not change this screen.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.iview.FillInUserInfoProgressView;
import com.mellavio.renrenjiang.mvp.model.UserModelImpl;
import com.mellavio.renrenjiang.mvp.presenter.FillInUserInfoPresenter;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppConstants;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FillInUserInfo3Activity extends BaseMvpActivity<FillInUserInfoPresenter>
		implements FillInUserInfoProgressView<UserModelImpl> {

	@BindView(R.id.iv_title_signup_back_button)
	ImageView ivTitleSignupBackButton;
	@BindView(R.id.tv_title_name)
	TextView tvTitleName;
	@BindView(R.id.rl_layout_user4statusbar)
	RelativeLayout rlLayoutUser4statusbar;
	@BindView(R.id.rl_juchang_title_layout_normal)
	RelativeLayout rlJuchangTitleLayoutNormal;
	@BindView(R.id.iv_background_example)
	ImageView ivBackgroundExample;
	@BindView(R.id.rl_upload_background)
	RelativeLayout rlUploadBackground;
	@BindView(R.id.tv_next_step)
	TextView tvNextStep;

	/**
	 * Ties the picker launched from the upload row to the branch in onActivityResult that handles
	 * its reply.
	 */
	private static final int REQUEST_CODE_PICK_BACKGROUND = 0x3001;

	@BindView(R.id.iv_background)
	SimpleDraweeView ivBackground;

	/**
	 * Last path returned by the picker. It may be null or empty, because it is assigned before the
	 * emptiness check.
	 */
	private String selectedPhotoPath = null;
	/**
	 * Ordered step classes from the launching screen. When the extra is missing it stays null, and
	 * the next-step button then does nothing.
	 */
	private List<Class<?>> anchorClassList = null;

	@Override
	protected void initData() {
		// getSerializableExtra returns null when the extra is absent. A value that is not an
		// ArrayList would fail this cast.
		anchorClassList = (ArrayList<Class<?>>) getIntent().getSerializableExtra(
				"AnchorInfoClassList");

		if (null != anchorClassList && anchorClassList.size() > 0) {
			// With more than two steps the counter shows one less than the total, otherwise the
			// total itself. For example, 4 steps give "3/4", 2 steps give "2/2" and 1 step gives
			// "1/1".
			tvTitleName.setText("完善资料（"
					+ (anchorClassList.size() > 2 ? anchorClassList.size() - 1
							: anchorClassList.size()) + "/"
					+ anchorClassList.size() + "）");
			// With two steps or fewer this screen ends the flow, so the button reads "完成"
			// (finish).
			if (anchorClassList.size() <= 2) {
				tvNextStep.setText("完成");
			}
		} else {
			// Used for a null or empty list. The title then reads "上传海报" (upload poster).
			tvTitleName.setText("上传海报");
		}
		tvTitleName.setTextColor(getResources().getColor(
				R.color.text_color_deep_red));

		String imgUrl = AppContext.getUserBackgroundUrl();
		// With no stored URL the image view is left as the layout sets it. Otherwise the saved
		// background appears before the user picks a new one.
		if (TextUtils.isEmpty(imgUrl)) {
		} else {
			ivBackground.setImageURI(Uri.parse(imgUrl));
		}
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.activity_fill_in_3th_choose_background);
	}

	@Override
	public void onRequestResult(AppConstants.REQUEST_RESULT result) {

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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked, so any reply to this request that carries data is read.
		if (requestCode == REQUEST_CODE_PICK_BACKGROUND && data != null) {
			selectedPhotoPath = data.getStringExtra("photoPath");
			// An empty or absent path leaves both the preview and the presenter untouched.
			if (TextUtils.isEmpty(selectedPhotoPath)) {

			} else {
				// The preview shows the local file at once, and the presenter then receives the
				// same path to submit.
				ivBackground.setImageURI(Uri.fromFile(new File(selectedPhotoPath)));
				presenter.submitEdit(selectedPhotoPath);
			}
		}
	}

	@OnClick({ R.id.iv_title_signup_back_button, R.id.rl_upload_background,
			R.id.tv_next_step })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_title_signup_back_button:
			finish();
			break;
		case R.id.tv_next_step:
			// Without a step list the button does nothing.
			if (anchorClassList == null) {
			} else {
				Intent intent = new Intent();
				intent.putExtra("AnchorInfoClassList",
						(Serializable) anchorClassList);
				// With more than two steps, the next class runs with the same list and this screen
				// stays open underneath it.
				if (anchorClassList.size() > 2) {
					// the last class in the list is the next step to open
					SysUtil.startActivityWithIntent(this,
							anchorClassList.get(anchorClassList.size() - 1),
							intent);
				} else {
					// Otherwise the service editor opens titled "创建服务" (create service) and this
					// screen closes. A non-null but empty list also takes this branch.
					intent.putExtra("centerServiceTitle",
							"创建服务");
					SysUtil.startActivityWithIntent(this,
							PublishAndEditServiceActivity.class, intent);
					finish();
				}
			}
			break;
		case R.id.rl_upload_background:
			Intent intent = new Intent();
			// Marks the request as a background pick. The key must match the one the picker reads.
			intent.putExtra("isBackgournd", true);
			intent.setClass(this, PhotoSelectActivity.class);
			startActivityForResult(intent, REQUEST_CODE_PICK_BACKGROUND);
			break;
		}
	}

	@Override
	protected FillInUserInfoPresenter createPresenter() {
		return new FillInUserInfoPresenter(this);
	}

	@Override
	public void showCompleteDialog() {

	}

	@Override
	public void showFieldError(String message, boolean isFocusView) {

	}

	@Override
	public void showSuccessMessage(String message) {

	}

	@Override
	public void showProgress() {
	}

	@Override
	public void hideProgress() {
	}
}
