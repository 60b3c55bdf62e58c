package com.mellavio.renrenjiang;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.mellavio.renrenjiang.ui.activity.SplashActivity;
import com.mellavio.renrenjiang.utils.LoginUtils;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1-6 (start and login), launched as the program launches them, against the backend
 * replacement; then the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    private static final String MAIN = "com.mellavio.renrenjiang.ui.activity.MainActivity";
    private static BackendServer server;

    /** Runs before the Application is created: the app reads its API setting when AppContext loads. */
    @BeforeClass
    public static void startBackend() {
        server = BackendServer.shared();
    }

    @Before
    public void freshData() {
        assertEquals("the app talks to the backend replacement", server.url(), AppContext.apiUrl);
        server.store.reset();
        for (SHARE_MEDIA platform : SHARE_MEDIA.values()) {
            UMShareAPI.setTestAccount(platform, null);
        }
    }

    // ---- the jobs ----

    /** Job 1: the first start asks for the agreement, checks the version, then logs in with the saved account. */
    @Test
    public void launchAsksAgreementChecksVersionAndLogsInAutomatically() {
        earlierEmailLogin("wang@example.com", "secret01");

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = Screens.topDialog();
        assertNotNull("agreement dialog", agreement);
        assertTrue(Screens.texts(agreement.getWindow().getDecorView()).contains("同意"));
        assertNull("nothing runs before the agreement", next());

        Screens.tap(agreement.findViewById(R.id.tv_ok));
        Screens.settle(1500);
        assertTrue(prefs("pref").getBoolean("isShowAgreement", false));
        assertEquals(MAIN, next().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(1001, AppContext.getUserId(app()));
        assertEquals("王老师", AppContext.getNickName(app()));
    }

    /** Job 2: phone number and the SMS code the server sent to it; the next start logs in by refresh token. */
    @Test
    public void phoneAndSmsCodeLogin() {
        Activity phoneLogin = openFromSplash(R.id.ll_phone_login_button);
        type(phoneLogin, R.id.et_phone, "13800000002");
        Screens.tap(phoneLogin.findViewById(R.id.tv_code));
        Screens.settle(800);
        String code = server.smsInbox("13800000002");
        assertNotNull("the server sent a code", code);

        type(phoneLogin, R.id.et_result_code, code);
        Screens.tap(phoneLogin.findViewById(R.id.btn_login));
        Screens.settle(1500);
        assertEquals(MAIN, next().getComponent().getClassName());
        assertEquals(1002, AppContext.getUserId(app()));
        assertEquals("phone", AppContext.getLoginType());

        String oldToken = AppContext.getHttpToken();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.settle(1500);
        assertEquals(MAIN, next().getComponent().getClassName());
        assertFalse("a fresh session", oldToken.equals(AppContext.getHttpToken()));
    }

    /** Job 3a: account (e-mail) and password. */
    @Test
    public void accountAndPasswordLogin() {
        Activity login = openFromSplash(R.id.ll_account_login_button);
        type(login, R.id.et_email, "zhang@example.com");
        type(login, R.id.et_password, "secret03");
        Screens.tap(login.findViewById(R.id.btn_login));
        Screens.settle(1500);
        assertEquals(MAIN, next().getComponent().getClassName());
        assertEquals(1003, AppContext.getUserId(app()));
        assertEquals("zhang@example.com", prefs("pref").getString("usermail", ""));
        assertEquals("no password kept on the phone", "", prefs("pref").getString("userpassword", ""));
    }

    /** Job 3b: sign up with e-mail; the new account is signed in and asked to bind a phone. */
    @Test
    public void signUpWithEmail() {
        Intent bind = signUp("neo@example.com");
        assertEquals("com.mellavio.renrenjiang.mvp.mvpactivity.BindPhoneActivity", bind.getComponent().getClassName());
        assertNotNull(server.store.find("users", "email", "neo@example.com"));
        assertEquals(server.store.find("users", "email", "neo@example.com").get("user_id"), AppContext.getUserId(app()));
        assertEquals("no password kept on the phone", "", prefs("pref").getString("userpassword", ""));
    }

    /** Job 4: WeChat sign-in (a signed-in WeChat account on the phone) logs in its linked account. */
    @Test
    public void wechatLogin() {
        installApp("com.tencent.mm");
        // a phone with storage, where the user allowed the app the permissions it asks for
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Map<String, String> account = new HashMap<>();
        account.put("uid", "wx-union-1003");
        account.put("openid", "wx-openid-1003");
        account.put("unionid", "wx-union-1003");
        account.put("name", "小张");
        account.put("iconurl", "https://wx.example/1003.png");
        account.put("accessToken", "wx-access-token");
        UMShareAPI.setTestAccount(SHARE_MEDIA.WEIXIN, account);

        Activity splash = launchSplash();
        Screens.tap(splash.findViewById(R.id.ll_wechat_login_button));
        Screens.settle(1500);
        assertEquals(MAIN, next().getComponent().getClassName());
        assertEquals(1003, AppContext.getUserId(app()));
        assertEquals("wechat", AppContext.getLoginType());
    }

    /** Job 5: a new account binds its phone with the code sent to it, then goes on to the main screen. */
    @Test
    public void bindPhone() {
        Intent intent = signUp("trinity@example.com");
        Activity bind = open(intent);
        type(bind, R.id.et_input_phone, "13900000001");
        Screens.tap(bind.findViewById(R.id.tv_get_secure_code));
        Screens.settle(800);
        type(bind, R.id.et_input_secure_code, server.smsInbox("13900000001"));
        Screens.tap(bind.findViewById(R.id.tv_next_step));
        Screens.settle(1000);
        assertEquals(MAIN, next().getComponent().getClassName());
        assertEquals("13900000001", server.store.find("users", "email", "trinity@example.com").get("phone"));
    }

    /** Job 5: turning the phone on the bind screen keeps the new account signed in and the screen open. */
    @Test
    public void bindPhoneScreenTurnedKeepsTheAccount() {
        Intent intent = signUp("switch@example.com");
        Object userId = server.store.find("users", "email", "switch@example.com").get("user_id");
        Activity bind = Robolectric.buildActivity(activityClass(intent), intent).setup().recreate().get();
        Screens.settle(300);
        assertNull("the start is not opened again", next());
        assertEquals(userId, AppContext.getUserId(app()));
        assertFalse("the bind screen stays", bind.isFinishing());
    }

    /** Job 5b: Mine → About → change phone: the new number, with the code sent to it, replaces the old one. */
    @Test
    public void changePhoneFromAbout() {
        Activity main = openMainLoggedIn();
        Screens.tap(main.findViewById(R.id.rl_setting));
        passTime(500);
        Screens.tap(main.findViewById(R.id.rl_about));
        Activity about = open(started("com.mellavio.renrenjiang.ui.activity.AboutActivity"));
        passTime(300);
        Screens.tap(about.findViewById(R.id.rl_update_phone));
        passTime(300);
        Screens.tap(Screens.topDialog().findViewById(R.id.tv_ok));
        Intent intent = started("com.mellavio.renrenjiang.mvp.mvpactivity.BindPhoneActivity");
        assertEquals(1, intent.getIntExtra("type", 0));

        Activity bind = open(intent);
        passTime(300);
        type(bind, R.id.et_input_phone, "13900000005");
        Screens.tap(bind.findViewById(R.id.tv_get_secure_code));
        passTime(800);
        type(bind, R.id.et_input_secure_code, server.smsInbox("13900000005"));
        Screens.tap(bind.findViewById(R.id.tv_next_step));
        passTime(1000);
        assertEquals("13900000005", server.store.find("users", "user_id", 1001).get("phone"));
        assertNotNull("signs in again", started(SplashActivity.class.getName()));
    }

    /** Job 6: Mine → exit → confirm: the session is forgotten and the start offers the login choices. */
    @Test
    public void logOutFromMine() {
        Activity main = openMainLoggedIn();
        Screens.tap(main.findViewById(R.id.rl_setting));
        passTime(500);
        Screens.tap(main.findViewById(R.id.rl_exit));
        passTime(300);
        PopupWindow confirm = shadowOf(app()).getLatestPopupWindow();
        assertTrue(confirm.isShowing());
        Screens.tap(confirm.getContentView().findViewById(R.id.tv_exit_confirm));
        passTime(500);
        assertEquals("", AppContext.getLoginType());
        assertEquals("", prefs("pref").getString("userpassword", null));

        Activity splash = open(started(SplashActivity.class.getName()));
        passTime(1000);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rl_splash_start_1).getVisibility());
        assertNull("no automatic login after logging out", started(MAIN));
    }

    // ---- rules and error paths ----

    /** A platform account seen for the first time gets a new account of its own. */
    @Test
    public void firstWeiboSignInMakesAnAccount() {
        installApp("com.sina.weibo");
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Map<String, String> account = new HashMap<>();
        account.put("uid", "wb-5550001");
        account.put("name", "微博新用户");
        account.put("iconurl", "https://wb.example/5550001.png");
        account.put("accessToken", "wb-access-token");
        UMShareAPI.setTestAccount(SHARE_MEDIA.SINA, account);

        Screens.tap(launchSplash().findViewById(R.id.ll_weibo_login_button));
        Screens.settle(1500);
        assertEquals(MAIN, next().getComponent().getClassName());
        assertEquals("weibo", AppContext.getLoginType());
        assertTrue(AppContext.isNewUser());
        Map<String, Object> link = server.store.find("accounts", "openid", "wb-5550001");
        assertEquals("weibo", link.get("platform"));
        assertEquals(link.get("user_id"), AppContext.getUserId(app()));
    }

    /** A code that the server did not send is refused, and so is a number that never signed up. */
    @Test
    public void phoneLoginRefusesWrongCodeAndUnknownNumber() {
        Activity phoneLogin = openFromSplash(R.id.ll_phone_login_button);
        type(phoneLogin, R.id.et_phone, "13800000001");
        Screens.tap(phoneLogin.findViewById(R.id.tv_code));
        Screens.settle(800);
        String code = server.smsInbox("13800000001");
        type(phoneLogin, R.id.et_result_code, code.equals("123456") ? "654321" : "123456");
        Screens.tap(phoneLogin.findViewById(R.id.btn_login));
        Screens.settle(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertEquals("", AppContext.getLoginType());

        type(phoneLogin, R.id.et_phone, "13700000000");
        Screens.tap(phoneLogin.findViewById(R.id.tv_code));
        Screens.settle(800);
        type(phoneLogin, R.id.et_result_code, server.smsInbox("13700000000"));
        Screens.tap(phoneLogin.findViewById(R.id.btn_login));
        Screens.settle(1000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("该手机号未注册"));
        assertNull(next());
        assertEquals(0, AppContext.getUserId(app()));
    }

    /** An expired refresh token does not log in: the start shows the login choices. */
    @Test
    public void expiredRefreshTokenFallsBackToLoginChoices() {
        AppContext.setLoginType("wechat");
        AppContext.setRefreshToken("refresh-of-an-old-session");
        prefs("pref").edit().putBoolean("isShowAgreement", true).commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.settle(1500);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rl_splash_start_1).getVisibility());
    }

    /** A newer version on the server shows the update dialog; "later" goes on to the login choices. */
    @Test
    public void newerVersionShowsUpdateDialog() {
        Map<String, Object> newest = server.store.find("versions", "platform", "android");
        newest.put("version", "188");
        newest.put("update_notice_text", "修复了登录问题");
        prefs("pref").edit().putBoolean("isShowAgreement", true).commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.settle(1000);
        Dialog update = Screens.topDialog();
        assertNotNull("update dialog", update);
        assertTrue(Screens.texts(update.getWindow().getDecorView()).contains("修复了登录问题"));
        assertEquals(View.GONE, update.findViewById(R.id.tv_force_upgrade_now).getVisibility());

        Screens.tap(update.findViewById(R.id.tv_cancel));
        Screens.settle(500);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rl_splash_start_1).getVisibility());
    }

    /** An e-mail that already has an account can't sign up again. */
    @Test
    public void signUpRefusesTakenEmail() {
        Activity signUp = openSignUp();
        fillSignUp(signUp, "li@example.com");
        Screens.settle(1000);
        assertEquals("该邮箱已被注册", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    /** Binding refuses a code that was not sent for this account. */
    @Test
    public void bindPhoneRefusesWrongCode() {
        Intent intent = signUp("morpheus@example.com");
        Activity bind = open(intent);
        type(bind, R.id.et_input_phone, "13900000002");
        Screens.tap(bind.findViewById(R.id.tv_get_secure_code));
        Screens.settle(800);
        type(bind, R.id.et_input_secure_code, server.smsInbox("13900000002").equals("000000") ? "111111" : "000000");
        Screens.tap(bind.findViewById(R.id.tv_next_step));
        Screens.settle(1000);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertEquals("", server.store.find("users", "email", "morpheus@example.com").get("phone"));
    }

    // ---- helpers: the host's part ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static android.content.SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen started whose class is className, skipping others; null if none. */
    private static Intent started(String className) {
        for (Intent intent = next(); intent != null; intent = next()) {
            if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static Activity open(Intent intent) {
        assertNotNull("screen started", intent);
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    /** What an earlier e-mail login left on the phone: its login type and the session's refresh token. */
    private static void earlierEmailLogin(String email, String password) {
        new LoginUtils().loginByAccount(email, password, "email");
        Screens.settle(800);
    }

    /** The main screen after the start logged in with the account an earlier e-mail login saved. */
    private static Activity openMainLoggedIn() {
        prefs("pref").edit().putBoolean("isShowAgreement", true).commit();
        earlierEmailLogin("wang@example.com", "secret01");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.settle(1500);
        // the main screen's avatar cycle always wants a next frame: hold frames and let the clock follow
        ShadowChoreographer.setPaused(true);
        Activity main = open(started(MAIN));
        passTime(1000);
        return main;
    }

    /** Lets time pass in small steps with frames held, for the screens opened over the main screen. */
    private static void passTime(long millis) {
        Screens.passTime(millis);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** The splash of a phone where the agreement was accepted earlier, with its login choices shown. */
    private static Activity launchSplash() {
        prefs("pref").edit().putBoolean("isShowAgreement", true).commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.settle(800);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.rl_splash_start_1).getVisibility());
        return splash;
    }

    /** Clicks a login choice of the splash and opens the screen it starts. */
    private static Activity openFromSplash(int button) {
        Screens.tap(launchSplash().findViewById(button));
        Intent intent = next();
        return open(intent);
    }

    private static Activity openSignUp() {
        // the account login screen hides its only way to sign-up (its title link, still wired): no user can tap it,
        // so sign-up opens as that link would open it
        Activity login = openFromSplash(R.id.ll_account_login_button);
        assertFalse(login.findViewById(R.id.tv_title_finish).isShown());
        return open(new Intent(login, com.mellavio.renrenjiang.ui.activity.SignUpActivity.class).putExtra("currentNickName", ""));
    }

    private static void fillSignUp(Activity signUp, String email) {
        type(signUp, R.id.et_signup_account, email);
        type(signUp, R.id.et_register_username, "新学员");
        type(signUp, R.id.et_signup_password, "pass1234");
        type(signUp, R.id.et_register_password_confirm, "pass1234");
        Screens.tap(signUp.findViewById(R.id.register_register_IV));
    }

    /** Signs up through the screens and returns the screen the new account is sent to. */
    private static Intent signUp(String email) {
        fillSignUp(openSignUp(), email);
        Screens.settle(2000);
        Intent intent = next();
        assertNotNull("sign-up leads on", intent);
        return intent;
    }
}
