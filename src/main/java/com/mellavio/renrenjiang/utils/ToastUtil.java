/*
 * Reuses one application-context Toast, so repeated calls replace the message on screen instead of
 * queueing new toasts; showToast sets fresh text, and appendToast shows everything appended so
 * far.
 */
package com.mellavio.renrenjiang.utils;

import android.widget.Toast;

import com.mellavio.renrenjiang.application.MellavioApplication;

public class ToastUtil {
    private static Toast toast;
    private static String tempStr = "";

    public static void showToast(String string) {
        if (toast == null) {
            toast = Toast.makeText(MellavioApplication.getContext(), string, Toast.LENGTH_SHORT);
        } else {
            toast.setText(string);
        }
        toast.show();
    }

    // 支持需要追加Toast信息的地方
    public static void appendToast(String string) {
        if (toast == null) {
            // tempStr is private and only ever grows, so each appendToast call also shows the text
            // of all earlier ones.
            tempStr += string;
            toast = Toast.makeText(MellavioApplication.getContext(), tempStr, Toast.LENGTH_SHORT);
        } else {
            tempStr += string;
            toast.setText(tempStr);
        }
        toast.show();
    }
}
