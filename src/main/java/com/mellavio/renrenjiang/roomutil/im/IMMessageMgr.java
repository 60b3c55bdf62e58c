/*
 * Sits between the room code and the IM SDK. initialize logs in, or reuses an IM login of the same
 * user, and onLoggedIn sets initialized and registers this object with TIMManager as a message
 * listener. jionGroup records the group whose messages onNewMessages passes on; it makes no IM
 * call of its own here. Both send methods refuse to send before initialization, and group sends
 * also refuse before a group is recorded. unInitialize clears that state and logs out. Incoming
 * custom elements are UTF-8 JSON, decoded by parse and sent out by cmd and by type.
 */
package com.mellavio.renrenjiang.roomutil.im;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The live rooms' messages over IM: the room's IM group (custom commands, text, notices) and
 * one-to-one custom messages (link-mic requests and replies). A custom message is JSON
 * {"cmd": ..., "data": ...}: group "CustomCmdMsg" data goes to onGroupCustomMessage, group "notify"
 * data of type "PusherChanged" or "GroupDestroyed" to onPusherChanged or onGroupDestroyed, and a
 * one-to-one message's data to onC2CCustomMessage. Only messages of the group joined here are
 * handled. The listener is called on the main thread.
 */
public class IMMessageMgr implements TIMMessageListener {

    /**
     * Values of the "cmd" field that onGroupMessage tells apart; any other group cmd is ignored.
     */
    public static final String CMD_CUSTOM = "CustomCmdMsg";
    public static final String CMD_NOTIFY = "notify";
    /**
     * Values of "type" inside a notify message's data object.
     */
    public static final String NOTIFY_PUSHER_CHANGED = "PusherChanged";
    public static final String NOTIFY_GROUP_DESTROYED = "GroupDestroyed";

    /**
     * Local error codes for failures caught here before the IM SDK is called.
     */
    private static final int ERR_NOT_INITIALIZED = -1;
    private static final int ERR_NO_GROUP = -2;

    public interface Callback {
        void onError(int code, String errInfo);

        void onSuccess(Object... args);
    }

    public interface IMMessageListener {
        void onConnected();

        void onDisconnected();

        void onPusherChanged();

        void onGroupTextMessage(String groupID, String senderID, String userName, String headPic, String message);

        void onGroupCustomMessage(String groupID, String senderID, String message);

        void onC2CCustomMessage(String senderID, String message);

        void onGroupDestroyed();

        void onDebugLog(String log);
    }

    /**
     * The application context is kept when there is one, so the IM SDK does not hold on to a
     * short-lived one.
     */
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IMMessageListener listener;
    /**
     * Set after login and cleared by unInitialize; jionGroup and both send methods fail with
     * ERR_NOT_INITIALIZED while it is false.
     */
    private boolean initialized;
    /**
     * The one group being followed, null when none; group messages are passed on only when their
     * peer equals it.
     */
    private String groupID;

    public IMMessageMgr(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setIMMessageListener(IMMessageListener listener) {
        this.listener = listener;
    }

    /**
     * Logs into IM as userID unless it is already the IM user, then listens to new messages.
     */
    public void initialize(final String userID, String userSig, int sdkAppID, final Callback callback) {
        // The SDK is initialized on every call, before any login check.
        TIMManager.getInstance().init(context);
        // If IM is already logged in as this userID, the login is skipped; a null userID always
        // goes through login.
        if (userID != null && userID.equals(TIMManager.getInstance().getLoginUser())) {
            onLoggedIn(callback);
            return;
        }
        // A failed login reaches the callback straight from the SDK's callback, not posted through
        // the handler, and onConnected is not called.
        TIMManager.getInstance().login(userID, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                debug("IM login of " + userID + " failed: " + code + " " + desc);
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess() {
                onLoggedIn(callback);
            }
        });
    }

