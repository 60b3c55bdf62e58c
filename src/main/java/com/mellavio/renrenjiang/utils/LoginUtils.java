/*
 * Signs users in to the backend and keeps the resulting session on the device, using LoginModelImp
 * for the requests and AppContext for storage. The supported flows are password, phone, refresh
 * token, third-party profile and verification code. Every flow with an "ok" result goes through
 * saveLoginInfo, which stores tokens, profile and video encoder settings. When a listener is set,
 * saveLoginInfo then calls onRequestStart and binds push (Huawei or Xiaomi, chosen by ROM) by
 * sending the push token to the server. Failures show a toast and call onRequestEnd, and some also
 * clear the stored login type. autoLogin reads that stored type and the refresh token to sign in
 * again without user input.
 */
package com.mellavio.renrenjiang.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.LoginfoBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.mvp.listener.RequestListenner;
import com.mellavio.renrenjiang.mvp.model.LoginModelImp;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.xiaomi.mipush.sdk.MiPushClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each login method creates its own LoginModelImp; only listener, systemVersion and the push
 * fields are shared across calls.
 */
public class LoginUtils {
    /**
     * Callbacks read this field when a response arrives; when it is null, results surface only as
     * toasts and saveLoginInfo skips push binding.
     */
    private RequestListenner listener;
    /**
     * Starts empty and is overwritten with Build.VERSION.RELEASE by the login entry points when
     * that value is non-null.
     */
    private String systemVersion = "";
    String logTag = "LoginUtils";

    /**
     * Assigned only in initPush, and read by the worker thread in initHuaweiPush, so that thread
     * relies on initPush having run first.
     */
    private LoginModelImp loginModel;
    /**
     * Holds either the Huawei token or the Xiaomi alias built from the user id.
     */
    private String pushToken = "";
    /**
     * Set to "hw" or "mi" and sent with pushToken to bindAccount; it is left unchanged on other
     * ROMs.
     */
    private String pushType = "";

    /**
     * Xiaomi credentials passed to MiPushClient.registerPush together with miAppKey below.
     */
    private static final String miAppId = "YOUR_MI_APP_ID";
    private static final String miAppKey = "YOUR_MI_APP_KEY";
    public static final String appCode = "YOUR_APP_ID";

