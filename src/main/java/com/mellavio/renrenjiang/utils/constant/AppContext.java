package com.mellavio.renrenjiang.utils.constant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.SkinBean;
import com.mellavio.renrenjiang.ui.activity.SplashActivity;

import java.util.Map;

/**
 * The app's session and settings: the logged-in user (id, tokens, nickname, avatar, phone, login
 * type, levels), the live video settings the login hands out, the theme, the server's feature
 * switches and the fixed ids used for sharing. The session is kept in the "user_info"
 * preferences, so it survives a restart and auto login can use it.
 */
public class AppContext {

    /** Base URL of the app's API; the system property "app.api.url" points it elsewhere. */
    public static final String apiUrl = System.getProperty("app.api.url", "https://api.liveclass.example");

    /** Faye server for the live rooms' real-time messages, used when a room names none. */
    public static String fayeUrl = apiUrl + "/faye";

    /* Ids of the share and sign-in platforms (placeholders, set per build). */
    public static final String qqAppId = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_ID = qqAppId;
    public static final String TENCENT_APP_ID = qqAppId;
    public static final String wechatAppId = "YOUR_WECHAT_APP_ID";
    public static final String WX_APP_ID = wechatAppId;
    public static final String weChatAppId = wechatAppId;
    public static final String APP_ID = wechatAppId;
    public static final String MINI_PROGRAM_APP_ID = wechatAppId;
    public static final String miniProgramAppId = wechatAppId;
    public static final String WXLITE_APP_ID = wechatAppId;
    /** Original id (user name) of the WeChat mini program that shared pages open in. */
    public static final String wechatOriginalId = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
    public static final String MINI_PROGRAM_ID = wechatOriginalId;
    public static final String MINI_PROGRAM_ORIGIN_ID = wechatOriginalId;
    public static final String MINI_PROGRAM_USER_NAME = wechatOriginalId;
    public static final String SHARE_MINI_PROGRAM_ID = wechatOriginalId;
    public static final String USER_NAME = wechatOriginalId;
    public static final String weChatAppKey = wechatOriginalId;
    public static final String MINI_PROGRAM_TYPE = wechatOriginalId;
    public static final String PROGRAM_TYPE = wechatOriginalId;
    /** Page opened by the mini program share where WeChat can't open the mini program. */
    public static final String SHARE_WEBPAGE_URL = "https://h5.app.example/";
    /** Prefix of the intent categories of the course pages. */
    public static final String CATEGORY_PREFIX = "com.mellavio.renrenjiang.category.";

    /** WindowMetrics (API 30) gives the status bar inset directly. */
    public static final boolean isWindowMetricsSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;

    /* Splash: whether the upgrade check and auto login run; cleared by logout. */
    public static boolean sessionActive;
    public static boolean appExited;
    public static boolean autoLogin = true;
    /** The one-key login has the phone number ready (fast phone binding can be offered). */
    public static boolean phoneInfoReady;
    public static boolean mainPageFlag = true;

    /* Server feature switches (api/v3/system/switch), set by MainActivity. */
    public static boolean tinyCreateShowSwitch;
    public static boolean homeTinyCoursePlayVideo;
    public static boolean videoSeriesBuySwitch;
    public static boolean appIndexVideoMore;
    public static boolean showAppNewFeature;
    public static boolean normalLiveUseTx;
    public static boolean showNewHomeA;
    public static boolean useMiniProgram;
    public static boolean showShipinhaoPoster;
    /** Student behaviour events are sent to the server only while this is on. */
    public static boolean behaviorTrackingEnabled;

    /** Video or course waiting to be opened once the main screen is up. */
    public static long pendingVideoId = -1;
    public static int pendingActivityId = -1;
    public static int purchasedBadgeCount;
    public static String pushUrlCache;
    public static String achievementCardImage;
    public static String userNickname;
    /** The video being recorded or watched by the live screens, null when none is open. */
    public static com.mellavio.renrenjiang.model.bean.VideoItemBean currentVideo;
    /** Index to name of the service cities, and channel id to name of the service categories. */
    public static Map<Integer, String> labelMap;
    public static Map<Integer, String> codeNameMap;

    /** Live video size from the login's config, kept in memory for the live screens. */
    public static int recordWidthCache;
    public static int recordHeight;

    private static SkinBean skinBean;
    private static String editContent;
    private static String trailerDescription;

