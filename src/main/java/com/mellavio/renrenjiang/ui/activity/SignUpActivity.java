/*
 * Runs a sign-up screen: it checks the email, nickname, password and confirmation, then posts them
 * as a form from a background AsyncTask. A reply containing "ok" saves the email to preferences
 * and starts an auto-login on a separate thread. LoginHandler holds a 5-second timeout message
 * that dismisses the loading dialog and warns about the network. A login result of 200 starts
 * InitListDataTask, and its onResult callback (isFinish true) dismisses the dialog, drops the
 * timeout, navigates on and finishes the screen. The email, nickname and password fields are
 * shared state: onClick sets them before the task starts, and the task and login thread read them
 * later.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.InitListDataTask;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**************************************************************
 * function description:
 * 注册界面
 ***************************************************************/
public class SignUpActivity extends CustomStatusBarActivity implements View.OnClickListener, InitListDataTask.CheckResultListener {

    private static String TAG = SignUpActivity.class.getSimpleName() + "=> ";
    /**
     * The message code LoginHandler tests for to decide whether to show the network warning.
     */
    private static final int MSG_TIMEOUT = 1;
    /**
     * In milliseconds: after a successful sign-up, login and data loading get 5 seconds before the
     * timeout message fires.
     */
    private static final long TIMEOUT_DELAY = 5000;

    /** Activity组件 */
    private ImageView backButton;
    private TextView registerButton;
    private EditText accountInput = null;               // 邮箱
    private EditText usernameInput = null;              // 用户名
    private EditText passwordInput = null;              // 密码
    private EditText passwordConfirmInput = null;       // 确认密码

    private Dialog loadingDialog = null;
    /**
     * Keeps the latest task so a new click or a dialog dismissal can cancel it.
     */
    private SignUpTask signUpTask = null;

    /**
     * Captured on the last register click, then read by SignUpTask and the auto-login thread.
     */
    private String email = null;                      // 邮箱
    private String nickname = null;                   // 用户名
    private String password = null;                   // 密码
    private String passwordConfirm = null;            // 确认密码

    private InitListDataTask listDataTask;
    private String currentNickName;
    private LoginHandler loginHandler;

    @Override
    protected void initData() {
        super.initData();
        // Must exist before any register click, since checkLoginStatus posts its timeout to it.
        loginHandler = new LoginHandler(this);
        listDataTask = new InitListDataTask();
        // Registering this screen as listener is what lets onResult close it once the data task
        // finishes.
        listDataTask.setListener(this);
        readNickName();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.signup_activity);

        // 获取相关的组件
        backButton = (ImageView) findViewById(R.id.iv_title_signup_back_button);
        registerButton = (TextView) findViewById(R.id.register_register_IV);
        backButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        accountInput = (EditText) findViewById(R.id.et_signup_account);
        usernameInput = (EditText) findViewById(R.id.et_register_username);
        passwordInput = (EditText) findViewById(R.id.et_signup_password);
        passwordConfirmInput = (EditText) findViewById(R.id.et_register_password_confirm);

        // 创建注册Loading框
        loadingDialog = new Dialog(this, R.style.progress_dialog);
        loadingDialog.setContentView(R.layout.transparent_dialog);
        loadingDialog.setCancelable(true);
        loadingDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        TextView tv = (TextView) loadingDialog.findViewById(R.id.tv_loading_msg);
        tv.setText("正在注册");