    /**
     * 绑定推送
     */
    private void initPush() {
        // A fresh model is created on every push initialisation, and the Huawei thread uses
        // whichever instance was assigned last.
        loginModel = new LoginModelImp();
        //初始化 push
        if (RomUtil.isEmui()) {
            // Must be set before initHuaweiPush because the worker thread reads pushType when it
            // binds the account.
            pushType = "hw";
            initHuaweiPush();
        } else if (RomUtil.isMiui()) {
            pushType = "mi";
            // No token is fetched for Xiaomi; the same string is set as the alias and sent as the
            // token. For user id 1024 it is "mi_1024", using the id stored by saveLoginInfo.
            pushToken = "mi_" + AppContext.getUserId(MellavioApplication.getContext());
            MiPushClient.registerPush(MellavioApplication.getContext(), miAppId, miAppKey);
            MiPushClient.setAlias(MellavioApplication.getContext(), pushToken, null);

            // Both callbacks are empty, so the outcome of the bind request is not checked.
            loginModel.bindAccount(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                }

                @Override
                public void onFailure(Call<String> call, Throwable e) {
                }
            }, AppContext.getUserId(MellavioApplication.getContext()), pushType, pushToken);

        } else {
            // ROMs that are neither EMUI nor MIUI get no push registration or account binding
            // here.
            RomUtil.isOppo();
        }
    }

    /**
     * getToken blocks, so it runs on its own thread, while turnOnPush returns a task on the
     * calling thread; the two proceed independently with no ordering between them.
     */
    public void initHuaweiPush() {
        new Thread() {
            @Override
            public void run() {
                try {
                    // Reads the app id stored under "client/app_id" in the AGConnect
                    // configuration, which is needed to request an HCM token.
                    String appId = AGConnectServicesConfig.fromContext(MellavioApplication.getContext()).getString("client/app_id");
                    String token = HmsInstanceId.getInstance(MellavioApplication.getContext()).getToken(appId, "HCM");
                    // A null or empty token skips the bind request entirely.
                    if (!TextUtils.isEmpty(token)) {
                        // Written on the worker thread and read right after on the same thread for
                        // the bind call.
                        pushToken = token;
                        loginModel.bindAccount(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                TextUtils.isEmpty(response.body());
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable e) {
                            }
                        }, AppContext.getUserId(MellavioApplication.getContext()), pushType, pushToken);


                    }
                } catch (Exception e) {
                    // Any exception from the config lookup, getToken or the bind setup is logged
                    // and swallowed, with no retry.
                    Log.e("HWPUSH", "getToken failed.", e);
                }
            }
        }.start();

        // 启用Push通道
        HmsMessaging.getInstance(MellavioApplication.getContext()).turnOnPush()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // The result of enabling the push channel is only logged and does not
                        // affect the token binding.
                        if (task.isSuccessful()) {
                            Log.i(logTag, "turnOnPush Complete");
                        } else if (task.getException() != null) {
                            Log.e(logTag, "turnOnPush failed: ret=" + task.getException().getMessage());
                        }
                    }
                });

    }

    /**
     * 使用中的登陆方法
     */
    public void loginWithSavedInfo() {
        // Reads the saved third-party credentials; a missing key yields null, and that null is
        // passed on to the request unchanged.
        SharedPreferences userInfo = MellavioApplication
                .getContext()
                .getSharedPreferences("userInfo",
                        Context.MODE_PRIVATE);

        String appType = userInfo.getString("apptype", null);
        String unionId = userInfo.getString("unionid", null);
        userInfo.getString("avatarurl", null);
        userInfo.getString("nickname", null);
        String openId = userInfo.getString("openid", null);
        String token = userInfo.getString("accessToken", null);

        // Refreshes systemVersion before the request so the server receives the current OS
        // release.
        String release = Build.VERSION.RELEASE;

        if (release != null) {
            systemVersion = release;
        }

        // Stored before the request. A null response body resets it to empty, while an error
        // result or a network failure leaves it set.
        AppContext.setLoginType(appType);
        // The app version code is passed in the device_id position, "android" is the platform and
        // plugins is empty.
        loginByThridParty(appType, unionId, openId, token,
                "android", String.valueOf(SysUtil.getVersionCode()),
                Build.MODEL, systemVersion, "");
    }


    /**
     * Sends a GET to the IM registration URL and only logs the body; failures are ignored.
     * saveLoginInfo calls it for new users.
     */
    public void testRequest() {

        HttpUtils.enqueueStringGet(HttpUtils.registerImUserUrl(), new RequestCallbackable<String>() {

            @Override
            public void onSuccess(String result) {

                LogUtil.logDebugMessage("result =>" + result);
            }

            @Override
            public void onFailure(String message) {
            }

        });

    }

    public RequestListenner getListener() {
        return listener;
    }

    /**
     * 自动登陆
     */
    public void autoLogin() {

        String release = Build.VERSION.RELEASE;

        if (release != null) {
            systemVersion = release;
        }


        // A null or empty type means nothing was saved, so no request is made.
        String loginType = AppContext.getLoginType();

        //根据本地保存的登录类型自动登录
        if (!TextUtils.isEmpty(loginType)) {
            // email, phone, weibo, wechat and qq all take the same refresh-token path, and at most
            // one branch matches. Any other stored value, such as a third-party apptype outside
            // this list, triggers nothing.
            if (!TextUtils.isEmpty(loginType) && "email".equals(loginType)) {
                String refreshToken = AppContext.getRefreshToken();
                // Without a refresh token the login is skipped silently and the listener is not
                // notified.
                if (!TextUtils.isEmpty(refreshToken)) {
                    loginWithRefreshToken(refreshToken,
                            String.valueOf(SysUtil.getVersionCode()),
                            Build.MODEL, systemVersion);
                }
            }


            if (!TextUtils.isEmpty(loginType) && "phone".equals(loginType)) {
                String refreshToken = AppContext.getRefreshToken();
                if (!TextUtils.isEmpty(refreshToken)) {
                    loginWithRefreshToken(refreshToken,
                            String.valueOf(SysUtil.getVersionCode()),
                            Build.MODEL, systemVersion);
                }
            }

            if (!TextUtils.isEmpty(loginType) && "weibo".equals(loginType)) {
                String refreshToken = AppContext.getRefreshToken();
                if (!TextUtils.isEmpty(refreshToken)) {
                    loginWithRefreshToken(refreshToken,
                            String.valueOf(SysUtil.getVersionCode()),
                            Build.MODEL, systemVersion);
                }
            }

            if (!TextUtils.isEmpty(loginType) && "wechat".equals(loginType)) {
                String refreshToken = AppContext.getRefreshToken();
                if (!TextUtils.isEmpty(refreshToken)) {
                    loginWithRefreshToken(refreshToken,
                            String.valueOf(SysUtil.getVersionCode()),
                            Build.MODEL, systemVersion);
                }
            }

            if (!TextUtils.isEmpty(loginType) && "qq".equals(loginType)) {
                String refreshToken = AppContext.getRefreshToken();
                if (!TextUtils.isEmpty(refreshToken)) {
                    loginWithRefreshToken(refreshToken,
                            String.valueOf(SysUtil.getVersionCode()),
                            Build.MODEL, systemVersion);
                }
            }
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void getVerifyCode(String phone) {
        // Only failure is reported, through a toast; a successful send gives no callback to the
        // listener.
        new LoginModelImp().sendVerifyCode(phone, new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {

                // A missing body, a missing result or any result other than the exact string "ok"
                // counts as a failure.
                if (response.body() == null || response.body().getResult() == null || !"ok".equals(response.body().getResult())) {
                    ToastUtil.showToast("获取验证码失败");
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable e) {
                ToastUtil.showToast("获取验证码失败");
            }
        });
    }

    /**
     * 账号密码登录
     *
     * @param loginType
     * @param account
     * @param password
     * @param platform
     * @param deviceId
     * @param device_brand
     * @param system_version
     * @param plugins
     */
    public void loginByPassWord(String loginType, String account, String password, String platform, String deviceId, String device_brand, String system_version, String plugins) {
        // Outcomes: a null body shows a generic toast, clears the login type and ends the request;
        // "ok" goes to saveLoginInfo, which signals start; any other result shows the server
        // message, clears the type and ends the request.
        new LoginModelImp().registerAccount(platform, loginType, account, password, deviceId, device_brand, system_version, plugins, new Callback<LoginfoBean>() {
            @Override
            public void onResponse(Call<LoginfoBean> call, Response<LoginfoBean> response) {
                if (response == null || response.body() == null) {
                    ToastUtil.showToast("登录失败,请稍后再试");
                    AppContext.setLoginType("");

                    if (listener != null) {
                        listener.onRequestEnd();
                    }
                    return;
                }

                // The comparison is case-sensitive, so a result of "OK" takes the error branch.
                if (response.body().getResult() != null && "ok".equals(response.body().getResult())) {
                    saveLoginInfo(response.body());
                } else {
                    ToastUtil.showToast("" + response.body().getMessage());
                    AppContext.setLoginType("");
                    if (listener != null) {
                        listener.onRequestEnd();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginfoBean> call, Throwable e) {
                // A network failure ends the request and clears the login type without showing a
                // toast.
                if (listener != null) {
                    listener.onRequestEnd();
                }
                AppContext.setLoginType("");
            }
        });

    }

    /**
     * Checks the code through the model's loginByPassword. Success only calls onRequestStart and
     * stores no token or profile, unlike the flows that use saveLoginInfo.
     */
    public void verifyPhoneCode(String mobile, String code) {
        LoginModelImp model = new LoginModelImp();
        model.loginByPassword(mobile, code, new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {


                // Only this null-body path clears the login type; an error result or a network
                // failure leaves it as it is.
                if (response ==null || response.body() == null) {
                    ToastUtil.showToast("请求失败,请稍后再试");
                    AppContext.setLoginType("");
                    if (listener != null) {
                        listener.onRequestEnd();
                    }
                    return;
                }

                if (response.body().getResult() != null && "ok".equals(response.body().getResult())) {
                    if (listener != null) {
                        listener.onRequestStart();
                    }
                } else {
                    // The server message is shown only when it is non-empty; otherwise the request
                    // ends with no toast.
                    if (!TextUtils.isEmpty(response.body().getMessage())) {
                        ToastUtil.showToast(response.body().getMessage());
                    }

                    if (listener != null) {
                        listener.onRequestEnd();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable e) {
                // A network failure only ends the request, with no toast and no change to the
                // login type.
                if (listener != null) {

                    listener.onRequestEnd();
                }
            }
        });
    }

    /**
     * @param mobile
     * @param password
     * @param plugins
     */
    public void loginByAccount(String mobile, String password, final String plugins) {


        // plugins becomes both the stored login type and the loginType argument, while the plugins
        // argument itself is sent as "". For example, plugins "email" stores "email", so autoLogin
        // later takes its email branch.
        AppContext.setLoginType(plugins);

        String release = Build.VERSION.RELEASE;

        if (release != null) {
            systemVersion = release;
        }

        // As in the other entry points, the version code is sent in the deviceId position.
        loginByPassWord(plugins, mobile, password,
                "android", String.valueOf(SysUtil.getVersionCode()),
                Build.MODEL, systemVersion, "");
    }

    /**
     * @param mobile
     * @param password
     */
    public void loginWithMobile(String mobile, String password) {

        // Stores "phone" so that autoLogin's phone branch uses the refresh token on a later
        // launch.
        AppContext.setLoginType("phone");


        String release = Build.VERSION.RELEASE;

        if (release != null) {
            systemVersion = release;
        }


        // The password is the last argument of loginByPhone, after an empty plugins value.
        loginByPhone(mobile, String.valueOf(SysUtil.getVersionCode()),
                Build.MODEL, systemVersion, "", password);


    }

    /**
     * 手机号登录
     *
     * @param mobile
     * @param device_id
     * @param device_brand
     * @param system_version
     * @param plugins
     * @param password
     */
    public void loginByPhone(String mobile, String device_id, String device_brand, String system_version, String plugins, String password) {
        // Behaves like loginByPassWord, but the platform and login type are fixed to "android" and
        // "phone".
        new LoginModelImp().registerAccount("android", "phone", mobile, password, device_id, device_brand, system_version, plugins, new Callback<LoginfoBean>() {
            @Override
            public void onResponse(Call<LoginfoBean> call, Response<LoginfoBean> response) {
                if (response ==null || response.body() == null) {
                    ToastUtil.showToast("登录失败,请稍后再试");
                    AppContext.setLoginType("");
                    if (listener != null) {
                        listener.onRequestEnd();
                    }
                    return;
                }

                if (response.body().getResult() != null && "ok".equals(response.body().getResult())) {
                    saveLoginInfo(response.body());
                } else {
                    ToastUtil.showToast("" + response.body().getMessage());
                    AppContext.setLoginType("");

                    if (listener != null) {
                        listener.onRequestEnd();
                    }
                }

            }

            @Override
            public void onFailure(Call<LoginfoBean> call, Throwable t) {
                if (listener != null) {
                    listener.onRequestEnd();
                }
                AppContext.setLoginType("");
            }
        });
    }

    /**
     * 使用刷新令牌登录
     *
     * @param refreshToken
     * @param device_id
     * @param device_brand
     * @param system_version
     */
    public void loginWithRefreshToken(String refreshToken, String device_id, String device_brand, String system_version) {
        // Calls the model's loginByThirdParty with the refresh token. On success saveLoginInfo
        // stores the refresh token returned by the server, so the next autoLogin sends that value.
        LoginModelImp loginModelImp = new LoginModelImp();
        loginModelImp.loginByThirdParty(refreshToken, device_id, device_brand, system_version, new Callback<LoginfoBean>() {
            @Override
            public void onResponse(Call<LoginfoBean> call, Response<LoginfoBean> response) {

                if (response == null || response.body() == null) {
                    ToastUtil.showToast("登录失败,请稍后再试");
                    AppContext.setLoginType("");
                    if (listener != null) {
                        listener.onRequestEnd();
                    }
                    return;
                }


                if (response.body().getResult() != null && "ok".equals(response.body().getResult())) {
                    saveLoginInfo(response.body());
                } else {
                    ToastUtil.showToast("" + response.body().getMessage());
                    AppContext.setLoginType("");

                    if (listener != null) {
                        listener.onRequestEnd();
                    }
                }
            }

            // A network failure does not clear the login type, so the next autoLogin tries again
            // with the same refresh token.
            @Override
            public void onFailure(Call<LoginfoBean> call, Throwable t) {
                if (listener != null) {
                    listener.onRequestEnd();
                }

            }
        });
    }

    /**
     * 第三方登录
     *
     * @param appType
     * @param unionId
     * @param openId
     * @param token
     * @param client_platform
     * @param device_id
     * @param device_brand
     * @param system_version
     * @param plugins
     */
    public void loginByThridParty(String appType, String unionId, String openId, String token, String client_platform, String device_id, String device_brand, String system_version, String plugins) {
        // Unlike the password and phone flows, an error result here shows the message but keeps
        // the stored login type; only a null body clears it.
        new LoginModelImp().registerWithProfile(appType, unionId, openId, token, client_platform, device_id, device_brand, system_version, plugins, new Callback<LoginfoBean>() {
            @Override
            public void onResponse(Call<LoginfoBean> call, Response<LoginfoBean> response) {

                if (response == null || response.body() == null) {
                    ToastUtil.showToast("登录失败,请稍后再试");
                    AppContext.setLoginType("");
                    if (listener != null) {
                        listener.onRequestEnd();
                    }
                    return;
                }

                if (response.body().getResult() != null && "ok".equals(response.body().getResult())) {
                    saveLoginInfo(response.body());
                } else {
                    ToastUtil.showToast("" + response.body().getMessage());

                    if (listener != null) {
                        listener.onRequestEnd();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginfoBean> call, Throwable t) {
                if (listener != null) {
                    listener.onRequestEnd();
                }
            }
        });
    }


    /**
     * 保存登录后的信息到磁盘
     *
     * @param bean
     */
    private void saveLoginInfo(LoginfoBean bean) {
        // Assumes the refresh token, token, user and config objects are all present; if any is
        // null, a NullPointerException is thrown inside the response callback before anything
        // later is stored.
        AppContext.setRefreshToken(bean.getRefresh_token().getId());
        AppContext.setHttpToken(bean.getToken().getId());
        AppContext.setUserId(MellavioApplication.getContext(), bean.getUser().getUser_id());
        AppContext.setAvatar(MellavioApplication.getContext(), bean.getUser().getAvatar());
        AppContext.setNickName(MellavioApplication.getContext(), bean.getUser().getNickname());
        AppContext.setUserLevel(bean.getUser().getUser_level());
        AppContext.setStrictLevel(bean.getConfig().getStrict_level());
        AppContext.setPhone(bean.getUser().getPhone());
        AppContext.setNewUser(bean.getConfig().isNewUser());

        /**保存清晰度各参数*/
        AppContext.setVideoHeight(MellavioApplication.getContext(), bean.getConfig().getHeight());
        AppContext.setVideoWidth(MellavioApplication.getContext(), bean.getConfig().getWidth());
        AppContext.setCodeRate(MellavioApplication.getContext(), bean.getConfig().getCode_rate());
        AppContext.setEncodeGop(MellavioApplication.getContext(), bean.getConfig().getEncodegop());
        AppContext.setAutoBitrateEnabled(MellavioApplication.getContext(), bean.getConfig().isEnableautobitrate());
        AppContext.setBitrateMin(MellavioApplication.getContext(), bean.getConfig().getBitrate_min());
        AppContext.setBitrateMax(MellavioApplication.getContext(), bean.getConfig().getBitrate_max());
        // The token expiry value is cast to long before storing.
        AppContext.setTokenExpiry((long) bean.getToken().getExp());

        // Only accounts the server marks as new trigger the IM registration request.
        if (bean.getConfig().isNewUser()) {
            testRequest();
        }
        // onRequestStart is the success signal here. Push binding runs after the user id is
        // stored, so the Xiaomi alias and the bind request use the new id.
        if (listener != null) {
            listener.onRequestStart();
            initPush();
        }

    }

    /**
     * The field is read when each response arrives, so a listener set or cleared after a call but
     * before its response still takes effect.
     */
    public void setListener(RequestListenner listener) {
        this.listener = listener;
    }


}
