/*
 * Shows and edits a user's profile card through a presenter. The presenter is made in
 * createPresenter and asked for the card on every onResume. It then pushes values back through the
 * setter methods of UserCardProgressView, which fill the bound views. Clicks open a photo picker
 * or UserCardEditActivity, passing the text currently on screen. Every activity result goes
 * straight to the presenter, so the next resume shows the new values.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.mvp.iview.UserCardPresenter;
import com.mellavio.renrenjiang.mvp.iview.UserCardProgressView;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.utils.LogUtil;

/**
 * The presenter's type is fixed by the generic argument, and this activity serves as the view the
 * presenter reports to.
 */
public class UserCenterCardActivity extends BaseMvpActivity<UserCardPresenter> implements UserCardProgressView {
    /**
     * The tag is used only for the direct Log.e calls below.
     */
    private static final String TAG = "UserCenterCardActivity";
    /**
     * The bound fields are set by the view binder and nulled again when it unbinds, so code that
     * runs late must allow for null.
     */
    @BindView(R.id.iv_center_card_bg)
    SimpleDraweeView ivCenterCardBg;
    @BindView(R.id.iv_center_card_photo)
    ImageView ivCenterCardPhoto;
    @BindView(R.id.tv_center_card_name)
    TextView tvCenterCardName;
    @BindView(R.id.tv_center_card_career)
    TextView tvCenterCardCareer;
    @BindView(R.id.tv_center_card_info_edit)
    TextView tvCenterCardInfoEdit;
    @BindView(R.id.tv_center_card_description)
    TextView tvCenterCardDescription;
    @BindView(R.id.tv_center_card_description_edit)
    TextView tvCenterCardDescriptionEdit;
    @BindView(R.id.tv_center_card_phone)
    TextView tvCenterCardPhone;
    @BindView(R.id.tv_center_card_link)
    TextView tvCenterCardLink;
    @BindView(R.id.tv_center_card_security)
    TextView tvCenterCardSecurity;
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;

    @Override
    protected UserCardPresenter createPresenter() {
        // Passing this makes the activity the callback target for every show and set method below.
        return new UserCardPresenter(this);
    }

    /**
     * These ids must match the clickable views wired in the view binder, or some clicks never
     * reach this method.
     */
    @OnClick({R.id.iv_center_card_bg, R.id.iv_center_card_photo, R.id.iv_title_signup_back_button, R.id.tv_center_card_info_edit, R.id.tv_center_card_description_edit,
            R.id.tv_center_card_phone, R.id.tv_center_card_link})
    public void onClick(View view) {

        switch (view.getId()) {
            // Background and photo share one branch. Both open the picker with the same extra and
            // request code 1542, so the result cannot tell them apart.
            case R.id.iv_center_card_bg:
            case R.id.iv_center_card_photo:
                Intent intent = new Intent();
                intent.putExtra("isBackgournd",true);
                intent.setClass(UserCenterCardActivity.this, PhotoSelectActivity.class);
                startActivityForResult(intent, 1542);
                break;
            case R.id.iv_title_signup_back_button:
                finish();
                break;
            // The four edit branches below all use request code 1537. Only their extras differ,
            // such as the cardTitle text and which current field is sent.
            case R.id.tv_center_card_info_edit:
                Intent intent1 = new Intent();
                intent1.setClass(UserCenterCardActivity.this, UserCardEditActivity.class);
                intent1.putExtra("cardTitle", "编辑名称身份");
                // The editor is filled from the text shown now, so it starts with whatever the
                // latest setter wrote.
                intent1.putExtra("cardUserName", tvCenterCardName.getText().toString());
                intent1.putExtra("cardUserCareer", tvCenterCardCareer.getText().toString());
                startActivityForResult(intent1, 1537);
                break;
            case R.id.tv_center_card_description_edit:
                Intent intent2 = new Intent();
                intent2.setClass(UserCenterCardActivity.this, UserCardEditActivity.class);
                intent2.putExtra("cardTitle", "编辑自我介绍");
                intent2.putExtra("cardUserDescription", tvCenterCardDescription.getText().toString());
                startActivityForResult(intent2, 1537);
                break;
            case R.id.tv_center_card_phone:
                Intent intent3 = new Intent();
                intent3.setClass(UserCenterCardActivity.this, UserCardEditActivity.class);
                intent3.putExtra("cardTitle", "编辑手机号");
                intent3.putExtra("cardUserPhone", tvCenterCardPhone.getText().toString());
                startActivityForResult(intent3, 1537);
                break;
            case R.id.tv_center_card_link:
                Intent intent4 = new Intent();
                intent4.setClass(UserCenterCardActivity.this, UserCardEditActivity.class);
                intent4.putExtra("cardTitle", "编辑外部链接");
                intent4.putExtra("cardUserLink", tvCenterCardLink.getText().toString());
                startActivityForResult(intent4, 1537);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No result is handled here. The presenter gets the raw request code, result code and data
        // and must sort out 1542 from 1537 itself.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume also runs when an editor or the picker returns, which refreshes
        // the card after an edit.
        presenter.loadCard();
    }

    @Override
    protected void initViews() {
        // The layout must be set before the views can be bound, because the binder's required
        // lookups fail on a missing id.
        setContentView(R.layout.activity_center_card);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showPhoto(String imagePath) {
        LogUtil.logDebugWithPrefix("backgroudn path=> "+imagePath);
        ivCenterCardBg.setImageURI("file://" + imagePath);
    }

    @Override
    public void setBackground(String url) {
        // A null URL returns early and keeps whatever image is already shown.
        if(url==null)
            return;
        ivCenterCardBg.setImageURI(Uri.parse(url));
    }

    @Override
    public void setTitle(String userTitle) {
        tvTitleName.setText(userTitle);
        // The title colour is set on every call, not only once in the layout.
        tvTitleName.setTextColor(getResources().getColor(R.color.text_color_deep_red));
    }

    @Override
    public void setCareer(String userCareer) {
        Log.e(TAG, "usercareer=> " + userCareer);
        tvCenterCardCareer.setText(userCareer);
    }

    @Override
    public void setDescription(String userDescription) {
        Log.e(TAG, "userDescription=> " + userDescription);
        tvCenterCardDescription.setText(userDescription);
    }

    @Override
    public void setPhone(String phone) {
        // TextUtils.isEmpty is true for both null and "". Either one shows the fixed prompt text
        // instead of a number.
        if (!TextUtils.isEmpty(phone))
            tvCenterCardPhone.setText(phone);
        else
            tvCenterCardPhone.setText("编辑联系方式");
    }

    @Override
    public void setNickname(String nickname) {
        Log.e(TAG, nickname);
        tvCenterCardName.setText(nickname);
    }

    @Override
    public void setOtherLink(String otherLink) {
        // It follows the same rule as setPhone: a null or empty link shows the fixed prompt.
        if (!TextUtils.isEmpty(otherLink))
            tvCenterCardLink.setText(otherLink);
        else
        {
            tvCenterCardLink.setText("编辑外部链接");
        }
    }

    @Override
    public void showItem2(ItemBean itemBean) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showLoading() {
        // This null check covers calls that arrive after the bindings were cleared; in that case
        // the call does nothing.
        if (llDialogLoading != null)
            llDialogLoading.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // It uses the same guard as showLoading, so a late call after unbind has no effect.
        if (llDialogLoading != null)
            llDialogLoading.setVisibility(View.VISIBLE);
    }
}
