/*
 * Static helpers for an Android app: formatting of durations, countdowns, relative times, counts
 * and Chinese numerals; input validation; SharedPreferences storage; device and package queries;
 * keyboard, clipboard and activity launching; and hex dumps to the debug log. Most helpers reach
 * the app through MellavioApplication.getContext() and the "pref" preferences file, which several
 * methods read and write under shared keys. The two login paths build a default failure JSONObject
 * and post form parameters through HttpUtils. On a response containing "ok", they store the token
 * and user profile in AppContext and call sendAuthRequest. The token must be stored before
 * sendAuthRequest runs, because that request's Authorization header reads it back from AppContext.
 */
package com.mellavio.renrenjiang.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.mvp.mvpactivity.BindPhoneActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class SysUtil {

    /**
     * Indexed by a single decimal digit 0–9; index 0 also serves as the zero filler between
     * groups.
     */
    private static String[] CHINESE_DIGITS = { "零", "一", "二", "三", "四", "五", "六", "七",
            "八", "九" };
    /**
     * Units for positions inside one four-digit section: index 0 is ones (no unit), then tens,
     * hundreds and thousands.
     */
    private static String[] CHINESE_UNITS = { "", "十", "百", "千" };
    /**
     * Units for each four-digit section, counted from the right. An int has at most three such
     * sections (2147483647 splits into 21/4748/3647), so index 2 is the highest ever read.
     */
    private static String[] CHINESE_LARGE_UNITS = { "", "万", "亿" };
    private static final int STATUS_NO_CONTENT = 204;
    /**
     * Keys of the JSONObject returned by the login methods: an int status (400 default, 200
     * success, 500 missing parameters) and a message.
     */
    public static final String KEY_RESULT = "result";
    public static final String KEY_REASON = "reason";

    /**
     * 转unicode 汉字
     */
    public static String toUnicodeEscape(String string) {
        // Null and "" both return null rather than an empty string.
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < string.length(); i++) {
            buffer.append("\\u" + Integer.toHexString(string.charAt(i)));
        }
        return buffer.toString();
    }

    public static boolean isValidEmail(String paramString) {
        boolean bool = false;
        try {
            Pattern patt = Pattern.compile("^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
            bool = patt.matcher(paramString).matches();
            return bool;
        } catch (Exception e) {
            // A null argument throws inside matcher() and ends up here as false.
            return bool;
        }
    }

    public static boolean hasNetwork(Context paramContext) {
        return isNetworkAvailable(paramContext);
    }

    public static boolean isNetworkAvailable(Context paramContext) {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; with no active network the
        // result is false.
        NetworkInfo localNetworkInfo = ((ConnectivityManager) paramContext.getSystemService("connectivity")).getActiveNetworkInfo();
        return (localNetworkInfo != null) && (localNetworkInfo.isConnected());
    }

    /**
     * 处理后台返回秒数
     *
     * @param remainSeconds
     * @return
     */
    public static String formatLiveCountdown(long remainSeconds) {
        String time = "";
        // Branches run from the largest unit down, and integer division truncates: 90000 s gives
        // "1天", 3700 s gives "1小时", 125 s gives "2分钟".
        if (remainSeconds >= 24 * 60 * 60) {
            time = (remainSeconds / 24 / 60 / 60) + "天";
        } else if (remainSeconds >= 60 * 60) {
            time = (remainSeconds / 60 / 60) + "小时";
        } else if (remainSeconds >= 60) {
            time = (remainSeconds / 60) + "分钟";
        } else if (remainSeconds > 0 && remainSeconds < 60) {
            time = "直播马上开始";
        } else if (remainSeconds <= 0 && remainSeconds + 60 * 60 * 12 > 0) {
            time = "已到直播时间";
        } else if (remainSeconds + 60 * 60 * 12 <= 0) {
            time = "直播已结束";
        }
        return time;
    }
    public static String formatTwoDecimals(String retentionTwoNumber) {
        try {
            // String.valueOf turns a null argument into "null", which BigDecimal rejects, so null
            // input returns null through the catch.
            BigDecimal b1 = new BigDecimal(String.valueOf(retentionTwoNumber));
            // Rounding mode 4 is BigDecimal.ROUND_HALF_UP: "2.345" gives "2.35" and "3" gives
            // "3.00".
            return b1.setScale(2, 4)
                    .toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatRemainingSpace(int remainingMegabyte) {
        // Input is in megabytes, and gigabytes are derived by dividing by 1000, not 1024: 1500
        // gives "剩余1.50G", 500 gives "剩余500Mb", 5 gives "<10M".
        if (remainingMegabyte < 10) {
            return "<10M";
        }
        if (remainingMegabyte >= 1000) {
            return String.format("剩余%2.2fG", (double) remainingMegabyte / 1000);
        }
        return String.format("剩余%dMb", remainingMegabyte);
    }

    public static String formatRelativeTime(long paramLong) {
        long l1 = System.currentTimeMillis();
        // paramLong is a Unix time in seconds, scaled to milliseconds to compare with the current
        // clock.
        long ms = paramLong * 1000L;
        long l2 = l1 - ms;
        String str = "";
        // A timestamp in the future makes the difference negative and selects the "after" suffix;
        // otherwise the "ago" suffix is used.
        if (l2 < 0L) {
            str = "后";
        } else {
            str = "前";
        }
        // Absolute distance in whole seconds; a timestamp 7200 s in the past ends as "2小时前".
        long l3 = (long) (1.0D * Math.abs(System.currentTimeMillis() - ms) / 1000.0D);
        String rv = null;
        if (l3 >= 86400L) {
            // 259200 s is three days; anything further away is shown as an absolute date in the
            // default time zone.
            if (l3 < 259200L) {
                rv = l3 / 86400L + "天" + str;
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm");
                Date date = new Date(ms);
                rv = sdf.format(date);
            }
        } else if (l3 >= 3600L) {
            rv = l3 / 3600L + "小时" + str;
        } else if (l3 >= 60L) {
            rv = l3 / 60L + "分钟" + str;
        } else {
            // Under one minute in either direction, the same fixed text is returned without any
            // before/after suffix.
            rv = "直播刚开始";
        }
        return rv;
    }

    /**
     * Writes synchronously with commit(); getSettingValue reads the value back under the same key.
     */
    public static void setSettingValue(String result) {
        SharedPreferences sharedPreferences = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("SetingFragmentprivate", result);
        editor.commit();
    }

    /**
     * Same pattern as setSettingValue, under a separate key read by getScheduleValue.
     */
    public static void setScheduleValue(String result) {
        SharedPreferences sharedPreferences = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ScheduleFragmentprivate", result);
        editor.commit();
    }

    public static String getSettingValue() {
        SharedPreferences sharedPreferences = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Returns "1" when nothing has been stored yet; getScheduleValue below uses the same
        // default.
        String privacy = sharedPreferences.getString("SetingFragmentprivate", "1");
        return privacy;
    }

    public static String getScheduleValue() {
        SharedPreferences sharedPreferences = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        String privacy = sharedPreferences.getString("ScheduleFragmentprivate", "1");
        return privacy;
    }

    /**
     * Logs only the user id; the password line is a fixed masked string, and no stored password is
     * read.
     */
    private static void logCredentials() {
        String name = String.valueOf(AppContext.getUserId(MellavioApplication.getContext()));
        LogUtil.logDebugMessage("SysUtil username " + name);
        LogUtil.logDebugMessage("SysUtil password ******");
    }

    public static boolean isFirstTime(String paramString) {
        SharedPreferences sharedPreferences = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        // The flag is keyed by the caller's string: the first call per key returns true and marks
        // it, and every later call returns false. apply() updates the in-memory preferences at
        // once, so a second call in the same process already sees true.
        if (!sharedPreferences.getBoolean(paramString, false)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(paramString, true);
            editor.apply();
            return true;
        }
        return false;
    }

    public static String formatSecondsHms(int paramInt) {
        // Splits seconds into hours, minutes and seconds: 3725 gives 1, 2, 5 and then "01:02:05".
        // Hours are not capped, so 360000 gives "100:00:00".
        int hours = paramInt / 3600;
        int minute = (paramInt - hours * 3600) / 60;
        int second = paramInt - hours * 3600 - minute * 60;
        StringBuilder localStringBuilder1 = new StringBuilder();
        StringBuilder temp = new StringBuilder();
        // Each part is zero-padded to two digits only when it is below 10.
        if (hours < 10) {
            temp.append("0");
            temp.append(hours);
        } else {
            temp.append(hours);
            temp.append("");
        }
        StringBuilder localStringBuilder2 = localStringBuilder1.append(temp.toString()).append(":");
        StringBuilder temp1 = new StringBuilder();
        if (minute < 10) {
            temp1.append("0");
            temp1.append(minute);
        } else {
            temp1.append(minute);
            temp1.append("");
        }
        StringBuilder localStringBuilder3 = localStringBuilder2.append(temp1.toString()).append(":");
        StringBuilder temp2 = new StringBuilder();
        if (second < 10) {
            temp2.append("0");
            temp2.append(second);
        } else {
            temp2.append(second);
            temp2.append("");
        }
        return localStringBuilder3.append(temp2.toString()).toString();
    }

    public static String formatMinutesSeconds(int paramInt) {
        // Minutes are not wrapped into hours: 125 gives "02:05" and 3725 gives "62:05".
        int i = paramInt / 60;// 转换分钟
        int j = paramInt % 60;// 转换为秒
        StringBuilder localStringBuilder1 = new StringBuilder();
        StringBuilder temp1 = new StringBuilder();
        if (i < 10) {
            temp1.append("0");
            temp1.append(i);
        } else {
            temp1.append(i);
            temp1.append("");
        }
        StringBuilder localStringBuilder2 = localStringBuilder1.append(temp1.toString()).append(":");
        StringBuilder temp4 = new StringBuilder();
        if (j < 10) {
            temp4.append("0");
            temp4.append(j);
        } else {
            temp4.append(j);
            temp4.append("");
        }
        return localStringBuilder2.append(temp4.toString()).toString();
    }

    public static final String formatMillisTimestamp(long time) {
        // No padding is applied: 65123 ms gives "1:5.123", and 60005 ms gives "1:0.5".
        long m = time / 1000;
        long minute = m / 60;
        long second = m % 60;
        long millis = time % 1000;
        return minute + ":" + second + "." + millis;
    }

    public static String formatMillisMinSec(long millis) {
        // Milliseconds are truncated to whole seconds, and minutes grow past 59: 65999 gives
        // "01:05", 3600000 gives "60:00".
        long minute = (millis / 1000 / 60);
        long second = (millis / 1000) % 60;
        StringBuffer buffer = new StringBuffer();
        if (minute < 10) {
            buffer.append("0");
        }
        buffer.append(minute);
        buffer.append(":");
        if (second < 10) {
            buffer.append("0");
        }
        buffer.append(second);
        return buffer.toString();
    }

    /**
     * SDK版本号
     */
    public static int getSdkVersion() {
        try {
            return Build.VERSION.SDK_INT;
        } catch (Exception e) {
            e.printStackTrace();
            // KITKAT_WATCH is API level 20, returned only if reading SDK_INT throws.
            return Build.VERSION_CODES.KITKAT_WATCH;
        }
    }

    /**
     * 获取设备型号
     */
    public static String getDeviceModel() {
        try {
            return android.os.Build.MODEL;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 判断是否是空格 或者null 字符串
     *
     * @param text this string need to check
     * @return true: empty or null string
     */
    public static boolean isBlankOrNullText(String text) {
        // text must be non-null, since trim() is called before any check. Whitespace-only input
        // counts as blank. The literal "null" is compared untrimmed, so " null " returns false.
        if (TextUtils.isEmpty(text.trim())) {
            return true;
        }
        if (text.equals("null")) {
            return true;
        }
        return false;
    }

    public static boolean isEmptyString(String text) {
        // Unlike isNullOrBlank, this check treats whitespace-only strings as non-empty.
        if (text == null) {
            return true;
        }
        return text.length() == 0;
    }

    public static boolean isNullOrBlank(String coverId) {
        if (coverId == null) {
            return true;
        }
        if (coverId.length() == 0) {
            return true;
        }
        // Catches whitespace-only strings such as "  ".
        if (coverId.trim().length() == 0) {
            return true;
        }
        return false;
    }

    public static boolean isAppInstalled(String uri) {
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which leaves
            // packageInfo null.
            packageInfo = MellavioApplication.getContext().getPackageManager().getPackageInfo(uri, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Installation is reported only for names containing one of three hard-coded package
        // names. Any other name returns false, even when that package is installed.
        if (uri.contains("com.sina.weibo")) {
            return packageInfo != null;
        } else if (uri.contains("com.tencent.mm")) {
            return packageInfo != null;

        } else if (uri.contains("com.tencent.mobileqq")) {
            return packageInfo != null;
        }
        return false;
    }

    /**
     * 这个十一个数字
     */
    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // Exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more digits. A
        // second digit of 0, 1 or 2 fails.
        Pattern patt = Pattern.compile("^1[3456789]\\d{9}$", Pattern.CASE_INSENSITIVE);
        return patt.matcher(phone).matches();
    }

    public static int getVersionCode() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = MellavioApplication.getContext().getPackageManager().getPackageInfo(MellavioApplication.getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // 0 signals that the package lookup failed.
        return packageInfo != null ? packageInfo.versionCode : 0;
    }

    /**
     * 获取格式化的日期
     */
    public static String formatDate(Date date) {
        // A new SimpleDateFormat is built on each call rather than shared, because the class keeps
        // mutable state. Output uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static String formatDateTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }


    public static String formatShortDateTime(long timeStamp) {
        // timeStamp is in seconds and is multiplied by 1000 for Date.
        Date data = new Date(timeStamp * 1000);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(data).toString();
    }

    public static String formatOneDecimal(double paramDouble) {
        // Always one decimal place with HALF_UP: 2.0 gives "2.0" and 2.25 gives "2.3".
        DecimalFormat localDecimalFormat = new DecimalFormat("0.0");
        localDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return localDecimalFormat.format(paramDouble);
    }

    public static String formatDoubleMax1Decimal(double paramDouble) {
        // '#' drops a trailing zero: 2.0 gives "2" and 2.25 gives "2.3".
        DecimalFormat localDecimalFormat = new DecimalFormat("0.#");
        localDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return localDecimalFormat.format(paramDouble);
    }

    public static String formatDoubleMax2Decimals(double paramDouble) {
        // Up to two decimals: 3.14159 gives "3.14", 3.1 gives "3.1", 3.0 gives "3".
        DecimalFormat localDecimalFormat = new DecimalFormat("0.##");
        localDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return localDecimalFormat.format(paramDouble);
    }

    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // At most 30 running services are inspected.
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(30);
        int size = runningService.size();
        if (size <= 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            // Matched against the component's class name exactly, so serviceName must be the fully
            // qualified class name.
            if (runningService.get(i).service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    public static void putBooleans(boolean value, String... paramArrayOfString) {
        Context context = MellavioApplication.getContext();
        SharedPreferences.Editor localEditor = context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
        // Every key gets the same value, and all are written together in one apply().
        for (String key : paramArrayOfString) {
            localEditor.putBoolean(key, value);
        }
        localEditor.apply();
    }

    /**
     * Java中文数字转换
     */
    public static String toChineseNumeral(int paramInt) {
        if (paramInt == 0) {
            return CHINESE_DIGITS[0];
        }
        String result = "";
        int unitPos = 0;
        boolean needZero = false;
        // Works on four-digit sections from the lowest up. Each converted section gets its large
        // unit (万 or 亿) unless the section is zero, and is prepended to the result.
        while (paramInt > 0) {
            int section = paramInt % 10000;
            // needZero is set by the previous, lower section when it was between 1 and 999,
            // meaning it had leading zeros. Trace for 10005: section 5 gives "五" and sets
            // needZero; the next section, 1, first makes "零五", then "一万" + "零五" = "一万零五".
            if (needZero) {
                result = CHINESE_DIGITS[0] + result;
            }
            String sectionToChinese = toChineseSection(section);
            result = sectionToChinese + (section != 0 ? CHINESE_LARGE_UNITS[unitPos] : "") + result;
            needZero = (section < 1000 && section > 0);
            paramInt /= 10000;
            unitPos++;
        }

        // A two- or three-character result containing "一十" loses its leading "一": 12 goes from
        // "一十二" to "十二", 10 to "十", and 100000 from "一十万" to "十万".
        if (result.length() == 2 || result.length() == 3) {
            if (result.contains("一十")) {
                result = result.substring(1, result.length());
            }
        }

        // Covers longer results that start with "一十": 150000 has a zero low section, then "一十五万",
        // which becomes "十五万".
        if (result.indexOf("一十") == 0) {
            result = result.replaceFirst("一十", "十");
        }
        return result;
    }

    /**
     * Converts 0–9999 into digits with 十/百/千 units. It returns "" for 0, leaving zero handling to
     * toChineseNumeral, and gives "一十" for 10, which the caller trims.
     */
    public static String toChineseSection(int section) {
        StringBuilder sb = new StringBuilder();
        int unitPos = 0;

        // zero starts true, so trailing zeros of a section emit nothing, and runs of zeros
        // collapse into one: 1005 gives "一千零五", 1000 gives "一千".
        boolean zero = true;
        while (section > 0) {
            int v = section % 10;
            if (v == 0) {
                if (!zero) {
                    zero = true;
                    sb.insert(0, CHINESE_DIGITS[0]);
                }
            } else {
                zero = false;
                sb.insert(0, CHINESE_UNITS[unitPos]);
                sb.insert(0, CHINESE_DIGITS[v]);
            }
            unitPos++;
            section /= 10;
        }
        return sb.toString();
    }


    /**
     * 合并两个JsonArray
     */
    public static JSONArray mergeJsonArrays(JSONArray array1, JSONArray array2) {
        // Rebuilds both arrays as one JSON text and reparses it: [a,b] plus [c] becomes "[a,b,c]".
        StringBuffer buffer = new StringBuffer();
        try {
            int length1 = array1.length();
            JSONObject item = null;
            for (int i = 0; i < length1; i++) {
                // Every element must be a JSONObject. Any other element type, or a null array,
                // throws, and the method returns null.
                item = (JSONObject) array1.get(i);
                if (i == length1 - 1) {
                    buffer.append(item.toString());
                } else {
                    buffer.append(item.toString()).append(",");
                }
            }

            int length2 = array2.length();
            // The joining comma is added only when both sides have items, so two empty arrays give
            // "[]".
            if (length1 > 0 && length2 > 0) {
                buffer.append(",");
            }
            for (int i = 0; i < length2; i++) {
                item = (JSONObject) array2.get(i);
                if (i == length2 - 1) {
                    buffer.append(item.toString());
                } else {
                    buffer.append(item.toString()).append(",");
                }
            }
            buffer.insert(0, "[").append("]");
            return new JSONArray(buffer.toString());
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject autoLogin() {
        SharedPreferences sharedPreferences = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        // Credentials come from the "pref" file. The account is set in AppContext before the
        // attempt, whether or not login succeeds.
        String username = sharedPreferences.getString("usermail", "");
        String userpassword = sharedPreferences.getString("userpassword", "");
        AppContext.setAccount(MellavioApplication.getContext(), username);
        return loginWithCredentials(username, userpassword);
    }

    /**
     * Returns the status/reason object. On success, it stores the session token and the user
     * profile in AppContext as side effects.
     */
    public static JSONObject loginWithCredentials(String username, String userpassword) {
        JSONObject object = null;
        try {
            // Starts as a failure result (400, "登录失败"). It is returned unchanged, with no request
            // sent, when the password is empty.
            object = new JSONObject();
            object.put(KEY_RESULT, 400);
            object.put(KEY_REASON, "登录失败");
        } catch (Exception e) {
        }

        if (!TextUtils.isEmpty(userpassword)) {
            Map<String, String> params = new HashMap<String, String>();
            // Both credentials are trimmed before sending, so username must be non-null here.
            params.put("user[email]", username.trim());
            params.put("user[password]", userpassword.trim());
            params.put("platform", "android");
            if (android.os.Build.MODEL != null) {
                params.put("mobile_type", android.os.Build.MODEL);
            }
            if (android.os.Build.VERSION.RELEASE != null) {
                params.put("os_vision", android.os.Build.VERSION.RELEASE);
            }

            params.put("version", String.valueOf(SysUtil.getVersionCode()));
            String url = HttpUtils.signInUrl();
            String resultStr = HttpUtils.postForm(url, params);
            LogUtil.logDebugMessage("login result=> " + resultStr);
            // Success is detected by the substring "ok" anywhere in the response, not by parsing a
            // status field.
            if (resultStr != null && resultStr.contains("ok")) {
                try {
                    SharedPreferences sharedPreferences = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor localEditor = sharedPreferences.edit();
                    localEditor.putString("usermail", username);
                    localEditor.commit();
                    JSONObject json1 = new JSONObject(resultStr);
                    JSONObject json2 = json1.getJSONObject("secure_params");
                    // The token must be stored before sendAuthRequest, whose Authorization header
                    // reads it from AppContext.
                    AppContext.setHttpToken(json2.getString("token"));
                    sendAuthRequest();

                    JSONObject json3 = json1.getJSONObject("user_info");
                    AppContext.setUserId(MellavioApplication.getContext(), json3.getInt("user_id"));
                    AppContext.setAvatar(MellavioApplication.getContext(), json3.getString("avatar"));
                    AppContext.setNickName(MellavioApplication.getContext(), json3.getString("nickname"));
                    AppContext.setUserLevel(json3.getInt("user_level"));
                    AppContext.setStrictLevel(json3.getInt("strict_level"));
                    AppContext.setPhone(json3.getString("phone"));
                    AppContext.setNewUser(json3.getBoolean("newUser"));
                    // 200 is set only after every user_info field has parsed. A missing field
                    // throws and leaves 400, but the saved usermail and any AppContext values
                    // already set stay in place.
                    object.put(KEY_RESULT, 200);
                    logCredentials();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                try {
                    // On failure, the server's message replaces the default reason. A null or
                    // unparsable response leaves "登录失败".
                    object.put(KEY_REASON, new Gson().fromJson(resultStr, ResultBean.class).getMessage());
                } catch (Exception e) {
                }
            }
        }
        return object;
    }

    /**
     * Third-party login variant that returns the same status/reason object as
     * loginWithCredentials. It reads the stored third-party identity instead of an email and
     * password.
     */
    public static JSONObject loginWithSavedUserInfo() {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put(KEY_RESULT, 400);
            object.put(KEY_REASON, "登录失败");
        } catch (Exception e) {
        }
        // These fields come from a separate "userInfo" preferences file, not from "pref".
        SharedPreferences preferences = MellavioApplication.getContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // 缓存sp的信息
        String apptype = preferences.getString("apptype", null);
        String unionid = preferences.getString("unionid", null);
        String avatarurl = preferences.getString("avatarurl", null);
        String nickname = preferences.getString("nickname", null);
        String openid = preferences.getString("openid", null);
        Log.d("myMessage", "appType : " + apptype);
        Log.d("myMessage", "unionid : " + unionid);
        Log.d("myMessage", "avatarurl : " + avatarurl);
        Log.d("myMessage", "nickname : " + nickname);
        Log.d("myMessage", "openid : " + openid);
        // Requires an app type, at least one of unionid or openid, and a nickname. If either check
        // fails, the result is 500 "post参数为空" and no request is sent.
        if (!TextUtils.isEmpty(apptype) && (!TextUtils.isEmpty(unionid) || !TextUtils.isEmpty(openid))) {
            if (!TextUtils.isEmpty(nickname)) {
                String resultStr;
                try {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("app", apptype);
                    params.put("uuid", openid);
                    params.put("union_id", unionid);
                    params.put("avatar", avatarurl);
                    params.put("nickname", nickname);
                    params.put("platform", "android");
                    if (android.os.Build.MODEL != null) {
                        params.put("mobile_type", android.os.Build.MODEL);
                    }
                    if (android.os.Build.VERSION.RELEASE != null) {
                        params.put("os_vision", android.os.Build.VERSION.RELEASE);
                    }
                    params.put("version", String.valueOf(SysUtil.getVersionCode()));
                    resultStr = HttpUtils.postForm(HttpUtils.authUrl(), params);
                    LogUtil.logDebugMessage("/api/v1/auth=> " + resultStr);
                    if (resultStr != null && resultStr.contains("ok")) {
                        JSONObject json1 = new JSONObject(resultStr);
                        JSONObject json2 = json1.getJSONObject("secure_params");
                        AppContext.setHttpToken(json2.getString("token"));
                        sendAuthRequest();

                        JSONObject json3 = json1.getJSONObject("user_info");
                        AppContext.setUserId(MellavioApplication.getContext(), json3.getInt("user_id"));
                        // Unlike loginWithCredentials, this path also stores user_info "type" into
                        // AppContext.pushUrlCache.
                        AppContext.pushUrlCache = json3.getString("type");
                        AppContext.setAvatar(MellavioApplication.getContext(), json3.getString("avatar"));
                        AppContext.setNickName(MellavioApplication.getContext(), json3.getString("nickname"));
                        AppContext.setUserLevel(json3.getInt("user_level"));
                        AppContext.setStrictLevel(json3.getInt("strict_level"));
                        AppContext.setPhone(json3.getString("phone"));
                        AppContext.setNewUser(json3.getBoolean("newUser"));
                        object.put(KEY_RESULT, 200);
                        logCredentials();
                        // Success returns here. A response without "ok" falls through to the
                        // reason lookup below.
                        return object;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any network or parse failure returns the default 400 result; profile values
                    // set before the failure stay in AppContext.
                    return object;
                }
                try {
                    object.put(KEY_REASON, new Gson().fromJson(resultStr, ResultBean.class).getMessage());
                } catch (Exception e) {
                }
            } else {
                try {
                    object.put(KEY_RESULT, 500);
                    object.put(KEY_REASON, "post参数为空");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                object.put(KEY_RESULT, 500);
                object.put(KEY_REASON, "post参数为空");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    public static boolean isSpecialModel() {
        LogUtil.logDebugMessage("android.os.Build.MODEL = " + android.os.Build.MODEL);
        try {
            // MODEL is lower-cased before matching, so the check ignores case; a null MODEL throws
            // here and ends as false.
            return android.os.Build.MODEL.toLowerCase().contains("ek-gc") || android.os.Build.MODEL.toLowerCase().contains("ek-gn") || android.os.Build.MODEL.toLowerCase().contains("sm-c1116");
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isSamsungDevice() {
        try {
            // True for any model name containing "sm" anywhere, ignoring case.
            return android.os.Build.MODEL.toLowerCase().contains("sm");
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isSm9Device() {
        LogUtil.logDebugMessage("android.os.Build.MODEL = " + android.os.Build.MODEL);
        // Case-insensitive substring match on the model name.
        return android.os.Build.MODEL.toLowerCase().contains("sm9");
    }

    public static void sendAuthRequest() {
        try {
            // Writes AppContext's current encode GOP value back through the context-taking setter
            // before the request is built.
            AppContext.setEncodeGop(MellavioApplication.getContext(), AppContext.getEncodeGop());
            // No request is queued when the URL is empty.
            if (TextUtils.isEmpty(HttpUtils.registerImUserUrl())) {
                return;
            } else {
                // The request is queued on the Volley queue and runs asynchronously. The response
                // is only logged and errors are ignored, so callers never learn the outcome.
                final StringRequest stringRequest = new StringRequest(Request.Method.POST, HttpUtils.registerImUserUrl(), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtil.logDebugMessage("resultStr=> " + response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<String, String>();
                        // The header takes whatever token AppContext holds when Volley asks for
                        // headers.
                        headers.put("Authorization", AppContext.getHttpToken());
                        return headers;
                    }
                };
                // 20000 ms timeout, 0 retries, backoff multiplier 1.0.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 0, 1.0F));
                RequestManager.getRequestQueue().add(stringRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String convertToUtf8(String str) {
        if (str == null) {
            return null;
        }

        try {
            // Re-decodes text whose UTF-8 bytes were read as ISO-8859-1: each char up to U+00FF
            // becomes one byte, so "Ã©" turns back into "é". Characters above U+00FF become '?' in
            // the byte step.
            str = new String(str.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;
    }

    public static void startMainActivity() {
        Context context = MellavioApplication.getContext();
        Intent intent = new Intent(context, MainActivity.class);
        // The application context is not an Activity, so NEW_TASK is needed to start an activity
        // from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getDeviceInfoParams() {
        String device = android.os.Build.MODEL;
        String sdk = String.valueOf(Build.VERSION.SDK_INT);
        sdk = Build.VERSION.RELEASE;
        // os_vision carries Build.VERSION.RELEASE. Values are concatenated without URL encoding,
        // and the leading '&' lets the result follow existing query parameters.
        String params = "&mobile_type=" + device + "&os_vision=" + sdk;
        return params;
    }

    public static void logCharsetConversions(String str) {
        try {
            // Logs the same text re-decoded through seven charset pairs for comparison; getBytes()
            // without a name uses the platform default charset.
            Log.v("TestCharset", "****** getBytes() -> GBK ******\n" + new String(str.getBytes(), "GBK"));
            Log.v("TestCharset", "****** GBK -> UTF-8 *******\n" + new String(str.getBytes("GBK"), "UTF-8"));
            Log.v("TestCharset", "****** GBK -> ISO-8859-1 *******\n" + new String(str.getBytes("GBK"), "ISO-8859-1"));
            Log.v("TestCharset", "****** ISO-8859-1 -> UTF-8 *******\n" + new String(str.getBytes("ISO-8859-1"), "UTF-8"));
            Log.v("TestCharset", "****** ISO-8859-1 -> GBK *******\n" + new String(str.getBytes("ISO-8859-1"), "GBK"));
            Log.v("TestCharset", "****** UTF-8 -> GBK *******\n" + new String(str.getBytes("UTF-8"), "GBK"));
            Log.v("TestCharset", "****** UTF-8 -> ISO-8859-1 *******\n" + new String(str.getBytes("UTF-8"), "ISO-8859-1"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public static boolean allNotEmpty(String... args) {
        // Returns true for zero arguments; null and "" both fail.
        for (String s : args) {
            if (TextUtils.isEmpty(s)) {
                return false;
            }
        }
        return true;
    }

    public static ArrayList<String> getPptImages() {
        Context context = MellavioApplication.getContext();
        SharedPreferences sp = context.getSharedPreferences("ppt", Context.MODE_PRIVATE);
        // Images are stored as image0 through imageN-1 plus pptCount; a missing entry comes back
        // as "".
        int count = sp.getInt("pptCount", 0);
        if (count > 0) {
            ArrayList<String> result = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                String uri = sp.getString("image" + i, "");
                result.add(uri);
            }
            return result;
        }
        // Returns null, not an empty list, when nothing is stored, including after saving an empty
        // list.
        return null;
    }


    public static void savePptImages(ArrayList<String> images) {
        Context context = MellavioApplication.getContext();
        SharedPreferences sp = context.getSharedPreferences("ppt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Clearing first removes image keys left over from a longer earlier list.
        editor.clear();
        int count = 0;
        for (String image : images) {
            editor.putString("image" + count, image);
            count++;
        }
        editor.putInt("pptCount", count);
        editor.commit();
    }

    public static void clearPptCache() {
        Context context = MellavioApplication.getContext();
        SharedPreferences sp = context.getSharedPreferences("ppt", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    public static void clearImageSelectorCache() {
        Context context = MellavioApplication.getContext();
        // Delegates removal of the image selector cache directory to DataCleanManager.
        DataCleanManager.cleanDirectory(context, "/image/image_selector");
    }

    public static void logHexDump(byte[] buf, int len) {
        if (buf == null || buf.length == 0 || len < 1) {
            LogUtil.logDebugMessage("Hex is empty!");
            return;
        }

        StringBuffer sb = new StringBuffer();
        try {
            // Dumps min(len, buf.length) bytes.
            int max = len < buf.length ? len : buf.length;
            for (int n = 0; n < max; n++) {
                // Adds three spaces after every 8 bytes and a line break after every 16. At byte
                // 16 both are added, so each line ends with the gap before the newline.
                if (n > 0) {
                    if (n % 8 == 0) {
                        sb.append("   ");
                    }
                    if (n % 16 == 0) {
                        sb.append("\n");
                    }
                }

                int valueHalfByte = 0;
                for (int i = 0; i < 2; i++) {
                    if (i == 0) {
                        // The shift sign-extends negative bytes, but the 0x0f mask below keeps
                        // only the nibble. (byte)0xAB gives "A" then "B", and {0x01, 0xAB} dumps
                        // as "01 AB ".
                        valueHalfByte = buf[n] >> 4;
                    } else {
                        valueHalfByte = buf[n];
                    }
                    // Maps the nibble to an uppercase hex digit.
                    switch (valueHalfByte & 0x0f) {
                        case 0:
                            sb.append("0");
                            break;
                        case 1:
                            sb.append("1");
                            break;
                        case 2:
                            sb.append("2");
                            break;
                        case 3:
                            sb.append("3");
                            break;
                        case 4:
                            sb.append("4");
                            break;
                        case 5:
                            sb.append("5");
                            break;
                        case 6:
                            sb.append("6");
                            break;
                        case 7:
                            sb.append("7");
                            break;
                        case 8:
                            sb.append("8");
                            break;
                        case 9:
                            sb.append("9");
                            break;
                        case 10:
                            sb.append("A");
                            break;
                        case 11:
                            sb.append("B");
                            break;
                        case 12:
                            sb.append("C");
                            break;
                        case 13:
                            sb.append("D");
                            break;
                        case 14:
                            sb.append("E");
                            break;
                        case 15:
                            sb.append("F");
                            break;
                    }
                }

                sb.append(" ");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.logDebugMessage(sb.toString());
    }

    /**
     * Same dump as logHexDump, with prefix written once before the whole output rather than on
     * each line.
     */
    public static void logHexDumpWithPrefix(byte[] buf, int len, String prefix) {
        if (buf == null || buf.length == 0 || len < 1) {
            LogUtil.logDebugMessage("Hex is empty!");
            return;
        }

        StringBuffer sb = new StringBuffer();
        try {
            int max = len < buf.length ? len : buf.length;
            for (int n = 0; n < max; n++) {
                if (n > 0) {
                    if (n % 8 == 0) {
                        sb.append("   ");
                    }
                    if (n % 16 == 0) {
                        sb.append("\n");
                    }
                }

                int valueHalfByte = 0;
                for (int i = 0; i < 2; i++) {
                    if (i == 0) {
                        valueHalfByte = buf[n] >> 4;
                    } else {
                        valueHalfByte = buf[n];
                    }
                    switch (valueHalfByte & 0x0f) {
                        case 0:
                            sb.append("0");
                            break;
                        case 1:
                            sb.append("1");
                            break;
                        case 2:
                            sb.append("2");
                            break;
                        case 3:
                            sb.append("3");
                            break;
                        case 4:
                            sb.append("4");
                            break;
                        case 5:
                            sb.append("5");
                            break;
                        case 6:
                            sb.append("6");
                            break;
                        case 7:
                            sb.append("7");
                            break;
                        case 8:
                            sb.append("8");
                            break;
                        case 9:
                            sb.append("9");
                            break;
                        case 10:
                            sb.append("A");
                            break;
                        case 11:
                            sb.append("B");
                            break;
                        case 12:
                            sb.append("C");
                            break;
                        case 13:
                            sb.append("D");
                            break;
                        case 14:
                            sb.append("E");
                            break;
                        case 15:
                            sb.append("F");
                            break;
                    }
                }

                sb.append(" ");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.logDebugMessage(prefix + sb.toString());
    }

    public static String formatCountWan(long readCount) {
        StringBuilder sb = new StringBuilder();
        // Zero and negative counts print "0".
        if (readCount <= 0) {
            sb.append(0);
        } else {
            // Counts are expressed in units of 10000 with one HALF_UP decimal: 12345 gives "1.2W",
            // 15000 gives "1.5W", 10001 gives "1.0W".
            double v = 1D * readCount / 10000;
            BigDecimal bigDecimal = new BigDecimal(String.valueOf(v));
            String s = bigDecimal.setScale(1, 4).toString();
            // The test is strictly above 1, so exactly 10000 and anything smaller prints the raw
            // number: 10000 gives "10000", 9999 gives "9999".
            if (v > 1) {
                sb.append(s).append("W");
            } else {
                sb.append(readCount);
            }
        }
        return sb.toString();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // Falls back to a string resource when the package lookup fails.
            return context.getString(R.string.can_not_find_version_name);
        }
    }

    /**
     * 保证参数非空
     *
     * @param paramT 必须非空
     * @param <T>
     * @return 若 空则抛出异常,否则返回
     */
    public static <T> T requireNonNull(T paramT) {
        if (paramT == null) {
            // Thrown without a message.
            throw new NullPointerException();
        }
        return paramT;
    }

    public static void hideKeyboard(Context context, EditText editText) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Any failure, such as a null EditText, is caught and printed rather than thrown.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showKeyboard(EditText editText, Context context) {
        // Focus is requested first so the input method has a target view.
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboardForActivity(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            View view = context.getCurrentFocus();
            // With no focused view, null is passed as the token.
            IBinder windowToken = view == null ? null : view.getWindowToken();
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideKeyboardWithToken(IBinder token, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void recycleImageBitmap(ImageView avatar) {
        if (avatar == null) {
            return;
        }
        Drawable drawable = avatar.getDrawable();
        // Only BitmapDrawable bitmaps are recycled; other drawables are left alone. The ImageView
        // still holds its drawable, and a recycled bitmap cannot be drawn, so the view should not
        // draw it again.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
     public static void navigateToMainOrBind(String paramString1, String paramString2, String paramString3) {
        // Below strict level 1, the phone check is skipped entirely.
        if (AppContext.getStrictLevel() >= 1) {
            String phone = AppContext.getPhone();
            boolean isNewUser = AppContext.isNewUser();
            // 手机号长度超过10位或不是新用户时直接进入主页，否则去绑定手机号
            if (!TextUtils.isEmpty(phone) && phone.length() > 10 || !isNewUser) {
                startMainWithExtras(paramString1, paramString2, paramString3);
            } else {
                Intent bindIntent = new Intent(MellavioApplication.getContext(), BindPhoneActivity.class);
                bindIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NEW_TASK is required because the application context starts the activity.
                MellavioApplication.getContext().startActivity(bindIntent);
            }
        } else {
            startMainWithExtras(paramString1, paramString2, paramString3);
        }
    }
    /**
     * 启动mainActivity 并把必要的参数传过去
     */
    private static void startMainWithExtras(String global, String favorite, String channel) {
        Context context = MellavioApplication.getContext();
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // The three strings live in a nested Bundle under "setUserBean", not as top-level extras,
        // so the receiver must read that Bundle first.
        intent.putExtra("setUserBean", bundle);
        bundle.putString("global", global);
        bundle.putString("favorite", favorite);
        bundle.putString("channel", channel);
        context.startActivity(intent);
    }

    /**
     * 复制直播链接到系统剪切板
     *
     * @param link 要复制的链接
     * @usage 内部有判断是否成功,成功和失败的提醒,无需在外部另做判断,外部直接调用即可
     */
    public static void copyLinkWithToast(String link) {
        // Shows one of two toasts, depending on whether copyToClipboard reports success.
        if (copyToClipboard(link)) {
            Toastor.showShort("链接复制成功");
        } else {
            Toastor.showShort("链接复制失败，请重试！");
        }
    }

    /**
     * 复制内容到系统剪切板
     *
     * @param content 要复制的内容
     * @return true 成功
     */
    public static boolean copyToClipboard(String content) {
        // Empty or null content is rejected before the clipboard is touched.
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) MellavioApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("copy_content", content);
        // 把数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clip);
        // Success is judged by the clipboard holding a primary clip after the write.
        return clipboard.hasPrimaryClip();
    }

    public static void startActivityOf(Context context, Class<?> paramClass) {
        // No NEW_TASK flag is added, so the context is expected to be an Activity.
        Intent intent = new Intent();
        intent.setClass(context, paramClass);
        context.startActivity(intent);
    }

    public static void startActivityWithIntent(Context context, Class<?> paramClass, Intent intent) {
        // Replaces any component already set on the caller's intent.
        intent.setClass(context, paramClass);
        context.startActivity(intent);
    }

    public static void startActivityWithExtra(Context context, Class<?> paramClass, String key, java.io.Serializable value) {
        Intent intent = new Intent();
        // The value travels as a Serializable extra under key on a fresh intent.
        intent.putExtra(key, value);
        startActivityWithIntent(context, paramClass, intent);
    }
}
