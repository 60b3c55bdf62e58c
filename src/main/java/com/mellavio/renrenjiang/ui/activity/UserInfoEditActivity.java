/*
 * Edits a user's nickname, description, avatar and background image. initViews inflates the layout
 * and binds its views, then initData reads a UserItemBean from the launching intent, attaches the
 * text watchers and fills the views, loading the user from the server instead if filling throws.
 * Tapping the background or avatar opens PhotoSelectActivity, and onActivityResult shows the
 * picked file and uploads it. Any text change reveals the finish button, whose tap validates both
 * fields and posts them; success sets a result code and closes the screen.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.record.common.utils.TCGlideCircleTransform;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.nio.charset.Charset;

public class UserInfoEditActivity extends CustomStatusBarActivity implements
        View.OnClickListener {
    @BindView(R.id.iv_setting_edit_user_background)
    SimpleDraweeView ivSettingEditUserBackground;
    @BindView(R.id.iv_edit_profile)
    ImageView ivEditProfile;
    @BindView(R.id.et_setting_edit_user_nickname)
    EditText etSettingEditUserNickname;
    @BindView(R.id.et_setting_edit_user_description)
    EditText etSettingEditUserDescription;
    @BindView(R.id.tv_edit_finish)
    TextView tvEditFinish;
    @BindView(R.id.tv_edit_cancel)
    TextView tvEditCancel;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;

    @BindView(R.id.info_img)
    ImageView infoImg;

    /**
     * Comes from the intent extra and may be replaced by the parsed server response.
     */
    private UserItemBean userBean;
    // Whether the picked photo replaces the background (true) or the avatar (false)
    private static boolean isEditingBackground = true;

    private static final int REQUEST_CODE_EDIT = 0x2001;
    private static final int REQUEST_CODE_PHOTO_SELECT = 0x3001;
    /**
     * onActivityResult acts only when the picker returns this code, 1, together with
     * REQUEST_CODE_PHOTO_SELECT.
     */
    private static final int PHOTO_RESULT_OK = 1;

    /**
     * The checks run in order (network, then nickname, then description), and the first one that
     * fails shows its toast and returns without sending anything.
     */
    private void saveUserInfo() {
        if (!SysUtil.hasNetwork(getApplicationContext())) {
            Toastor.showShort("网络连接失败，请检查网络！");
            return;
        }
        String s = etSettingEditUserNickname.getText().toString();
        byte[] bytes = s.getBytes();
        // The text is re-decoded as UTF-8 and trimmed, so a nickname of three spaces becomes ""
        // and is rejected as empty.
        String nickname = new String(bytes, Charset.forName("UTF-8")).trim();
        if (TextUtils.isEmpty(nickname)) {
            Toastor.showShort("昵称不能为空！");
            return;
        }

        String s1 = etSettingEditUserDescription.getText().toString();
        byte[] bytes1 = s1.getBytes();
        String description =
                new String(bytes1, Charset.forName("UTF-8")).trim();
        if (TextUtils.isEmpty(description)) {
            Toastor.showShort("简介不能为空！");
            return;
        }

        // Supplies the shared queue from the VolleyRequestManager singleton, with no tag.
        AsyncRequestable requestable = new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        };

        // The trailing arguments are form field name/value pairs, so the body carries
        // user[nickname] and user[description].
        HttpUtils.enqueuePostVolley(requestable, HttpUtils.updateUserUrl(),
                             new Executable<String>() {
                                 @Override
                                 public void execute(final String data) {
                                     etSettingEditUserNickname.setCursorVisible(false);
                                     etSettingEditUserDescription.setCursorVisible(false);

                                     Toastor.showShort("修改成功！");
                                     tvEditFinish.setVisibility(View.GONE);
                                     // The result is set before finish so the launching screen
                                     // receives this code.
                                     setResult(7877);
                                     finish();
                                     overridePendingTransition(0, R.anim.activity_out_anim);
                                 }
                             }, new Executable<VolleyError>() {
                    @Override
                    public void execute(VolleyError error) {
                        // On failure only a toast is shown; the screen stays open with the edited
                        // text intact.
                        Toastor.showShort("修改信息失败");
                    }
                }, "user[nickname]", nickname, "user[description]",
                             description);
    }


    private void loadUserFromIntent() {
        // The cast yields null when the intent has no "userBean" extra, and initData then skips
        // filling the views.
        userBean = (UserItemBean) getIntent().getSerializableExtra("userBean");
    }

    private void loadUserFromServer() {
        // The loading overlay is shown before the request and hidden in both callbacks, so it
        // never stays up once a response or failure arrives.
        llDialogLoading.setVisibility(View.VISIBLE);
        HttpUtils.enqueueStringGet(HttpUtils.userInfoUrl(),
                                      new RequestCallbackable<String>() {
                                          @Override
                                          public void onFailure(String result) {
                                              llDialogLoading.setVisibility(View.GONE);
                                          }

                                          @Override
                                          public void onSuccess(String result) {
                                              llDialogLoading.setVisibility(View.GONE);
                                              // An empty body, or a body that createFromJsonString
                                              // turns into null, leaves the views as they were.
                                              if (!TextUtils.isEmpty(result)) {
                                                  userBean = UserItemBean.createFromJsonString(result);
                                                  if (userBean != null) {
                                                      try {
                                                          populateViews(userBean);
                                                      } catch (Exception e) {
                                                          e.printStackTrace();
                                                      }
                                                  }
                                              }
                                          }
                                      });
    }

    /**
     * Both watchers do the same thing: any change to either field shows the finish button.
     */
    private void bindTextWatchers() {
        etSettingEditUserNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int
                    count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires for text set in code, which is why populateViews hides the
                // button again after filling the fields.
                tvEditFinish.setVisibility(View.VISIBLE);
            }
        });
        etSettingEditUserDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int
                    count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvEditFinish.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Watchers are attached before populateViews runs, so its setText calls trigger them.
        loadUserFromIntent();
        bindTextWatchers();
        if (userBean != null) {
            try {
                populateViews(userBean);
            } catch (Exception e) {
                e.printStackTrace();
                // The server load is the fallback only when filling from the intent's bean throws.
                loadUserFromServer();
            }
        }


    }

    @Override
    protected void initViews() {
        setCustomStatusBarEnabled(false);
        super.initViews();
        setContentView(R.layout.activity_edit_user_info);
        // Binding must follow setContentView, because the views are looked up in the content just
        // inflated.
        ButterKnife.bind(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the picker's own result code (1) must match; anything else is
        // ignored.
        if (requestCode == REQUEST_CODE_PHOTO_SELECT && resultCode ==
                PHOTO_RESULT_OK) {
            if (data != null) {

                String imgPath = data.getStringExtra("photoPath");
                if (null != imgPath) {
                    // The flag was set in onClick just before the picker started, so it selects
                    // which image the returned path replaces.
                    if (isEditingBackground) {
                        ivSettingEditUserBackground.setImageURI(Uri.parse
                                ("file://" + imgPath));
                        // The upload's callback does nothing; the boolean is false in this
                        // background branch and true in the avatar branch.
                        HttpUtils.uploadAvatarOrBackground(new Executable<String>() {
                            @Override
                            public void execute(String arg) {

                            }
                        }, imgPath, false);
                    } else {
                        // The avatar is drawn as a circle through the transform, with a
                        // placeholder while loading and a separate drawable if loading fails.
                        Glide.with(this).load(imgPath).placeholder (R.drawable
                                .profile_icon).error (R.drawable
                                .ic_network_image_white) .transform (new BitmapTransformation[]{new TCGlideCircleTransform (this)}).into(infoImg);

                        HttpUtils.uploadAvatarOrBackground(new Executable<String>() {
                            @Override
                            public void execute(String arg) {

                            }
                        }, imgPath, true);
                    }
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is followed by overridePendingTransition so the exit animation applies to this
        // close.
        finish();
        overridePendingTransition(0, R.anim.activity_out_anim);
    }

    @Override
    @OnClick({R.id.iv_setting_edit_user_background, R.id.iv_edit_profile,
            R.id.tv_edit_finish,
            R.id.tv_edit_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting_edit_user_background:
                // The flag is set before the picker starts so onActivityResult knows to update the
                // background.
                isEditingBackground = true;
                Intent intent1 = new Intent();
                intent1.putExtra("isBackgournd", isEditingBackground);
                intent1.setClass(this, PhotoSelectActivity.class);
                startActivityForResult(intent1, REQUEST_CODE_PHOTO_SELECT);
                break;
            case R.id.iv_edit_profile:
            case R.id.info_img:
                // Both avatar views route here and mark the pick as an avatar change.
                isEditingBackground = false;
                Intent intent2 = new Intent();
                intent2.putExtra("isBackgournd", isEditingBackground);
                intent2.setClass(this, PhotoSelectActivity.class);
                startActivityForResult(intent2, REQUEST_CODE_PHOTO_SELECT);
                break;
            case R.id.et_setting_edit_user_nickname:
                // Focus is enabled and requested before the cursor is shown, so the field becomes
                // editable when tapped.
                etSettingEditUserNickname.setFocusableInTouchMode(true);
                etSettingEditUserNickname.setFocusable(true);
                etSettingEditUserNickname.requestFocus();
                etSettingEditUserNickname.setCursorVisible(true);
                break;
            case R.id.et_setting_edit_user_description:
                etSettingEditUserDescription.setFocusableInTouchMode(true);
                etSettingEditUserDescription.setFocusable(true);
                etSettingEditUserDescription.requestFocus();
                etSettingEditUserDescription.setCursorVisible(true);
                break;
            case R.id.tv_edit_finish:
                // Saving happens only from the finish button, which becomes visible after text
                // changes.
                saveUserInfo();
                break;
            case R.id.tv_edit_cancel:
                // Cancel closes without sending anything and without setting a result.
                finish();
                overridePendingTransition(0, R.anim.activity_out_anim);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Fills the images and text fields from the bean, then hides the finish button and the loading
     * overlay.
     */
    private void populateViews(UserItemBean bean) {
        //头像展示
        try {
            // The image loads are wrapped in a try so that a failure there still lets the text
            // fields be filled below.
            infoImg.setImageURI(Uri.parse(bean.getAvatarUrl()));
            Glide.with(this).load(bean.getAvatarUrl()).placeholder (R.drawable
                    .profile_icon).error (R.drawable
                    .ic_network_image_white) .transform (new BitmapTransformation[]{new TCGlideCircleTransform (this)}).into(infoImg);
            ivSettingEditUserBackground.setImageURI(Uri.parse(bean.getBackground()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The finish button is hidden before the setText calls and again after them.
        tvEditFinish.setVisibility(View.GONE);
        tvEditFinish.setText("保存");
        if (bean == null) {
            etSettingEditUserNickname.setText(AppContext.getNickName(MellavioApplication
                                               .getContext()));
            etSettingEditUserDescription.setText
                    (getResources().getString(R.string
                                                     .juchang_description));
        } else {
            etSettingEditUserNickname.setText(bean.getNickname());
            etSettingEditUserDescription.setText(bean.getDescription()
                                                     .toString());

        }
        // Hiding again is needed because the setText calls above fire the text watchers, which
        // make the button visible.
        tvEditFinish.setVisibility(View.GONE);

        // Clears the overlay that loadUserFromServer shows, so this path also ends with it hidden.
        llDialogLoading.setVisibility(View.GONE);

    }

}
