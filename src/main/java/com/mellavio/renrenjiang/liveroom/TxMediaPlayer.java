/*
 * Runs a live-room client on one object: a live player, an on-demand player and a camera pusher,
 * tied to an HTTP room service and an IM message manager. Login goes through the room service,
 * then IM, and then starts the heartbeat. getRoomList fills mRoomList, and enterRoom, startPusher
 * and the join request look rooms up there. Joining as a co-host runs requestJoinPusher, a C2C
 * reply in onC2CCustomMessage, startLocalPreview, startPusher, and a push-started event that calls
 * joinPusher. Network and IM results are posted to the main thread through mHandler, and
 * mJoinPusherCallback holds the one pending join attempt that all those steps share.
 */
package com.mellavio.renrenjiang.liveroom;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.model.bean.OverseasBean;
import com.mellavio.renrenjiang.mvp.listener.RequestOverListener;
import com.mellavio.renrenjiang.mvp.model.AppApiImp;
import com.mellavio.renrenjiang.roomutil.commondef.LoginInfo;
import com.mellavio.renrenjiang.roomutil.commondef.PusherInfo;
import com.mellavio.renrenjiang.roomutil.commondef.RoomInfo;
import com.mellavio.renrenjiang.roomutil.http.HttpRequests;
import com.mellavio.renrenjiang.roomutil.http.HttpResponse;
import com.mellavio.renrenjiang.roomutil.im.IMMessageMgr;
import com.mellavio.renrenjiang.tximcore.utils.TXImLoginUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qcloud.presentation.event.FriendshipEvent;
import com.tencent.qcloud.presentation.event.GroupEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The constructor registers this as the IM listener, and each IM login registers it again. Group
 * text, custom and C2C messages, group destruction and pusher changes arrive here, and most
 * callbacks below post their work to the main thread before they reach liveRoomListener.
 */
public class TxMediaPlayer implements IMMessageMgr.IMMessageListener {
    /**
     * Codes handed to callbacks. startPusher passes -80002 as a literal, which equals
     * ROOM_JOIN_PUSHER_ERROR, so callers can compare either against this constant.
     */
    public static final int ROOM_LOGIN_ERROR = -80001;
    public static final int ROOM_JOIN_PUSHER_ERROR = -80002;
    public static final int ROOM_ENTER_ROOM_ERROR = -80003;

    /**
     * Evaluated once at class load: the app.api.url system property, or the built-in host when the
     * property is unset, followed by the live-room path. Each login builds a new HttpRequests from
     * it, so a later change only reaches logins made afterwards.
     */
    public static String ROOM_SERVICE_DOMAIN = System.getProperty("app.api.url", "https://stream.liveroom.example") + "/weapp/live_room";
    /**
     * exitRoom(callback) saves the room ID here just before it clears mCurrentRoomID, so
     * onC2CCustomMessage can still route a join reply that was sent for the room just left.
     */
    private String mOldRoomId = "";
    /**
     * Always the application context, taken in the constructor, so the players and the pusher
     * built from it do not hold an activity.
     */
    private Context mContext = null;
    /**
     * Role values stored in mRoleType. switchToBackground and switchToForeground branch on
     * TX_PLAYER, which enterRoom sets, and on NO_TX_PLAYER, which startNoTxPlay sets. stopNoTxPlay
     * and exitRoom reset the role to NONE.
     */
    private static final int LIVE_ROLE_NONE = 0;
    private static final int LIVE_ROLE_TX_PUSHER = 1;
    private static final int LIVE_ROLE_TX_PLAYER = 2;
    private static final int LIVE_ROLE_TX_AUDIO_PLAYER = 3;
    private static final int LIVE_ROLE_NO_TX_PLAYER = 4;
    private int mRoleType = LIVE_ROLE_NONE;

    /**
     * Handler on the main looper. runOnUiThread, the join timeout and the delayed stream restore
     * all post to it, so removeCallbacks on this handler cancels them.
     */
    private Handler mHandler;

    /**
     * Each login replaces it and logout clears it. quitPusher, startPusher, joinPusher and
     * onPusherChanged use it without a null check, so they need a finished login.
     */
    HttpRequests mHttpRequest;
    IMMessageMgr mIMMessageMgr;
    /**
     * Sends heartbeats to the room service. A quit HandlerThread cannot start again, so login and
     * joinPusher build a fresh thread when this one has been quit.
     */
    HeartBeatThread mHeartBeatThread;

    private ILiveRoomListener liveRoomListener;

    private TXCloudVideoView mVideoView;
    private TXLivePlayer mTXLivePlayer;
    private TXLivePlayConfig mTXLivePlayConfig;
    private ITXLivePlayListener livePlayListener;

    private TXVodPlayer mTXVodPlayer;
    private TXVodPlayConfig mTXVodPlayConfig;
    private ITXVodPlayListener vodPlayListener;

    private TXLivePusher mTXLivePusher;
    private TXLivePushConfig mTXLivePushConfig;

    /**
     * True only from a successful addPusher in joinPusher until quitPusher or exitRoom. It makes
     * switchToForeground pick the accelerate stream, and it gates resumePusher and the pusher
     * check in onPusherChanged.
     */
    private boolean mJoinPusher = false;
    /**
     * switchToBackground sets it and switchToForeground clears it. While it is set,
     * onPusherChanged does nothing, and the delayed restore stops playback without starting the
     * mixed stream again.
     */
    private boolean mIsBackstage = false;
    /**
     * Copied from requestJoinPusher's linkMicType. startLocalPreview treats 1 as an audio-only
     * push and any other value as a video push, so the request must come before the preview.
     */
    private int mLinkType;
    private String mCurrentRoomID;
    private String mNoTxStreamUrl;
    /**
     * getRoomList replaces the whole list on the main thread. All three room lookups scan it with
     * case-insensitive room IDs, and they find nothing until a list has been fetched.
     */
    private ArrayList<RoomInfo> mRoomList = new ArrayList<>();
    SelfAccountInfo mSelfAccountInfo;
    /**
     * Holds the single join attempt in progress, and a new request replaces it. A join success or
     * error, the timeout task, push failures and exitRoom clear it, so those outcomes are
     * delivered once.
     */
    private RequestJoinPusherCallback mJoinPusherCallback;
    /**
     * startPusher stores the push URL that getPushUrl returns. joinPusher reads its pushURL when
     * the push has started, so it must be set before that event arrives.
     */
    private HttpResponse.PushUrl mPusherData;
    /**
     * Quality mode string read by startPushStream. "0", "1" and "2" pick fixed quality levels; any
     * other value, null included, falls back to the defaultBitrate argument.
     */
    private String small_pusher_mode = "0";
    /**
     * Set from a background lookup that the constructor starts, and read only by
     * startLocalPreview. A preview started before the lookup answers leaves the nearest-IP setting
     * untouched.
     */
    private boolean isOverseas=false;

    /**
     * The IM listener's connection callbacks are empty, so losing the connection triggers nothing
     * here.
     */
    @Override
    public void onConnected() {
    }
    @Override
    public void onDisconnected() {
    }

    /**
     * Result of one-shot room operations. enterRoom posts both outcomes to the main thread, while
     * exitRoom(callback) calls it directly from quitGroup's callback.
     */
    public interface TxLiveCallback {
        void onSuccess();

        void onError(int code, String message);
    }

    public interface GetRoomListCallback {
        void onSuccess(ArrayList<RoomInfo> roomList);

        void onError(int code, String message);
    }

    public interface LoginCallback {
        void onSuccess(String userId);

        void onError(int code, String message);
    }

    /**
     * Stages of one join attempt. onRequestSuccess or onRequestError comes when the request is
     * sent. Then onAccept, onReject or onTimeOut comes from the reply or the timer. Last,
     * onJoinPusherSuccess or onJoinPusherError comes once the push and the server registration
     * finish.
     */
    public interface RequestJoinPusherCallback {
        void onRequestSuccess();

        void onRequestError(int code, String message);

        void onAccept();

        void onReject(String reason);

        void onTimeOut();

        void onJoinPusherError(int code, String message);

        void onJoinPusherSuccess();
    }

    /**
     * Payload of group messages that sendRoomCustomMsg sends under the cmd "CustomCmdMsg".
     * onGroupCustomMessage reads the same four fields from incoming messages.
     */
    protected class CustomMessage {
        public String userName;
        public String userAvatar;
        public String cmd;
        public String msg;

        protected CustomMessage() {
        }
    }

    /**
     * Envelope with a command and a typed data field. Senders serialize it with an explicit
     * TypeToken, so Gson writes the fields of the concrete data class.
     */
    protected class CommonJson<T> {
        public String cmd;
        public T data;

        protected CommonJson() {
        }
    }

    /**
     * Fields read from a C2C message that is not a join reply. Only type "kickout" for the current
     * room triggers onKickOut.
     */
    private class KickoutResponse {
        public String type;
        public String roomID;

        private KickoutResponse() {
        }
    }

