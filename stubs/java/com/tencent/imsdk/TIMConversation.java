// Stand-in for Tencent IM's TIMConversation (the IM SDK that fits is not served): keeps the
// conversation's messages in this process; a message sent here goes to the message listeners
// registered with TIMManager.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private int readCount;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callback) {
        TIMManager.getInstance().send(this, message, callback);
    }

    synchronized void add(TIMMessage message) {
        messages.add(message);
        if (message.isSelf()) {
            readCount = messages.size();
        }
    }

    /** Up to count messages before last (the newest when last is null), newest first. */
    public void getMessage(int count, TIMMessage last, final TIMValueCallBack<List<TIMMessage>> callback) {
        final List<TIMMessage> page = new ArrayList<>();
        synchronized (this) {
            int end = last == null ? messages.size() : messages.indexOf(last);
            for (int i = end - 1; i >= 0 && page.size() < count; i--) {
                page.add(messages.get(i));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(page);
                }
            }
        });
    }

    /** Marks the messages up to and including message (all when null) as read. */
    public void setReadMessage(TIMMessage message, final TIMCallBack callback) {
        synchronized (this) {
            int index = message == null ? messages.size() - 1 : messages.indexOf(message);
            readCount = Math.max(readCount, index + 1);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public synchronized long getUnreadMessageNum() {
        long unread = 0;
        for (int i = readCount; i < messages.size(); i++) {
            if (!messages.get(i).isSelf()) {
                unread++;
            }
        }
        return unread;
    }
}
