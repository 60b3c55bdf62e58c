/*
 * Email and password login screen. At start it fills the fields with the email and password saved
 * under "pref". The login button validates them; if they pass, a progress dialog shows and they go
 * to LoginUtils.loginByAccount. LoginUtils calls back through a RequestListenner: onRequestStart
 * saves the email, logs analytics, starts InitListDataTask and the IM login fetch, and
 * onRequestEnd hides the dialog. InitListDataTask then calls onResult, which navigates on through
 * SysUtil and closes the screen once checks finish.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.mvp.listener.RequestListenner;
import com.mellavio.renrenjiang.tximcore.utils.TXImLoginUtils;
import com.mellavio.renrenjiang.utils.InitListDataTask;
import com.mellavio.renrenjiang.utils.LoginUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class LoginActivity extends CustomStatusBarActivity implements View.OnClickListener,
        InitListDataTask.CheckResultListener {
    private static String TAG = "LoginActivity=> ";
    /**
     * Values of Message.what read by LoginHandler; those with a case there show a toast after the
     * dialog is dismissed.
     */
    private static final int MSG_ACCOUNT_ERROR = 0;//账号错误
    private static final int MSG_PASSWORD_EMPTY = 1;//密码为空
    private static final int MSG_CODE_2 = 2;
    private static final int MSG_LOGIN_FAILED = 3;//登陆失败
    private static final int MSG_CODE_4 = 4;
    private static final int MSG_NETWORK_ERROR = 6;
    private static final int MSG_CODE_MESSAGE = 7;
    private static final int MSG_NETWORK_UNAVAILABLE = 8;
    private static final long LOGIN_TIMEOUT_MS = 5000;



    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.et_email)
    AutoCompleteTextView etEmail;
    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    /**
     * Created in initProgressDialog during initData. finish() and onResult dismiss it without a
     * null check, so they depend on initData having run.
     */
    private Dialog progressDialog = null;
    /**
     * Holds the activity only weakly, so queued messages do not keep a finished activity alive.
     */
    private LoginHandler handler;


    private LoginUtils loginUtils;
    private InitListDataTask initListDataTask;
    /**
     * Last values read from the preferences or the fields; onRequestStart saves email and the
     * sign-up link passes it on.
     */
    private  String email = null;
    private String password = null;

    @Override
    public void finish() {
        // The dialog is dismissed here so it closes on every path that ends the screen through
        // finish().
        super.finish();
        progressDialog.dismiss();
    }

    private void recordUserId(String userId) {
        Set<String> favUserId = new LinkedHashSet<String>();
        favUserId.add(userId);
    }

    @Override
    protected void initData() {
        super.initData();

        // Helpers are created before any listener is attached. The dialog is built before the
        // saved values load and before any login attempt, since showProgress and finish use it.
        handler = new LoginHandler(this);
        loginUtils = new LoginUtils();
        initListDataTask = new InitListDataTask();
        initListDataTask.setListener(this);



        initProgressDialog();

        loadSavedCredentials();

        loginUtils.setListener(
                new RequestListenner() {
                    @Override
                    public void onRequestStart() {

                        SharedPreferences.Editor editor = MellavioApplication.getContext().
                                getSharedPreferences("pref", MODE_PRIVATE).edit();
                        // Saves the submitted email under "usermail" in "pref", which
                        // loadSavedCredentials reads on the next start; commit() writes
                        // synchronously.
                        editor.putString("usermail",email);
                        editor.commit();
                        String userId = String.valueOf(AppContext.getUserId(MellavioApplication.getContext()));
                        recordUserId(userId);
                        // Starts the checks whose outcome arrives in onResult.
                        initListDataTask.start();//去目标页面

                        TXImLoginUtils txImLoginUtils = new TXImLoginUtils();
                        txImLoginUtils.fetchLoginInfo(userId);

                        // The "app_login" event carries the user id and the "email" entry from
                        // "userInfo". When that entry is absent, it sends the literal "email".
                        Map<String, String> umEventMap = new HashMap<>();
                        umEventMap.put("user_id", "" + AppContext.getUserId(MellavioApplication.getContext()));
                        umEventMap.put("login_style", MellavioApplication.getContext().getSharedPreferences("userInfo", MODE_PRIVATE).
                                getString("email", "email"));
                        MobclickAgent.onEvent(LoginActivity.this, "app_login", umEventMap);
                    }

                    @Override
                    public void onRequestEnd() {
                        // Hides the dialog however the request ended.
                        showProgress(false);
                    }
                }
        );
    }

    @Override
    protected void initViews() {
        // Set before super.initViews() so the parent's setup already sees the custom bar disabled.
        setCustomStatusBarEnabled(false);
        super.initViews();
        setContentView(R.layout.login_activity);
        // Hides tv_title_finish, whose click would open SignUpActivity.
        tvTitleFinish.setVisibility(View.GONE);

    }

    private boolean isEmailValid(String email) {
        // Only an "@" is required, so "a@" passes.
        return email.contains("@");
    }

    private boolean isPasswordValid(String password) {
        // Needs more than four characters: "abcd" fails and "abcde" passes.
        return password.length() > 4;
    }

    /**
     * Returns true only when a request was sent. Errors from the last attempt are cleared first.
     * When both checks fail, the email check runs last and takes focus. An empty password passes
     * validation and is sent as is.
     */
    private boolean attemptLogin() {
        try {

            etEmail.setError(null);
            etPassword.setError(null);
            email = etEmail.getText().toString().trim();
            password = etPassword.getText().toString().trim();

            boolean cancel = false;
            View focusView = null;

            // Check for a valid password, if the user entered one.
            if (!TextUtils.isEmpty(password) && !isPasswordValid(password)) {
                etPassword.setError(getString(R.string.error_invalid_password));
                focusView = etPassword;
                cancel = true;
            }

            // Check for a valid email address.
            if (TextUtils.isEmpty(email)) {
                etEmail.setError(getString(R.string.error_field_required));
                focusView = etEmail;
                cancel = true;
            } else if (!isEmailValid(email)) {
                etEmail.setError(getString(R.string.error_invalid_email));
                focusView = etEmail;
                cancel = true;
            }
            if (cancel) {
                focusView.requestFocus();
                return false;
            } else {
                // The dialog is shown before the request so it covers the wait; onRequestEnd,
                // onResult or a handler message dismisses it.
                showProgress(true);

                loginUtils.loginByAccount(email, password, "email");
                progressDialog.show();
                return true;
            }
        } catch (Exception e) {
            // ignore
        }
        // Reached only when the try block threw, so no request is reported.
        return false;
    }

    @OnClick({R.id.iv_title_back_button, R.id.tv_title_finish, R.id.btn_login})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button: {
                // The title back button opens SplashActivity with first_open set to false and
                // closes this screen.
                Intent intent = new Intent(this, SplashActivity.class);
                intent.putExtra("first_open", false);
                startActivity(intent);
                finish();
            }
            break;
            case R.id.tv_title_finish: {
                Intent intent = new Intent(this, SignUpActivity.class);
                // Passes the last stored email to sign-up under "currentNickName"; this is the
                // saved preference value if no login was tried.
                intent.putExtra("currentNickName", this.email);
                startActivity(intent);
                finish();
            }
            break;
            case R.id.btn_login: {
                attemptLogin();
            }
            break;
        }
    }

    private void initProgressDialog()
    {
        // Cancelable themed dialog with a transparent window background and a fixed loading
        // message.
        progressDialog=new Dialog(this, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.transparent_dialog);
        progressDialog.setCancelable(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView textView= (TextView) progressDialog.findViewById(R.id.tv_loading_msg);
        textView.setText("正在登录");
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
            }
        });
    }

    private void loadSavedCredentials() {
        SharedPreferences prefs = getSharedPreferences("pref", MODE_PRIVATE);
        email = prefs.getString("usermail", "");
        password = prefs.getString("userpassword", "");
        etEmail.setText(email);
        etPassword.setText(password);

    }

    private void showProgress(boolean flag) {
        if (progressDialog != null) {
            if (flag) {
                progressDialog.show();
            } else {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key opens SplashActivity without the first_open extra and consumes
            // the event; other keys get default handling.
            startActivity(new Intent(this, SplashActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResult(boolean isEmpty, boolean isBind, boolean hasCheckFinished) {
        // Acts only once checks have finished; earlier calls do nothing. Pending handler messages
        // are dropped so no toast appears after leaving.
        if (hasCheckFinished) {
            progressDialog.dismiss();
            handler.removeCallbacksAndMessages(null);
            // SysUtil picks the destination from the three values the task gathered.
            SysUtil.navigateToMainOrBind(
                    initListDataTask.getFirstValue(),
                    initListDataTask.getSecondValue(),
                    initListDataTask.getFetchedValue());
            finish();

        }
    }


    /**
     * Static, so it holds no hidden reference to the activity; activityRef is the only way to
     * reach it.
     */
    static class LoginHandler extends Handler {
        WeakReference<LoginActivity> activityRef;

        LoginHandler(LoginActivity loginActivity) {
            this.activityRef = new WeakReference<>(loginActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Runs for every message before the switch picks a toast.
            activityRef.get().progressDialog.dismiss();
            switch (msg.what) {
                case MSG_ACCOUNT_ERROR:
                    Toastor.showShort("账号错误");
                    break;
                case MSG_PASSWORD_EMPTY:
                    Toastor.showShort("密码不能为空");
                    break;
                case MSG_LOGIN_FAILED:
                    // A text in msg.obj takes priority over the default failure message.
                    if(msg.obj!=null)
                    Toastor.showShort((String) msg.obj);
                    else{
                        Toastor.showShort("登录失败，请检查您的账号或密码");
                    }
                    break;
                case MSG_CODE_MESSAGE:

                    // With no text in msg.obj this code shows nothing.
                    if(msg.obj!=null)
                    Toastor.showShort((String) msg.obj);
                    break;
                case MSG_NETWORK_ERROR:
                    Toastor.showShort("网络错误，请检查网络");
                    break;
                case MSG_NETWORK_UNAVAILABLE:
                    Toastor.showShort("网络好像出了点问题，请检查网络...");
                    break;
            }
        }
    }
}
