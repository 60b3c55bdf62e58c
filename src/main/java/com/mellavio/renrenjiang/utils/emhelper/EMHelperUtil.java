/*
 * Connects the app to the Hyphenate chat SDK through EaseUI, using a lazily created singleton.
 * init2 builds the SDK options and initializes EaseUI; only when that succeeds does it register a
 * user-profile provider, a connection listener and a message listener. Incoming messages carry the
 * sender's nick and avatar as attributes, which are saved through DBUtil, and the profile provider
 * later reads those records back so EaseUI can label each user. One optional
 * OnMessageChangedListener is told after each batch of normal or command messages so a screen can
 * refresh. init2 must succeed before getNotifier or message handling, because both dereference
 * easeUI.
 */
package com.mellavio.renrenjiang.utils.emhelper;

import android.content.Context;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.NetUtils;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.entity.EMUserInfo;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.List;

public class EMHelperUtil {
    private static final String TAG = "EMHelperUtil";
    /**
     * Created on the first getInstance call; the synchronized method keeps concurrent first calls
     * from creating two instances.
     */
    private static EMHelperUtil instance;

    /**
     * Stays null until EaseUI.init returns true in init2.
     */
    private EaseUI easeUI;

    private EMConnectionListener connectionListener;
    protected EMMessageListener messageListener = null;
    /**
     * Holds at most one listener; setting a new one replaces the previous one.
     */
    public OnMessageChangedListener changedListener;


    private EMHelperUtil() {
    }

    public static synchronized EMHelperUtil getInstance() {
        if (instance == null) {
            instance = new EMHelperUtil();
        }
        return instance;
    }

    public void init2(Context context) {
        EMOptions options = buildOptions();
        // Registration happens only on a true result from init, so a failed init leaves no
        // provider or listeners attached.
        if (EaseUI.getInstance().init(context, options)) {
            EMClient.getInstance().setDebugMode(true);
            // Assigned before the registration calls because registerUserProfileProvider and the
            // message listener use easeUI.
            easeUI = EaseUI.getInstance();
            registerUserProfileProvider();
            registerConnectionListener();
        }

    }

