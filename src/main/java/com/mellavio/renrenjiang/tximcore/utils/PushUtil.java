/*
 * Turns the shared MessageEvent stream into alerts: the constructor registers the single instance
 * as an observer, so the first getInstance call starts listening and later calls return the same
 * object. Each incoming one-to-one message from someone else posts the unread dot; unless UserInfo
 * reports the user busy in live, it also raises pushNum and reposts one notification under a fixed
 * id. reset zeroes pushNum and removes that notification.
 */
package com.mellavio.renrenjiang.tximcore.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.EventTxmessage;
import com.mellavio.renrenjiang.tximcore.model.UserInfo;
import com.mellavio.renrenjiang.tximcore.ui.ChatActivity;
import com.mellavio.renrenjiang.tximcore.ui.ConversationActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.presentation.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Observable;
import java.util.Observer;

/**
 * Announces new one-to-one IM messages from others: the unread dot (EventTxmessage) and, unless
 * the user is in a live room or watching a class, one notification that counts them and opens the
 * conversation list. reset() clears the notification and the count.
 */
public class PushUtil implements Observer {

    /**
     * One id for every message, so each notify replaces the shown notification instead of adding
     * another.
     */
    private static final int NOTIFICATION_ID = 0x1F0;
    private static final String CHANNEL_ID = "im_messages";

    private static PushUtil instance;

    /**
     * Messages notified since the last reset; only notify and reset touch it.
     */
    private int pushNum;

    private PushUtil() {
        MessageEvent.getInstance().addObserver(this);
    }

    /**
     * Synchronized so concurrent first callers cannot build two instances, which would both
     * register and double every alert.
     */
    public static synchronized PushUtil getInstance() {
        if (instance == null) {
            instance = new PushUtil();
        }
        return instance;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (!(data instanceof TIMMessage)) {
            return;
        }
        TIMMessage message = (TIMMessage) data;
        // Own messages, messages without a conversation and any conversation that is not
        // one-to-one are ignored entirely, the dot included.
        if (message.isSelf() || message.getConversation() == null
                || message.getConversation().getType() != TIMConversationType.C2C) {
            return;
        }
        EventBus.getDefault().post(new EventTxmessage(true));
        if (!UserInfo.getInstance().isBusyInLive()) {
            notify(message);
        }
    }

    private void notify(TIMMessage message) {
        Context context = MellavioApplication.getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Channels exist only from Android 8; creating the same channel id again on each message
        // is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        pushNum++;
        String text = ChatActivity.getSummary(message);
        // The first message shows its summary alone; with pushNum at 3 the text becomes "[3条] "
        // followed by the third message's summary.
        if (pushNum > 1) {
            text = "[" + pushNum + "条] " + text;
        }
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent; FLAG_IMMUTABLE is
        // required from Android 12.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle(message.getSender())
                .setContentText(text)
                .setTicker(message.getSender() + ": " + text)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void reset() {
        // Zeroing the count makes the next notification start at 1, without the count prefix.
        pushNum = 0;
        NotificationManager manager = (NotificationManager) MellavioApplication.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
