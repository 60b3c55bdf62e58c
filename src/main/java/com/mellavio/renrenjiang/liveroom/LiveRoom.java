/*
 * Runs the lecturer's side of a live room. login sets up an HttpRequests client for the room
 * service and an IM session. createRoom and startPushStream start the outgoing stream.
 * addRemoteView and deleteRemoteView play a linked member and update StreamMixturer, which posts
 * the mixed layout to the service. A HeartBeatThread polls the service. Each successful beat leads
 * to refreshPushers, and mergePushers compares the result with mPushers and mRemovedPushers before
 * telling ILiveRoomListener. The state shared by the HTTP, IM and player callbacks is
 * mHttpRequest, mSelfAccountInfo and mCurrRoomID. Calls must go in order: login, then createRoom;
 * exitRoom before the next room; logout, then login again.
 */
package com.mellavio.renrenjiang.liveroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.mellavio.renrenjiang.mvp.listener.LiveRoommessageListenner;
import com.mellavio.renrenjiang.mvp.listener.ResultMessageListenner;
import com.mellavio.renrenjiang.mvp.listener.TXNetStatusListenner;
import com.mellavio.renrenjiang.roomutil.commondef.BaseRoom;
import com.mellavio.renrenjiang.roomutil.commondef.LoginInfo;
import com.mellavio.renrenjiang.roomutil.commondef.PusherInfo;
import com.mellavio.renrenjiang.roomutil.http.HttpRequests;
import com.mellavio.renrenjiang.roomutil.http.HttpResponse;
import com.mellavio.renrenjiang.roomutil.im.IMMessageMgr;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The lecturer's live room with link-mic: logs into the room service and IM, pushes the
 * lecturer's stream (frames supplied by the app in custom mode), creates the room (see
 * PushUrlCallback for the steps), answers the audience's link-mic requests over IM, plays the
 * linked member's stream and has the service mix it into the room's stream. While in a room a
 * heartbeat keeps the lecturer listed and refreshes the pusher list, which reports members joining
 * and quitting. Listener and callback calls arrive on the main thread.
 */
public class LiveRoom extends BaseRoom implements IMMessageMgr.IMMessageListener {

    /** Custom-mode type of the push config: the app sends the video frames itself. */
    private static final int CUSTOM_MODE_VIDEO_CAPTURE = 2;
    /**
     * The first beat runs one second after startHeartbeat. Each later beat is posted 5000 ms after
     * the previous beat's HTTP call returns, so the spacing is the call time plus 5 s.
     */
    private static final long HEARTBEAT_MILLIS = 5000L;
    /**
     * Value of the outer cmd field in the one-to-one IM messages that accept a link-mic request or
     * kick a member out.
     */
    private static final String CMD_LINK_MIC = "linkmic";

    /**
     * The userID is the one the room service returned at login, which may differ from
     * loginInfo.userID. The other values come straight from loginInfo.
     */
    static class SelfAccountInfo {
        final String userID;
        final String userName;
        final String userAvatar;
        final String userSig;
        final String accType;
        final long sdkAppID;

        SelfAccountInfo(String userID, String userName, String userAvatar, String userSig, String accType, long sdkAppID) {
            this.userID = userID;
            this.userName = userName;
            this.userAvatar = userAvatar;
            this.userSig = userSig;
            this.accType = accType;
            this.sdkAppID = sdkAppID;
        }
    }