    /**
     * Reply to a join request: type "response", the room it refers to, result "accept" or
     * "reject", and a message that onReject receives.
     */
    private class JoinPusherResponse {
        public String type;
        public String roomID;
        public String result;
        public String message;

        private JoinPusherResponse() {
        }
    }

    /**
     * Body of the C2C join request, sent with type "request" along with the caller's identity and
     * link type.
     */
    private class JoinPusherRequest {
        public String type;
        public String roomID;
        public String userID;
        public String userName;
        public String userAvatar;
        public int linkMicType;

        private JoinPusherRequest() {
        }
    }

    /**
     * Identity built after a successful login. userID comes from the room service reply and the
     * other fields from the LoginInfo; logout sets the field back to null.
     */
    protected class SelfAccountInfo {
        public String userID;
        public String userName;
        public String userAvatar;
        public String userSig;
        public String accType;
        public long sdkAppID;

        public SelfAccountInfo(String userID, String userName, String userAvatar, String userSig, String accType, long sdkAppID) {
            this.userID = userID;
            this.userName = userName;
            this.userAvatar = userAvatar;
            this.userSig = userSig;
            this.accType = accType;
            this.sdkAppID = sdkAppID;
        }
    }

    /**
     * Runs heartbeats on its own looper, so the blocking HTTP heartbeat call never occupies the
     * main thread.
     */
    class HeartBeatThread extends HandlerThread {
        private boolean running = false;
        private String userID;
        private String roomID;
        private Handler handler;
        /**
         * Each beat calls heartBeat synchronously and schedules the next beat 5000 ms later only
         * when it returns true. One failed beat therefore ends the chain until startHeartbeat runs
         * again.
         */
        private Runnable heartBeatRunnable = new Runnable() {
            public void run() {
                boolean ok = TxMediaPlayer.this.mHttpRequest.heartBeat(HeartBeatThread.this.userID, HeartBeatThread.this.roomID);
                if (ok) {
                    HeartBeatThread.this.handler.postDelayed(HeartBeatThread.this.heartBeatRunnable, 5000L);
                }

            }
        };

        /**
         * start must come before getLooper, because getLooper returns null for a thread that has
         * not started and the Handler could not be built. Once started, getLooper waits until the
         * looper is ready.
         */
        public HeartBeatThread() {
            super("HeartBeatThread");
            this.start();
            this.handler = new Handler(this.getLooper());
        }

        public boolean running() {
            return this.running;
        }

        public void setRoomID(String roomid) {
            this.roomID = roomid;
        }

        public void setUserID(String userid) {
            this.userID = userid;
        }

        /**
         * The first beat fires after 1000 ms. No pending beat is removed first, so each call
         * starts another chain next to any chain still queued.
         */
        public void startHeartbeat() {
            this.running = true;
            this.handler.postDelayed(this.heartBeatRunnable, 1000L);
        }

        /**
         * Removes only beats that are still queued. running stays false until the next
         * startHeartbeat.
         */
        public void stopHeartbeat() {
            this.running = false;
            this.handler.removeCallbacks(this.heartBeatRunnable);
        }
    }

    /**
     * The heartbeat thread starts at once. The overseas lookup answers later on its own schedule
     * and only affects previews started after it arrives.
     */
    public TxMediaPlayer(Context context) {
        this.mContext = context.getApplicationContext();
        this.mHandler = new Handler(this.mContext.getMainLooper());
        // IMMessageMgr gets the context as passed, while everything else here uses the application
        // context.
        this.mIMMessageMgr = new IMMessageMgr(context);
        this.mIMMessageMgr.setIMMessageListener(this);
        this.mHeartBeatThread = new HeartBeatThread();
        new AppApiImp().getOverseasInfo(new RequestOverListener() {
            @Override
            public void responseBean(String s) {
                Gson gson=new Gson();
                OverseasBean bean=gson.fromJson(s,OverseasBean.class);
                // A response with code 0 and a country that differs from the literal compared here
                // marks the device as overseas. Any other reply leaves isOverseas false.
                if(bean.getCode()==0){
                    if(!"中国".equals(bean.getData().getCountry())){
                        isOverseas=true;
                    }
                }
            }
        });
    }

    /**
     * login refuses to start while this is unset, and release clears it.
     */
    public void setLiveRoomListener(ILiveRoomListener listener) {
        this.liveRoomListener = listener;
    }

    /**
     * Call this before the players exist. initLivePlayer and initVodPlayer copy the listeners only
     * when they create a player, and the no-TX play methods bind to mVideoView.
     */
    public void setPlayerListener(TXCloudVideoView videoView, ITXLivePlayListener livePlayListener, ITXVodPlayListener vodPlayListener) {
        this.mVideoView = videoView;
        this.livePlayListener = livePlayListener;
        this.vodPlayListener = vodPlayListener;
    }

    /**
     * Returns the mixedPlayURL of the first room whose ID matches, ignoring case. Rooms with a
     * null ID are skipped, and the result is null when getRoomList has not listed the room.
     */
    private String getMixedPlayUrlByRoomID(String roomID) {
        for (RoomInfo roomInfo : mRoomList) {
            if (roomInfo.roomID != null && roomInfo.roomID.equalsIgnoreCase(roomID)) {
                return roomInfo.mixedPlayURL;
            }
        }

        return null;
    }

    /**
     * Finds the room, then the pusher whose userID equals roomCreator ignoring case, and returns
     * its accelerateURL. The break stops at the first matching room, so both an unknown room and a
     * room listed without its creator among the pushers yield null.
     */
    private String getAcceleratePlayUrlByRoomID(String roomID) {
        for (RoomInfo roomInfo : mRoomList) {
            if (roomInfo.roomID != null && roomInfo.roomID.equalsIgnoreCase(roomID)) {
                for (PusherInfo pusherInfo : roomInfo.pushers) {
                    if (pusherInfo.userID != null && pusherInfo.userID.equalsIgnoreCase(roomInfo.roomCreator)) {
                        return pusherInfo.accelerateURL;
                    }
                }
                break;
            }
        }
        return null;
    }

    private int getPlayType(String url) {
        int playType = 3;
        if (url.startsWith("rtmp://")) {
            playType = 0;
        } else if ((url.startsWith("http://") || url.startsWith("https://")) && url.contains(".flv")) {
            playType = 1;
        }
        return playType;
    }

    /**
     * Built once and then reused, so later calls keep the first configuration and listener, with
     * cache time adjusting automatically between 1 and 5 seconds. stopNoTxPlay and exitRoom null
     * the player, so the next call builds a new one.
     */
    private void initLivePlayer() {
        if (this.mTXLivePlayer == null) {
            this.mTXLivePlayer = new TXLivePlayer(this.mContext);
            this.mTXLivePlayConfig = new TXLivePlayConfig();
            this.mTXLivePlayConfig.setAutoAdjustCacheTime(true);
            this.mTXLivePlayConfig.setMaxAutoAdjustCacheTime(5.0f);
            this.mTXLivePlayConfig.setMinAutoAdjustCacheTime(1.0f);
            this.mTXLivePlayer.setConfig(this.mTXLivePlayConfig);
            this.mTXLivePlayer.setRenderRotation(0);
            this.mTXLivePlayer.setRenderMode(0);
            this.mTXLivePlayer.setPlayListener(this.livePlayListener);
            this.mTXLivePlayer.enableHardwareDecode(true);
        }
    }

    /**
     * Built once until stopNoTxPlay drops it. When the app's external files directory is
     * available, it caches one item in a folder under it; otherwise no cache folder is set.
     * Playback loops.
     */
    private void initVodPlayer() {
        if (this.mTXVodPlayer == null) {
            this.mTXVodPlayer = new TXVodPlayer(this.mContext);
            this.mTXVodPlayConfig = new TXVodPlayConfig();
            File sdcardDir = this.mContext.getExternalFilesDir((String) null);
            if (sdcardDir != null) {
                this.mTXVodPlayConfig.setCacheFolderPath(sdcardDir.getPath() + "/cache");
            }

            this.mTXVodPlayConfig.setMaxCacheItems(1);
            this.mTXVodPlayConfig.setEnableAccurateSeek(true);
            this.mTXVodPlayer.setConfig(this.mTXVodPlayConfig);
            this.mTXVodPlayer.setRenderMode(0);
            this.mTXVodPlayer.setRenderRotation(0);
            this.mTXVodPlayer.setVodListener(this.vodPlayListener);
            this.mTXVodPlayer.enableHardwareDecode(true);
            this.mTXVodPlayer.setLoop(true);
        }
    }

    public int getLinkType() {
        return this.mLinkType;
    }

    /**
     * Reaches only the players that exist now. A player built later starts with render mode 0 from
     * its init method.
     */
    public void setRenderMode(int renderMode) {
        if (this.mTXVodPlayer != null) {
            this.mTXVodPlayer.setRenderMode(renderMode);
        }

        if (this.mTXLivePlayer != null) {
            this.mTXLivePlayer.setRenderMode(renderMode);
        }

    }

