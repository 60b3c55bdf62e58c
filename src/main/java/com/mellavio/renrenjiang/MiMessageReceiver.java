/*
 * Receives callbacks through the MiPush SDK's PushMessageReceiver. Only a tap on a notification
 * acts: its JSON content is parsed into a PushEventBean, the bean's intent string is opened as a
 * VIEW Intent, and an Umeng analytics event is recorded. A pass-through message is logged and
 * counted as another event. The other callbacks only log.
 */
package com.mellavio.renrenjiang;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.PushEventBean;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MiMessageReceiver extends PushMessageReceiver {
    private String account;
    private String topic;
    private String alias;
    private String regId;
    private String startTime;
    private String endTime;

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        Log.e("MiMessageReceiver", "onNotificationMessageArrived()");
    }

    //点击消息触发的方法
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {

        // Removes every backslash from the content before Gson parses it into a PushEventBean.
        String content = message.getContent().replaceAll("\\\\", "");
        PushEventBean pushEventBean = new Gson().fromJson(content, PushEventBean.class);
        Intent intentValue = new Intent("android.intent.action.VIEW");
        // The bean's intent string becomes the Intent's data URI, so the screen that opens is
        // whichever activity handles that URI for the VIEW action.
        intentValue.setData(Uri.parse(pushEventBean.getIntent()));
        // If the target activity is already in the task, the activities above it are closed rather
        // than stacking a new copy. A receiver's context has no task of its own, so the screen
        // starts in the app's task (NEW_TASK).
        intentValue.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intentValue);

        // Records the tap under the event id "push_receive_msg_click", together with the
        // application's shared extra parameters.
        MobclickAgent.onEvent(MellavioApplication.getContext(), "push_receive_msg_click", MellavioApplication.extraParams);

        Log.e("小米推送", "用户点击消息触发: " + pushEventBean.toString());
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        Log.e("小米推送", "接收的消息: " + message.getContent());
        // Counts each received pass-through message; the content itself is only logged.
        MobclickAgent.onEvent(MellavioApplication.getContext(), "push_receive_msg", MellavioApplication.extraParams);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        Log.e("MiMessageReceiver", "onCommandResult()");
    }

    @Override
    public void onRequirePermissions(Context context, String[] topics) {
        super.onRequirePermissions(context, topics);
    }

    @SuppressLint("SimpleDateFormat")
    private static String currentTimeText() {
        // Formats the current moment as month-day and time in the default locale and time zone.
        return new SimpleDateFormat("MM-dd hh:mm:ss").format(new Date());
    }

    /**
     * Builds a string with a leading space and a space after each element. For example, {"a", "b"}
     * gives " a b ", and an empty array gives " ".
     */
    public String joinStrings(String[] strings) {
        int len = strings.length;
        String str = " ";
        for (int idx = 0; idx < len; idx++) {
            str += (strings[idx] + " ");
        }
        return str;
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        Log.e("MiMessageReceiver", "onReceiveRegisterResult()");
    }
}