    /**
     * 注册每个用户的nick和pic
     */
    private void registerUserProfileProvider() {
        easeUI.setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String hxId) {
                return resolveEaseUser(hxId);
            }
        });
    }

    /**
     * 获取每个用户的信息
     *
     * @param hxId 用户的hxID
     * @return EaseUser
     */
    private EaseUser resolveEaseUser(String hxId) {
        EaseUser easeUser;
        // hxId must be non-null because equals is called on it. Both branches return an EaseUser
        // with nick and avatar set only when a stored record exists.
        if (hxId.equals(EMClient.getInstance().getCurrentUser())) {
            //本人
            easeUser = getEaseUser(hxId);
        } else {
            // No database (no context, or it failed to open) leaves the nick and avatar unset.
            EMUserInfo emInfo = DBUtil.getInstance() == null ? null : DBUtil.getInstance().findUserInfo(hxId);
            easeUser = new EaseUser(hxId);
            if (emInfo != null) {
                easeUser.setNick(emInfo.getNick());
                easeUser.setAvatar(emInfo.getAvatar());
            }
        }
        return easeUser;
    }


    //连接监听,判断是否处于连接状态
    private void registerConnectionListener() {
        connectionListener = new EMConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int error) {
                // 207: 帐号被移除, 206: 帐号在其他设备登录
                if (error == 207) {
                    LogUtil.logDebugMessage(TAG + "帐号已经被移除");
                } else if (error == 206) {
                    LogUtil.logDebugMessage(TAG + "帐号在其他设备登录");
                } else {
                    // Reached for any disconnect code other than 206 or 207. Network availability
                    // decides which message is logged.
                    if (NetUtils.hasNetwork(MellavioApplication.getContext())) {
                        //连接不到聊天服务器
                        LogUtil.logDebugMessage(TAG + "连接不到聊天服务器");
                    } else {
                        //当前网络不可用，请检查网络设置
                        LogUtil.logDebugMessage(TAG + "当前网络不可用");
                    }
                }
            }
        };
        EMClient.getInstance().addConnectionListener(connectionListener);
        // The message listener is attached as part of connection setup, so it also depends on a
        // successful init2.
        registerMessageListener();
    }

    protected void registerMessageListener() {
        messageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    //更新最新消息接受的时间，初识值的message time为当前发送消息的时间，此处改为当前时间
                    message.setMsgTime(System.currentTimeMillis());

                    // A missing attribute yields an empty string, and that empty value is saved as
                    // is.
                    String nickName = message.getStringAttribute("userNickName", "");
                    String pic = message.getStringAttribute("userAvatar", "");

                    // The saved record is keyed by getUserName; hxIdFrom is only logged.
                    String userName = message.getUserName();
                    String hxIdFrom = message.getFrom();
                    LogUtil.logDebugMessage(TAG + " " + "nickName " + nickName);
                    LogUtil.logDebugMessage(TAG + " " + "userName " + userName);
                    LogUtil.logDebugMessage(TAG + " " + "pic " + pic);
                    LogUtil.logDebugMessage(TAG + " " + "hxIdFrom " + hxIdFrom);

                    EMUserInfo info = new EMUserInfo();
                    info.setAvatar(pic);
                    info.setUsername(userName);
                    info.setNick(nickName);

                    // DBUtil.getInstance can return null, and then the message is still handled
                    // but nothing is stored.
                    if (DBUtil.getInstance() != null) {
                        DBUtil.getInstance().saveUserInfo(info);
                    }


                    //应用在后台，不需要刷新UI,通知栏提示新消息
                    if (!easeUI.hasForegroundActivies()) {
                        getNotifier().onNewMsg(message);
                    }
                }

                //刷新UI
                OnMessageChangedListener listener = changedListener;
                if (listener != null) {
                    listener.onMessagesReceived();
                }
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                for (EMMessage message : messages) {
                    EMLog.d(TAG, "receive command message");
                    // The cast relies on the SDK routing only command messages to this callback.
                    EMCmdMessageBody cmdMsgBody = (EMCmdMessageBody) message.getBody();
                    EMLog.d(TAG, String.format("Command：action:%s,message:%s", cmdMsgBody.action(), message.toString()));
                }
                // Command messages also trigger a refresh, once per batch, just like normal
                // messages.
                OnMessageChangedListener listener = changedListener;
                if (listener != null) {
                    listener.onMessagesReceived();
                }
            }

            @Override
            public void onMessageReadAckReceived(List<EMMessage> list) {

            }

            @Override
            public void onMessageDeliveryAckReceived(List<EMMessage> list) {

            }

            @Override
            public void onMessageChanged(EMMessage emMessage, Object o) {

            }
        };
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * Both the success and the error outcome run onLogout and then forward to the caller's
     * callback when it is non-null. Progress updates are only forwarded. unbindDeviceToken is
     * passed straight to the SDK.
     */
    public void logout2(boolean unbindDeviceToken, final EMCallBack callBack) {
        Log.d(TAG, "logout: " + unbindDeviceToken);
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.d(TAG, "logout: onSuccess");
                onLogout();
                if (callBack != null) {
                    callBack.onSuccess();
                }

            }

            @Override
            public void onProgress(int progress, String status) {
                if (callBack != null) {
                    callBack.onProgress(progress, status);
                }
            }

            @Override
            public void onError(int code, String error) {
                Log.d(TAG, "logout: onSuccess");
                onLogout();
                if (callBack != null) {
                    callBack.onError(code, error);
                }
            }
        });
    }

    private void onLogout() {
    }

    public EaseNotifier getNotifier() {
        return easeUI.getNotifier();
    }


    private EMOptions buildOptions() {
        // Auto-login is off, so a login must be made explicitly after each start. Invitations are
        // accepted without asking.
        EMOptions options = new EMOptions();
        options.setAutoLogin(false);
        options.setAcceptInvitationAlways(true);
        //是否需要已读回执
        options.setRequireAck(true);
        //是否需要送达回执
        options.setRequireDeliveryAck(false);
        options.setMipushConfig("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        options.setHuaweiPushAppId("YOUR_HUAWEI_PUSH_APP_ID");
        return options;
    }


    /**
     * Afterwards the message listener stops notifying any screen until setChangedListener is
     * called again.
     */
    public void removeChangedListener() {
        if (changedListener != null) {
            changedListener = null;
        }
    }

    /**
     * The callback carries no data, so the receiver must reload whatever it shows.
     */
    public interface OnMessageChangedListener {
        void onMessagesReceived();
    }


    //记录当前登入到环信的用户信息
    public void saveCurrentUserInfo(String hxId) {
        String pic = AppContext.getAvatar(MellavioApplication.getContext());
        String nick = AppContext.getNickName(MellavioApplication.getContext());
        EMUserInfo info = new EMUserInfo();
        info.setUsername(hxId);
        info.setNick(nick);
        info.setAvatar(pic);
        if (DBUtil.getInstance() != null) {
            DBUtil.getInstance().saveUserInfo(info);
        }
    }


    public void setChangedListener(OnMessageChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    /**
     * Always returns a new EaseUser named username. Nick and avatar stay unset when there is no
     * DBUtil or no stored record.
     */
    public EaseUser getEaseUser(String username) {
        EaseUser easeUser = new EaseUser(username);
        EMUserInfo emInfo = DBUtil.getInstance() == null ? null : DBUtil.getInstance().findUserInfo(username);
        if (emInfo != null) {
            easeUser.setAvatar(emInfo.getAvatar());
            easeUser.setNick(emInfo.getNick());
        }
        return easeUser;
    }
}