    private void onLoggedIn(final Callback callback) {
        // initialized is set before the post, so a send made right after the callback already
        // passes its check.
        initialized = true;
        TIMManager.getInstance().addMessageListener(this);
        // onConnected and the callback are posted, so they run on the main thread after the
        // current call returns, even on the reuse path.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onConnected();
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Stops listening and logs out of IM.
     */
    public void unInitialize() {
        // The listener is removed even when no login happened; logout runs only after a login.
        TIMManager.getInstance().removeMessageListener(this);
        if (initialized) {
            // State is cleared before logout finishes, so sends fail at once with
            // ERR_NOT_INITIALIZED.
            initialized = false;
            groupID = null;
            TIMManager.getInstance().logout(new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    debug("IM logout failed: " + code + " " + desc);
                }

                @Override
                public void onSuccess() {
                    // onDisconnected is called only when logout succeeds; a failed logout is only
                    // logged.
                    if (listener != null) {
                        listener.onDisconnected();
                    }
                }
            });
        }
    }

    /**
     * Joins the room's IM group: its messages reach the listener from now on.
     */
    public void jionGroup(final String groupID, final Callback callback) {
        if (!initialized) {
            fail(callback, ERR_NOT_INITIALIZED, "IM not initialized");
            return;
        }
        // Replaces any group recorded before, so only the latest group's messages are passed on.
        this.groupID = groupID;
        debug("joined group " + groupID);
        succeed(callback);
    }

    public void quitGroup(String groupID, Callback callback) {
        // The recorded group is cleared only when the id matches it; any other id leaves it in
        // place, and the callback succeeds either way.
        if (groupID != null && groupID.equals(this.groupID)) {
            this.groupID = null;
        }
        debug("left group " + groupID);
        succeed(callback);
    }

    /**
     * Sends text (JSON {"cmd","data"}) as a custom message to the joined group.
     */
    public void sendGroupCustomMessage(String text, Callback callback) {
        if (!initialized) {
            fail(callback, ERR_NOT_INITIALIZED, "IM not initialized");
            return;
        }
        // An empty or null group id means nothing has been joined, or the group was left or IM was
        // uninitialized.
        if (TextUtils.isEmpty(groupID)) {
            fail(callback, ERR_NO_GROUP, "no group joined");
            return;
        }
        send(TIMManager.getInstance().getConversation(TIMConversationType.Group, groupID), customMessage(text), callback);
    }

    /**
     * Sends text (JSON {"cmd","data"}) as a custom message to one user.
     */
    public void sendC2CCustomMessage(String toUserID, String text, Callback callback) {
        if (!initialized) {
            fail(callback, ERR_NOT_INITIALIZED, "IM not initialized");
            return;
        }
        if (TextUtils.isEmpty(toUserID)) {
            // An empty receiver is reported with the SDK's invalid-parameter code.
            fail(callback, TIMManager.ERR_INVALID_PARAMETERS, "no receiver");
            return;
        }
        send(TIMManager.getInstance().getConversation(TIMConversationType.C2C, toUserID), customMessage(text), callback);
    }

    private static TIMMessage customMessage(String text) {
        TIMCustomElem elem = new TIMCustomElem();
        // Encoded as UTF-8, the same charset parse uses to decode incoming custom elements.
        elem.setData(text.getBytes(StandardCharsets.UTF_8));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        return message;
    }

    private void send(TIMConversation conversation, TIMMessage message, final Callback callback) {
        // Send results reach the callback straight from the SDK's callback, not through the
        // handler.
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                debug("send failed: " + code + " " + desc);
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                if (callback != null) {
                    // On success the callback's only argument is the message the SDK sent.
                    callback.onSuccess(sent);
                }
            }
        });
    }

    /**
     * Messages sent by this user and those of other groups are left to the other listeners.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> messages) {
        // With no listener, no message is looked at.
        if (listener == null) {
            return false;
        }
        for (TIMMessage message : messages) {
            // The user's own messages, and messages with no conversation, are skipped.
            if (message.isSelf() || message.getConversation() == null) {
                continue;
            }
            TIMConversation conversation = message.getConversation();
            String sender = message.getSender();
            if (conversation.getType() == TIMConversationType.Group) {
                // Group messages from other groups are dropped, and when no group is recorded
                // every group message is dropped.
                if (groupID != null && groupID.equals(conversation.getPeer())) {
                    onGroupMessage(groupID, sender, message);
                }
            } else if (conversation.getType() == TIMConversationType.C2C) {
                // Every custom element with a "data" key is passed on, whatever its "cmd"; text
                // elements in one-to-one messages are ignored. For example,
                // {"cmd":"x","data":{"a":1}} passes on the text {"a":1}.
                for (int i = 0; i < message.getElementCount(); i++) {
                    TIMElem elem = message.getElement(i);
                    if (elem instanceof TIMCustomElem) {
                        JSONObject json = parse((TIMCustomElem) elem);
                        if (json != null && json.has("data")) {
                            listener.onC2CCustomMessage(sender, String.valueOf(json.opt("data")));
                        }
                    }
                }
            }
        }
        return false;
    }

    private void onGroupMessage(String group, String sender, TIMMessage message) {
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMTextElem) {
                // The sender id is passed as both senderID and userName, and headPic is null,
                // since the message gives neither name nor avatar.
                listener.onGroupTextMessage(group, sender, sender, null, ((TIMTextElem) elem).getText());
            } else if (elem instanceof TIMCustomElem) {
                JSONObject json = parse((TIMCustomElem) elem);
                if (json == null) {
                    continue;
                }
                // optString gives "" when "cmd" is missing, which matches neither constant.
                String cmd = json.optString("cmd");
                if (CMD_CUSTOM.equals(cmd)) {
                    // String.valueOf turns a string data into itself, an object into its JSON
                    // text, and missing data into "null".
                    listener.onGroupCustomMessage(group, sender, String.valueOf(json.opt("data")));
                } else if (CMD_NOTIFY.equals(cmd)) {
                    // When data is not a JSON object, type is "" and the notify is ignored, as are
                    // types other than the two constants.
                    JSONObject data = json.optJSONObject("data");
                    String type = data == null ? "" : data.optString("type");
                    if (NOTIFY_PUSHER_CHANGED.equals(type)) {
                        listener.onPusherChanged();
                    } else if (NOTIFY_GROUP_DESTROYED.equals(type)) {
                        listener.onGroupDestroyed();
                    }
                }
            }
        }
    }

    private JSONObject parse(TIMCustomElem elem) {
        byte[] data = elem.getData();
        // An element with no bytes is skipped without a log line.
        if (data == null || data.length == 0) {
            return null;
        }
        String text = new String(data, StandardCharsets.UTF_8);
        try {
            // Payloads that are not a JSON object are logged through debug and skipped.
            return new JSONObject(text);
        } catch (Exception e) {
            debug("custom message is not JSON: " + text);
            return null;
        }
    }

    /**
     * Posting makes the callback run on the main thread after the caller returns, even when called
     * from the main thread.
     */
    private void succeed(final Callback callback) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    private void fail(final Callback callback, final int code, final String info) {
        // The failure is logged before the null check, so it is logged even with no callback.
        debug(info);
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, info);
            }
        });
    }

    /**
     * Logs go only to the listener, so anything logged before setIMMessageListener is lost.
     */
    private void debug(String log) {
        if (listener != null) {
            listener.onDebugLog("[IMMessageMgr] " + log);
        }
    }
}
