/*
 * Screen for entering a phone number and SMS code, either to bind a phone (type 0, the default) or
 * to change it (type 1). The get-code and next-step clicks go to BindPhonePresenter in bind mode
 * and to AccountPresenter in change mode, and results come back through the view and
 * account-listener callbacks below, which toast, start the resend countdown, open MainActivity, or
 * log out and restart. The code watcher enables next step only after a code has been sent.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CashBean;
import com.mellavio.renrenjiang.mvp.iview.BindPhoneProgressView;
import com.mellavio.renrenjiang.mvp.presenter.AccountPresenter;
import com.mellavio.renrenjiang.mvp.presenter.BindPhonePresenter;
import com.mellavio.renrenjiang.tximcore.utils.TXImLoginUtils;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.SplashActivity;
import com.mellavio.renrenjiang.utils.MyCountTimer;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.emhelper.RVTimeHelper;
import com.tencent.imsdk.TIMCallBack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class BindPhoneActivity extends BaseMvpActivity<BindPhonePresenter>
        implements BindPhoneProgressView, AccountPresenter.AccountListener {

    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.et_input_phone)
    EditText etInputPhone;
    @BindView(R.id.et_input_secure_code)
    EditText etInputSecureCode;
    @BindView(R.id.tv_get_secure_code)
    TextView tvGetSecureCode;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    /**
     * Countdown on the get-code button; created in initData and started by showBindFailure.
     */
    private MyCountTimer countTimer;
    AccountPresenter accountPresenter;
    /**
     * Set just before finishing toward MainActivity, so onDestroy can tell a successful bind from
     * abandoning the screen.
     */
    private boolean navigatedToMain = false;

    // 1 更换手机号，其他 绑定手机
    private int type;

    /**
     * Signs the user out and restarts at SplashActivity. With isLogin true it first clears stored
     * credentials: a stored union id means a social login, whose authorisations are revoked;
     * otherwise the password and per-version notice flags are reset and recorded video times
     * deleted. Then the token, caches and settings are reset. The IM logout and the restart happen
     * whatever isLogin is.
     */
    private void logoutAndRestart(boolean isLogin) {
        if (isLogin) {
            SharedPreferences pref =
                    MellavioApplication.getContext().getSharedPreferences("userInfo", MODE_PRIVATE);
            // "###" is the default when no union id is stored, so it counts as absent just like an
            // empty value.
            String UnionID = pref.getString("unionid", "###");
            if (!TextUtils.isEmpty(UnionID) && !UnionID.equals("###")) {
                removeSocialAuth(SHARE_MEDIA.SINA);
                removeSocialAuth(SHARE_MEDIA.WEIXIN);
                removeSocialAuth(SHARE_MEDIA.QQ);
            } else {
                SharedPreferences pref0 =
                        MellavioApplication.getContext().getSharedPreferences("pref", MODE_PRIVATE);
                if (pref0 != null) {
                    SharedPreferences.Editor editor = pref0.edit();
                    // Despite its name, user_id holds the app version name, not a user id.
                    String user_id = SysUtil.getVersionName(this);
                    editor.putString("userpassword", "");

                    editor.putBoolean("connect_change_notice", true);
                    // Keys are the version name followed by a suffix, e.g. version "1.0" gives
                    // "1.0home_already_shown".
                    editor.putBoolean(user_id + "home_already_shown", false);
                    editor.putBoolean(user_id + "shortvideo_already_shown", false);

                    editor.commit();
                }
                RVTimeHelper.deleteAllRecordVideoTimes();
            }

            AppContext.setHttpToken("");
            SysUtil.clearPptCache();
            SysUtil.clearImageSelectorCache();
            SysUtil.setSettingValue("1");
            SysUtil.setScheduleValue("1");
        }

        // The IM logout result is ignored; the restart below runs without waiting for either
        // callback.
        new TXImLoginUtils().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });

        try {
            // Finishing and starting the splash screen are posted to the UI thread, with
            // auto-login turned off both in the extras and in AppContext.
            BindPhoneActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                    Intent intent = new Intent(BindPhoneActivity.this, SplashActivity.class);
                    intent.putExtra("AutoLoginFlag", false);
                    intent.putExtra("SplashFlag", false);
                    AppContext.autoLogin = false;
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Revokes the stored authorisation for one platform; only a completed revocation clears the
     * user info, while start, error and cancel are ignored.
     */
    private void removeSocialAuth(SHARE_MEDIA share_media) {
        UMShareAPI.get(this).deleteOauth(this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {}

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                AppContext.clearUserInfo();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {}

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {}
        });
    }

    /**
     * Recomputes the next-step button on every change to the code field only; edits to the phone
     * field do not re-run it.
     */
    private void bindInputWatchers() {
        etInputSecureCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = etInputPhone.getText().toString();
                // An empty or invalid phone leaves the button as it is. With a valid phone, a code
                // of six or more characters enables it once a code has been sent, and a shorter
                // code disables it. E.g. valid phone, code sent, "12345" disables, and typing a
                // sixth digit enables.
                if (TextUtils.isEmpty(str)) {
                } else if (!SysUtil.isValidPhone(str)) {
                } else if (!TextUtils.isEmpty(s) && s.toString().length() >= 6) {
                    if (codeSent) {
                        tvNextStep.setBackground(getResources().getDrawable(R.drawable.btn_login));

                        tvNextStep.setEnabled(true);
                    }
                } else {
                    tvNextStep.setBackground(getResources().getDrawable(R.drawable.btn_login_disable));

                    tvNextStep.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Becomes true in showBindStart once a code is reported sent; nothing in this class sets it
     * back to false.
     */
    private boolean codeSent = false;

    /**
     * Starts the resend countdown on the get-code button if initData has created it.
     */
    @Override
    public void showBindFailure() {
        if (countTimer != null) {
            countTimer.start();
        }
    }

    /**
     * Opens MainActivity and marks navigatedToMain before finishing, so onDestroy skips the
     * logout.
     */
    @Override
    public void showBindProgress() {
        SysUtil.startActivityOf(BindPhoneActivity.this, MainActivity.class);
        navigatedToMain = true;
        finish();
    }

    @Override
    public void showBindStart() {
        codeSent = true;
        Toastor.showShort("验证码已发送至您的手机");
    }

    /**
     * Runs both steps: starts the countdown, then records the code as sent and toasts that it was
     * sent to the phone.
     */
    @Override
    public void onBindSuccess() {
        showBindFailure();
        showBindStart();
    }

    /**
     * Shows the given message, or a generic wrong-code message when it is null or empty.
     */
    @Override
    public void showBindMessage(String string) {
        if (!TextUtils.isEmpty(string)) {
            Toastor.showShort(string);
        } else {
            Toastor.showShort("验证码有误，请重试！");
        }
    }

    /**
     * Only toasts a request to enter a correct phone number.
     */
    @Override
    public void showBindSuccess() {
        Toastor.showShort("请输入正确的手机号！");
    }

    /**
     * Only toasts a request to enter a correct code.
     */
    @Override
    public void hideBindProgress() {
        Toastor.showShort("请输入正确的验证码！");

    }

    /**
     * Logs out with stored credentials cleared and restarts at the splash screen.
     */
    @Override
    public void onWithdrawSuccess() {
        logoutAndRestart(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Leaving the screen in bind mode (type 0) without reaching MainActivity clears the
        // account and returns to SplashActivity; a recreation (rotation) is no leaving.
        if (isFinishing() && !navigatedToMain & type == 0) {
            AppContext.clearUserInfo();
            clearLoginCache();
            SysUtil.startActivityOf(this, SplashActivity.class);
        }
    }

    /**
     * A smaller reset than logoutAndRestart: a social login revokes only SINA and WEIXIN,
     * otherwise only the password and notice flag are reset; the token, caches and IM session are
     * left alone.
     */
    private void clearLoginCache() {
        SharedPreferences pref =
                MellavioApplication.getContext().getSharedPreferences("userInfo", MODE_PRIVATE);
        String UnionID = pref.getString("unionid", "###");
        if (!TextUtils.isEmpty(UnionID) && !UnionID.equals("###")) {
            removeSocialAuth(SHARE_MEDIA.SINA);
            removeSocialAuth(SHARE_MEDIA.WEIXIN);
        } else {
            SharedPreferences pref0 =
                    MellavioApplication.getContext().getSharedPreferences("pref", MODE_PRIVATE);
            if (pref0 != null) {
                SharedPreferences.Editor editor = pref0.edit();
                editor.putString("userpassword", "");
                editor.putBoolean("connect_change_notice", true);
                editor.commit();
            }
        }
    }

    @Override
    protected BindPhonePresenter createPresenter() {
        return BindPhonePresenter.create(this);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_fill_in_1th_bind_phone);
    }

    @Override
    protected void initData() {
        accountPresenter = new AccountPresenter(this);
        // Any value other than 1, including a missing extra, selects bind mode.
        type = this.getIntent().getIntExtra("type", 0);
        if (type == 1) {
            tvTitleName.setText("更换手机号");
            tvNextStep.setText("确认更换");
        } else {
            tvTitleName.setText("绑定手机");
            tvNextStep.setText("下一步");
        }
        // Next step starts disabled; only the code watcher enables it.
        tvNextStep.setBackground(getResources().getDrawable(R.drawable.btn_login_disable));

        tvNextStep.setEnabled(false);
        countTimer = new MyCountTimer(tvGetSecureCode, R.string.send_again,
                0xFFFA5D5C, 0xFF969696);

        bindInputWatchers();
    }

    @OnClick({ R.id.iv_title_signup_back_button, R.id.tv_get_secure_code, R.id.tv_next_step })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_signup_back_button:
                finish();
                break;
            case R.id.tv_get_secure_code:
                // Type 1 requests the code through AccountPresenter, anything else through
                // BindPhonePresenter; the number is passed as typed and is not checked here.
                if (type == 1) {
                    accountPresenter.bindAccount(etInputPhone.getText().toString());
                } else {
                    presenter.submitPhone(etInputPhone.getText().toString());
                }
                break;
            case R.id.tv_next_step:
                // Both paths send the phone and code as typed; the button is only enabled by the
                // watcher, which requires a valid phone and a code of six or more characters.
                if (type == 1) {
                    accountPresenter.submitWithdraw(
                            etInputPhone.getText().toString(),
                            etInputSecureCode.getText().toString()
                    );
                } else {
                    presenter.bindPhone(
                            etInputPhone.getText().toString(),
                            etInputSecureCode.getText().toString()
                    );
                }
                break;
        }
    }

    @Override
    public void onAccountLoaded() {

    }

    @Override
    public void onCashLoaded(CashBean cashBean) {

    }

}
