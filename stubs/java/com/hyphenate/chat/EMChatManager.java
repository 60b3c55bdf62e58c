// Stand-in for Easemob's EMChatManager (the fitting Easemob SDK is not served; no chat server):
// a message sent here is delivered, in this process, to the registered message listeners.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * Unlike Easemob, which sends the message through its server to the recipient, this posts it
     * on the main thread to this process's own listeners.
     */
    public void sendMessage(final EMMessage message) {
        message.setFrom(client.getCurrentUser());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<EMMessage> delivered = Collections.singletonList(message);
                for (EMMessageListener listener : listeners) {
                    if (message.getBody() instanceof EMCmdMessageBody) {
                        listener.onCmdMessageReceived(delivered);
                    } else {
                        listener.onMessageReceived(delivered);
                    }
                }
            }
        });
    }
}