    private static final String PREFS = "user_info";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_HTTP_TOKEN = "http_token";
    private static final String KEY_REFRESH_TOKEN = "refresh_token";
    private static final String KEY_TOKEN_EXPIRY = "token_expiry";
    private static final String KEY_LOGIN_TYPE = "login_type";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_AVATAR = "avatar";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_USER_LEVEL = "user_level";
    private static final String KEY_STRICT_LEVEL = "strict_level";
    private static final String KEY_NEW_USER = "new_user";
    private static final String KEY_BACKGROUND = "user_background_url";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_BENEFIT_OPENED = "benefit_opened";
    private static final String KEY_VIDEO_WIDTH = "video_width";
    private static final String KEY_VIDEO_HEIGHT = "video_height";
    private static final String KEY_CODE_RATE = "code_rate";
    private static final String KEY_ENCODE_GOP = "encode_gop";
    private static final String KEY_AUTO_BITRATE = "auto_bitrate";
    private static final String KEY_BITRATE_MIN = "bitrate_min";
    private static final String KEY_BITRATE_MAX = "bitrate_max";

    /**
     * Loads what the live screens read from memory; called once by the Application.
     */
    public static void init(Context context) {
        SharedPreferences sp = prefs(context);
        recordWidthCache = sp.getInt(KEY_VIDEO_WIDTH, 0);
        recordHeight = sp.getInt(KEY_VIDEO_HEIGHT, 0);
        userNickname = sp.getString(KEY_NICKNAME, "");
    }

    private static SharedPreferences prefs(Context context) {
        Context app = context != null ? context.getApplicationContext() : null;
        if (app == null) {
            app = MellavioApplication.getContext();
        }
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(null);
    }

    // ---- user ----

    public static int getUserId(Context context) {
        return prefs(context).getInt(KEY_USER_ID, 0);
    }

    public static void setUserId(Context context, int userId) {
        prefs(context).edit().putInt(KEY_USER_ID, userId).apply();
    }

    public static String getNickName(Context context) {
        return prefs(context).getString(KEY_NICKNAME, "");
    }

    public static void setNickName(Context context, String nickName) {
        userNickname = nickName;
        prefs(context).edit().putString(KEY_NICKNAME, nickName).apply();
    }

    public static String getAvatar(Context context) {
        return prefs(context).getString(KEY_AVATAR, "");
    }

    public static void setAvatar(Context context, String avatar) {
        prefs(context).edit().putString(KEY_AVATAR, avatar).apply();
    }

    public static String getPhone() {
        return prefs().getString(KEY_PHONE, "");
    }

    public static void setPhone(String phone) {
        prefs().edit().putString(KEY_PHONE, phone).apply();
    }

    /** The e-mail account of a password login. */
    public static void setAccount(Context context, String account) {
        prefs(context).edit().putString(KEY_ACCOUNT, account).apply();
    }

    /** "phone", "wechat", "qq", "weibo" or "email"; empty once logged out. */
    public static String getLoginType() {
        return prefs().getString(KEY_LOGIN_TYPE, "");
    }

    public static void setLoginType(String loginType) {
        prefs().edit().putString(KEY_LOGIN_TYPE, loginType).apply();
    }

    public static int getUserLevel() {
        return prefs().getInt(KEY_USER_LEVEL, 0);
    }

    public static void setUserLevel(int userLevel) {
        prefs().edit().putInt(KEY_USER_LEVEL, userLevel).apply();
    }

    /** Identity check level: 0 none, 1 real name, 2 certified lecturer. */
    public static int getStrictLevel() {
        return prefs().getInt(KEY_STRICT_LEVEL, 0);
    }

    public static void setStrictLevel(int strictLevel) {
        prefs().edit().putInt(KEY_STRICT_LEVEL, strictLevel).apply();
    }

    public static boolean isNewUser() {
        return prefs().getBoolean(KEY_NEW_USER, false);
    }

    public static void setNewUser(boolean newUser) {
        prefs().edit().putBoolean(KEY_NEW_USER, newUser).apply();
    }

    public static String getUserBackgroundUrl() {
        return prefs().getString(KEY_BACKGROUND, "");
    }

    public static void setUserBackgroundUrl(String url) {
        prefs().edit().putString(KEY_BACKGROUND, url).apply();
    }