        // Dialog监听
        loadingDialog
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The dialog is cancelable, so a user dismissal also lands here;
                        // cancelling a running AsyncTask makes it run onCancelled instead of
                        // onPostExecute, so no toast or auto-login follows.
                        if (signUpTask != null) {
                            try {
                                signUpTask.cancel(true);
                            } catch (Exception e) {
                            }
                        }
                    }
                });


    }

    /**
     * 重写用户点击返回键监听
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Opens the login screen explicitly rather than relying on the back stack, then closes
        // this one.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**************************************************************
     * function description:
     * 注册按钮点击事件监听
     * 邮箱，用户名，密码，确认密码不能为空，否则做出相应提示
     * 邮箱必须是合法邮箱
     * 确认密码必须和密码一致
     ***************************************************************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 设置返回按钮的监听
            case R.id.iv_title_signup_back_button:
                // Same result as the system back key, but without calling super.onBackPressed
                // first.
                startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
                finish();
                break;

            case R.id.register_register_IV:
                // 获取点击的邮箱，用户名，密码和确认密码
                email = accountInput.getText().toString();
                nickname = usernameInput.getText().toString();
                password = passwordInput.getText().toString();
                passwordConfirm = passwordConfirmInput.getText().toString();

                // 若邮箱为空，则无法创建账户
                if (SysUtil.isEmptyString(email)){
                    Toast.makeText(this, "邮箱号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 判断邮箱是否合法
                if (!SysUtil.isValidEmail(email)){
                    Toast.makeText(this, "邮箱格式错误", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 判断用户名是否合法
                if (SysUtil.isEmptyString(nickname)){
                    Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 判断密码是否合法
                if (SysUtil.isEmptyString(password)){
                    Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 判断两次密码是否一致
                if(!password.equals(passwordConfirm)){
                    Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }

                // 显示Loading框
                loadingDialog.show();
                // 取消之前未完成的注册任务
                if (null != signUpTask) {
                    try {
                        // Stops an earlier request so only the newest task can reach
                        // onPostExecute.
                        signUpTask.cancel(true);
                    } catch (Exception e) {
                    }
                }
                // 开始异步执行
                signUpTask = new SignUpTask();
                signUpTask.execute();
                break;
        }
    }

    /**************************************************************
     * function description:
     * 注册异步执行
     ***************************************************************/
    private class SignUpTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            // Besides the four user fields, the form carries the platform, device model, OS
            // release and app version code.
            Map<String, String> map = new HashMap<String, String>();
            map.put("user[email]", email.trim());
            map.put("user[password]", password.trim());
            map.put("user[password_confirmation]", passwordConfirm.trim());
            map.put("user[nickname]", nickname.trim());
            map.put("platform", "android");
            map.put("mobile_type", Build.MODEL);
            map.put("os_vision", Build.VERSION.RELEASE);
            map.put("version", String.valueOf(SysUtil.getVersionCode()));
            // Runs on the worker thread; the returned string is handed to onPostExecute on the UI
            // thread.
            String result = HttpUtils.postForm(HttpUtils.signUpUrl(), map);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Success is judged by the substring "ok" appearing anywhere in the reply.
            if (result != null && result.contains("ok")) {
                // The email is stored under "usermail" in the private "pref" file before the
                // auto-login starts.
                SharedPreferences sharedPreferences= getSharedPreferences("pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("usermail", email.trim());
                editor.commit();
                // 注册成功，直接登录
                checkLoginStatus();
            } else {
                loadingDialog.dismiss();
                // A null reply or the literal text "null" shows the already-registered toast; any
                // other reply without "ok" shows the request-error toast.
                if (result != null && !result.equals("null")){
                    Toast.makeText(SignUpActivity.this, "请求出错", Toast.LENGTH_SHORT).show();

                }else {
                    Toast.makeText(SignUpActivity.this, "该邮箱已被注册", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**************************************************************
     * function description:
     * 注册成功后自动登录，超时则提示网络问题
     ***************************************************************/
    private void checkLoginStatus(){
        // Posted before the login thread starts, so it is already pending during login. Unless
        // onResult removes it within 5000 ms, the handler dismisses the dialog and shows the
        // warning.
        loginHandler.sendEmptyMessageDelayed(MSG_TIMEOUT, TIMEOUT_DELAY);
        CustomThreadFactory threadFactory = new CustomThreadFactory(
                SignUpActivity.class.getSimpleName());
        threadFactory.newThread(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread because it logs in over the network with the trimmed
                // credentials.
                JSONObject autoLoginResultObj = SysUtil.loginWithCredentials(email.trim(), password.trim());
                try {
                    int rc = autoLoginResultObj.getInt("result");
                    // Any other code starts nothing, and a missing "result" key throws
                    // JSONException, which is only printed; in both cases the dialog stays open
                    // until the timeout fires.
                    if (rc == 200) {
                        listDataTask.start();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**************************************************************
     * function description:
     * activity中需要用到的handler, 避免内存泄露
     ***************************************************************/
    static class LoginHandler extends Handler{

        WeakReference<SignUpActivity> activityRef;

        LoginHandler(SignUpActivity activity){
            // A delayed message holds this handler, so the weak reference keeps a pending timeout
            // from pinning the screen in memory.
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Every message dismisses the dialog; only MSG_TIMEOUT also shows the network toast.
            activityRef.get().loadingDialog.dismiss();

            if (msg.what == MSG_TIMEOUT){
                Toastor.showShort("网络好像出了点问题，请检查网络...");
            }
        }
    }

    /**************************************************************
     * function description:
     * 刷新列表数据回调方法，已跳转到主页面，关闭SignUpActivity
     ***************************************************************/
    @Override
    public void onResult(boolean isBindAlipay, boolean isBindWechat, boolean isFinish) {
        // The binding flags are ignored here; only isFinish moves the flow on.
        if (isFinish){
            loadingDialog.dismiss();
            // Clearing the pending timeout stops the network warning from appearing after a
            // successful login.
            loginHandler.removeCallbacksAndMessages(null);
            // Hands the values the data task collected to SysUtil, which chooses the next screen.
            SysUtil.navigateToMainOrBind(listDataTask.getFirstValue(),
                        listDataTask.getSecondValue(), listDataTask.getFetchedValue());
            finish();
        }
    }

    private void readNickName() {
        // Comes from the launching intent and is null if the extra was not supplied.
        currentNickName = getIntent().getStringExtra("currentNickName");
    }

    /**
     * The auto-login timeout must not fire once the screen is gone: its handler would dismiss a
     * dialog of a destroyed screen, or reach a screen already collected.
     */
    @Override
    protected void releaseResources() {
        // Passing null removes every callback and message this handler still has queued.
        loginHandler.removeCallbacksAndMessages(null);
    }

}
