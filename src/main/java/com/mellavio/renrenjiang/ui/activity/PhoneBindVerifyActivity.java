/*
 * Runs the second step of phone binding, where the user enters a six-digit code sent to the number
 * passed in by the previous screen. Opening the page starts a 60-second resend countdown. Tapping
 * the resend view asks the server for a new code and restarts the countdown on success, while a
 * complete six-digit entry is posted to the server. On an ok result the phone is saved and the
 * page either just closes (when the caller allowed returning) or logs into IM and opens the main
 * screen; otherwise an auto-hiding error card appears and the entry is cleared. Back, by key or
 * icon, reopens PhoneBindActivity with the same type and return flag.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.mellavio.record.videoeditor.utils.DialogUtil;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneBindVerifyActivity extends CustomStatusBarActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_verify_time)
    TextView tvVerifyTime;
    @BindView(R.id.inputcode_editlinear)
    PinEntryEditText pinEntry;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.cv_message_dialog)
    CardView cvMessageDialog;

    /**
     * Taken from the "phone_number" extra and used for the hint, for every resend and for every
     * submit.
     */
    private String phoneNumber;
    private VerifyCountDownTimer countDownTimer;
    /**
     * verifyType and canReturn come from the intent and are handed back unchanged to
     * PhoneBindActivity on back. canReturn also picks the success path in submitVerifyCode.
     */
    private int verifyType = 0;
    private boolean canReturn = false;

    private HomeWatcherReceiver homeWatcher = null;
    /**
     * Shared by every showErrorMessage call, so a new message can cancel the hide still pending
     * from the previous one.
     */
    private final Handler messageHandler = new Handler();
    /**
     * Registered in onResume and unregistered in onPause, so the receiver hears
     * ACTION_CLOSE_SYSTEM_DIALOGS only while this page is in front. The function, action and
     * remark set here are what it carries for reporting.
     */
    private void registerHomeWatcher() {
        homeWatcher = new HomeWatcherReceiver();
        homeWatcher.setFunctionName("bind_phone_num");
        homeWatcher.setActionName("exit_inputcode_page");
        homeWatcher.setActionRemark("输入验证码页面退到后台或杀死进程上报");
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(homeWatcher, filter);
    }

    private void unregisterHomeWatcher() {
        if (homeWatcher != null) {
            unregisterReceiver(homeWatcher);
        }
    }

    /**
     * Accepts exactly 11 digits: a 1, then a digit from 1 to 9, then nine more. matches() needs
     * the whole string to fit, so "12345678901" passes, while "10345678901" (second digit 0) and
     * any 10-digit string fail. Null or empty returns false before the regex runs.
     */
    public boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return phone.matches("[1][123456789]\\d{9}");
    }

    /**
     * When offline it stops with a toast, so no request is sent and the countdown is untouched.
     */
    public void requestVerifyCode(String phone) {
        if (!SysUtil.isNetworkAvailable(MellavioApplication.getAppContext())) {
            ToastUtil.showToast("网络出错，请检查网络连接是否正常");
            return;
        }

        LoginModelImp modelImp = new LoginModelImp();
        modelImp.sendVerifyCode(phone, new Callback<ResultBean>() {
            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                ToastUtil.showToast("获取验证码失败");
            }

            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.body() != null) {
                    if (response.body().getResult() != null &&
                            "ok".equals(response.body().getResult())) {
                        // Starting the same timer again resets it to the full 60 seconds, and
                        // onTick disables the resend view again.
                        countDownTimer.start();
                    } else if (response.body().getMessage() != null) {
                        ToastUtil.showToast(response.body().getMessage());
                    } else {
                        ToastUtil.showToast("获取验证码失败");
                    }
                } else {
                    ToastUtil.showToast("获取验证码失败");
                }
            }
        });
    }

    public void showErrorMessage(String message) {
        cvMessageDialog.setVisibility(View.VISIBLE);
        tvContent.setText(message);
        //自动消失
        messageHandler.removeCallbacksAndMessages(null);
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                cvMessageDialog.setVisibility(View.GONE);
            }
        }, 3000);
    }

    /**
     * The stored user id is turned into a string for the IM login, then the main screen opens and
     * this page closes.
     */
    public void onBindSucceeded() {
        String uid = String.valueOf(AppContext.getUserId(MellavioApplication.getAppContext()));
        new TXImLoginUtils().login(uid);
        SysUtil.startMainActivity();
        finish();
    }

    @Override
    protected void initViews() {
        setCustomStatusBarEnabled(false);
        super.initViews();
        setContentView(R.layout.activity_phone_bind_verify);
        // With no phone number extra, the hint keeps its layout text. The null number then fails
        // isValidPhone on resend and is passed as-is on submit.
        phoneNumber = getIntent().getStringExtra("phone_number");
        verifyType = getIntent().getIntExtra("type", 0);
        canReturn = getIntent().getBooleanExtra("isCanReturn", false);
        if (!TextUtils.isEmpty(phoneNumber)) {
            tvHint.setText("已发送至手机 " + phoneNumber);
        }
        // 60000 ms in total with a tick every 1000 ms. It starts at once, matching the hint that a
        // code was already sent.
        countDownTimer = new VerifyCountDownTimer(tvVerifyTime, 60000, 1000);
        countDownTimer.start();
        pinEntry.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                // Submits only when the entry is exactly six characters; other lengths are
                // ignored.
                if (str.toString().length() == 6) {
                    submitVerifyCode(phoneNumber, str.toString());
                }
            }
        });

        ActivityMoldeImp model = new ActivityMoldeImp();
        model.logUserBehavior("bind_phone_num", "verify_code_page_appear", "进入输入验证码页面后上报", "", "", "", "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling does not also run
        // once PhoneBindActivity has replaced this page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(PhoneBindVerifyActivity.this, PhoneBindActivity.class);
            intent.putExtra("type",verifyType);
            intent.putExtra("isCanReturn",canReturn);
            startActivity(intent);
            finish();

            ActivityMoldeImp model = new ActivityMoldeImp();
            model.logUserBehavior("bind_phone_num", "inputcode_page_back", "输入验证码页面返回上报", "", "", "", "");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // homeWatcher is not cleared here; onResume replaces it with a new receiver before
        // registering.
        unregisterHomeWatcher();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerHomeWatcher();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to the resend view after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_verify_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                Intent intent = new Intent(PhoneBindVerifyActivity.this, PhoneBindActivity.class);
                intent.putExtra("type",verifyType);
                intent.putExtra("isCanReturn",canReturn);
                startActivity(intent);
                finish();

                ActivityMoldeImp model = new ActivityMoldeImp();
                model.logUserBehavior("bind_phone_num", "inputcode_page_back", "输入验证码页面返回上报", "", "", "", "");
                break;
            }
            case R.id.tv_verify_time: {
                // A malformed or missing number shows a toast and sends nothing.
                if (isValidPhone(phoneNumber)) {
                    requestVerifyCode(phoneNumber);
                } else {
                    ToastUtil.showToast("手机号格式不正确");
                }
                break;
            }
            default:
                break;
        }
    }

    public void submitVerifyCode(String phone, String code) {
        if (!SysUtil.isNetworkAvailable(MellavioApplication.getAppContext())) {
            ToastUtil.showToast("网络出错，请检查网络连接是否正常");
            return;
        }

        LoginModelImp modelImp = new LoginModelImp();
        // The typed code goes in as the second argument of loginByPassword, together with the
        // phone.
        modelImp.loginByPassword(phone, code, new Callback<ResultBean>() {
            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                ToastUtil.showToast("请求失败,请稍后再试");
                pinEntry.setText(null);
            }

            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response != null && response.body() != null) {
                    if (response.body().getResult() != null && "ok".equals(response.body().getResult())) {
                        // The number is stored before the branch, so both the return path and the
                        // full login path see it.
                        AppContext.setPhone(phone);

                        // With canReturn, the OneKeyLoginManager auth page is closed, DialogUtil's
                        // home-key receiver is unregistered and this page just finishes. Otherwise
                        // onBindSucceeded logs into IM and opens the main screen.
                        if(canReturn) {
                            OneKeyLoginManager.getInstance().finishAuthActivity();
                            ToastUtil.showToast("绑定手机号成功");
                            DialogUtil.unregisterReceiverHomeKeyReceiver();
                            finish();
                        }else{
                            onBindSucceeded();
                        }
                        ActivityMoldeImp model = new ActivityMoldeImp();
                        model.logUserBehavior("bind_phone_num", "verify_code_success", "输入验证码验证成功后上报", "", "", "", "");
                    } else {
                        if (!TextUtils.isEmpty(response.body().getMessage())) {
                            showErrorMessage(response.body().getMessage());
                        } else {
                            showErrorMessage("验证码错误，请重新输入");
                        }
                        // Clearing the entry lets the user type a fresh six-digit code, which
                        // fires onPinEntered again.
                        pinEntry.setText(null);
                    }
                } else {
                    ToastUtil.showToast("请求失败,请稍后再试");
                    pinEntry.setText(null);
                }
            }
        });
    }

    /**
     * Drives the resend view, which stays disabled and shows the remaining seconds while counting
     * and is re-enabled on finish.
     */
    public class VerifyCountDownTimer extends CountDownTimer {
        private TextView targetView;

        public VerifyCountDownTimer(TextView targetView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.targetView = targetView;
        }

        @Override
        public void onFinish() {
            targetView.setText("重新发送");
            targetView.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            targetView.setClickable(false);
            // Remaining time is shown in whole seconds by integer division, so 59600 ms left shows
            // 59. The text set on the next line is the one that stays visible.
            targetView.setText(millisUntilFinished / 1000 + "s后重新获取");
            targetView.setText("重新发送（" + millisUntilFinished / 1000 + "）");

        }
    }
}
