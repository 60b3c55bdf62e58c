/*
 * Screen where a user enters a phone number to bind to the account, or skips binding. A tap on the
 * login button checks the number's format, asks the server through checkPhoneBound whether it is
 * already bound, and only if it is not requests an SMS code through sendVerifyCode. On "ok", that
 * call opens PhoneBindVerifyActivity and closes this screen. Messages appear in an in-page card
 * that hides itself after three seconds. The intent extras "type" and "isCanReturn" control the
 * hint text and the back icon and are passed on to the next screen, while the physical back key is
 * swallowed.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;
import com.mellavio.renrenjiang.mvp.model.LoginModelImp;
import com.mellavio.renrenjiang.tximcore.utils.TXImLoginUtils;
import com.mellavio.renrenjiang.ui.service.HomeWatcherReceiver;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * function:绑定手机号
 */
public class PhoneBindActivity extends CustomStatusBarActivity {
    /**
     * 是否是第三方auth认证后过来的绑定，值为2    qq登录  值为1  微博登录
     */
    private int bindType = 0;
    /**
     * Receiver for the system close-dialogs broadcast, created on each resume and unregistered on
     * pause; it stays null until the first onResume.
     */
    private HomeWatcherReceiver homeWatcher = null;
    /**
     * Taken from the "isCanReturn" extra; it decides whether the back icon shows and is forwarded
     * to the verify screen.
     */
    private boolean canReturn = false;

    private void registerHomeWatcher() {
        // A new receiver is built on every resume, so the one unregistered in onPause is never
        // registered again.
        homeWatcher = new HomeWatcherReceiver();
        homeWatcher.setFunctionName("bind_phone_num");
        homeWatcher.setActionName("exit_inputcode_page");
        homeWatcher.setActionRemark("绑定手机号页面退到后台或者杀掉应用");
        // Listens only for ACTION_CLOSE_SYSTEM_DIALOGS, which the system broadcasts when, for
        // example, the home key is pressed.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeWatcher, filter);
    }

    private void unregisterHomeWatcher() {
        // Skips when no receiver was ever created; the field is not cleared afterwards, so this
        // relies on onResume and onPause alternating.
        if (homeWatcher != null) {
            unregisterReceiver(homeWatcher);
        }
    }

