/*
 * A phone-number login screen: the user enters a mobile number, asks for an SMS code and then logs
 * in with the number and the code. A code request is sent only when the number matches the pattern
 * and the network is up, and it also starts a 60-second countdown on the code button. Login shows
 * a loading dialog and hands the inputs to LoginUtils. That class's listener starts an
 * InitListDataTask, logs into the IM service and sends an analytics event. When the task reports
 * that it is complete, onResult navigates onward and closes the screen. initData must run before
 * any click, because it creates the dialog, the timer and loginUtils that the handlers use.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.content.Context;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.mvp.listener.RequestListenner;
import com.mellavio.renrenjiang.tximcore.utils.TXImLoginUtils;
import com.mellavio.renrenjiang.ui.activity.CustomStatusBarActivity;
import com.mellavio.renrenjiang.ui.activity.SplashActivity;
import com.mellavio.renrenjiang.utils.CountDownTimerUtils;
import com.mellavio.renrenjiang.utils.InitListDataTask;
import com.mellavio.renrenjiang.utils.LoginUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class PhoneLoginActivity extends CustomStatusBarActivity implements View.OnClickListener, InitListDataTask.CheckResultListener {

    /**
     * Built once in showLoadingDialog; only setLoadingVisible checks it for null before use.
     */
    private Dialog progressDialog = null;
    private LoginUtils loginUtils;
    private InitListDataTask initListDataTask;
    private static String logTag = "LoginActivity=> ";

    private static final int STATE_IDLE = 0;
    private static final int STATE_SENDING = 1;
    private static final int STATE_SENT = 2;
    private static final int STATE_VERIFYING = 3;
    private static final int STATE_SUCCESS = 4;
    private static final int STATE_ERROR_NETWORK = 6;
    private static final int STATE_ERROR_CODE = 7;
    private static final int STATE_ERROR_SERVER = 8;
    private static final long CODE_COUNTDOWN_MS = 5000L;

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
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_result_code)
    EditText etResultCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;
    /**
     * The countdown is built in initData to run on tvCode for 60000 ms in 1000 ms ticks, which is
     * 60 ticks. It is started on each accepted code request and cancelled in finish.
     */
    @BindView(R.id.tv_hint)
    TextView tvHint;    private CountDownTimerUtils countDownTimer;

    private boolean isEmail(String str) {
        return str.contains("@");
    }

    /**
     * Requires at least five characters: "1234" gives false and "12345" gives true.
     */
    private boolean isLongEnough(String str) {
        return str.length() > 4;
    }

    private boolean isLoginEnabled() {
        return true;
    }

    private void rememberUserId(String str) {
        new LinkedHashSet<>().add(str);
    }

    /**
     * Builds the dialog but does not show it; setLoadingVisible(true) shows it later. Because it
     * is cancelable, the back key can dismiss it while a login is running.
     */
    private void showLoadingDialog() {
        progressDialog = new Dialog(this, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.transparent_dialog);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Looked up on the dialog rather than the activity, because the message view belongs to
        // the dialog's content layout.
        TextView textView = (TextView) progressDialog.findViewById(R.id.tv_loading_msg);
        textView.setText("正在登录");
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
            }
        });
    }

    /**
     * Only warns with a toast; the screen still loads when no network is available.
     */
    private void checkNetwork() {
        if (!SysUtil.isNetworkAvailable(this)) {
            Toastor.showShort("网络连接不可用");
        }
    }

    private void setLoadingVisible(boolean visible) {
        if (progressDialog != null) {
            if (visible) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        }
    }


    /**
     * TextUtils.isEmpty returns true for both null and "", so either gives false before the regex
     * runs.
     */
    public boolean isValidPhone(String phone) {
        if(TextUtils.isEmpty(phone))
            return false;
        // 11 digits, starting with 1 and a non-zero second digit
        String regExp = "[1][123456789]\\d{9}";
        // matches() must cover the whole string, so "13812345678" passes, while "10812345678"
        // (second digit 0) and the ten-digit "1381234567" fail.
        return phone.matches(regExp);
    }

    private String cachedPhone=null;
    private String cachedResultCode=null;
    /**
     * When there is no network, only a toast is shown and the countdown is not started. Otherwise
     * the countdown starts before the code request is sent.
     */
    public void requestSmsCode(String phone){
        if (!SysUtil.isNetworkAvailable(MellavioApplication.getContext())){
            Toastor.showShort("网络出错，请检查网络连接是否正常");
        }else {
            countDownTimer.start();
            loginUtils.getVerifyCode(phone);
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Cancelling here stops the countdown from updating tvCode after the screen has closed.
        countDownTimer.cancel();
        progressDialog.dismiss();
    }

    /**
     * The listener is attached to the task before loginUtils can start it. The dialog is also
     * created before any listener callback can dismiss it.
     */
    @Override
    protected void initData() {
        super.initData();
        initListDataTask = new InitListDataTask();
        initListDataTask.setListener(this);
        showLoadingDialog();
        checkNetwork();
        // Uses tvCode, so the views must already be bound when this line runs.
        countDownTimer=new CountDownTimerUtils(tvCode,60000L,1000L);
        this.loginUtils = new LoginUtils();
        this.loginUtils.setListener(new RequestListenner() {
            @Override
            public void onRequestStart() {
                // The user id is read from AppContext through the application context and
                // converted to a string. It is used both for the IM login and for the analytics
                // map.
                String userId = String.valueOf(AppContext.getUserId(MellavioApplication.getContext()));
                rememberUserId(userId);
                // Results of this task come back through onResult, which performs the final
                // navigation.
                initListDataTask.start();
                TXImLoginUtils imLoginUtils = new TXImLoginUtils();
                imLoginUtils.login(userId);

                progressDialog.dismiss();
                Map<String,String> hashMaps = new HashMap<>();
                hashMaps.put("user_id", "" + AppContext.getUserId(MellavioApplication.getContext()));
                // The login_style value is the "phone" entry in the userInfo preferences, and it
                // falls back to the literal "phone" if that entry is absent.
                hashMaps.put("login_style", MellavioApplication.getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("phone", "phone"));
                MobclickAgent.onEvent(PhoneLoginActivity.this,"app_login",hashMaps);
            }

            @Override
            public void onRequestEnd() {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected void initViews() {
        setCustomStatusBarEnabled(false);
        super.initViews();
        setContentView(R.layout.activity_phone_login);
        tvTitleFinish.setVisibility(View.GONE);
        // Sets a fixed notice text below the form.
        tvHint.setText("仅支持手机用户登录，不支持手机号注册\n新用户推荐使用微信登录");
    }

    @OnClick({R.id.btn_login, R.id.iv_title_back_button,R.id.tv_code})
    @Override
    public void onClick(View view) {
        // These three ids are the same views that the binder wires to this method.
        switch (view.getId()) {
            case R.id.btn_login:
                // The dialog is shown before the request; neither the number nor the code is
                // checked before they are passed on with the "phone" login type.
                setLoadingVisible(true);
                this.loginUtils.loginByAccount(etPhone.getText().toString(), etResultCode.getText().toString(), "phone");
                break;
            case R.id.tv_code:
                // An invalid number is ignored silently: no toast, no timer, no request.
                if (isValidPhone(etPhone.getText().toString())){
                    requestSmsCode(etPhone.getText().toString());
                }
                break;
            case R.id.iv_title_back_button:
                // The title back button opens the splash screen with first_open set to false and
                // then closes this screen.
                Intent intent = new Intent(this, SplashActivity.class);
                intent.putExtra("first_open", false);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's content view; this runs after
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The event is consumed so the default back handling does not
        // also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Unlike the title back button, the hardware back key starts the splash screen without
            // the first_open extra.
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onResult(boolean firstDone, boolean secondDone, boolean allDone) {
        // Only the allDone flag is checked; firstDone and secondDone have no effect on the
        // outcome. The task's fetched, second and first values are passed in that order, and then
        // this screen closes.
        if (allDone) {
            progressDialog.dismiss();
            SysUtil.navigateToMainOrBind(initListDataTask.getFetchedValue(), initListDataTask.getSecondValue(), initListDataTask.getFirstValue());
            finish();
        }
    }
}
