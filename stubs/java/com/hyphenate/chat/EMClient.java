// Stand-in for Easemob's EMClient (the fitting Easemob SDK is not served; no chat server): it
// keeps the logged-in user in this process.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {
    private static final EMClient instance = new EMClient();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EMChatManager chatManager = new EMChatManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    /**
     * Does nothing here, while Easemob's init starts the SDK with these options.
     */
    public void init(Context context, EMOptions options) {
    }

    public void setDebugMode(boolean debugMode) {
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    /**
     * Any non-empty name and password succeed with no server check, and the callbacks come on the
     * main thread rather than on Easemob's worker threads.
     */
    public void login(final String userName, String password, final EMCallBack callback) {
        final boolean valid = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password);
        if (valid) {
            synchronized (this) {
                currentUser = userName;
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!valid) {
                    if (callback != null) {
                        callback.onError(101, "invalid user name or password");
                    }
                    return;
                }
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
