// Stand-in for Tencent IM's TIMManager (the IM SDK that fits is not served; no IM server here):
// it keeps the logged-in user in this process and delivers each sent message to the registered
// message listeners.
package com.tencent.imsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    /** Where the last login is kept; the TLS stand-in (TLSService) reads the same file. */
    private static final String LAST_LOGIN_PREFS = "imsdk_last_login";

    private static final TIMManager instance = new TIMManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final Map<String, TIMConversation> conversations = new LinkedHashMap<>();
    private Context context;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private String loginUser;

    public static TIMManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private synchronized SharedPreferences lastLogin() {
        return context == null ? null : context.getSharedPreferences(LAST_LOGIN_PREFS, Context.MODE_PRIVATE);
    }

    public synchronized void setUserConfig(TIMUserConfig config) {
        this.userConfig = config == null ? new TIMUserConfig() : config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** Null while nobody is logged in. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void login(final String identifier, final String userSig, final TIMCallBack callback) {
        // This stub accepts any non-empty identifier and userSig as a login and verifies neither,
        // unlike Tencent IM, whose login is checked by its server and fails when the userSig is
        // not valid for that identifier.
        final boolean valid = !TextUtils.isEmpty(identifier) && !TextUtils.isEmpty(userSig);
        final TIMConnListener connListener;
        synchronized (this) {
            if (valid) {
                loginUser = identifier;
                SharedPreferences prefs = lastLogin();
                if (prefs != null) {
                    prefs.edit().putString("identifier", identifier).putString("sig:" + identifier, userSig).apply();
                }
            }
            connListener = userConfig.getConnectionListener();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!valid) {
                    if (callback != null) {
                        callback.onError(ERR_INVALID_PARAMETERS, "identifier and userSig are required");
                    }
                    return;
                }
                if (connListener != null) {
                    connListener.onConnected();
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void logout(final TIMCallBack callback) {
        synchronized (this) {
            loginUser = null;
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

    public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
        String key = type + "/" + peer;
        TIMConversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversations.put(key, conversation);
        }
        return conversation;
    }

    public synchronized List<TIMConversation> getConversationList() {
        return new ArrayList<>(conversations.values());
    }

    /** Test hook: a message that peer sends to the logged-in user, delivered as the server would. */
    public void receiveTestMessage(TIMConversationType type, String peer, TIMMessage message) {
        deliver(getConversation(type, peer), message, peer, null);
    }

    void send(TIMConversation conversation, TIMMessage message, TIMValueCallBack<TIMMessage> callback) {
        deliver(conversation, message, getLoginUser(), callback);
    }

    private void deliver(final TIMConversation conversation, final TIMMessage message, final String sender,
                         final TIMValueCallBack<TIMMessage> callback) {
        final boolean loggedIn = getLoginUser() != null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!loggedIn) {
                    if (callback != null) {
                        callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
                    }
                    return;
                }
                message.sent(conversation, sender, System.currentTimeMillis() / 1000);
                conversation.add(message);
                if (callback != null) {
                    callback.onSuccess(message);
                }
                List<TIMMessage> delivered = Collections.unmodifiableList(new ArrayList<>(Collections.singletonList(message)));
                for (TIMMessageListener listener : messageListeners) {
                    if (listener.onNewMessages(delivered)) {
                        break;
                    }
                }
            }
        });
    }
}
