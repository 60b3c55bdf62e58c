// Stand-in for the EaseUI kit's EaseNotifier (the kit is not served): shows a status-bar
// notification for a message that arrives while the app is in the background.
package com.hyphenate.easeui.model;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseNotifier {
    private static final String CHANNEL = "chat";
    private static final int NOTIFICATION_ID = 341;
    private final Context context;

    public EaseNotifier(Context context) {
        this.context = context;
    }

    /**
     * Unlike the kit's notifier, this posts even while the app is in front and plays no sound or
     * vibration.
     */
    public void onNewMsg(EMMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
        }
        EaseUser user = EaseUI.getInstance().getUser(message.getFrom());
        String sender = user != null ? user.getNick() : message.getFrom();
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(sender)
                .setWhen(message.getMsgTime())
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