    public static void setDescription(String description) {
        prefs().edit().putString(KEY_DESCRIPTION, description).apply();
    }

    public static void setBenefitOpened(boolean opened) {
        prefs().edit().putBoolean(KEY_BENEFIT_OPENED, opened).apply();
    }

    // ---- tokens ----

    /** The access token sent as the Authorization header; empty when logged out. */
    public static String getHttpToken() {
        return prefs().getString(KEY_HTTP_TOKEN, "");
    }

    public static void setHttpToken(String token) {
        prefs().edit().putString(KEY_HTTP_TOKEN, token == null ? "" : token).apply();
    }

    public static String getRefreshToken() {
        return prefs().getString(KEY_REFRESH_TOKEN, "");
    }

    public static void setRefreshToken(String refreshToken) {
        prefs().edit().putString(KEY_REFRESH_TOKEN, refreshToken).apply();
    }

    public static void setTokenExpiry(long expiry) {
        prefs().edit().putLong(KEY_TOKEN_EXPIRY, expiry).apply();
    }

    /**
     * True with a saved user and token; otherwise opens the login choices and returns false.
     */
    public static boolean checkLogin(Context context) {
        if (getUserId(context) > 0 && !TextUtils.isEmpty(getHttpToken())) {
            return true;
        }
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("AutoLoginFlag", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }

    /** Forgets the logged-in user: ids, tokens, profile and live settings. */
    public static void clearUserInfo() {
        prefs().edit().clear().apply();
        userNickname = "";
        recordWidthCache = 0;
        recordHeight = 0;
    }

    // ---- live video settings from the login ----

    public static void setVideoWidth(Context context, int width) {
        recordWidthCache = width;
        prefs(context).edit().putInt(KEY_VIDEO_WIDTH, width).apply();
    }

    public static void setVideoHeight(Context context, int height) {
        recordHeight = height;
        prefs(context).edit().putInt(KEY_VIDEO_HEIGHT, height).apply();
    }

    /** Push bitrate in kbps. */
    public static int getCodeRate(Context context) {
        return prefs(context).getInt(KEY_CODE_RATE, 0);
    }

    public static void setCodeRate(Context context, int codeRate) {
        prefs(context).edit().putInt(KEY_CODE_RATE, codeRate).apply();
    }

    public static int getEncodeGop() {
        return prefs().getInt(KEY_ENCODE_GOP, 0);
    }

    public static void setEncodeGop(Context context, int gop) {
        prefs(context).edit().putInt(KEY_ENCODE_GOP, gop).apply();
    }

    public static boolean isAutoAdjustBitrate(Context context) {
        return prefs(context).getBoolean(KEY_AUTO_BITRATE, false);
    }

    public static void setAutoBitrateEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(KEY_AUTO_BITRATE, enabled).apply();
    }

    public static int getBitrateMin(Context context) {
        return prefs(context).getInt(KEY_BITRATE_MIN, 0);
    }

    public static void setBitrateMin(Context context, int bitrate) {
        prefs(context).edit().putInt(KEY_BITRATE_MIN, bitrate).apply();
    }

    public static int getBitrateMax(Context context) {
        return prefs(context).getInt(KEY_BITRATE_MAX, 0);
    }

    public static void setBitrateMax(Context context, int bitrate) {
        prefs(context).edit().putInt(KEY_BITRATE_MAX, bitrate).apply();
    }

    // ---- app ----

    /** The installed version code; 0 if it can't be read. */
    public static int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The theme from api/v3/system/android/theme/items; null until it has loaded. */
    public static SkinBean getSkinBean() {
        return skinBean;
    }

    public static void setSkinBean(SkinBean bean) {
        skinBean = bean;
    }

    /** Draft of the description being edited. */
    public static void setEditContent(String content) {
        editContent = content;
    }

    public static void setTrailerDescription(String description) {
        trailerDescription = description;
    }

    public static boolean isBenefitOpened(Context context) {
        return prefs(context).getBoolean(KEY_BENEFIT_OPENED, false);
    }

    /** The teaching category (lecture channel) stored for the user; empty when none is stored. */
    public static String getTeachChannel(Context context) {
        return prefs(context).getString("teach_channel", "");
    }

    /** The channel the user belongs to; 0 when none is stored. */
    public static int getChannelId(Context context) {
        return prefs(context).getInt("channel_id", 0);
    }
}
