/*
 * Splash and login-choice screen. onCreate sets up a LoginUtils listener, reads push data from the
 * launch intent, binds the login rows and restores the last IM identity. Once the user agreement
 * has been accepted, it asks the server for the newest version. With no upgrade pending,
 * proceedToMain starts auto-login, whose start callback opens the main screen and closes this one.
 * Third-party rows fetch the platform profile through UMShareAPI into the uid/openid/name fields;
 * saveLoginPreferences stores those under "userInfo" before LoginUtils logs in from that saved
 * data.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.AppUpgradeBean;
import com.mellavio.renrenjiang.mvp.listener.RequestListenner;
import com.mellavio.renrenjiang.mvp.model.AppSwitch;
import com.mellavio.renrenjiang.mvp.mvpactivity.PhoneLoginActivity;
import com.mellavio.renrenjiang.mvp.presenter.AppPresenter;
import com.mellavio.renrenjiang.tximcore.model.TMUserInfo;
import com.mellavio.renrenjiang.tximcore.utils.TXImLoginUtils;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.LoginUtils;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.VersionUpdateUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMLogLevel;
import com.tencent.qcloud.presentation.business.InitBusiness;
import com.tencent.qcloud.tlslibrary.service.TLSService;
import com.tencent.qcloud.tlslibrary.service.TlsBusiness;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends FragmentActivity implements View.OnClickListener, VersionUpdateUtil.onItemClickListener, TIMCallBack {

    private RelativeLayout splash_start_layout;
    private LinearLayout ll_wb_login, ll_wx_login, ll_qq_login, ll_account_login;
    private TextView agreementButton;
    private Button btn_to_stage, btn_to_production;
    private UMShareAPI play_uMShareAPI;
    private static final long SPLASH_DELAY_MILLIS = 5 * 1000;
    private Dialog dialog;
    private static final int STATUS_DONE = 3;
    private static final int STATUS_PENDING = 2;

    private static final int NO_VALUE = 0;
    private static final int BACK_PRESS_INTERVAL = 2000;
    private static String TAG = SplashActivity.class.getSimpleName();

    /**
     * Time of the last back press that showed the exit hint. It is zero until the first press, so
     * the first press always gets the hint.
     */
    private long lastBackPressTime;
    /**
     * Set in initData. The upgrade callback passes its referent to VersionUpdateUtil as both
     * context and click listener.
     */
    private WeakReference<SplashActivity> weakReference;
    /**
     * Set true only when the server version exceeds the local one. It is reset by a cancel in
     * onItemClick, which then lets auto-login go ahead.
     */
    private boolean needUpdate = false;
    /**
     * Filled by onAuthInfoReceived and read straight after by saveLoginPreferences, so they hold
     * the most recent third-party profile. The Sina branch sets no unionid; its uid is stored in
     * that slot instead.
     */
    private String uid, openid, access_token, unionid, icon_url, name;
    private String login_type;
    private LoginUtils loginUtils;
    private static final long UPDATE_TIMEOUT_DELAY_MILLIS = 20 * 1000;


    /**
     * getPackageInfo throws NameNotFoundException for an app that is not installed, which leaves
     * info null and hides the row. Matching uses contains, checked in the order weibo, mm,
     * mobileqq. A name matching none of them changes no view.
     */
    private void updateSinaButtonState(String packageName) {
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageName.contains("com.sina.weibo")) {
            if (info == null) {
                ll_wb_login.setVisibility(View.GONE);
            } else {
                ll_wb_login.setVisibility(View.VISIBLE);
            }
        } else if (packageName.contains("com.tencent.mm")) {
            if (info == null) {
                ll_wx_login.setVisibility(View.GONE);
            } else {
                ll_wx_login.setVisibility(View.VISIBLE);
            }
        } else if (packageName.contains("com.tencent.mobileqq")) {
            if (info == null) {
                ll_qq_login.setVisibility(View.GONE);
            } else {
                ll_qq_login.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shared by all three getPlatformInfo calls. Every outcome except onStart dismisses the
     * progress dialog. Error and cancel also re-show the start layout so another login can be
     * picked.
     */
    private UMAuthListener listener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            if (null != dialog) {
                dialog.dismiss();
            }
            // A result without a non-empty "uid" only closes the dialog. No profile is stored and
            // no login follows.
            if (!TextUtils.isEmpty(data.get("uid"))) {
                onAuthInfoReceived(platform, data);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            if (null != dialog) {
                dialog.dismiss();
            }
            if (null != splash_start_layout) {
                splash_start_layout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            if (null != splash_start_layout) {
                splash_start_layout.setVisibility(View.VISIBLE);
            }
            if (null != dialog) {
                dialog.dismiss();
            }
        }
    };


    /**
     * Does nothing unless AppContext.sessionActive is true, which initData sets before any call
     * here can happen. When a login type is already saved, the choice layout is hidden so a
     * returning user does not see the buttons while the check runs.
     */
    private void checkAppUpgrade() {
        if (AppContext.sessionActive) {
            if (!TextUtils.isEmpty(AppContext.getLoginType())) {
                splash_start_layout.setVisibility(View.INVISIBLE);
            }
            int versionCode = getVersionCode();

            RetrofitManager.getInstance().create(AppSwitch.class)
                    .checkAppVersion("android", "" + versionCode)
                    .enqueue(new Callback<AppUpgradeBean>() {
                        @Override
                        public void onFailure(Call<AppUpgradeBean> call, Throwable t) {
                            // On a network failure the buttons come back, and no auto-login is
                            // attempted.
                            Toastor.showShort("请求出错");
                            splash_start_layout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onResponse(Call<AppUpgradeBean> call, Response<AppUpgradeBean> response) {
                            // A null body or missing version is only reported as an error.
                            // needUpdate then stays false, so the flow still falls through to
                            // loadTheme and proceedToMain.
                            AppUpgradeBean appUpgradeBean = response.body();
                            VersionUpdateUtil versionUpdateUtil = new VersionUpdateUtil(weakReference.get(), appUpgradeBean);
                            versionUpdateUtil.setOnItemClickListener(weakReference.get());
                            if (appUpgradeBean == null || appUpgradeBean.getNewest() == null || appUpgradeBean.getNewest().getVersion() == null) {
                                Toastor.showShort("请求出错");
                            } else {
                                // The server version string is compared with the local versionCode
                                // as integers. For example, local 120 against "125" sets
                                // needUpdate, while "120" leaves it false.
                                int upgradeVersionCode = Integer.parseInt(appUpgradeBean.getNewest().getVersion());
                                if (versionCode < upgradeVersionCode) {
                                    needUpdate = true;
                                }
                                // isResult picks the argument for showUpdateDialog, and the two
                                // cases pass opposite values. With needUpdate false, no dialog is
                                // shown.
                                if (needUpdate && appUpgradeBean.isResult()) {
                                    versionUpdateUtil.showUpdateDialog(false);
                                } else if (needUpdate && !appUpgradeBean.isResult()) {
                                    versionUpdateUtil.showUpdateDialog(true);
                                }
                            }
                            AppPresenter appPresenter = new AppPresenter();
                            appPresenter.loadTheme();
                            // When an update is offered, the login buttons are shown and
                            // auto-login waits for onItemClick to report a cancel.
                            if (!needUpdate){
                                proceedToMain();
                            }else {
                                splash_start_layout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        }
    }

    /**
     * Two presses within 2000 ms exit. For example, a hint at t=10000 followed by a press at 11500
     * gives 1500, which finishes. A press at 12500 instead gives 2500 and shows the hint again.
     */
    private void handlePressBack() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toastor.showShort("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            AppContext.sessionActive = true;
            finish();
        }
    }

    /**
     * Reads the installed versionCode through the application context. If the lookup fails it
     * returns 0, and any positive server version then counts as newer.
     */
    private int getVersionCode() {
        int versionCode = 0;
        try {
            PackageManager pm = MellavioApplication.getContext().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(MellavioApplication.getContext().getPackageName(), 0);

            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * The log level comes from the "data" preferences key "loglvl", defaulting to the DEBUG
     * ordinal. After the IM and TLS services start, the last user identifier and its signature are
     * copied into the TMUserInfo singleton.
     */
    private void initImSdk() {
        SharedPreferences sharedPreferences = getSharedPreferences("data", MODE_PRIVATE);
        int logStatus = sharedPreferences.getInt("loglvl", TIMLogLevel.DEBUG.ordinal());
        InitBusiness.start(getApplicationContext(), logStatus);
        TlsBusiness.init(getApplicationContext());
        String id = TLSService.getInstance().getLastUserIdentifier();
        TMUserInfo.getInstance().setIdentifier(id);
        TMUserInfo.getInstance().setUserSig(TLSService.getInstance().getUserSig(id));
    }


    /**
     * Looks up the views, hides the two environment-switch buttons and builds the transparent
     * progress dialog. The third-party flow shows that dialog, and a touch outside it cancels it.
     * The phone row stays a local variable because only its click matters.
     */
    private void initViews() {
        splash_start_layout = (RelativeLayout) findViewById(R.id.rl_splash_start_1);
        ll_wb_login = (LinearLayout) findViewById(R.id.ll_weibo_login_button);
        ll_wx_login = (LinearLayout) findViewById(R.id.ll_wechat_login_button);
        ll_qq_login = (LinearLayout) findViewById(R.id.ll_qq_login_button);
        ll_account_login = (LinearLayout) findViewById(R.id.ll_account_login_button);
        LinearLayout ll_phone_login = (LinearLayout) findViewById(R.id.ll_phone_login_button);
        agreementButton = (TextView) findViewById(R.id.tv_agreement_button);
        btn_to_stage = (Button) findViewById(R.id.btn_to_stage);
        btn_to_production = (Button) findViewById(R.id.btn_to_production);
        /////隐藏测试入口
        btn_to_stage.setVisibility(View.GONE);
        btn_to_production.setVisibility(View.GONE);
        dialog = new Dialog(SplashActivity.this, R.style.progress_dialog);
        dialog.setContentView(R.layout.transparent_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = (TextView) dialog.findViewById(R.id.tv_loading_msg);
        msg.setText("正在登录");
        ll_phone_login.setOnClickListener(this);
        ll_wb_login.setOnClickListener(this);
        ll_wx_login.setOnClickListener(this);
        ll_qq_login.setOnClickListener(this);
        ll_account_login.setOnClickListener(this);
        agreementButton.setOnClickListener(this);

        // Each call hides or shows one third-party row depending on whether that app is installed.
        updateSinaButtonState("com.sina.weibo");
        updateSinaButtonState("com.tencent.mm");
        updateSinaButtonState("com.tencent.mobileqq");
    }

    /**
     * LoginUtils reports back through the listener set in onCreate. onRequestStart moves on to the
     * main screen; onRequestEnd restores the buttons.
     */
    private void proceedToMain() {
        loginUtils.autoLogin();
        if (!TextUtils.isEmpty(AppContext.getLoginType())) {
            splash_start_layout.setVisibility(View.INVISIBLE);
        }
    }

    private void initData() {
        // Both are set before checkAppUpgrade can run, so its sessionActive guard passes and its
        // callback has a referent.
        weakReference = new WeakReference<SplashActivity>(this);
        AppContext.sessionActive = true;
        // A push that came while the app wasn't running starts it with renrenjiang://?<video id> or
        // ?<course id>&activity (PushVideoInfoTask): the main screen opens it once it is up.
        String pushed = getIntent().getData() != null ? getIntent().getData().getQuery() : null;
        // The "&activity" suffix routes the id to pendingActivityId as an int; any other query is
        // parsed whole as a long video id. For example, "42&activity" stores activity 42 and "42"
        // stores video 42.
        if (pushed != null && pushed.endsWith("&activity")) {
            AppContext.pendingActivityId = Integer.parseInt(pushed.replace("&activity", ""));
        } else if (pushed != null) {
            AppContext.pendingVideoId = Long.parseLong(pushed);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = 1.0f;  //设置默认字体大小
        config.densityDpi = DensityUtil.adjustDensityDpi(res.getDisplayMetrics(), config.densityDpi);
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets UMShareAPI finish its authorization and call listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Phone and account rows open their screens and close this one. Third-party rows need a
        // network first, then the phone-state permission. The progress dialog appears only after
        // the grant, and a denial leaves the screen unchanged.
        switch (view.getId()) {

            case R.id.ll_phone_login_button:
                Intent intent = new Intent(SplashActivity.this, PhoneLoginActivity.class);
                startActivity(intent);
                finish();
                break;

            case R.id.ll_wechat_login_button:
                if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
                    Toastor.showShort("没有网络连接...");
                    return;
                }
                PermissionsUtil.requestPermissionsWithHelp(MellavioApplication.getContext(), R.string.phone_status,
                        PermissionsUtil.PERMISSIONS_PHONE_STATE, new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permission) {
                                dialog.show();
                                play_uMShareAPI.getPlatformInfo(SplashActivity.this, SHARE_MEDIA.WEIXIN, listener);
                            }

                            @Override
                            public void permissionDenied(@NonNull String[] permission) {

                            }
                        });
                break;
            case R.id.ll_weibo_login_button:
                if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
                    Toastor.showShort("没有网络连接...");
                    return;
                }
                PermissionsUtil.requestPermissionsWithHelp(MellavioApplication.getContext(), R.string.phone_status,
                        PermissionsUtil.PERMISSIONS_PHONE_STATE, new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permission) {
                                dialog.show();
                                play_uMShareAPI.getPlatformInfo(SplashActivity.this, SHARE_MEDIA.SINA, listener);
                            }

                            @Override
                            public void permissionDenied(@NonNull String[] permission) {

                            }
                        });
                break;
            case R.id.ll_qq_login_button:
                if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
                    Toastor.showShort("没有网络连接...");
                    return;
                }
                PermissionsUtil.requestPermissionsWithHelp(MellavioApplication.getContext(), R.string.phone_status,
                        PermissionsUtil.PERMISSIONS_PHONE_STATE, new PermissionListener() {
                            @Override
                            public void permissionGranted(@NonNull String[] permission) {
                                dialog.show();
                                play_uMShareAPI.getPlatformInfo(SplashActivity.this, SHARE_MEDIA.QQ, listener);
                            }

                            @Override
                            public void permissionDenied(@NonNull String[] permission) {

                            }
                        });
                break;
            case R.id.ll_account_login_button:
                Intent intent_account = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(intent_account);
                finish();
                break;
            case R.id.tv_agreement_button:
                Intent intent_webView = new Intent(SplashActivity.this, AgreementActivity.class);
                // Starting AgreementActivity is wrapped so that any exception becomes a toast
                // instead of a crash.
                try {
                    startActivity(intent_webView);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toastor.showShort("抱歉，无法打开您的手机浏览器");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // A window feature has to be requested before setContentView, which comes later in this
        // method.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // Dark status-bar icons match the white bar set on API 21 and up.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(Color.WHITE);
        }
        // A launch that merely brought an existing task to the front closes this instance before
        // any layout or login work.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.splash_activity);
        play_uMShareAPI = UMShareAPI.get(this);
        loginUtils = new LoginUtils();
        // onRequestStart fetches IM login info for the current user id, starts the main activity
        // and finishes here. It then logs an "app_login" event with user_id and the saved apptype,
        // which defaults to "wechat".
        loginUtils.setListener(new RequestListenner() {
            @Override
            public void onRequestStart() {
                String cid = String.valueOf(AppContext.getUserId(MellavioApplication.getContext()));
                TXImLoginUtils txImLoginUtils = new TXImLoginUtils();
                txImLoginUtils.fetchLoginInfo(cid);
                SysUtil.startMainActivity();
                SplashActivity.this.finish();
                Map<String, String> map = new HashMap<>();
                map.put("user_id", AppContext.getUserId(MellavioApplication.getContext()) + "");
                SharedPreferences sharedPreferences = MellavioApplication.getContext().getSharedPreferences("userInfo", MODE_PRIVATE);
                String loginType = sharedPreferences.getString("apptype", "wechat");
                map.put("login_style", loginType);
                MobclickAgent.onEvent(SplashActivity.this, "app_login", map);
            }

            @Override
            public void onRequestEnd() {
                splash_start_layout.setVisibility(View.VISIBLE);
            }
        });
        // Defaults to true. Passing false skips the upgrade check, and with it auto-login, once
        // the agreement is accepted.
        boolean b = getIntent().getBooleanExtra("first_open", true);
        // initViews must run before checkAppUpgrade or proceedToMain touch splash_start_layout.
        initData();
        initViews();
        initImSdk();
        final SharedPreferences sourcePreferences = MellavioApplication.getContext().getSharedPreferences("pref", MODE_PRIVATE);
        boolean isShowAgreement = sourcePreferences.getBoolean("isShowAgreement", false);
        // Until the agreement is accepted, the dialog stands in front of everything. Accepting it
        // commits the flag synchronously and then runs the upgrade check, so a first launch
        // ignores first_open.
        if (isShowAgreement == false) {
            agreementDialog = DialogUtil.RrjAgreement(this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    agreementDialog.dismiss();
                    SharedPreferences.Editor edit = sourcePreferences.edit();
                    edit.putBoolean("isShowAgreement", true);
                    edit.commit();
                    checkAppUpgrade();
                }
            });
        } else if (b) {
            checkAppUpgrade();
        }
        // Phone info is requested on every launch. Only status 1022 sets phoneInfoReady; any other
        // status leaves the flag as it was.
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int i, String s) {
                if (1022 == i){
                    AppContext.phoneInfoReady = true;
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Releases the UMShareAPI instance. It also dismisses and nulls the progress dialog so
        // later callbacks' null checks skip it.
        super.onDestroy();
        if (play_uMShareAPI != null) {
            play_uMShareAPI.release();
        }
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onItemClick(boolean isCancel) {
        if (isCancel) {
            needUpdate = false;
            proceedToMain();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, which keeps the default finish from running. An open progress
        // dialog is closed first, then the two-press exit rule applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
            handlePressBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps each platform's keys into the fields; Sina has no openid of its own and reuses uid for
     * it. String.valueOf turns a missing name or token into the text "null", so the QQ fallback
     * name applies only to an empty name.
     */
    private void onAuthInfoReceived(SHARE_MEDIA platform, Map<String, String> data) {
        if (data != null) {
            if (platform == SHARE_MEDIA.WEIXIN) {
                login_type = "wx";
                uid = data.get("uid");
                openid = data.get("openid");
                icon_url = data.get("iconurl");
                name = String.valueOf(data.get("name"));
                unionid = data.get("unionid");
                access_token = String.valueOf(data.get("accessToken"));
            } else if (platform == SHARE_MEDIA.SINA) {
                login_type = "sina";
                uid = data.get("uid");
                openid = data.get("uid");
                icon_url = data.get("iconurl");
                name = String.valueOf(data.get("name"));
                access_token = String.valueOf(data.get("accessToken"));
            } else if (platform == SHARE_MEDIA.QQ) {
                login_type = "qq";
                uid = data.get("uid");
                openid = data.get("openid");
                icon_url = data.get("iconurl");
                name = String.valueOf(data.get("name"));
                access_token = String.valueOf(data.get("accessToken"));
                if (TextUtils.isEmpty(name)) {
                    name = "人人讲未登录";
                }
                unionid = data.get("unionid");
            }
            // only the keys are logged, the values hold tokens
            LogUtil.logDebugWithPrefix("info==> " + data.keySet().toString());
            saveLoginPreferences(platform);
        }
    }

    /**
     * Sina is stored with apptype "weibo", not the "sina" used in login_type, and with uid in the
     * unionid slot. A null platform writes and logs in nothing.
     */
    private void saveLoginPreferences(SHARE_MEDIA platform) {

        SharedPreferences.Editor editor = MellavioApplication.getContext().getSharedPreferences("userInfo", MODE_PRIVATE).edit();
        if (platform != null) {
            if (platform == SHARE_MEDIA.SINA) {
                editor.putString("apptype", "weibo");
                editor.putString("unionid", uid);
                editor.putString("openid", openid);
                editor.putString("avatarurl", icon_url);
                editor.putString("nickname", name);
                editor.putString("accessToken", access_token);
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                editor.putString("apptype", "wechat");
                editor.putString("unionid", unionid);
                editor.putString("openid", openid);
                editor.putString("avatarurl", icon_url);
                editor.putString("nickname", name);
                editor.putString("accessToken", access_token);
            } else if (platform == SHARE_MEDIA.QQ) {
                editor.putString("apptype", "qq");
                editor.putString("unionid", unionid);
                editor.putString("openid", openid);
                editor.putString("avatarurl", icon_url);
                editor.putString("nickname", name);
                editor.putString("accessToken", access_token);
            }
            // commit finishes the write before loginWithSavedInfo reads these values.
            editor.commit();
            if (loginUtils != null) {
                loginUtils.loginWithSavedInfo();
            }
        }
    }

    /**
     * Both TIMCallBack methods are empty, so IM callbacks directed at this activity have no
     * effect.
     */
    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onSuccess() {

    }

    /**
     * Kept as a field so the anonymous click listener in onCreate can dismiss the dialog that was
     * created with it.
     */
    AlertDialog agreementDialog;
}