    /**
     * Beats every 5 s from startHeartbeat until stopHeartbeat; after each beat the pusher list is
     * refreshed on the main thread.
     */
    class HeartBeatThread extends HandlerThread {
        /**
         * Handler on this thread's own looper, so the beat Runnable and its synchronous heartBeat
         * call stay off the main thread.
         */
        private final Handler handler;
        /**
         * volatile because the main thread writes these flags and the IDs while the heartbeat
         * thread reads them.
         */
        private volatile boolean running;
        private volatile boolean quitting;
        private volatile String userID;
        private volatile String roomID;
        private final Runnable beat = new Runnable() {
            @Override
            public void run() {
                // Takes a local copy of mHttpRequest, because logout can null the field between
                // the check and the call.
                HttpRequests http = mHttpRequest;
                if (!running || http == null) {
                    return;
                }
                // heartBeat blocks on this thread and returns whether it succeeded. Only a
                // successful beat leads to a pusher refresh, and that refresh runs on the main
                // thread, where mPushers is used.
                if (http.heartBeat(userID, roomID)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshPushers();
                        }
                    });
                } else {
                    onDebugLog("heartbeat of " + roomID + " failed");
                }
                // Checks running again, because stopHeartbeat may have run during the HTTP call.
                // Without this check a stopped heartbeat would post itself once more.
                if (running) {
                    handler.postDelayed(this, HEARTBEAT_MILLIS);
                }
            }
        };

        HeartBeatThread() {
            super("LiveRoomHeartBeat");
            // start() must come before getLooper(). getLooper waits for the started thread to make
            // its looper, and before start there is no looper to get.
            start();
            handler = new Handler(getLooper());
        }

        @Override
        public boolean quitSafely() {
            // Marks the thread as quitting so that login can tell it must build a new
            // HeartBeatThread instead of posting to a looper that is shutting down.
            quitting = true;
            return super.quitSafely();
        }

        void setUserID(String userID) {
            this.userID = userID;
        }

        void setRoomID(String roomID) {
            this.roomID = roomID;
        }

        void startHeartbeat() {
            running = true;
            // Removes any pending beat first, so calling startHeartbeat twice does not leave two
            // beats running.
            handler.removeCallbacks(beat);
            handler.postDelayed(beat, 1000L);
        }

        void stopHeartbeat() {
            running = false;
            handler.removeCallbacks(beat);
        }
    }

    /**
     * Layout of the room's mixed stream: the lecturer's stream fills the picture and a linked
     * member's stream sits small in the lower right corner, or the other way round when zoomed. An
     * audio link mixes the member's sound only.
     */
    public class StreamMixturer {
        private String mainStreamID;
        /**
         * Default size of the mix output, 540 by 960. setMainVideoStreamResolution replaces it
         * only when both values are positive.
         */
        private int width = 540;
        private int height = 960;
        private boolean horizontal;
        private final List<String> subStreamIDs = new ArrayList<>();

        public void setMainVideoStream(String pushURL) {
            // Stores the stream id from the URL (see streamIdOf), not the URL itself. A null or
            // empty URL stores null, and sendMix then does nothing.
            mainStreamID = streamIdOf(pushURL);
        }

        public void setMainVideoStreamResolution(int width, int height) {
            if (width > 0 && height > 0) {
                this.width = width;
                this.height = height;
            }
        }

        public void setHorication(boolean horizontal) {
            this.horizontal = horizontal;
        }

        void addSubVideoStream(String playURL) {
            String id = streamIdOf(playURL);
            // Skips a null id and any id already present, so a repeated addRemoteView or zoom call
            // does not add the same stream to the mix twice.
            if (id != null && !subStreamIDs.contains(id)) {
                subStreamIDs.add(id);
            }
        }

        void delSubVideoStream(String playURL) {
            subStreamIDs.remove(streamIdOf(playURL));
        }

        void reset() {
            mainStreamID = null;
            subStreamIDs.clear();
        }

        void sendMix(boolean zoom) {
            HttpRequests http = mHttpRequest;
            // Without a main stream, a client, a login or a current room, nothing is sent and no
            // result message is produced.
            if (mainStreamID == null || http == null || mSelfAccountInfo == null || TextUtils.isEmpty(mCurrRoomID)) {
                return;
            }
            // With the default 540x960 in portrait: margin = 10, smallW = 135, smallH = 240,
            // smallX = 540-135-10 = 395, smallY = 960-240-60 = 660. In landscape: smallH = 320,
            // smallW = 180, smallX = 350, smallY = 960-320-10 = 630. Portrait lifts the small
            // picture by six margins instead of one.
            int margin = width / 54;
            int smallW;
            int smallH;
            if (horizontal) {
                smallH = height / 3;
                smallW = smallH * 9 / 16;
            } else {
                smallW = width / 4;
                smallH = smallW * 16 / 9;
            }
            int smallX = width - smallW - margin;
            int smallY = height - smallH - margin * (horizontal ? 1 : 6);
            List<Map<String, Object>> inputs = new ArrayList<>();
            // The linked member is drawn large only for a zoom request on a video link when a
            // member stream exists. Otherwise the main stream stays full size and each sub stream
            // is drawn small.
            boolean subBig = zoom && !mAudioLink && !subStreamIDs.isEmpty();
            inputs.add(input(mainStreamID, subBig, 0, smallX, smallY, smallW, smallH, false));
            for (String sub : subStreamIDs) {
                // Each input's layer is its position in the list. input() adds 1 for small
                // pictures, so with one member the small picture goes on layer 1 (lecturer) or 2
                // (member), and the full-size picture always goes on layer 0.
                inputs.add(input(sub, !subBig, inputs.size(), smallX, smallY, smallW, smallH, mAudioLink));
            }
            Map<String, Object> params = new LinkedHashMap<>();
            // The output id is set to the lecturer's stream id.
            params.put("outputStreamID", mainStreamID);
            params.put("width", width);
            params.put("height", height);
            params.put("inputs", inputs);
            http.mergeStream(mCurrRoomID, mSelfAccountInfo.userID, params, new HttpRequests.OnResponseCallback<HttpResponse>() {
                @Override
                public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse data) {
                    result(retcode == HttpResponse.CODE_OK ? "混流成功" : "混流失败：" + retcode + " " + retmsg);
                }
            });
        }

        /**
         * A full-size input is placed at 0,0 with the whole output size. An audio-only input has
         * width and height 0, so only its sound goes into the mix.
         */
        private Map<String, Object> input(String streamID, boolean small, int layer, int x, int y, int w, int h, boolean audioOnly) {
            Map<String, Object> input = new LinkedHashMap<>();
            input.put("streamID", streamID);
            input.put("layer", small ? layer + 1 : 0);
            input.put("x", small ? x : 0);
            input.put("y", small ? y : 0);
            input.put("width", audioOnly ? 0 : small ? w : width);
            input.put("height", audioOnly ? 0 : small ? h : height);
            input.put("audioOnly", audioOnly);
            return input;
        }
    }

    /**
     * Set by login and cleared by logout. Other threads' code copies it into a local before use,
     * because it can change under them.
     */
    HttpRequests mHttpRequest;
    final IMMessageMgr mIMMessageMgr;
    HeartBeatThread mHeartBeatThread;
    final StreamMixturer mStreamMixturer = new StreamMixturer();
    SelfAccountInfo mSelfAccountInfo;
    /** While set, pusher changes are not fetched. */
    boolean mBackground;

    private final TXLivePusher mTXLivePusher;
    private final TXLivePlayer mJoinPlayer;
    private ILiveRoomListener mListener;
    private LiveRoommessageListenner mReadyListener;
    private ResultMessageListenner mResultListener;
    private TXNetStatusListenner mNetStatusListener;
    private PusherStreamCallback mPushStreamCallback;
    /**
     * Stays "" when not in a room. The setters turn null into "", and exitRoom resets it to ""
     * before any network call, so later responses for the old room are ignored.
     */
    private String mCurrRoomID = "";
    private String mOldRoomId = "";
    private boolean mLoggedIn;
    private boolean mIsCreator;
    private boolean mAudioLink;
    private boolean mMute;
    private Bitmap mPauseImage;
    /** Linked members (not the lecturer) by user id, as last reported. */
    private final Map<String, PusherInfo> mPushers = new LinkedHashMap<>();
    /** Members whose view was removed here; ignored until the service stops listing them. */
    private final Set<String> mRemovedPushers = new HashSet<>();

    /**
     * Used for the start-up steps and for later errors. The first begin or error event uses up the
     * one-shot mPushStreamCallback. Negative events that arrive after that go to
     * ILiveRoomListener.onError.
     */
    private final ITXLivePushListener mPushListener = new ITXLivePushListener() {
        @Override
        public void onPushEvent(int event, Bundle param) {
            if (mNetStatusListener != null) {
                mNetStatusListener.onPushEvent(event, param);
            }
            if (event == TXLiveConstants.PUSH_EVT_PUSH_BEGIN) {
                PusherStreamCallback callback = mPushStreamCallback;
                // Clears the callback before calling it, so a later event cannot report success or
                // failure a second time.
                mPushStreamCallback = null;
                if (callback != null) {
                    callback.onSuccess();
                }
            } else if (event < 0) {
                String info = param == null ? null : param.getString(TXLiveConstants.EVT_DESCRIPTION);
                onDebugLog("push event " + event + " " + info);
                PusherStreamCallback callback = mPushStreamCallback;
                mPushStreamCallback = null;
                if (callback != null) {
                    callback.onError(event, info);
                } else if (mListener != null) {
                    mListener.onError(event, info);
                }
            }
        }

        @Override
        public void onNetStatus(Bundle status) {
            if (mNetStatusListener != null) {
                mNetStatusListener.onNetStatus(status);
            }
        }
    };

    public LiveRoom(Context context) {
        super(context);
        mIMMessageMgr = new IMMessageMgr(mContext);
        mIMMessageMgr.setIMMessageListener(this);
        mHeartBeatThread = new HeartBeatThread();
        // One pusher and one player are made here and used for the whole life of this object. The
        // single mJoinPlayer means only one linked member is played at a time.
        mTXLivePusher = new TXLivePusher(mContext);
        mJoinPlayer = new TXLivePlayer(mContext);
    }

    public void setLiveRoomListener(ILiveRoomListener listener) {
        this.mListener = listener;
    }

    /**
     * The listener hears onMessage once the room is logged in (at once when it already is).
     */
    public void setLiveRoomCallLisntenner(final LiveRoommessageListenner listener) {
        this.mReadyListener = listener;
        // When login has not finished, login's IM success calls the listener instead. So it hears
        // onMessage once in either order.
        if (mLoggedIn && listener != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onMessage();
                }
            });
        }
    }

    /**
     * Hears the results of the room's steps (login, link-mic, mixing) as text for the live log.
     */
    public void SetLiveRooMessageCallBack(ResultMessageListenner listener) {
        this.mResultListener = listener;
    }

    public void setTxPushNetStatuslistenner(TXNetStatusListenner listener) {
        this.mNetStatusListener = listener;
    }

    public TXLivePusher getmTXLivePusher() {
        return mTXLivePusher;
    }

    public StreamMixturer getmStreamMixturer() {
        return mStreamMixturer;
    }

    /**
     * The player of the linked member's stream.
     */
    public TXLivePlayer getJoinplayer() {
        return mJoinPlayer;
    }

    public String getmCurrRoomID() {
        return mCurrRoomID;
    }

    public void setmCurrRoomID(String roomID) {
        // A null room id is kept as "", so the TextUtils.isEmpty and equals checks elsewhere treat
        // it as no room.
        this.mCurrRoomID = roomID == null ? "" : roomID;
    }

    /**
     * A room this lecturer may still hold: link-mic requests for it are answered too.
     */
    public void setOldRoomId(String roomID) {
        this.mOldRoomId = roomID == null ? "" : roomID;
    }

    public void IsAudioLink(boolean audioLink) {
        this.mAudioLink = audioLink;
    }

    public boolean isAudioLink() {
        return mAudioLink;
    }

    public void setHorizontal(boolean horizontal) {
        mStreamMixturer.setHorication(horizontal);
    }

    public void setMute(boolean mute) {
        this.mMute = mute;
        mTXLivePusher.setMute(mute);
    }

    public boolean isMute() {
        return mMute;
    }

    /**
     * The picture pushed while the push is paused.
     */
    public void setPauseImage(Bitmap bitmap) {
        this.mPauseImage = bitmap;
        // The bitmap is stored as well as applied, because startCustomLocalPreview and
        // startPushStream apply it again to the config they read.
        TXLivePushConfig config = mTXLivePusher.getConfig();
        config.setPauseImg(bitmap);
        mTXLivePusher.setConfig(config);
    }

    /**
     * Readies the pusher for frames supplied by the app (sendCustomVideoTexture); there is no
     * camera preview to show.
     */
    public void startCustomLocalPreview() {
        TXLivePushConfig config = mTXLivePusher.getConfig();
        config.setCustomModeType(CUSTOM_MODE_VIDEO_CAPTURE);
        if (mPauseImage != null) {
            config.setPauseImg(mPauseImage);
        }
        mTXLivePusher.setConfig(config);
        mTXLivePusher.setPushListener(mPushListener);
    }

    /**
     * Logs into the room service at serverDomain with the IM account the backend handed out, then
     * into IM. A new login drops the requests of the last one.
     */
    public void login(String serverDomain, final LoginInfo loginInfo, final LoginCallback callback) {
        // Cancels the previous client's requests so their callbacks cannot overwrite the new login
        // state.
        if (mHttpRequest != null) {
            mHttpRequest.cancelAllRequests();
        }
        // logout calls quitSafely on the heartbeat thread, and a thread that has quit cannot run
        // again. So a second login after a logout needs a new HeartBeatThread.
        if (!mHeartBeatThread.isAlive() || mHeartBeatThread.quitting) {
            mHeartBeatThread = new HeartBeatThread();
        }
        // Each callback below uses this local client, not mHttpRequest. The user id and token
        // therefore go onto the client that made the request, even if another login has replaced
        // the field since.
        final HttpRequests http = new HttpRequests(serverDomain);
        mHttpRequest = http;
        http.login(loginInfo.sdkAppID, loginInfo.accType, loginInfo.userID, loginInfo.userSig,
                new HttpRequests.OnResponseCallback<HttpResponse.LoginResponse>() {
                    @Override
                    public void onResponse(int retcode, @Nullable String retmsg, @Nullable final HttpResponse.LoginResponse data) {
                        // A response counts as a failure when it is not CODE_OK, has no data or
                        // has an empty userID. The caller then hears ROOM_LOGIN_ERROR, and IM is
                        // not started.
                        if (retcode != HttpResponse.CODE_OK || data == null || TextUtils.isEmpty(data.userID)) {
                            result("登录直播间失败：" + retcode + " " + retmsg);
                            if (callback != null) {
                                callback.onError(ROOM_LOGIN_ERROR, "登录直播间失败");
                            }
                            return;
                        }
                        http.setUserID(data.userID);
                        http.setToken(data.token);
                        mSelfAccountInfo = new SelfAccountInfo(data.userID, loginInfo.userName, loginInfo.userAvatar,
                                loginInfo.userSig, loginInfo.accType, loginInfo.sdkAppID);
                        // mLoggedIn is set only after IM logs in too. A room-service success
                        // followed by an IM failure leaves mLoggedIn false, but mSelfAccountInfo
                        // is already filled in.
                        mIMMessageMgr.initialize(data.userID, loginInfo.userSig, (int) loginInfo.sdkAppID, new IMMessageMgr.Callback() {
                            @Override
                            public void onError(int code, String errInfo) {
                                result("IM登录失败：" + code + " " + errInfo);
                                if (callback != null) {
                                    callback.onError(code, errInfo);
                                }
                            }

                            @Override
                            public void onSuccess(Object... args) {
                                mLoggedIn = true;
                                result("登录直播间成功：" + data.userID);
                                if (callback != null) {
                                    callback.onSuccess(data.userID);
                                }
                                if (mReadyListener != null) {
                                    mReadyListener.onMessage();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Stops pushing and playing, logs out of the room service and of IM.
     */
    public void logout() {
        // The heartbeat is stopped before the streams and the client, so no beat starts against a
        // client that is going away.
        mHeartBeatThread.stopHeartbeat();
        mHeartBeatThread.quitSafely();
        stopStreams();
        if (mHttpRequest != null) {
            // Sends the logout without waiting for its result, and then drops the client at once.
            mHttpRequest.logout(null);
            mHttpRequest = null;
        }
        mIMMessageMgr.unInitialize();
        mSelfAccountInfo = null;
        mLoggedIn = false;
    }

    /**
     * Creates the lecturer's room: gets the push URL of streamID, pushes it, creates roomID with
     * roomInfo, adds the lecturer as its pusher and joins its IM group. onSuccess carries the id of
     * the room created.
     */
    public void createRoom(String roomID, String streamID, String roomInfo, boolean isHorizontal, boolean isCustom,
                           final CreateRoomCallback callback) {
        // Reports the error through runOnUiThread even though it is known at once, so the callback
        // is never called from inside createRoom.
        if (mHttpRequest == null || mSelfAccountInfo == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callback.onError(ROOM_NOT_LOGGED_IN, "未登录直播间");
                }
            });
            return;
        }
        // Set before the asynchronous steps, so exitRoom destroys the room instead of just
        // removing the pusher, even if it is called while creation is still under way.
        mIsCreator = true;
        mStreamMixturer.setHorication(isHorizontal);
        mHttpRequest.getPushUrl(mSelfAccountInfo.userID, streamID,
                new PushUrlCallback(this, isHorizontal, isCustom, callback, roomID, roomInfo));
    }

    /**
     * Pushes url; the callback hears when the push has begun or failed.
     *
     * @param videoQuality used unless isCustom (then the app's own push config applies)
     */
    void startPushStream(String url, boolean isCustom, int videoQuality, PusherStreamCallback callback) {
        TXLivePushConfig config = mTXLivePusher.getConfig();
        // In custom mode the frames come from the app, and setVideoQuality is skipped so the app's
        // own config is kept.
        if (isCustom) {
            config.setCustomModeType(CUSTOM_MODE_VIDEO_CAPTURE);
        }
        if (mPauseImage != null) {
            config.setPauseImg(mPauseImage);
        }
        mTXLivePusher.setConfig(config);
        if (!isCustom) {
            mTXLivePusher.setVideoQuality(videoQuality, true, false);
        }
        // Applies mute and the push listener again on each push, so a setMute made before pushing
        // still holds.
        mTXLivePusher.setMute(mMute);
        mTXLivePusher.setPushListener(mPushListener);
        mPushStreamCallback = callback;
        onDebugLog("开始推流 " + url);
        // A non-zero return means the push did not start. The callback is cleared and called at
        // once, before any push event could reach it.
        int ret = mTXLivePusher.startPusher(url);
        if (ret != 0) {
            mPushStreamCallback = null;
            callback.onError(ret, "推流失败");
        }
    }

    void doCreateRoom(String roomID, String roomInfo, final CreateRoomCallback callback) {
        mHttpRequest.createRoom(mSelfAccountInfo.userID, roomID, roomInfo, new HttpRequests.OnResponseCallback<HttpResponse.CreateRoom>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse.CreateRoom data) {
                if (retcode == HttpResponse.CODE_OK && data != null && !TextUtils.isEmpty(data.roomID)) {
                    result("创建直播间成功：" + data.roomID);
                    callback.onSuccess(data.roomID);
                } else {
                    result("创建直播间失败：" + retcode + " " + retmsg);
                    callback.onError(retcode, retmsg);
                }
            }
        });
    }

    /**
     * Registers the lecturer as a pusher of roomID under the account's name and avatar. Unlike
     * createRoom, a missing login is reported straight away and not posted.
     */
    void addPusher(String roomID, String pushURL, final AddPusherCallback callback) {
        if (mHttpRequest == null || mSelfAccountInfo == null) {
            callback.onError(ROOM_NOT_LOGGED_IN, "未登录直播间");
            return;
        }
        mHttpRequest.addPusher(roomID, mSelfAccountInfo.userID, mSelfAccountInfo.userName, mSelfAccountInfo.userAvatar, pushURL,
                new HttpRequests.OnResponseCallback<HttpResponse>() {
                    @Override
                    public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse data) {
                        if (retcode == HttpResponse.CODE_OK) {
                            callback.onSuccess();
                        } else {
                            callback.onError(retcode, retmsg);
                        }
                    }
                });
    }

    void jionGroup(String roomID, final JoinGroupCallback callback) {
        mIMMessageMgr.jionGroup(roomID, new IMMessageMgr.Callback() {
            @Override
            public void onError(int code, String errInfo) {
                callback.onError(code, errInfo);
            }

            @Override
            public void onSuccess(Object... args) {
                callback.onSuccess();
            }
        });
    }

    /**
     * Leaves the room: stops pushing and the linked member's stream, leaves the IM group and, as
     * its creator, closes the room on the service (the audience hears the room closed).
     */
    public void exitRoom(final ExitRoomCallback callback) {
        mHeartBeatThread.stopHeartbeat();
        stopStreams();
        // Saves the room id and clears the room's state before anything else, so pusher refreshes
        // already in flight fail their room check and the mix cannot be sent again.
        String roomID = mCurrRoomID;
        mCurrRoomID = "";
        mPushers.clear();
        mRemovedPushers.clear();
        mStreamMixturer.reset();
        boolean creator = mIsCreator;
        mIsCreator = false;
        // If there is no room or no login, there is nothing to tell the service, and success is
        // still posted to the callback.
        if (TextUtils.isEmpty(roomID) || mHttpRequest == null || mSelfAccountInfo == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
            return;
        }
        // The group-destroyed notice is sent before quitGroup, while the lecturer is still in the
        // IM group it goes to.
        if (creator) {
            sendNotify(IMMessageMgr.NOTIFY_GROUP_DESTROYED);
        }
        mIMMessageMgr.quitGroup(roomID, null);
        HttpRequests.OnResponseCallback<HttpResponse> done = new HttpRequests.OnResponseCallback<HttpResponse>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse data) {
                result(retcode == HttpResponse.CODE_OK ? "退出直播间" : "退出直播间失败：" + retcode + " " + retmsg);
                if (callback == null) {
                    return;
                }
                if (retcode == HttpResponse.CODE_OK) {
                    callback.onSuccess();
                } else {
                    callback.onError(retcode, retmsg);
                }
            }
        };
        // A creator destroys the room. Anyone else only removes itself from the pusher list. Both
        // report through the same done callback.
        if (creator) {
            mHttpRequest.destroyRoom(roomID, mSelfAccountInfo.userID, done);
        } else {
            mHttpRequest.delPusher(roomID, mSelfAccountInfo.userID, done);
        }
    }

    /**
     * Removes the listeners before stopping, so stop events do not reach a callback or the
     * ILiveRoomListener of a room being left.
     */
    private void stopStreams() {
        mPushStreamCallback = null;
        mTXLivePusher.setPushListener(null);
        mTXLivePusher.stopPusher();
        mJoinPlayer.setPlayListener(null);
        mJoinPlayer.stopPlay(true);
    }

    /**
     * Sends a custom command to everyone in the room's IM group. callback may be null.
     */
    public void sendRoomCustomMsg(String cmd, String message, IMMessageMgr.Callback callback) {
        if (mSelfAccountInfo == null) {
            if (callback != null) {
                callback.onError(ROOM_NOT_LOGGED_IN, "未登录直播间");
            }
            return;
        }
        try {
            JSONObject data = new JSONObject()
                    .put("userName", mSelfAccountInfo.userName)
                    .put("userAvatar", mSelfAccountInfo.userAvatar)
                    .put("cmd", cmd)
                    .put("msg", message);
            // The message is wrapped as {"cmd": CMD_CUSTOM, "data": {userName, userAvatar, cmd,
            // msg}}, so the caller's cmd sits inside data.
            mIMMessageMgr.sendGroupCustomMessage(new JSONObject().put("cmd", IMMessageMgr.CMD_CUSTOM).put("data", data).toString(), callback);
        } catch (JSONException e) {
            if (callback != null) {
                callback.onError(-1, String.valueOf(e));
            }
        }
    }

    /**
     * Tells the requesting member that the link-mic was accepted; the member then pushes and joins.
     */
    public void acceptJoinPusher(String userID, IMMessageMgr.Callback callback) {
        sendLinkMic(userID, "response", "accept", callback);
        result("接受连麦：" + userID);
    }

    /**
     * Tells a linked member to stop; it leaves the room's pusher list itself.
     */
    public void kickoutSubPusher(String userID) {
        sendLinkMic(userID, "kickout", null, null);
        result("结束连麦：" + userID);
    }

    /**
     * Sends {"cmd": "linkmic", "data": {type, roomID, ...}} to one user. roomID falls back to
     * mOldRoomId when there is no current room. result and an empty message are added only for a
     * response, so a kickout has neither.
     */
    private void sendLinkMic(String userID, String type, String resultValue, IMMessageMgr.Callback callback) {
        try {
            JSONObject data = new JSONObject()
                    .put("type", type)
                    .put("roomID", TextUtils.isEmpty(mCurrRoomID) ? mOldRoomId : mCurrRoomID);
            if (resultValue != null) {
                data.put("result", resultValue).put("message", "");
            }
            mIMMessageMgr.sendC2CCustomMessage(userID, new JSONObject().put("cmd", CMD_LINK_MIC).put("data", data).toString(), callback);
        } catch (JSONException e) {
            if (callback != null) {
                callback.onError(-1, String.valueOf(e));
            }
        }
    }

    private void sendNotify(String type) {
        try {
            JSONObject data = new JSONObject().put("type", type);
            mIMMessageMgr.sendGroupCustomMessage(new JSONObject().put("cmd", IMMessageMgr.CMD_NOTIFY).put("data", data).toString(), null);
        } catch (JSONException e) {
            onDebugLog(String.valueOf(e));
        }
    }

    /**
     * Plays the linked member's stream in videoView and mixes it into the room's stream once it
     * plays.
     */
    public void addRemoteView(TXCloudVideoView videoView, final PusherInfo pusherInfo, final RemoteViewPlayCallback callback) {
        // Without a playable URL, onPlayError is called at once and nothing is played or recorded.
        if (pusherInfo == null || TextUtils.isEmpty(pusherInfo.accelerateURL)) {
            if (callback != null) {
                callback.onPlayError();
            }
            return;
        }
        if (pusherInfo.userID != null) {
            // Recorded before playing starts, so the next pusher refresh treats this member as
            // already known and does not report it as joining.
            mPushers.put(pusherInfo.userID, pusherInfo);
        }
        // Stops any earlier linked stream first, because a single player serves every member.
        mJoinPlayer.stopPlay(true);
        mJoinPlayer.setPlayerView(videoView);
        mJoinPlayer.setPlayListener(new ITXLivePlayListener() {
            private boolean begun;

            @Override
            public void onPlayEvent(int event, Bundle param) {
                // Only the first play-begin event adds the stream to the mix and sends it. Later
                // begin events are ignored, and every negative event reports onPlayError.
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN && !begun) {
                    begun = true;
                    mStreamMixturer.addSubVideoStream(pusherInfo.accelerateURL);
                    mStreamMixturer.sendMix(false);
                    if (callback != null) {
                        callback.onPlayBegin();
                    }
                } else if (event < 0) {
                    onDebugLog("play event " + event + " of " + pusherInfo.userID);
                    if (callback != null) {
                        callback.onPlayError();
                    }
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
            }
        });
        // A non-zero return from startPlay means the stream did not start. The callback then hears
        // onPlayError straight away.
        if (mJoinPlayer.startPlay(pusherInfo.accelerateURL, TXLivePlayer.PLAY_TYPE_LIVE_RTMP_ACC) != 0 && callback != null) {
            callback.onPlayError();
        }
    }

    /**
     * Stops the linked member's stream and takes it out of the mix.
     */
    public void deleteRemoteView(PusherInfo pusherInfo) {
        if (pusherInfo == null) {
            return;
        }
        mJoinPlayer.setPlayListener(null);
        mJoinPlayer.stopPlay(true);
        if (pusherInfo.userID != null) {
            mPushers.remove(pusherInfo.userID);
            // Marks the member as removed, so refreshes do not report it as newly joined while the
            // service still lists it. mergePushers forgets the mark once the member leaves the
            // list.
            mRemovedPushers.add(pusherInfo.userID);
        }
        mStreamMixturer.delSubVideoStream(pusherInfo.accelerateURL);
        mStreamMixturer.sendMix(false);
    }

    /**
     * Mixes with the lecturer's picture large and the linked member small.
     */
    public void sendLinkmixStream() {
        mStreamMixturer.sendMix(false);
    }

    /**
     * Mixes with the linked member (playURL) large and the lecturer small.
     */
    public void sendzoomLinkmixStream(String playURL) {
        // Adds the stream if it is not yet there, then mixes with zoom on. For an audio link the
        // lecturer stays large anyway (see sendMix).
        mStreamMixturer.addSubVideoStream(playURL);
        mStreamMixturer.sendMix(true);
    }

    private void refreshPushers() {
        final HttpRequests http = mHttpRequest;
        // Takes a copy of the room id, so a response that arrives after exitRoom or after a room
        // change is thrown away.
        final String roomID = mCurrRoomID;
        if (mBackground || http == null || TextUtils.isEmpty(roomID)) {
            return;
        }
        http.getPushers(roomID, new HttpRequests.OnResponseCallback<HttpResponse.PusherList>() {
            @Override
            public void onResponse(int retcode, @Nullable String retmsg, @Nullable HttpResponse.PusherList data) {
                if (retcode == HttpResponse.CODE_OK && data != null && data.pushers != null && roomID.equals(mCurrRoomID)) {
                    mergePushers(data.pushers);
                }
            }
        });
    }

    /**
     * Compares the service's pusher list with the last one: new members join, missing ones quit.
     */
    private void mergePushers(List<PusherInfo> pushers) {
        // Example: with mPushers {A, B}, latest {B, C, D} and mRemovedPushers {D, E}, the removed
        // set becomes {D}, quit is [A] and joined is [C]. mPushers becomes {B, C}, a change notice
        // goes to the group, and the listener hears list [B, C], then A quit and C join. The
        // lecturer's own entry is always left out.
        String self = mSelfAccountInfo == null ? null : mSelfAccountInfo.userID;
        Map<String, PusherInfo> latest = new LinkedHashMap<>();
        for (PusherInfo pusher : pushers) {
            if (pusher != null && pusher.userID != null && !pusher.userID.equals(self)) {
                latest.put(pusher.userID, pusher);
            }
        }
        mRemovedPushers.retainAll(latest.keySet());
        List<PusherInfo> quit = new ArrayList<>();
        for (PusherInfo known : mPushers.values()) {
            if (!latest.containsKey(known.userID)) {
                quit.add(known);
            }
        }
        List<PusherInfo> joined = new ArrayList<>();
        for (PusherInfo pusher : latest.values()) {
            if (!mPushers.containsKey(pusher.userID) && !mRemovedPushers.contains(pusher.userID)) {
                joined.add(pusher);
            }
        }
        // Without a change there is no group notice and no listener call, so steady heartbeats
        // stay quiet.
        if (quit.isEmpty() && joined.isEmpty()) {
            return;
        }
        for (PusherInfo pusher : quit) {
            mPushers.remove(pusher.userID);
        }
        for (PusherInfo pusher : joined) {
            mPushers.put(pusher.userID, pusher);
        }
        // The group notice goes out even when no listener is set.
        sendNotify(IMMessageMgr.NOTIFY_PUSHER_CHANGED);
        if (mListener == null) {
            return;
        }
        mListener.onGetPusherList(new ArrayList<>(mPushers.values()));
        for (PusherInfo pusher : quit) {
            mListener.onPusherQuit(pusher);
        }
        for (PusherInfo pusher : joined) {
            mListener.onPusherJoin(pusher);
        }
    }

    /**
     * The stream id of a push or play URL: its last path segment without query or extension.
     */
    private static String streamIdOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        path = path.substring(path.lastIndexOf('/') + 1);
        int dot = path.lastIndexOf('.');
        // Examples: "a/b/s1.flv?k=v" gives "s1", and "a/b/s1" gives "s1". The check dot > 0 means
        // a segment that starts with its only dot, such as ".flv", is kept as it is.
        return dot > 0 ? path.substring(0, dot) : path;
    }

    private void result(final String message) {
        // Reads the listener once and posts the call with the "[LiveRoom] " prefix. Without a
        // listener the message is dropped.
        final ResultMessageListenner listener = mResultListener;
        if (listener != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.onResultMessage("[LiveRoom] " + message);
                }
            });
        }
    }

    @Override
    public void onConnected() {
        onDebugLog("IM connected");
    }

    @Override
    public void onDisconnected() {
        onDebugLog("IM disconnected");
    }

    @Override
    public void onPusherChanged() {
        // A pusher-change notice from the group triggers the same service fetch as a heartbeat, so
        // changes show up without waiting for the next beat.
        refreshPushers();
    }

    @Override
    public void onGroupTextMessage(String groupID, String senderID, String userName, String headPic, String message) {
        if (mListener != null) {
            mListener.onRecvRoomTextMsg(groupID, senderID, userName, headPic, message);
        }
    }

    @Override
    public void onGroupCustomMessage(String groupID, String senderID, String message) {
        if (mListener == null) {
            return;
        }
        try {
            // Reads userName, userAvatar, cmd and msg from the message body. Missing keys become
            // empty strings, and a body that is not JSON only produces a debug log.
            JSONObject data = new JSONObject(message);
            mListener.onRecvRoomCustomMsg(groupID, senderID, data.optString("userName"), data.optString("userAvatar"),
                    data.optString("cmd"), data.optString("msg"));
        } catch (JSONException e) {
            onDebugLog("room message is not JSON: " + message);
        }
    }

    /**
     * A link-mic request for this lecturer's room (current or old) reaches the listener.
     */
    @Override
    public void onC2CCustomMessage(String senderID, String message) {
        try {
            JSONObject data = new JSONObject(message);
            // Only "request" messages (in any case) are handled. They must name the current room
            // or mOldRoomId, compared without case, and an empty roomID is always ignored.
            if (!"request".equalsIgnoreCase(data.optString("type"))) {
                return;
            }
            String roomID = data.optString("roomID");
            if (TextUtils.isEmpty(roomID) || (!roomID.equalsIgnoreCase(mCurrRoomID) && !roomID.equalsIgnoreCase(mOldRoomId))) {
                return;
            }
            // The user id in the body takes priority, and the IM sender is used when the body has
            // none.
            String userID = data.optString("userID", senderID);
            result("收到连麦请求：" + userID);
            if (mListener == null) {
                return;
            }
            // A linkMicType key selects the overload with the link type (0 video, 1 voice).
            // Without the key, the three-argument overload is called.
            if (data.has("linkMicType")) {
                mListener.onRecvJoinPusherRequest(userID, data.optString("userName"), data.optInt("linkMicType"), data.optString("userAvatar"));
            } else {
                mListener.onRecvJoinPusherRequest(userID, data.optString("userName"), data.optString("userAvatar"));
            }
        } catch (JSONException e) {
            onDebugLog("link-mic message is not JSON: " + message);
        }
    }

    @Override
    public void onGroupDestroyed() {
        if (mListener != null) {
            // After exitRoom this reports "", because the room id has already been cleared.
            mListener.onRoomClosed(mCurrRoomID);
        }
    }

    @Override
    public void onDebugLog(final String log) {
        // Checks for a listener when the posted Runnable runs, not when it is posted, so a
        // listener set or cleared in between is respected.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onDebugLog("[LiveRoom] " + log);
                }
            }
        });
    }
}
