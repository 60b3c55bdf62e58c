/*
 * Shared network helpers: toast builders that show a message followed by an error-code label and
 * the code, a connectivity check that toasts a network error when offline, and a Wi-Fi test. The
 * integer constants give names to error codes that callers compare against or pass to these
 * toasts.
 */
package com.mellavio.renrenjiang.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;

public class NetContext {

    public static final int ERROR_CODE_229 = 229;
    public static final int ERROR_CODE_317 = 317;
    public static final int ERROR_CODE_273 = 273;
    public static final int ERROR_CODE_4110 = 4110;
    public static final int ERROR_CODE_4111 = 4111;
    public static final int ERROR_CODE_4112 = 4112;
    public static final int ERROR_CODE_4113 = 4113;
    public static final int ERROR_CODE_4114 = 4114;
    public static final int ERROR_CODE_4115 = 4115;

    public static final int ERROR_CODE_6000 = 6000;
    public static final int ERROR_CODE_6001 = 6001;
    public static final int ERROR_CODE_6002 = 6002;


    public static final int ERROR_CODE_5111 = 5111;
    public static final int ERROR_CODE_5112 = 5112;
    public static final int ERROR_CODE_5113 = 5113;
    public static final int ERROR_CODE_5114 = 5114;
    public static final int ERROR_CODE_5115 = 5115;
    public static final int ERROR_CODE_5116 = 5116;
    public static final int ERROR_CODE_5117 = 5117;

    /**
     * Takes the code as text; the int overloads below build the same toast text.
     */
    public static void showErrorToast(String errorMessage, String errorCode){
        Toastor.showShort(errorMessage + " ,错误代码：" + errorCode);
    }

    public static void showErrorToastWithCode(String errorMessage, int errorCode){

        Toastor.showShort(errorMessage + " ,错误代码：" + errorCode);
    }

    /**
     * Shows the toast and hands the message back so a caller can also store or display it; it
     * behaves the same as showCodedErrorForMessage.
     */
    public static String showCodedErrorReturningMessage(String errorMessage, int errorCode){
        Toastor.showShort(errorMessage + " ,错误代码：" + errorCode);
        return errorMessage;
    }

    public static String showCodedErrorForMessage(String errorMessage, int errorCode){
        Toastor.showShort(errorMessage + " ,错误代码：" + errorCode);
        return errorMessage;
    }

    public static final String networkErrorMessage = "请求错误，请检查网络环境";

    /**
     * Returns false and toasts networkErrorMessage when SysUtil reports no network for the
     * application context; no toast is shown when online.
     */
    public  static boolean checkNetworkAvailable(){
        //判断网络状态
        boolean networkRunning = SysUtil.hasNetwork(MellavioApplication.getContext());
        if(!networkRunning){
            Toastor.showShort(networkErrorMessage);
            return false;
        }

        return true;
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, which falls through to false.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Only the active network counts, so a Wi-Fi link that is not the active network still
        // returns false.
        if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }
}
