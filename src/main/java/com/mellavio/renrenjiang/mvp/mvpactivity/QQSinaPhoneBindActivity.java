/*
 * Collects and verifies a phone number for an account that signed in through QQ, Weibo or WeChat.
 * initViews reads the "type" extra to choose the hint text and loginType. initData wires up
 * LoginUtils, the countdown, the loading dialog and the InitListDataTask, and onClick dispatches
 * clicks from the four bound views. A verify callback or the WeChat-only skip button leads to
 * loginTxIm, whose check task reports back through onResult, which navigates on and closes the
 * screen. Leaving early goes through showQuitDialog, which returns to SplashActivity and clears
 * the stored login type.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;

/**
 * Implements CheckResultListener so that checkTask, registered in initData, can call onResult.
 */
public class QQSinaPhoneBindActivity extends CustomStatusBarActivity implements View.OnClickListener, InitListDataTask.CheckResultListener{
    /**
     * These are the values stored in loginType. typeNone is kept for WeChat and for a missing or
     * unknown type.
     */
    final int typeNone = 0;
    final int typeQq = 1;
    final int typeWeibo = 2;
    private CountDownTimerUtils countDownTimer;
    private LoginUtils loginUtils;
    private InitListDataTask checkTask;


    @BindView(R.id.tv_activity_name)
    TextView tvActivityName;

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_result_code)
    EditText etResultCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.tv_hint)
    TextView tvHint;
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

    /**
     * Stays null until initData builds it, and setLoadingVisible checks for that.
     */
    private Dialog loadingDialog = null;

    private int loginType = typeNone;

    /**
     * Both the title back button and the hardware back key call this, so either way the user must
     * confirm before the unfinished binding is abandoned.
     */
    private void showQuitDialog(){
        new AlertDialog.Builder(this).setMessage("绑定尚未完成，是否返回？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(QQSinaPhoneBindActivity.this, SplashActivity.class);
                        QQSinaPhoneBindActivity.this.startActivity(intent);
                        // Clears the stored login type as the binding is abandoned, before the
                        // screen finishes.
                        AppContext.setLoginType("");
                        QQSinaPhoneBindActivity.this.finish();
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private void initLoadingDialog(){
        loadingDialog = new Dialog(this, R.style.progress_dialog);
        loadingDialog.setContentView(R.layout.transparent_dialog);
        // Cancelable, so the back key can close the spinner while a request is still outstanding.
        loadingDialog.setCancelable(true);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) loadingDialog.findViewById(R.id.tv_loading_msg);
        msg.setText("正在登录");
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

    }

    /**
     * Does nothing when the dialog has not been built yet.
     */
    private void setLoadingVisible(boolean bf){
        if(loadingDialog != null){
            if(bf){
                loadingDialog.show();
            }else {
                loadingDialog.dismiss();
            }
        }
    }

    public boolean isValidPhone(String phone) {
        // Checked first because String.matches on a null string would throw a
        // NullPointerException.
        if(TextUtils.isEmpty(phone)){
            return false;
        }
        // matches needs the whole string to fit: 11 digits, a leading 1, then a second digit from
        // 1 to 9. For example, "13000000000" passes, "10000000000" fails on the second digit, and
        // a 10-digit number fails on length.
        String pattern = "[1][123456789]\\d{9}";
        return phone.matches(pattern);
    }

    public void sendVerifyCode(String strPhone) {

        // Without a network, neither the countdown nor the request is started.
        if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
            Toastor.showShort("网络出错，请检查网络连接是否正常");
            return;
        }

        // The countdown starts before the request is sent.
        countDownTimer.start();
        loginUtils.getVerifyCode(strPhone);
    }

    /**
     * Runs after a confirmed binding and from the skip button. The user id is read from AppContext
     * and turned into a string for TXImLoginUtils. checkTask is started both before and after
     * fetchLoginInfo, and its completion arrives through onResult.
     */
    public void loginTxIm(){
        String userId = String.valueOf(AppContext.getUserId(MellavioApplication.getContext()));

        checkTask.start();
        new TXImLoginUtils().fetchLoginInfo(userId);
        checkTask.start();

    }

    @Override
    public void finish() {
        // The spinner is also dismissed here, which covers every path that closes the screen,
        // including the quit dialog and onResult.
        super.finish();
        loadingDialog.dismiss();
    }

    @Override
    protected void initData() {
        super.initData();
        loginUtils = new LoginUtils();
        // tvCode is given to the timer with a 60000 ms span and a 1000 ms interval, which is one
        // minute in one-second steps.
        countDownTimer = new CountDownTimerUtils(tvCode, 60000L, 1000L);
        initLoadingDialog();
        checkTask = new InitListDataTask();
        // Registered here so that the task's completion reaches onResult.
        checkTask.setListener(this);

        loginUtils.setListener(new RequestListenner() {
            @Override
            public void onRequestStart() {
                loginTxIm();
                loadingDialog.dismiss();
                ToastUtil.showToast("绑定成功");
            }

            @Override
            public void onRequestEnd() {
                // Only hides the spinner, with no toast and no navigation.
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void initViews() {
        setCustomStatusBarEnabled(false);
        super.initViews();
        setContentView(R.layout.activity_phone_login);
        // Hidden by default; only the "wechat" branch shows it, as a red skip button.
        tvTitleFinish.setVisibility(View.GONE);
        tvActivityName.setText("最后一步，绑定手机号");
        String type = getIntent().getStringExtra("type");
        // An empty or unknown type keeps the "last step" title, the layout's hint text and
        // typeNone.
        if(!TextUtils.isEmpty(type) && "qq".equals(type)){
            tvHint.setText("为保证与知行课堂产品账号互通,\n首次使用QQ登录须绑定手机号");
            loginType = typeQq;
        }else if(!TextUtils.isEmpty(type) && "weibo".equals(type)){
            tvHint.setText("为保证与知行课堂产品账号互通,\n首次使用微博登录须绑定手机号");
            loginType = typeWeibo;
        }else if(!TextUtils.isEmpty(type) && "wechat".equals(type)){
            tvActivityName.setText("绑定手机号");
            tvHint.setText("绑定手机号，您即可使用微信或手机号登录知行课堂\n同时更便于您的内容管理");
            tvTitleFinish.setVisibility(View.VISIBLE);
            tvTitleFinish.setText("跳过");
            tvTitleFinish.setTextColor(Color.parseColor("#FA5D5C"));
            loginType = typeNone;
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_code, R.id.iv_title_back_button,R.id.tv_title_finish})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Only emptiness is checked here for both fields; the format check happens only on
                // the code button.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtil.showToast("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etResultCode.getText().toString())) {
                    ToastUtil.showToast("验证码不能为空");
                    return;
                }

                // The spinner is shown before verifyPhoneCode, and the listener set in initData
                // hides it on either callback.
                setLoadingVisible(true);
                loginUtils.verifyPhoneCode(etPhone.getText().toString(), etResultCode.getText().toString());

                break;
            case R.id.iv_title_back_button:
                showQuitDialog();
                break;
            case R.id.tv_code:
                // A code is requested only for a number that passes isValidPhone.
                if (isValidPhone(etPhone.getText().toString())) {
                    sendVerifyCode(etPhone.getText().toString());
                } else {
                    ToastUtil.showToast("手机号格式不正确");
                }
                break;
            case R.id.tv_title_finish:
                // The skip button goes straight to the IM login without verifying any phone
                // number.
                loginTxIm();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through the same confirmation as the title back
        // button; other keys get the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            showQuitDialog();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    // Once the data check has completed, hand the collected values on and close this screen
    @Override
    public void onResult(boolean isCurrentCall, boolean isQQCall, boolean compeleted) {
        // Nothing happens until compeleted is true; the other two flags are not read here.
        if(compeleted){
            loadingDialog.dismiss();
            SysUtil.navigateToMainOrBind(checkTask.getFirstValue(),checkTask.getSecondValue(),checkTask.getFetchedValue());
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDownTimer is null if initData never ran, so it is cancelled only when it exists.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
