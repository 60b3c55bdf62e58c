// Stand-in for the Xiaomi push SDK's MiPushClient (the SDK is not served): registration is
// accepted locally with a regId derived from the app's package; results and test messages reach
// the app's PushMessageReceiver through a package-local broadcast.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    private static String regId;

    public static void registerPush(Context context, String appId, String appKey) {
        String id = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + appId)
                .getBytes(StandardCharsets.UTF_8)).toString();
        synchronized (MiPushClient.class) {
            regId = id;
        }
        send(context, PushMessageReceiver.KIND_REGISTER,
                new MiPushCommandMessage(COMMAND_REGISTER, 0, Collections.singletonList(id)));
    }

    public static synchronized String getRegId(Context context) {
        return regId;
    }

    public static void setAlias(Context context, String alias, String category) {
        send(context, PushMessageReceiver.KIND_COMMAND,
                new MiPushCommandMessage(COMMAND_SET_ALIAS, 0, Collections.singletonList(alias)));
    }

    /**
     * Test hook: delivers a message to the app's receiver as the push service would; clicked
     * says whether the user tapped its notification, otherwise it arrives as a pass-through message.
     */
    public static void deliverTestMessage(Context context, String content, boolean clicked) {
        MiPushMessage message = new MiPushMessage();
        message.setMessageId(UUID.randomUUID().toString());
        message.setContent(content);
        send(context, clicked ? PushMessageReceiver.KIND_CLICKED : PushMessageReceiver.KIND_PASS_THROUGH, message);
    }

    private static void send(Context context, String kind, java.io.Serializable message) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushMessageReceiver.EXTRA_KIND, kind);
        intent.putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
