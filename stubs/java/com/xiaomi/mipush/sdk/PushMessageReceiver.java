// Stand-in for the Xiaomi push SDK's PushMessageReceiver (the SDK is not served): hands the
// broadcasts that MiPushClient sends to the app's receiver callbacks, as the SDK does.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    static final String EXTRA_KIND = "mipush_kind";
    static final String EXTRA_MESSAGE = "mipush_message";
    static final String KIND_ARRIVED = "arrived";
    static final String KIND_CLICKED = "clicked";
    static final String KIND_PASS_THROUGH = "pass_through";
    static final String KIND_REGISTER = "register";
    static final String KIND_COMMAND = "command";

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(EXTRA_KIND);
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (kind == null || message == null) {
            return;
        }
        switch (kind) {
            case KIND_ARRIVED:
                onNotificationMessageArrived(context, (MiPushMessage) message);
                break;
            case KIND_CLICKED:
                onNotificationMessageClicked(context, (MiPushMessage) message);
                break;
            case KIND_PASS_THROUGH:
                onReceivePassThroughMessage(context, (MiPushMessage) message);
                break;
            case KIND_REGISTER:
                onReceiveRegisterResult(context, (MiPushCommandMessage) message);
                break;
            case KIND_COMMAND:
                onCommandResult(context, (MiPushCommandMessage) message);
                break;
            default:
                break;
        }
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    /**
     * Never called by this stub, whose onReceive has no kind that leads to it; the SDK calls it
     * when the app lacks permissions the push service needs.
     */
    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