    @BindView(R.id.tv_title_jump)
    TextView tvTitleJump;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.phone_clear)
    ImageView phoneClear;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.tv_hint_2)
    TextView tvHint2;
    @BindView(R.id.cv_message_dialog)
    CardView cvMessageDialog;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    //验证手机号
    public boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // Requires exactly 11 digits: a leading 1, a second digit from 1 to 9, then nine more.
        // "13812345678" passes, "10812345678" fails on the 0, and a 10-digit input fails on
        // length.
        return phone.matches("[1][123456789]\\d{9}");
    }

    //检测当前号码是否绑定过其它账号
    public void checkPhoneBound(final String phone) {
        if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
            ToastUtil.showToast("网络出错，请检查网络连接是否正常");
            return;
        }
        // Calls the model's logout with the phone and parses the body as JSON; its boolean
        // "result" decides the path, where true shows the already-bound message and false goes on
        // to request a code.
        new LoginModelImp().logout(phone, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A null body or a missing "result" both show the code-failure toast; a body that
                // fails JSON parsing only prints the stack trace, with no message to the user.
                if (response.body() != null) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        if (object.has("result")) {
                            if (object.getBoolean("result")) {
                                showMessageDialog("手机号已绑定其它账号");
                            } else {
                                sendVerifyCode(phone);
                            }
                        } else {
                            ToastUtil.showToast("获取验证码失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast("获取验证码失败");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable e) {
                ToastUtil.showToast("网络请求失败");
            }
        });
    }

    //调用接口发送验证码
    public void sendVerifyCode(final String phone) {
        if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
            ToastUtil.showToast("网络出错，请检查网络连接是否正常");
            return;
        }
        new LoginModelImp().sendVerifyCode(phone, new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.body() != null) {
                    // Only the exact string "ok" counts as success; anything else shows the
                    // server's message if there is one, or else a toast.
                    if (response.body().getResult() != null && "ok".equals(response.body().getResult())) {
                        Intent intent = new Intent(PhoneBindActivity.this, PhoneBindVerifyActivity.class);
                        // The verify screen gets the number, plus the bind type and return flag
                        // that this screen received.
                        intent.putExtra("phone_number", phone);
                        intent.putExtra("type", bindType);
                        intent.putExtra("isCanReturn", canReturn);
                        startActivity(intent);
                        // This screen is finished, so going back from the verify screen does not
                        // return here.
                        finish();
                    } else {
                        if (response.body().getMessage() != null) {
                            showMessageDialog(response.body().getMessage());
                        } else {
                            ToastUtil.showToast("获取验证码失败");
                        }
                    }
                } else {
                    ToastUtil.showToast("获取验证码失败");
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable e) {
                ToastUtil.showToast("网络请求失败");
            }
        });
        // Logged on every call that passes the network check, whatever the response.
        new ActivityMoldeImp().logUserBehavior("bind_phone_num", "click_send_sms_code", "绑定手机号页面点击发送验证码", "", "", "", "");
    }

    //显示信息弹窗
    public void showMessageDialog(String msg) {
        // Each call shows the card with the new text and schedules its own hide after 3000 ms.
        cvMessageDialog.setVisibility(View.VISIBLE);
        tvContent.setText(msg);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // releaseViews sets cvMessageDialog to null, so the delayed task checks before
                // hiding it.
                if (cvMessageDialog != null) {
                    cvMessageDialog.setVisibility(View.GONE);
                }
            }
        }, 3000);
    }

    /**
     * 跳过了手机号绑定
     */
    public void skipBind() {
        // The stored user id is turned into a string for the IM login-info fetch before the main
        // screen opens.
        String user_id = String.valueOf(AppContext.getUserId(MellavioApplication.getContext()));
        new TXImLoginUtils().fetchLoginInfo(user_id);
        SysUtil.startMainActivity();
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        setCustomStatusBarEnabled(false);
        super.initViews();
        setContentView(R.layout.activity_phone_bind);
        // Missing extras default to type 0 and no return; type 0 leaves the layout's own hint text
        // unchanged.
        bindType = getIntent().getIntExtra("type", 0);
        canReturn = getIntent().getBooleanExtra("isCanReturn", false);
        if (bindType == 2) {
            tvHint2.setText("绑定手机号，您即可使用QQ或手机号登录示例App");
        } else if (bindType == 1) {
            tvHint2.setText("绑定手机号，您即可使用微博或手机号登录示例App");
        }
        if (canReturn) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }
        // The button starts disabled until the text watcher sees enough input.
        btnLogin.setEnabled(false);
        btnLogin.setBackgroundResource(R.drawable.btn_login_no_click);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // len > 10 enables the button from 11 characters on, matching the 11 digits
                // isValidPhone expects; the clear icon shows from two characters, so with one
                // character it stays hidden.
                int len = s.length();
                if (len > 10) {
                    btnLogin.setEnabled(true);
                    btnLogin.setBackgroundResource(R.drawable.btn_login);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.btn_login_no_click);
                    btnLogin.setEnabled(false);
                }
                if (len > 1) {
                    phoneClear.setVisibility(View.VISIBLE);
                } else {
                    phoneClear.setVisibility(View.GONE);
                }
            }
        });
        // Logged each time the views are initialized.
        new ActivityMoldeImp().logUserBehavior("bind_phone_num", "bind_num_first_appear", "进入绑定手机号页面后上报", "", "", "", "");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽物理返回键
        switch (keyCode) {
            // Returning true consumes the back key so it does not finish the activity; the back
            // icon, shown only when canReturn is set, is the way out.
            case KeyEvent.KEYCODE_BACK: {
                return true;
            }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        // Unregistered here and registered in onResume, so the receiver is active only while the
        // activity is resumed.
        unregisterHomeWatcher();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerHomeWatcher();
    }

    @OnClick({R.id.tv_title_jump, R.id.btn_login, R.id.iv_back, R.id.phone_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_jump:
                // skipBind calls finish, which only schedules the close, so the skip event below
                // is still logged.
                skipBind();
                new ActivityMoldeImp().logUserBehavior("bind_phone_num", "click_skip", "绑定手机号页面点击跳过", "", "", "", "");
                break;
            case R.id.btn_login:
                // The format check runs on the current text; the server check follows only for a
                // valid number.
                if (isValidPhone(etPhone.getText().toString())) {
                    checkPhoneBound(etPhone.getText().toString());
                } else {
                    ToastUtil.showToast("手机号格式不正确");
                }
                break;
            case R.id.phone_clear:
                // Setting empty text triggers afterTextChanged, which disables the button and
                // hides this icon.
                etPhone.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