    public void setMirror(boolean isMirror) {
        if (this.mVideoView != null) {
            TextureView txCloudVideoView = this.mVideoView.getVideoView();
            if (txCloudVideoView != null) {
                if (isMirror) {
                    txCloudVideoView.setScaleX(1.0F);
                } else {
                    txCloudVideoView.setScaleX(-1.0F);
                }
            }
        }

    }

    /**
     * Like setRenderMode, this reaches only existing players, so one that startNoTxPlay creates
     * afterwards is not muted.
     */
    public void setMute(boolean isMute) {
        if (this.mTXVodPlayer != null) {
            this.mTXVodPlayer.setMute(isMute);
        }

        if (this.mTXLivePlayer != null) {
            this.mTXLivePlayer.setMute(isMute);
        }

    }

    /**
     * Chain: HTTP login; then, on the main thread, store the user ID and token, build
     * mSelfAccountInfo and initialize IM; on IM success, report the user ID and start the
     * heartbeat. Any earlier HttpRequests is cancelled first, so its late replies cannot mix with
     * this login.
     */
    public void login(@NonNull final LoginInfo loginInfo, final LoginCallback callback) {
        if (this.liveRoomListener == null) {
            callback.onError(-1, "播放监听事件为NULL");
        } else {
            if (this.mHttpRequest != null) {
                this.mHttpRequest.cancelAllRequests();
                this.mHttpRequest = null;
            }
            this.mHttpRequest = new HttpRequests(ROOM_SERVICE_DOMAIN);
            this.mHttpRequest.login(loginInfo.sdkAppID, loginInfo.accType, loginInfo.userID, loginInfo.userSig, new HttpRequests.OnResponseCallback<HttpResponse.LoginResponse>() {
                @Override
                public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse.LoginResponse data) {
                    TxMediaPlayer.this.runOnUiThread(new Runnable() {
                        public void run() {
                            if (retcode == 0 && data != null) {
                                // logout may clear mHttpRequest while the login request is in
                                // flight, and this check turns that case into an error instead of
                                // a crash.
                                if (TxMediaPlayer.this.mHttpRequest == null) {
                                    TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] IM登录失败");
                                    callback.onError(-1, "[TxMediaPlayer] mHttpRequest为null");
                                    return;
                                }

                                // From here on, the room service's user ID replaces
                                // loginInfo.userID, for the IM login and for all later room
                                // requests.
                                TxMediaPlayer.this.mHttpRequest.setUserID(data.userID);
                                TxMediaPlayer.this.mHttpRequest.setToken(data.token);
                                TxMediaPlayer.this.mSelfAccountInfo = TxMediaPlayer.this.new SelfAccountInfo(data.userID, loginInfo.userName, loginInfo.userAvatar, loginInfo.userSig, loginInfo.accType, loginInfo.sdkAppID);
                                if (TxMediaPlayer.this.mIMMessageMgr == null) {
                                    TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] IMMessageMgr未初始化");
                                    callback.onError(-1, "[TxMediaPlayer] IMMessageMgr未初始化");
                                    return;
                                }
                                // The app ID is narrowed to int, so a value above
                                // Integer.MAX_VALUE wraps; for example, 2147483648 becomes
                                // -2147483648.
                                TxMediaPlayer.this.mIMMessageMgr.initialize(TxMediaPlayer.this.mSelfAccountInfo.userID, TxMediaPlayer.this.mSelfAccountInfo.userSig, (int)TxMediaPlayer.this.mSelfAccountInfo.sdkAppID, new IMMessageMgr.Callback() {
                                    public void onError(int code, String msg) {
                                        TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] " + code + " " + msg);
                                        callback.onError(code, msg);
                                    }

                                    public void onSuccess(Object... args) {
                                        // The caller learns of success before the heartbeat starts
                                        // and before avnToHome installs the IM user config.
                                        callback.onSuccess(TxMediaPlayer.this.mSelfAccountInfo.userID);
                                        TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] IM登录");
                                        // logout and release quit the thread, and a quit
                                        // HandlerThread cannot restart, so a new one is built.
                                        if (!TxMediaPlayer.this.mHeartBeatThread.isAlive()) {
                                            TxMediaPlayer.this.mHeartBeatThread = new HeartBeatThread();
                                        }
                                        TxMediaPlayer.this.mHeartBeatThread.startHeartbeat();
                                        TxMediaPlayer.this.mIMMessageMgr.setIMMessageListener(TxMediaPlayer.this);
                                        avnToHome();
                                    }
                                });
                            } else {
                                TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] IM登录失败");
                                callback.onError(-1, "[TxMediaPlayer] IM登录失败");
                            }
                        }
                    });
                }
            });
        }
    }
    /**
     * Installs the IM user config. Being forced offline posts MessageEvent(5, "") on the EventBus,
     * and an expired signature starts a new login-info fetch for the stored user ID. The refresh,
     * friendship, group and message event singletons each register on the config before it is
     * applied.
     */
    final void avnToHome(){
        TIMUserConfig userConfig = new TIMUserConfig();
        TIMUserStatusListener userStatusListener = new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                EventBus.getDefault().post(new MessageEvent(5,""));
            }

            @Override
            public void onUserSigExpired() {
                TXImLoginUtils imLoginUtils = new TXImLoginUtils();
                // Appending "" turns the stored user ID into the string that fetchLoginInfo takes.
                imLoginUtils.fetchLoginInfo(AppContext.getUserId(MellavioApplication.getContext())+"");
            }
        };
        userConfig.setUserStatusListener(userStatusListener);
        TIMConnListener connListener = new TIMConnListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int i, String s) {
            }
            @Override
            public void onWifiNeedAuth(String s) {

            }
        };
        userConfig.setConnectionListener(connListener);

        //设置刷新监听
        RefreshEvent.getInstance().init(userConfig);
        // Each init returns the config to pass on. The RefreshEvent call above registers on the
        // same object without reassigning it.
        userConfig = FriendshipEvent.getInstance().init(userConfig);
        userConfig = GroupEvent.getInstance().init(userConfig);
        //设置消息监听
        userConfig = com.tencent.qcloud.presentation.event.MessageEvent.getInstance().init(userConfig);
        TIMManager.getInstance().setUserConfig(userConfig);
    }
    /**
     * Needs a finished login, since the success path reads mSelfAccountInfo, and a fetched room
     * list, since the play URL comes from mRoomList. The role and room ID are set before the group
     * join answers, so they stay set even when the join fails.
     */
    public void enterRoom(@NonNull final String roomID, @NonNull final TXCloudVideoView videoView, final TxLiveCallback callback) {
        this.mRoleType = LIVE_ROLE_TX_PLAYER;
        this.mCurrentRoomID = roomID;
        this.initLivePlayer();
        this.mIMMessageMgr.jionGroup(roomID, new IMMessageMgr.Callback() {
            public void onError(final int code, final String msg) {
                TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] enterRoom失败");
                TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] " + code + " " + msg);
                TxMediaPlayer.this.runOnUiThread(new Runnable() {
                    public void run() {
                        callback.onError(code, msg);
                    }
                });
            }

            public void onSuccess(Object... args) {
                TxMediaPlayer.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // Cancels a restore still pending from quitPusher, so it cannot restart
                        // playback after this entry.
                        TxMediaPlayer.this.mHandler.removeCallbacks(TxMediaPlayer.this.mRemovePusherTimeoutTask);
                        String playUrl = TxMediaPlayer.this.getMixedPlayUrlByRoomID(roomID);
                        // The room must be in mRoomList with a mixed URL. Otherwise the group has
                        // already been joined, yet the call still reports an error.
                        if (playUrl != null && playUrl.length() > 0) {
                            int playType = TxMediaPlayer.this.getPlayType(playUrl);
                            // stopNoTxPlay or exitRoom may have dropped the player between
                            // initLivePlayer and this reply.
                            if(TxMediaPlayer.this.mTXLivePlayer==null){
                                callback.onError(-1, "播放器未初始化");
                                TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] enterRoom失败 播放器未初始化");
                                return;
                            }
                            // A player that is already playing keeps its stream and view, so
                            // entering twice does not restart playback.
                            if (!TxMediaPlayer.this.mTXLivePlayer.isPlaying()) {
                                TxMediaPlayer.this.mTXLivePlayer.setPlayerView(videoView);
                                TxMediaPlayer.this.mTXLivePlayer.startPlay(playUrl, playType);
                            }
                            if (TxMediaPlayer.this.mHttpRequest != null) {
                                String userInfo = "";

                                try {
                                    // User info is sent as JSON with userName and userAvatar, or
                                    // as an empty string if building it fails. addAudience passes
                                    // no callback, so its result is ignored.
                                    userInfo = (new JSONObject()).put("userName", TxMediaPlayer.this.mSelfAccountInfo.userName).put("userAvatar", TxMediaPlayer.this.mSelfAccountInfo.userAvatar).toString();
                                } catch (Exception ignored) {
                                }

                                TxMediaPlayer.this.mHttpRequest.addAudience(roomID, TxMediaPlayer.this.mSelfAccountInfo.userID, userInfo, (HttpRequests.OnResponseCallback) null);
                            }
                            callback.onSuccess();
                            TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] enterRoom成功");
                        } else {
                            callback.onError(-1, "房间不存在");
                            TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] enterRoom失败 房间不存在");
                        }
                    }
                });
            }
        });
    }

    /**
     * The timeout is given in seconds: 10 becomes a 10000 ms delay, computed in int arithmetic. A
     * new request cancels the previous timeout and replaces the callback, so only the latest
     * request is answered. The request goes as a C2C "linkmic" message to the creator of
     * mCurrentRoomID. If that room is not in mRoomList, the recipient is null. An exception is
     * printed, its pending timeout is cancelled, and the callback gets onRequestError with
     * ROOM_JOIN_PUSHER_ERROR.
     */
    public void requestJoinPusher(final int timeout, final int linkMicType, @NonNull final RequestJoinPusherCallback callback) {
        try {
            CommonJson customMsg = new CommonJson();
            customMsg.cmd = "linkmic";
            customMsg.data = new JoinPusherRequest();
            ((JoinPusherRequest) customMsg.data).type = "request";
            ((JoinPusherRequest) customMsg.data).roomID = this.mCurrentRoomID;
            ((JoinPusherRequest) customMsg.data).linkMicType = linkMicType;
            ((JoinPusherRequest) customMsg.data).userID = this.mSelfAccountInfo.userID;
            ((JoinPusherRequest) customMsg.data).userName = this.mSelfAccountInfo.userName;
            ((JoinPusherRequest) customMsg.data).userAvatar = this.mSelfAccountInfo.userAvatar;
            // Stored before sending, so a later startLocalPreview picks the audio-only or video
            // setup from it.
            this.mLinkType = linkMicType;
            this.mJoinPusherCallback = callback;
            // Cancelling the old timer first keeps a replaced request from firing onTimeOut on the
            // new callback.
            this.mHandler.removeCallbacks(this.mJoinPusherTimeoutTask);
            this.mHandler.postDelayed(this.mJoinPusherTimeoutTask, (long)(timeout * 1000));
            Gson gson = new Gson();
            String text = gson.toJson(customMsg, (new TypeToken<CommonJson<JoinPusherRequest>>() {
            }).getType());
            String cc = this.getRoomCreator(this.mCurrentRoomID);
            this.mIMMessageMgr.sendC2CCustomMessage(cc, text, new IMMessageMgr.Callback() {
                public void onError(final int code, final String msg) {
                    TxMediaPlayer.this.runOnUiThread(new Runnable() {
                        public void run() {
                            TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 连麦请求发送失败");
                            TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] " + code + " " + msg);
                            if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                                TxMediaPlayer.this.mJoinPusherCallback.onRequestError(code, msg);
                                TxMediaPlayer.this.mJoinPusherCallback = null;
                            }
                        }
                    });
                }

                // Unlike onError, this calls the callback directly without posting to the main
                // thread.
                public void onSuccess(Object... args) {
                    TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 连麦请求发送成功");
                    if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                        TxMediaPlayer.this.mJoinPusherCallback.onRequestSuccess();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // An exception can come before the callback is stored, for example when
            // mSelfAccountInfo is null. In that case a previous attempt's callback and timer are
            // left alone.
            if (this.mJoinPusherCallback == callback) {
                this.mHandler.removeCallbacks(this.mJoinPusherTimeoutTask);
                this.mJoinPusherCallback = null;
            }
            callback.onRequestError(ROOM_JOIN_PUSHER_ERROR, "连麦请求发送失败");
        }

    }

    /**
     * Needs a login and a current room. Stops the preview and push; 10000 ms later,
     * mRemovePusherTimeoutTask switches playback back to the mixed stream. It also stops the
     * heartbeat and removes this user from the room's pushers.
     */
    public void quitPusher() {
        this.runOnUiThread(new Runnable() {
            public void run() {
                TxMediaPlayer.this.stopLocalPreview();
                TxMediaPlayer.this.mHandler.removeCallbacks(TxMediaPlayer.this.mRemovePusherTimeoutTask);
                TxMediaPlayer.this.mHandler.postDelayed(TxMediaPlayer.this.mRemovePusherTimeoutTask, 10000L);
            }
        });
        if (this.mHeartBeatThread != null) {
            this.mHeartBeatThread.stopHeartbeat();
        }

        this.mHttpRequest.delPusher(this.mCurrentRoomID, this.mSelfAccountInfo.userID, new HttpRequests.OnResponseCallback<HttpResponse>() {
            @Override
            public void onResponse(final int retcode, @Nullable final String retmsg, @Nullable HttpResponse data) {
                TxMediaPlayer.this.runOnUiThread(new Runnable() {
                    public void run() {
                        TxMediaPlayer.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (retcode == HttpResponse.CODE_OK) {
                                    TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 从房间成员列表里删除成功");
                                } else {
                                    TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 从房间成员列表里删除失败：" + retmsg + retcode);
                                }
                            }
                        });
                    }
                });
            }
        });
        // Cleared at once, before the server answers, so switchToForeground and onPusherChanged
        // stop treating the user as a pusher right away.
        this.mJoinPusher = false;
    }

    /**
     * Drops references to the view and listeners and ends the heartbeat thread; login or a join
     * starts a new one. Players, pusher and IM keep running until exitRoom or stopNoTxPlay.
     */
    public void release() {
        // Quitting the looper also drops any beat still queued on it.
        this.mHeartBeatThread.quit();
        this.mVideoView = null;
        this.livePlayListener = null;
        this.vodPlayListener = null;
        this.mJoinPusherCallback = null;
        this.liveRoomListener = null;
    }

    /**
     * Logs out of the room service and of IM and stops the heartbeat. The players and the pusher
     * are stopped by exitRoom.
     */
    public void logout() {
        // Removing the pending beat and then quitting leaves the thread dead, so the next login
        // builds a new one.
        this.mHeartBeatThread.stopHeartbeat();
        this.mHeartBeatThread.quit();
        if (this.mHttpRequest != null) {
            this.mHttpRequest.logout(null);
            this.mHttpRequest = null;
        }
        if (this.mIMMessageMgr != null) {
            this.mIMMessageMgr.unInitialize();
        }
        // Methods that read mSelfAccountInfo need a new login after this.
        this.mSelfAccountInfo = null;
    }

    /**
     * Always posts, even from the main thread, so the runnable runs after the current message
     * finishes. Nothing runs when mHandler is null.
     */
    final void runOnUiThread(Runnable r) {
        if (this.mHandler != null) {
            this.mHandler.post(new Runnable() {
                public void run() {
                    r.run();
                }
            });
        }
    }

    /**
     * Uses the same case-insensitive match as the URL lookups and returns roomCreator, or null
     * when the room is absent. A null roomID throws because it is the receiver of
     * equalsIgnoreCase; requestJoinPusher catches that.
     */
    private String getRoomCreator(String roomID) {
        Iterator iterator = this.mRoomList.iterator();

        RoomInfo roomInfo;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            roomInfo = (RoomInfo)iterator.next();
        } while(!roomID.equalsIgnoreCase(roomInfo.roomID));

        return roomInfo.roomCreator;
    }

    /**
     * Without an on-demand player, this and the getters below return 0, 0.0 or false instead of
     * failing.
     */
    public float getVodCurrentPlayTime() {
        return this.mTXVodPlayer != null ? this.mTXVodPlayer.getCurrentPlaybackTime() : 0.0F;
    }

    /**
     * Does nothing without an on-demand player, as does setVodRate.
     */
    public void setVodSeek(float time) {
        if (this.mTXVodPlayer != null) {
            this.mTXVodPlayer.seek(time);
        }

    }

    public boolean isVodPlaying() {
        return this.mTXVodPlayer != null ? this.mTXVodPlayer.isPlaying() : false;
    }

    public int getWidth() {
        return this.mTXVodPlayer != null ? this.mTXVodPlayer.getWidth() : 0;
    }

    public int getHeight() {
        return this.mTXVodPlayer != null ? this.mTXVodPlayer.getHeight() : 0;
    }

    public void setVodRate(float rate) {
        if (this.mTXVodPlayer != null) {
            this.mTXVodPlayer.setRate(rate);
        }
    }

    /**
     * Maps phoneRotation 1 to home orientation 0, 3 to 2, and every other value, 2 included, to 1,
     * then writes the config back. When no pusher exists yet, it returns false and changes
     * nothing.
     */
    public boolean setRotationPushConfig(int phoneRotation) {
        if (this.mTXLivePusher != null) {
            TXLivePushConfig config = this.mTXLivePusher.getConfig();
            switch(phoneRotation) {
                case 1:
                    config.setHomeOrientation(0);
                    break;
                case 2:
                default:
                    config.setHomeOrientation(1);
                    break;
                case 3:
                    config.setHomeOrientation(2);
            }

            this.mTXLivePusher.setConfig(config);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fails at once until login has created mHttpRequest. On success, the reply's rooms are copied
     * into a new list that replaces mRoomList on the main thread just before the callback, so
     * lookups see the new list as soon as the caller does.
     */
    public void getRoomList(int index, int cnt, String lastPushUrl, final GetRoomListCallback callback) {
        if (this.mHttpRequest == null) {
            if (callback != null) {
                callback.onError(-1, "[TxMediaPlayer] IMMessageMgr未初始化");
            }

        } else {
            this.mHttpRequest.getRoomList(index, cnt, lastPushUrl, new HttpRequests.OnResponseCallback<HttpResponse.RoomList>() {
                @Override
                public void onResponse(final int retcode, @Nullable final String retmsg, @Nullable HttpResponse.RoomList data) {
                    // A non-OK code, a missing body or a null rooms list each report the reply's
                    // code and message as an error; callback must be non-null on these paths.
                    if (retcode != HttpResponse.CODE_OK || data == null) {
                        TxMediaPlayer.this.runOnUiThread(new Runnable() {
                            public void run() {
                                callback.onError(retcode, retmsg);
                            }
                        });
                    } else {
                        List<RoomInfo> infolist = data.rooms;
                        if (infolist == null) {
                            TxMediaPlayer.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    callback.onError(retcode, retmsg);
                                }
                            });
                        } else {
                            // Copying keeps mRoomList separate from the response object.
                            final ArrayList<RoomInfo> arrayList = new ArrayList(infolist.size());
                            arrayList.addAll(data.rooms);
                            TxMediaPlayer.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    TxMediaPlayer.this.mRoomList = arrayList;
                                    callback.onSuccess(arrayList);
                                }
                            });
                        }
                    }

                }
            });
        }
    }

    public void setSmall_pusher_mode(String small_pusher_mode) {
        this.small_pusher_mode = small_pusher_mode;
    }

    /**
     * Needs a current room, a live player from enterRoom, a finished login and a preview started
     * by startLocalPreview. It switches playback to the creator's accelerate stream with echo
     * cancellation, asks for a push URL and then starts pushing; the push-started event then calls
     * joinPusher.
     */
    public void startPusher(String pushType) {
        if (this.mCurrentRoomID != null && this.mCurrentRoomID.length() != 0) {
            // Cancels a restore still pending from an earlier quitPusher, so it cannot switch
            // playback back to the mixed stream in the middle of the join.
            this.mHandler.removeCallbacks(this.mRemovePusherTimeoutTask);
            final String acceleratePlayUrl = this.getAcceleratePlayUrlByRoomID(this.mCurrentRoomID);
            if (acceleratePlayUrl != null && acceleratePlayUrl.length() > 0) {
                this.mTXLivePlayer.stopPlay(true);
                this.mTXLivePlayConfig.enableAEC(true);
                this.mTXLivePlayer.setConfig(this.mTXLivePlayConfig);
                this.mTXLivePlayer.startPlay(acceleratePlayUrl, 5);
                this.mHttpRequest.getPushUrl(this.mSelfAccountInfo.userID, pushType, new HttpRequests.OnResponseCallback<HttpResponse.PushUrl>() {
                    @Override
                    public void onResponse(final int retcode, @Nullable final String retmsg, @Nullable final HttpResponse.PushUrl data) {
                        TxMediaPlayer.this.runOnUiThread(new Runnable() {
                            public void run() {
                                // A missing pushURL also counts as a failure; the attempt ends
                                // with -80002 and the callback is cleared.
                                if (retcode != HttpResponse.CODE_OK || data == null || data.pushURL == null) {
                                    TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 获取到推流地址失败");
                                    TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] " + retcode + " " + retmsg);
                                    if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                                        TxMediaPlayer.this.mJoinPusherCallback.onRequestError(-80002, "获取到推流地址失败");
                                        TxMediaPlayer.this.mJoinPusherCallback = null;
                                    }

                                } else {
                                    TxMediaPlayer.this.mPusherData = data;
                                    // startPushStream does nothing until startLocalPreview has
                                    // created mTXLivePusher. If the pusher is missing, the join
                                    // attempt does not end on its own.
                                    TxMediaPlayer.this.startPushStream(data.pushURL, false, 5);
                                }
                            }
                        });
                    }
                });
            } else {
                // No accelerate URL means the room, or its creator's pusher entry, is missing from
                // mRoomList; the attempt ends with -80002.
                this.onDebugLog("[TxMediaPlayer] 获取大主播的加速拉流地址失败");
                if (this.mJoinPusherCallback != null) {
                    this.mJoinPusherCallback.onRequestError(-80002, "获取大主播的加速拉流地址失败");
                    this.mJoinPusherCallback = null;
                }

            }
        } else {
            // A null or empty room ID ends the attempt before any network call.
            this.onDebugLog("[TxMediaPlayer] 未进入房间,不能发起连麦");
            if (this.mJoinPusherCallback != null) {
                this.mJoinPusherCallback.onRequestError(-80002, "未进入房间，不能发起连麦");
                this.mJoinPusherCallback = null;
            }

        }
    }

    /**
     * Quality is set only when useSmall is false: mode "0" gives level 5, "1" and "2" give 4, and
     * anything else gives defaultBitrate. startPusher passes 5, so an unknown mode also ends at 5.
     * Nothing happens without a pusher.
     */
    private void startPushStream(String pushURL, boolean useSmall, int defaultBitrate) {
        if (this.mTXLivePusher != null) {
            this.onDebugLog("[TxMediaPlayer] 开始推流 PushUrl：" + pushURL);
            if (!useSmall) {
                if (this.small_pusher_mode != null && "0".equals(this.small_pusher_mode)) {
                    this.mTXLivePusher.setVideoQuality(5, true, false);
                } else if (this.small_pusher_mode != null && "1".equals(this.small_pusher_mode)) {
                    this.mTXLivePusher.setVideoQuality(4, true, false);
                } else if (this.small_pusher_mode != null && "2".equals(this.small_pusher_mode)) {
                    this.mTXLivePusher.setVideoQuality(4, true, false);
                } else {
                    this.mTXLivePusher.setVideoQuality(defaultBitrate, true, false);
                }
            }

            this.mTXLivePusher.startPusher(pushURL);
        }

    }

    /**
     * stopNoTxPlay runs first and drops both players, so each call builds fresh players with the
     * current listeners and view. An empty URL shows a toast and leaves the role at NONE. Type 3
     * goes to the on-demand player starting at 0, and any other type goes to the live player.
     */
    public void startNoTxPlay(String streamUrl) {
        this.stopNoTxPlay();
        if (TextUtils.isEmpty(streamUrl)) {
            ToastUtil.showToast("播放视频失败，播放连接为空");
        } else {
            int playType = this.getPlayType(streamUrl);
            if (playType == 3) {
                this.initVodPlayer();
                this.mTXVodPlayer.setPlayerView(this.mVideoView);
                this.mTXVodPlayer.setStartTime(0.0F);
                this.mTXVodPlayer.setAutoPlay(true);
                this.mTXVodPlayer.setToken((String)null);
                this.mTXVodPlayer.startPlay(streamUrl);
            } else {
                this.initLivePlayer();
                this.mTXLivePlayer.setPlayerView(this.mVideoView);
                this.mTXLivePlayer.startPlay(streamUrl, playType);
            }

            this.mRoleType = LIVE_ROLE_NO_TX_PLAYER;
            this.mNoTxStreamUrl = streamUrl;
        }
    }

    /**
     * Same as the one-argument form, except that the on-demand player starts at startTime widened
     * to float (30 becomes 30.0); live streams ignore it.
     */
    public void startNoTxPlay(String streamUrl, int startTime) {
        this.stopNoTxPlay();
        if (TextUtils.isEmpty(streamUrl)) {
            ToastUtil.showToast("播放视频失败，播放连接为空");
        } else {
            int playType = this.getPlayType(streamUrl);
            if (playType == 3) {
                this.initVodPlayer();
                this.mTXVodPlayer.setPlayerView(this.mVideoView);
                this.mTXVodPlayer.setStartTime((float)startTime);
                this.mTXVodPlayer.setAutoPlay(true);
                this.mTXVodPlayer.setToken((String)null);
                this.mTXVodPlayer.startPlay(streamUrl);
            } else {
                this.initLivePlayer();
                this.mTXLivePlayer.setPlayerView(this.mVideoView);
                this.mTXLivePlayer.startPlay(streamUrl, playType);
            }

            this.mRoleType = LIVE_ROLE_NO_TX_PLAYER;
            this.mNoTxStreamUrl = streamUrl;
        }
    }

    /**
     * Listeners are detached before stopping, so no late event reaches the UI, and both players
     * are nulled, so the next start builds new ones. The live branch also removes the view's video
     * surface.
     */
    public void stopNoTxPlay() {
        if (this.mTXVodPlayer != null) {
            this.mTXVodPlayer.setVodListener((ITXVodPlayListener)null);
            this.mTXVodPlayer.stopPlay(false);
            this.mTXVodPlayer = null;
        }

        if (this.mTXLivePlayer != null) {
            this.mTXLivePlayer.setPlayListener((ITXLivePlayListener)null);
            this.mTXLivePlayer.stopPlay(false);
            this.mTXLivePlayer = null;
            if (this.mVideoView != null) {
                this.mVideoView.removeVideoView();
            }
        }

        this.mRoleType = LIVE_ROLE_NONE;
    }

    /**
     * Synchronized with stopLocalPreview. The pusher is built once and its config reused, so
     * settings from an earlier call persist unless this call overwrites them; the audio branch
     * changes only the pure-audio flag of the video settings. A new push listener is attached on
     * every call.
     */
    public synchronized void startLocalPreview(@NonNull TXCloudVideoView videoView) {
        if (this.mTXLivePusher == null) {
            this.mTXLivePusher = new TXLivePusher(this.mContext);
            this.mTXLivePushConfig = this.mTXLivePusher.getConfig();
        }

        if (this.mLinkType == 1) {
            this.mTXLivePushConfig.enablePureAudioPush(true);
        } else {
            // Video push: a pause image and flag, no zoom or touch focus, and automatic bitrate
            // between 800 and 1500.
            this.mTXLivePushConfig.setPauseImg(BitmapFactory.decodeResource(this.mContext.getResources(), R.drawable.ic_link_rectangle));
            this.mTXLivePushConfig.setPauseFlag(3);
            this.mTXLivePushConfig.setEnableZoom(false);
            this.mTXLivePushConfig.setTouchFocus(false);
            this.mTXLivePushConfig.enablePureAudioPush(false);
            this.mTXLivePushConfig.setAutoAdjustBitrate(true);
            this.mTXLivePushConfig.setMinVideoBitrate(800);
            this.mTXLivePushConfig.setMaxVideoBitrate(1500);
        }

        this.mTXLivePushConfig.enableAEC(true);
        // Only an overseas device changes the nearest-IP setting; otherwise the config keeps its
        // current value.
        if(isOverseas)this.mTXLivePushConfig.enableNearestIP(false);
        this.mTXLivePusher.setConfig(this.mTXLivePushConfig);
        this.mTXLivePusher.setBeautyFilter(0, 5, 3, 2);
        this.mTXLivePusher.setPushListener(new TXLivePushListenerImpl());
        if (this.mTXLivePusher != null) {
            this.onDebugLog("[TxMediaPlayer] 打开本地推流渲染");
            this.mTXLivePusher.startCameraPreview(videoView);
            videoView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The listener is removed first, so stopping the push raises no events. The pusher object is
     * kept for the next preview to reuse.
     */
    public synchronized void stopLocalPreview() {
        if (this.mTXLivePusher != null) {
            this.onDebugLog("[TxMediaPlayer] 关闭本地推流渲染");
            this.mTXLivePusher.setPushListener((ITXLivePushListener)null);
            this.mTXLivePusher.stopCameraPreview(true);
            this.mTXLivePusher.stopPusher();
        }

    }

    public void switchCamera() {
        if (this.mTXLivePusher != null) {
            this.mTXLivePusher.switchCamera();
        }

    }

    /**
     * A room viewer's live play stops outright, and switchToForeground starts it again; a no-TX
     * viewer's players only pause. This branch assumes enterRoom left a live player.
     */
    public void switchToBackground() {
        this.mIsBackstage = true;
        if (this.mTXLivePusher != null && this.mTXLivePusher.isPushing()) {
            this.mTXLivePusher.pausePusher();
        }

        if (this.mRoleType == LIVE_ROLE_TX_PLAYER) {
            if (this.mCurrentRoomID != null && this.mCurrentRoomID.length() > 0) {
                this.mTXLivePlayer.stopPlay(true);
            }
        } else if (this.mRoleType == LIVE_ROLE_NO_TX_PLAYER) {
            if (this.mTXLivePlayer != null) {
                this.mTXLivePlayer.pause();
            }

            if (this.mTXVodPlayer != null) {
                this.mTXVodPlayer.pause();
            }
        }

    }

    /**
     * A room viewer restarts playback: the creator's accelerate stream with echo cancellation
     * while joined as a pusher, otherwise the mixed stream without it. The pending restore is
     * removed so it cannot replace the stream started here.
     */
    public void switchToForeground() {
        this.mIsBackstage = false;
        if (this.mTXLivePusher != null && this.mJoinPusher) {
            this.mTXLivePusher.resumePusher();
        }

        String playURL;
        int playType;
        if (this.mRoleType == LIVE_ROLE_TX_PLAYER) {
            this.mHandler.removeCallbacks(this.mRemovePusherTimeoutTask);
            if (this.mCurrentRoomID != null && this.mCurrentRoomID.length() > 0) {
                if (this.mJoinPusher) {
                    playURL = this.getAcceleratePlayUrlByRoomID(this.mCurrentRoomID);
                    if (playURL != null && playURL.length() > 0) {
                        this.mTXLivePlayConfig.enableAEC(true);
                        this.mTXLivePlayer.setConfig(this.mTXLivePlayConfig);
                        this.mTXLivePlayer.startPlay(playURL, 5);
                    }
                } else {
                    playURL = this.getMixedPlayUrlByRoomID(this.mCurrentRoomID);
                    if (playURL != null && playURL.length() > 0) {
                        playType = this.getPlayType(playURL);
                        this.mTXLivePlayConfig.enableAEC(false);
                        this.mTXLivePlayer.setConfig(this.mTXLivePlayConfig);
                        this.mTXLivePlayer.startPlay(playURL, playType);
                    }
                }
            }
        } else if (this.mRoleType == LIVE_ROLE_NO_TX_PLAYER) {
            if (this.mTXLivePlayer != null) {
                this.mTXLivePlayer.resume();
            }

            if (this.mTXVodPlayer != null) {
                this.mTXVodPlayer.resume();
            }
        }

        // After coming back while pushing, the pusher list is checked again, so a removal that
        // happened in the background is reported.
        if (this.mTXLivePusher != null && this.mTXLivePusher.isPushing()) {
            this.onPusherChanged();
        }

    }

    /**
     * Teardown for the current room. The callback is reached only through the quitGroup result, so
     * nothing reports back when no room is set, and it is called without posting to the main
     * thread. The on-demand player is left as it is.
     */
    public void exitRoom(final TxLiveCallback callback) {
        if (this.mHeartBeatThread != null) {
            this.mHeartBeatThread.stopHeartbeat();
        }

        // Dropping the callback without calling it silences any pending timeout or join reply for
        // this attempt.
        this.mJoinPusherCallback = null;
        this.mHandler.removeCallbacks(this.mRemovePusherTimeoutTask);

        if (!TextUtils.isEmpty(this.mCurrentRoomID)) {
            try {
                this.mIMMessageMgr.quitGroup(this.mCurrentRoomID, new IMMessageMgr.Callback() {
                    public void onError(int code, String msg) {
                        TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 退出群组失败" + code + msg);
                        callback.onError(code, msg);
                    }

                    public void onSuccess(Object... args) {
                        TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 退出群组成功");
                        callback.onSuccess();
                    }
                });
            } catch (Exception e) {
            }

            // Failures in the server calls are swallowed so that the local teardown below always
            // runs.
            try {
                this.mHttpRequest.delPusher(this.mCurrentRoomID, this.mSelfAccountInfo.userID, new HttpRequests.OnResponseCallback<HttpResponse>() {
                    @Override
                    public void onResponse(final int retcode, @Nullable final String retmsg, @Nullable HttpResponse data) {
                        TxMediaPlayer.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (retcode == HttpResponse.CODE_OK) {
                                    TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 从房间成员列表里删除成功");
                                } else {
                                    TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 从房间成员列表里删除失败" + retmsg + retcode);
                                }

                            }
                        });
                    }
                });
                if (this.mHttpRequest != null) {
                    this.mHttpRequest.delAudience(this.mCurrentRoomID, this.mSelfAccountInfo.userID, (HttpRequests.OnResponseCallback)null);
                }
            } catch (Exception e) {
            }
        }

        // Stops the camera and the push whether or not a room ID was set; the pusher object
        // remains for later previews.
        this.stopLocalPreview();
        if (this.mTXLivePlayer != null) {
            this.mTXLivePlayer.stopPlay(true);
            this.mTXLivePlayer.setPlayerView((TXCloudVideoView)null);
            this.mTXLivePlayer = null;
            if (this.mVideoView != null) {
                this.mVideoView.removeVideoView();
            }

            this.onDebugLog("[TxMediaPlayer] 关闭播放");
        }

        this.mJoinPusher = false;
        this.mRoleType = LIVE_ROLE_NONE;
        // Saved so that a join reply for this room can still reach a new callback. The current ID
        // becomes empty, not null.
        this.mOldRoomId = this.mCurrentRoomID;
        this.mCurrentRoomID = "";
    }

    /**
     * Leaves the given room's group and removes this user from its pushers and audience, logging
     * the results only. Players, role and mCurrentRoomID are untouched. It needs a login whenever
     * mHttpRequest exists, since it reads mSelfAccountInfo.
     */
    public void exitRoom(String roomID) {
        if (TextUtils.isEmpty(roomID)) {
            return;
        }
        try {
            this.mIMMessageMgr.quitGroup(roomID, new IMMessageMgr.Callback() {
                public void onError(int code, String msg) {
                    TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 退出指定群组失败" + code + msg);
                }

                public void onSuccess(Object... args) {
                    TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 退出指定群组成功");
                }
            });
        } catch (Exception e) {
        }
        try {
            if (this.mHttpRequest != null) {
                this.mHttpRequest.delPusher(roomID, this.mSelfAccountInfo.userID, new HttpRequests.OnResponseCallback<HttpResponse>() {
                    @Override
                    public void onResponse(int retcode, @Nullable final String retmsg, @Nullable HttpResponse data) {
                        if (retcode == HttpResponse.CODE_OK) {
                            TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 从指定房间成员列表里删除成功");
                        } else {
                            TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 从指定房间成员列表里删除失败" + retmsg + retcode);
                        }
                    }
                });
                this.mHttpRequest.delAudience(roomID, this.mSelfAccountInfo.userID, (HttpRequests.OnResponseCallback) null);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Needs a login, since the sender's name and avatar come from mSelfAccountInfo. The message is
     * wrapped as cmd "CustomCmdMsg" with CustomMessage data. The callback is optional, and both
     * outcomes are posted to the main thread.
     */
    public void sendRoomCustomMsg(@NonNull String cmd, @NonNull String message, final TxLiveCallback callback) {
        CommonJson customMsg = new CommonJson();
        customMsg.cmd = "CustomCmdMsg";
        customMsg.data = new CustomMessage();
        ((CustomMessage) customMsg.data).userName = this.mSelfAccountInfo.userName;
        ((CustomMessage) customMsg.data).userAvatar = this.mSelfAccountInfo.userAvatar;
        ((CustomMessage) customMsg.data).cmd = cmd;
        ((CustomMessage) customMsg.data).msg = message;
        Gson gson = new Gson();
        String text = gson.toJson(customMsg, (new TypeToken<CommonJson<CustomMessage>>() {
        }).getType());
        this.mIMMessageMgr.sendGroupCustomMessage(text, new IMMessageMgr.Callback() {
            public void onError(final int code, final String msg) {
                TxMediaPlayer.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (callback != null) {
                            callback.onError(code, msg);
                        }

                    }
                });
            }

            public void onSuccess(Object... args) {
                TxMediaPlayer.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (callback != null) {
                            callback.onSuccess();
                        }

                    }
                });
            }
        });
    }

    public String getCurrentRoomID() {
        return this.mCurrentRoomID;
    }

    /**
     * The message text is parsed straight into CustomMessage on the main thread, and its four
     * fields go to the listener together with the group and sender IDs.
     */
    @Override
    public void onGroupCustomMessage(final String groupID, final String senderID, final String message) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                CustomMessage customMsg = (new Gson()).fromJson(message, CustomMessage.class);
                if (TxMediaPlayer.this.liveRoomListener != null) {
                    TxMediaPlayer.this.liveRoomListener.onRecvRoomCustomMsg(groupID, senderID, customMsg.userName, customMsg.userAvatar, customMsg.cmd, customMsg.msg);
                }

            }
        });
    }

    /**
     * Forwarded unchanged on the main thread, and dropped when no listener is set.
     */
    @Override
    public void onGroupTextMessage(final String groupID, final String senderID, final String userName, final String headPic, final String message) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                if (TxMediaPlayer.this.liveRoomListener != null) {
                    TxMediaPlayer.this.liveRoomListener.onRecvRoomTextMsg(groupID, senderID, userName, headPic, message);
                }

            }
        });
    }

    /**
     * Replies are matched first against the current room and then against mOldRoomId, so a reply
     * that arrives just after exitRoom still reaches the pending callback. accept calls onAccept,
     * reject calls onReject and cancels the timeout, and a null or unknown result is reported as
     * onTimeOut. None of these branches clears mJoinPusherCallback. For the current room, accept
     * also cancels the timeout, so a later push start can still join. A message whose type
     * is not "response" is parsed again as a kickout, which only acts for the current room.
     * Missing fields throw, and the exception is caught and printed.
     */
    @Override
    public void onC2CCustomMessage(final String senderID, final String message) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Gson gson = new Gson();
                    JoinPusherResponse pusherResponse = gson.fromJson(message, JoinPusherResponse.class);
                    if (pusherResponse != null && pusherResponse.type.equalsIgnoreCase("response")) {
                        if (pusherResponse.roomID.equalsIgnoreCase(TxMediaPlayer.this.mCurrentRoomID)) {
                            if (pusherResponse.result != null) {
                                if (pusherResponse.result.equalsIgnoreCase("accept")) {
                                    if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                                        TxMediaPlayer.this.mJoinPusherCallback.onAccept();
                                        TxMediaPlayer.this.mHandler.removeCallbacks(TxMediaPlayer.this.mJoinPusherTimeoutTask);
                                    }

                                    return;
                                }

                                if (pusherResponse.result.equalsIgnoreCase("reject")) {
                                    if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                                        TxMediaPlayer.this.mJoinPusherCallback.onReject(pusherResponse.message);
                                        TxMediaPlayer.this.mHandler.removeCallbacks(TxMediaPlayer.this.mJoinPusherTimeoutTask);
                                    }

                                    return;
                                }
                            }

                            if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                                TxMediaPlayer.this.mJoinPusherCallback.onTimeOut();
                                TxMediaPlayer.this.mHandler.removeCallbacks(TxMediaPlayer.this.mJoinPusherTimeoutTask);
                            }
                        } else if (pusherResponse.roomID.equalsIgnoreCase(TxMediaPlayer.this.mOldRoomId)) {
                            if (pusherResponse.result != null) {
                                if (pusherResponse.result.equalsIgnoreCase("accept")) {
                                    if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                                        TxMediaPlayer.this.mJoinPusherCallback.onAccept();
                                        TxMediaPlayer.this.mHandler.removeCallbacks(TxMediaPlayer.this.mJoinPusherTimeoutTask);
                                    }

                                    return;
                                }

                                if (pusherResponse.result.equalsIgnoreCase("reject")) {
                                    if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                                        TxMediaPlayer.this.mJoinPusherCallback.onReject(pusherResponse.message);
                                        TxMediaPlayer.this.mHandler.removeCallbacks(TxMediaPlayer.this.mJoinPusherTimeoutTask);
                                    }

                                    return;
                                }
                            }

                            if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                                TxMediaPlayer.this.mJoinPusherCallback.onTimeOut();
                                TxMediaPlayer.this.mHandler.removeCallbacks(TxMediaPlayer.this.mJoinPusherTimeoutTask);
                            }
                        }
                    } else {
                        KickoutResponse kickoutResponse = gson.fromJson(message, KickoutResponse.class);
                        if (kickoutResponse != null && kickoutResponse.type.equalsIgnoreCase("kickout")) {
                            if (kickoutResponse.roomID.equalsIgnoreCase(TxMediaPlayer.this.mCurrentRoomID) && TxMediaPlayer.this.liveRoomListener != null) {
                                TxMediaPlayer.this.liveRoomListener.onKickOut();
                            }

                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Reports the room ID that is current when the runnable runs, which is empty after exitRoom.
     */
    @Override
    public void onGroupDestroyed() {
        this.runOnUiThread(new Runnable() {
            public void run() {
                if (TxMediaPlayer.this.liveRoomListener != null) {
                    TxMediaPlayer.this.liveRoomListener.onRoomClosed(TxMediaPlayer.this.mCurrentRoomID);
                }

            }
        });
    }

    /**
     * Runs only in the foreground while joined as a pusher. It fetches the room's pushers and
     * calls onKickOut when a non-empty list lacks this user; for example, pushers a and b with
     * user c. An empty or null list, or a failed request, does nothing.
     */
    @Override
    public void onPusherChanged() {
        if (!this.mIsBackstage) {
            if (this.mJoinPusher) {
                this.mHttpRequest.getPushers(this.mCurrentRoomID, new HttpRequests.OnResponseCallback<HttpResponse.PusherList>() {
                    @Override
                    public void onResponse(final int retcode, @Nullable final String retmsg, @Nullable final HttpResponse.PusherList data) {
                        TxMediaPlayer.this.runOnUiThread(new Runnable() {
                            public void run() {
                                TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] onPusherChanged - getPushers");
                                if (retcode == HttpResponse.CODE_OK && data != null) {
                                    if (data.pushers == null) {
                                        return;
                                    }

                                    if (data.pushers.size() > 0) {
                                        if (data.pushers != null && data.pushers.size() > 0) {
                                            boolean right = false;
                                            Iterator pusherIterator = data.pushers.iterator();

                                            while(pusherIterator.hasNext()) {
                                                PusherInfo pusher = (PusherInfo)pusherIterator.next();
                                                // The user ID compared is the one stored in
                                                // AppContext, turned into a string, not
                                                // mSelfAccountInfo.userID from login.
                                                if (pusher.userID != null && pusher.userID.equalsIgnoreCase(String.valueOf(AppContext.getUserId(MellavioApplication.getContext())))) {
                                                    right = true;
                                                    break;
                                                }
                                            }

                                            // the current user is no longer among the pushers
                                            if (!right) {
                                                TxMediaPlayer.this.runOnUiThread(new Runnable() {
                                                    public void run() {
                                                        if (TxMediaPlayer.this.liveRoomListener != null) {
                                                            TxMediaPlayer.this.liveRoomListener.onKickOut();
                                                        }

                                                    }
                                                });
                                            }
                                        }

                                    }
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Called from the push-started event while an attempt is pending. It registers this user and
     * mPusherData's push URL with the room. Both outcomes cancel the timeout and clear the
     * callback, and success also sets mJoinPusher and starts the heartbeat for this user and room.
     */
    private void joinPusher() {
        this.mHttpRequest.addPusher(this.mCurrentRoomID, this.mSelfAccountInfo.userID, this.mSelfAccountInfo.userName, this.mSelfAccountInfo.userAvatar, this.mPusherData.pushURL, new HttpRequests.OnResponseCallback<HttpResponse>() {
            @Override
            public void onResponse(final int retcode, @Nullable final String retmsg, @Nullable HttpResponse data) {
                TxMediaPlayer.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (retcode == HttpResponse.CODE_OK) {
                            TxMediaPlayer.this.mJoinPusher = true;
                            // Same restart rule as in login: a thread that has been quit is
                            // replaced before it is used.
                            if (!TxMediaPlayer.this.mHeartBeatThread.isAlive()) {
                                TxMediaPlayer.this.mHeartBeatThread = new HeartBeatThread();
                            }
                            TxMediaPlayer.this.mHeartBeatThread.setUserID(TxMediaPlayer.this.mSelfAccountInfo.userID);
                            TxMediaPlayer.this.mHeartBeatThread.setRoomID(TxMediaPlayer.this.mCurrentRoomID);
                            TxMediaPlayer.this.mHeartBeatThread.startHeartbeat();
                            TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 连麦成功");
                            TxMediaPlayer.this.mHandler.removeCallbacks(TxMediaPlayer.this.mJoinPusherTimeoutTask);
                            if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                                TxMediaPlayer.this.mJoinPusherCallback.onJoinPusherSuccess();
                                TxMediaPlayer.this.mJoinPusherCallback = null;
                            }
                        } else {
                            TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 把自己加入房间成员列表失败");
                            TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] " + retcode + " " + retmsg);
                            TxMediaPlayer.this.mHandler.removeCallbacks(TxMediaPlayer.this.mJoinPusherTimeoutTask);
                            if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                                TxMediaPlayer.this.mJoinPusherCallback.onJoinPusherError(retcode, retmsg);
                                TxMediaPlayer.this.mJoinPusherCallback = null;
                            }

                        }
                    }
                });
            }
        });
    }

    /**
     * Fires onTimeOut once and clears the callback. Accept and reject replies, push failures and
     * joinPusher cancel it before it runs.
     */
    private Runnable mJoinPusherTimeoutTask = new Runnable() {
        public void run() {
            if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                TxMediaPlayer.this.mJoinPusherCallback.onTimeOut();
                TxMediaPlayer.this.mJoinPusherCallback = null;
            }

        }
    };
    /**
     * Queued 10000 ms after quitPusher. It stops the live player and, in the foreground, plays the
     * room's mixed stream again with echo cancellation off; in the background it only stops.
     * enterRoom, startPusher, exitRoom and switchToForeground for a room viewer cancel it.
     */
    private Runnable mRemovePusherTimeoutTask = new Runnable() {
        public void run() {
            if (TxMediaPlayer.this.mTXLivePlayer != null) {
                TxMediaPlayer.this.mTXLivePlayer.stopPlay(true);
                if (!TxMediaPlayer.this.mIsBackstage) {
                    String playUrl = TxMediaPlayer.this.getMixedPlayUrlByRoomID(TxMediaPlayer.this.mCurrentRoomID);
                    if (playUrl != null && playUrl.length() > 0) {
                        int playType = TxMediaPlayer.this.getPlayType(playUrl);
                        TxMediaPlayer.this.mTXLivePlayConfig.enableAEC(false);
                        TxMediaPlayer.this.mTXLivePlayer.setConfig(TxMediaPlayer.this.mTXLivePlayConfig);
                        TxMediaPlayer.this.mTXLivePlayer.startPlay(playUrl, playType);
                    }
                }
            }

        }
    };

    /**
     * startLocalPreview attaches a new instance and stopLocalPreview detaches it.
     */
    private class TXLivePushListenerImpl implements ITXLivePushListener {
        TXLivePushListenerImpl() {
        }

        public void onPushEvent(int event, Bundle param) {
            switch(event) {
                // Codes -1307 down to -1303 end a pending attempt without calling it and cancel
                // its timer. They report the code and a message through liveRoomListener.onError.
                case -1307:
                    if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                        TxMediaPlayer.this.mHandler.removeCallbacks(TxMediaPlayer.this.mJoinPusherTimeoutTask);
                        TxMediaPlayer.this.mJoinPusherCallback = null;
                    }

                    if (TxMediaPlayer.this.liveRoomListener != null) {
                        TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 网络断开,推流失败");
                        TxMediaPlayer.this.liveRoomListener.onError(-1307, "网络断开,推流失败");
                    }
                    break;
                case -1306:
                    if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                        TxMediaPlayer.this.mHandler.removeCallbacks(TxMediaPlayer.this.mJoinPusherTimeoutTask);
                        TxMediaPlayer.this.mJoinPusherCallback = null;
                    }

                    if (TxMediaPlayer.this.liveRoomListener != null) {
                        TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 不支持的音频采样率");
                        TxMediaPlayer.this.liveRoomListener.onError(-1306, "不支持的音频采样率");
                    }
                    break;
                case -1305:
                    if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                        TxMediaPlayer.this.mHandler.removeCallbacks(TxMediaPlayer.this.mJoinPusherTimeoutTask);
                        TxMediaPlayer.this.mJoinPusherCallback = null;
                    }

                    if (TxMediaPlayer.this.liveRoomListener != null) {
                        TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 不支持的视频分辨率");
                        TxMediaPlayer.this.liveRoomListener.onError(-1305, "不支持的视频分辨率");
                    }
                    break;
                case -1304:
                    if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                        TxMediaPlayer.this.mHandler.removeCallbacks(TxMediaPlayer.this.mJoinPusherTimeoutTask);
                        TxMediaPlayer.this.mJoinPusherCallback = null;
                    }

                    if (TxMediaPlayer.this.liveRoomListener != null) {
                        TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 音频编码失败");
                        TxMediaPlayer.this.liveRoomListener.onError(-1304, "音频编码失败");
                    }
                    break;
                case -1303:
                    if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                        TxMediaPlayer.this.mHandler.removeCallbacks(TxMediaPlayer.this.mJoinPusherTimeoutTask);
                        TxMediaPlayer.this.mJoinPusherCallback = null;
                    }

                    if (TxMediaPlayer.this.liveRoomListener != null) {
                        TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 视频编码失败");
                        TxMediaPlayer.this.liveRoomListener.onError(-1303, "视频编码失败");
                    }
                    break;
                // For -1302 and -1301, the pending attempt itself gets onJoinPusherError, and the
                // room listener is not told.
                case -1302:
                    if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                        TxMediaPlayer.this.mJoinPusherCallback.onJoinPusherError(-1302, "获取麦克风权限失败");
                        TxMediaPlayer.this.mHandler.removeCallbacks(TxMediaPlayer.this.mJoinPusherTimeoutTask);
                        TxMediaPlayer.this.mJoinPusherCallback = null;
                    }

                    TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 获取麦克风权限失败");
                    break;
                case -1301:
                    if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                        TxMediaPlayer.this.mJoinPusherCallback.onJoinPusherError(-1301, "获取摄像头权限失败");
                        TxMediaPlayer.this.mHandler.removeCallbacks(TxMediaPlayer.this.mJoinPusherTimeoutTask);
                        TxMediaPlayer.this.mJoinPusherCallback = null;
                    }

                    TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 获取摄像头权限失败");
                    break;
                // Counts toward a join only while an attempt is pending; a push that starts with
                // no pending callback never registers with the room.
                case 1002:
                    if (TxMediaPlayer.this.mJoinPusherCallback != null) {
                        TxMediaPlayer.this.joinPusher();
                        TxMediaPlayer.this.onDebugLog("[TxMediaPlayer] 开始推流成功");
                    }
            }

        }

        /**
         * Network status updates are ignored.
         */
        public void onNetStatus(Bundle status) {
        }
    }

    /**
     * Posted to the main thread with a class prefix added, and dropped when no listener is set.
     */
    @Override
    public void onDebugLog(final String log) {
        this.runOnUiThread(new Runnable() {
            public void run() {
                if (TxMediaPlayer.this.liveRoomListener != null) {
                    TxMediaPlayer.this.liveRoomListener.onDebugLog("[TxMediaPlayer] " + log);
                }

            }
        });
    }
}
