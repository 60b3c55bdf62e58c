/*
 * Runs the viewer side of a link mic session in a live room. login2 registers a room listener and
 * logs in, and a successful login leads to queryRoomList. That call enters the room named "room_"
 * plus the video id, stops normal playback and asks for the link mic type. From the mode dialog
 * the user asks for a video or audio link, cancels a pending request or stops an active push, and
 * the callbacks in requestLinkMic start the preview and pusher and keep isPushing in step. The
 * inner listener turns custom room commands into queue positions and notices, and linkMicMode with
 * isPushing tells leaveRoom and release2 what to undo.
 */
package com.mellavio.renrenjiang.mvp.controller;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.liveroom.ILiveRoomListener;
import com.mellavio.renrenjiang.liveroom.TxMediaPlayer;
import com.mellavio.renrenjiang.liveroom.TxMediaPlayerImp;
import com.mellavio.renrenjiang.model.bean.ApplyLinkerSort;
import com.mellavio.renrenjiang.model.bean.LinkAudioBean;
import com.mellavio.renrenjiang.mvp.iview.LiveVideoPlayView;
import com.mellavio.renrenjiang.mvp.presenter.LiveVideoPlayPresenter;
import com.mellavio.renrenjiang.roomutil.commondef.LoginInfo;
import com.mellavio.renrenjiang.roomutil.commondef.PusherInfo;
import com.mellavio.renrenjiang.roomutil.commondef.RoomInfo;
import com.mellavio.renrenjiang.tximcore.ui.DialogActivity;
import com.mellavio.renrenjiang.tximcore.utils.TXImLoginUtils;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.imsdk.TIMManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every player call goes through the shared TxMediaPlayerImp instance for the host activity. Most
 * methods dereference liveView without a check, so they must run before release2 clears it.
 */
public class LiveListTxController {
    /**
     * These values are stored in linkMicMode and passed to requestJoinPusher as the requested link
     * type; MODE_NONE means no request is pending and no push is active.
     */
    public static final int MODE_VIDEO = 0;
    public static final int MODE_AUDIO = 1;
    public static final int MODE_NONE = 2;

    private static final int DEFAULT_MODE = MODE_NONE;

    private static final int PRIVATE_MODE_VIDEO = 0;
    private static final int PRIVATE_MODE_AUDIO = 1;

    /**
     * Set to video or audio as soon as the user picks an option, before the teacher answers. So
     * any value but MODE_NONE means a request is pending or a push is running. cancelLinkMic,
     * stopLinkMic, onReject and the finish option reset it.
     */
    private int linkMicMode = DEFAULT_MODE;

    private LiveVideoPlayView liveView;
    private LiveVideoPlayPresenter presenter;
    /**
     * True only from onJoinPusherSuccess until stopLinkMic, which separates a running push from a
     * request still waiting in the queue.
     */
    private boolean isPushing = false;

    /**
     * Filled by setVideoViews; the local view receives the camera preview in onAccept and the
     * remote view is handed to enterRoom, so both should be set before those run.
     */
    private TXCloudVideoView localVideoView;
    private TXCloudVideoView remoteVideoView;

    /**
     * Non-null while the mode dialog is showing, which keeps showLiveModeDialog from stacking a
     * second dialog.
     */
    private AlertDialog liveModeDialog;

    /**
     * Set by a successful login in login2 and never cleared here; queryRoomList does nothing until
     * it is true.
     */
    private boolean isLoggedIn = false;

    private Gson gson;

    public LiveListTxController(LiveVideoPlayView liveView, LiveVideoPlayPresenter presenter) {
        this.liveView = liveView;
        this.presenter = presenter;
        gson = new Gson();
    }

    /**
     * Builds the room id from the video id, so video 42 gives "room_42". On success it compares
     * that id with the player's current room. If they match, regular playback stops and the link
     * mic type is queried; if the player has moved to another room meanwhile, it leaves this one
     * instead. Errors are ignored.
     */
    private void enterLiveRoom() {
        if (presenter != null) {
            String roomID = "room_" + presenter.getVideoId();
            TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).enterRoom(roomID, remoteVideoView, new TxMediaPlayer.TxLiveCallback() {
                @Override
                public void onError(int errCode, String errMsg) {

                }

                @Override
                public void onSuccess() {
                    if (liveView != null) {
                        if (roomID.equals(TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).getCurrentRoomID())) {
                            liveView.stopPlayback();
                            queryLinkMicType();
                        } else {
                            TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).exitRoom(roomID);
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns true when no IM user is logged in or the IM user equals the app user id as text. App
     * user 7 with IM user "7" passes; IM user "8" fails and opens DialogActivity. Callers go ahead
     * only on true.
     */
    private boolean checkLoginConflict() {
        String loginUser = TIMManager.getInstance().getLoginUser();
        boolean isLoginConflict = loginUser != null && !("" + AppContext.getUserId(MellavioApplication.getContext())).equals(loginUser);
        if (isLoginConflict) {//进行下线提示回调
            Intent intent = new Intent();
            intent.setClass(MellavioApplication.getContext(), DialogActivity.class);
            // The activity is started from the application context rather than an activity, which
            // requires the new-task flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MellavioApplication.getContext().startActivity(intent);
        }
        return !isLoginConflict;
    }

    /**
     * The mode is reset before the send, so local state reads as no request even if the message
     * fails. The cancel command carries the user id, and a successful send re-queries the queue so
     * the placeholder refreshes. Any exception is swallowed.
     */
    private void cancelLinkMic() {
        try {
            linkMicMode = MODE_NONE;
            TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).sendRoomCustomMsg("TXY_user_cancel_link_mic", "" + AppContext.getUserId(MellavioApplication.getContext()), new TxMediaPlayer.TxLiveCallback() {
                @Override
                public void onError(int errCode, String errMsg) {
                }

                @Override
                public void onSuccess() {
                    if (liveView != null) {
                        queryLinkMicSort();
                    }
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * The answer does not come through this callback; it arrives later as
     * "TXY_response_linkMic_type" in the room listener.
     */
    private void queryLinkMicType() {
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).sendRoomCustomMsg("TXY_query_linkMic_type", "", new TxMediaPlayer.TxLiveCallback() {
            @Override
            public void onError(int errCode, String errMsg) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * The queue comes back later as a sort-update command in the room listener, which passes it to
     * refreshLinkerSort.
     */
    private void queryLinkMicSort() {
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).sendRoomCustomMsg("TXY_query_linkMic_sort", "", new TxMediaPlayer.TxLiveCallback() {
            @Override
            public void onError(int errCode, String errMsg) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Clears both state flags, resets the placeholder to 0, hides the chat view and room notice,
     * then stops the camera preview and the pusher. It runs on room errors, kick-out, push failure
     * and when the user finishes the link.
     */
    private void stopLinkMic() {
        isPushing = false;
        linkMicMode = MODE_NONE;
        liveView.updateProgressPlaceholder(0, 0);
        liveView.setChatVisible(false);
        liveView.showRoomNotice(false, null, null);
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).stopLocalPreview();
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).quitPusher();
    }

    /**
     * login2 registers an instance and release2 removes it; its callbacks act on liveView and the
     * controller's state.
     */
    class LiveRoomListenner implements ILiveRoomListener {

        @Override
        public void onDebugLog(String debugInfo) {

        }

        @Override
        public void onError(int errCode, String errMsg) {//可以使用错误提示框等
            // Shows a toast with the error text, then tears the link down through stopLinkMic.
            ToastUtil.showToast("连麦失败:" + errMsg);
            stopLinkMic();
        }

        @Override
        public void onGetPusherList(List<PusherInfo> pusherInfoList) {

        }

        @Override
        public void onKickOut() {
            stopLinkMic();
        }

        @Override
        public void onPusherJoin(PusherInfo pusherInfo) {

        }

        @Override
        public void onPusherQuit(PusherInfo pusherInfo) {

        }

        @Override
        public void onRecvJoinPusherRequest(String roomId, String userId, int linkType, String userName) {
        }

        @Override
        public void onRecvJoinPusherRequest(String roomId, String userId, String userName) {

        }

        @Override
        public void onRecvRoomCustomMsg(String roomId, String userId, String userAvatar, String nickname, String cmd, String message) {
            if (cmd != null) {
                if (cmd.equals("TXY_update_wait_linkMic_sort")) {
                    // The message is a bare JSON array, so it is wrapped to fit ApplyLinkerSort:
                    // "[a,b]" becomes {"linksort":[a,b]} before Gson parses it.
                    String json = "{\"linksort\":" + message + "}";
                    ApplyLinkerSort entity = gson.fromJson(json, ApplyLinkerSort.class);
                    refreshLinkerSort(entity);
                } else if (cmd.equals("TXY_update_wait_linkMic_avatar")) {
                    // A null or empty message hides the notice. Otherwise the notice shows only
                    // when the sender's id parses to the teacher id; a non-numeric userId makes
                    // Integer.parseInt throw.
                    if (message == null || "".equals(message)) {
                        liveView.showRoomNotice(false, null, null);
                    } else {
                        if (userId != null) {
                            if (presenter.getTeacherId() == Integer.parseInt(userId))
                                liveView.showRoomNotice(true, message, null);
                        }
                    }
                } else if (cmd.equals("TXY_response_linkMic_type")) {
                    // Ignores responses sent by this user. Link type "1" from the teacher shows
                    // the avatar notice; any other type, or a message that parses to null, hides
                    // it.
                    if (!("" + AppContext.getUserId(MellavioApplication.getContext())).equals(userId)) {
                        LinkAudioBean linkAudioBean = gson.fromJson(message, LinkAudioBean.class);
                        if (linkAudioBean != null && "1".equals(linkAudioBean.getLinkMicType())) {
                            if (userId != null) {
                                if (presenter.getTeacherId() == Integer.parseInt(userId))
                                    liveView.showRoomNotice(true, linkAudioBean.getLinkMicAvatar(), null);
                            }
                        } else {
                            liveView.showRoomNotice(false, null, null);
                        }
                    }
                } else if (cmd.equals("TXY_update_wait_linkMic_sort_from_wxlite")) {
                    // This source sends the same bare array, so the same wrapping and refresh
                    // apply.
                    String json = "{\"linksort\":" + message + "}";
                    ApplyLinkerSort entity = gson.fromJson(json, ApplyLinkerSort.class);
                    refreshLinkerSort(entity);
                } else if (cmd.equals("TXY_update_movePpt")) {
                } else if (cmd.equals("TXY_update_pptNumber")) {
                } else if (cmd.equals("TXY_update_wait_linkMic_position")) {
                }
            }
        }

        @Override
        public void onRecvRoomTextMsg(String roomId, String userId, String userAvatar, String nickname, String text) {

        }

        @Override
        public void onRoomClosed(String roomId) {
            // Leaves the room and ignores the outcome, then reports 1 to the view through
            // setDuration2.
            TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).exitRoom(new TxMediaPlayer.TxLiveCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int errorCode, String errorInfo) {

                }
            });
            if (liveView != null) {
                liveView.setDuration2(1);
            }
        }
    }

    public boolean isPushing() {
        return isPushing;
    }

    /**
     * Removes the listener first so teardown events no longer reach this controller. Only a live,
     * isTxLianmai session is torn down: pending requests are cancelled, a push is stopped and the
     * room is exited. Then, on success or error alike, the player logs out, is released, the
     * singleton is destroyed and login info is fetched again. The view and presenter are cleared
     * at the end, so the cancel callback's liveView check stops the follow-up queue query.
     */
    public void release2() {
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).setLiveRoomListener(null);
        if (presenter.isLive()) {
            if (presenter.isTxLianmai()) {
                if (linkMicMode != MODE_NONE) {
                    cancelLinkMic();
                }
                if (isPushing) {
                    stopLinkMic();
                }
                TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).exitRoom(new TxMediaPlayer.TxLiveCallback() {
                    @Override
                    public void onSuccess() {
                        // This callback can run after liveView has been cleared below, so the
                        // player is fetched with null rather than the host activity.
                        TxMediaPlayerImp.getInstance().getTxMediaPlayer(null).logout();
                        TxMediaPlayerImp.getInstance().getTxMediaPlayer(null).release();
                        TxMediaPlayerImp.getInstance().destroy();
                        new TXImLoginUtils().fetchLoginInfo("" + AppContext.getUserId(MellavioApplication.getContext()));
                    }

                    @Override
                    public void onError(int errorCode, String errorInfo) {
                        TxMediaPlayerImp.getInstance().getTxMediaPlayer(null).logout();
                        TxMediaPlayerImp.getInstance().getTxMediaPlayer(null).release();
                        TxMediaPlayerImp.getInstance().destroy();
                        new TXImLoginUtils().fetchLoginInfo("" + AppContext.getUserId(MellavioApplication.getContext()));
                    }
                });
            }
        }
        liveView = null;
        presenter = null;
        localVideoView = null;
        remoteVideoView = null;
    }

    /**
     * Reads the current display rotation and hands it to applyRotation; after release2 it returns
     * at once.
     */
    public void syncRotation() {
        if (liveView == null) {
            return;
        }
        int rotation = liveView.getHostActivity().getWindowManager().getDefaultDisplay().getRotation();
        applyRotation(rotation);
    }

    /**
     * Returns at once if a dialog is already open. With no request or push, the apply options show
     * and finish is hidden; while a request is pending or pushing, apply is hidden and finish
     * shows.
     */
    public void showLiveModeDialog() {
        if (liveModeDialog != null)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(liveView.getHostActivity(), R.style.BottomFullDialogStyle);

        View view = View.inflate(liveView.getHostActivity(), R.layout.layout_video_watch_select_live_mode_dialog, null);

        LinearLayout ll_apply_live = (LinearLayout) view.findViewById(R.id.ll_apply_live);
        LinearLayout ll_apply_video = (LinearLayout) view.findViewById(R.id.ll_apply_video);
        LinearLayout ll_apply_audio = (LinearLayout) view.findViewById(R.id.ll_apply_audio);
        LinearLayout ll_finish_live = (LinearLayout) view.findViewById(R.id.ll_finish_live);
        LinearLayout ll_cancel = (LinearLayout) view.findViewById(R.id.ll_cancel);
        LinearLayout ll_select_live_view = (LinearLayout) view.findViewById(R.id.ll_select_live_view);
        RelativeLayout rl_live_view = (RelativeLayout) view.findViewById(R.id.rl_live_view);

        builder.setView(view).create();
        if (linkMicMode != MODE_NONE) {
            ll_apply_live.setVisibility(View.GONE);
        } else {
            ll_finish_live.setVisibility(View.GONE);
        }

        liveModeDialog = builder.show();
        liveModeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Clears the field only if it still points at this dialog, so a late dismiss cannot erase
        // a newer one.
        liveModeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialog == liveModeDialog) {
                    liveModeDialog = null;
                }
            }
        });

        // An empty listener still makes the panel clickable, so taps on it are consumed and do
        // nothing.
        ll_select_live_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // A tap here dismisses the dialog without changing any link state.
        rl_live_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveModeDialog.dismiss();
                liveModeDialog = null;
            }
        });

        // The mode is stored before the request, so the dialog offers finish while the request
        // waits. The dialog closes even when the login check fails.
        ll_apply_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLoginConflict()) {
                    linkMicMode = MODE_VIDEO;
                    requestLinkMic(linkMicMode);
                }
                liveModeDialog.dismiss();
                liveModeDialog = null;

            }
        });
        ll_apply_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLoginConflict()) {
                    linkMicMode = MODE_AUDIO;
                    requestLinkMic(linkMicMode);
                }
                liveModeDialog.dismiss();
                liveModeDialog = null;
            }
        });
        // If not pushing, the request is still queued, so a cancel is broadcast; if pushing, the
        // pusher is stopped. Either way the mode ends as MODE_NONE.
        ll_finish_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLoginConflict()) {
                    if (!isPushing) {
                        cancelLinkMic();
                    } else {
                        stopLinkMic();
                    }
                    linkMicMode = MODE_NONE;
                }
                liveModeDialog.dismiss();
                liveModeDialog = null;
            }
        });
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveModeDialog.dismiss();
                liveModeDialog = null;
            }
        });
    }

    public void switchCamera2() {
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).switchCamera();
    }

    /**
     * Asks for rooms starting at index 0, count 10, with this video's room id. The returned list
     * is not read; success alone leads to enterLiveRoom, as long as the view still exists. Errors
     * are ignored.
     */
    public void queryRoomList() {
        if (isLoggedIn) {
            int fromIndex = 0;
            int count = 10;
            String RoomID = "room_" + presenter.getVideoId();
            TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).getRoomList(fromIndex, count, RoomID, new TxMediaPlayer.GetRoomListCallback() {
                @Override
                public void onSuccess(ArrayList<RoomInfo> roomInfoList) {
                    if (liveView != null) {
                        enterLiveRoom();
                    }
                }

                @Override
                public void onError(int errCode, String errInfo) {

                }
            });
        }
    }

    /**
     * Flow: onRequestSuccess means the user is queued, so the sort is queried. onAccept starts the
     * local preview and the push. onJoinPusherSuccess marks isPushing. onReject resets linkMicMode
     * to MODE_NONE and queries the sort again.
     */
    private void requestLinkMic(final int type) {
        // In video mode onAccept shows the chat view and syncs rotation so the push config matches
        // the screen. In audio mode it shows the user's own avatar and nickname in the notice
        // instead.
        TxMediaPlayer.RequestJoinPusherCallback callback = new TxMediaPlayer.RequestJoinPusherCallback() {
            @Override
            public void onAccept() {
                TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).startLocalPreview(localVideoView);
                if (type == MODE_VIDEO) {
                    liveView.setChatVisible(true);
                    syncRotation();
                } else {
                    liveView.showRoomNotice(true, AppContext.getAvatar(MellavioApplication.getContext()), AppContext.getNickName(MellavioApplication.getContext()));
                }
                // The stream id joins video id, user id and "_pusher": video 42 and user 7 give
                // "42_7_pusher".
                TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).startPusher(presenter.getVideoId() + "_" + AppContext.getUserId(MellavioApplication.getContext()) + "_pusher");
            }

            @Override
            public void onJoinPusherError(int errCode, String errInfo) {
                // A failed join stops the preview and pusher and clears both flags before the
                // toast.
                stopLinkMic();
                ToastUtil.showToast("连麦失败：" + errInfo);
            }

            @Override
            public void onJoinPusherSuccess() {
                isPushing = true;
                // The position stays 0 until the next queue response gives the real slot.
                liveView.updateProgressPlaceholder(1, 0);
                queryLinkMicSort();
            }

            @Override
            public void onReject(String reason) {
                linkMicMode = MODE_NONE;
                if (liveView != null) {
                    queryLinkMicSort();
                }
            }

            @Override
            public void onRequestError(int errCode, String errInfo) {
                // The cancel is broadcast so the room drops the request, and the chat view and
                // notice are hidden.
                cancelLinkMic();
                liveView.setChatVisible(false);
                liveView.showRoomNotice(false, null, null);
                ToastUtil.showToast("连麦失败：" + errInfo);
            }

            @Override
            public void onRequestSuccess() {
                queryLinkMicSort();
            }

            @Override
            public void onTimeOut() {
                cancelLinkMic();
            }
        };
        // The type is the mode chosen in the dialog, and every outcome comes back through the
        // callback above.
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).requestJoinPusher(3600, type, callback);
    }

    /**
     * Must run before the room is entered and before a request is accepted, since both hand these
     * views to the player.
     */
    public void setVideoViews(TXCloudVideoView localVideoView, TXCloudVideoView remoteVideoView) {
        this.localVideoView = localVideoView;
        this.remoteVideoView = remoteVideoView;
    }

    /**
     * The listener is registered before login so room commands after login are handled. On success
     * the room is entered only if the view and presenter remain, the video id is positive and the
     * session is isTxLianmai. On error the view gets -103 through setDuration2.
     */
    public void login2(LoginInfo loginInfo) {
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).setLiveRoomListener(new LiveRoomListenner());
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).login(loginInfo, new TxMediaPlayer.LoginCallback() {
            @Override
            public void onSuccess(String token) {
                isLoggedIn = true;
                if (liveView != null && presenter != null && presenter.getVideoId() > 0 && presenter.isTxLianmai()) {
                    queryRoomList();
                }
            }

            @Override
            public void onError(int errCode, String errInfo) {
                if (liveView != null) {
                    liveView.setDuration2(-103);
                }
            }
        });
    }

    /**
     * Undoes the link like release2 but keeps the controller and player usable and does not log
     * out. With a running push both the cancel and the stop run; the exit result is ignored.
     */
    public void leaveRoom() {
        if (linkMicMode != MODE_NONE) {
            cancelLinkMic();
        }
        if (isPushing) {
            stopLinkMic();
        }
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).exitRoom(new TxMediaPlayer.TxLiveCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Position is the 1-based index of this user in the queue, comparing trimmed ids as text, or 0
     * if absent: for a queue "5","7" and user 7 it is 2.
     */
    private void refreshLinkerSort(ApplyLinkerSort entity) {
        int position = 0;
        for (int i = 0; i < entity.getLinksort().size(); i++) {
            if (entity.getLinksort().get(i).getUserID() != null) {
                if (entity.getLinksort().get(i).getUserID().trim().equals("" + AppContext.getUserId(MellavioApplication.getContext()))) {
                    position = i + 1;
                    break;
                }
            }
        }
        // The first argument of updateProgressPlaceholder is 1 while pushing and 2 while waiting in the queue.
        // The layout resets to 0 only when no request is pending, so a queue update that does not
        // yet list a just-requesting user leaves the layout as it is.
        if (isPushing) {
            liveView.updateProgressPlaceholder(1, position);
        } else {
            if (position > 0) {
                liveView.updateProgressPlaceholder(2, position);
            } else {
                if (linkMicMode == MODE_NONE)
                    liveView.updateProgressPlaceholder(0, position);
            }
        }
    }


    /**
     * Portrait rotations (0 and 180) pass 110 dp then 190 dp to updateProgress; 90 and 270 pass
     * them swapped. The view updates only if the player accepts the new push rotation.
     */
    public void applyRotation(int rotation) {
        if (liveView == null) {
            return;
        }
        if (rotation != Surface.ROTATION_90 && rotation != Surface.ROTATION_270) {
            boolean result = TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).setRotationPushConfig(rotation);
            if (result) {
                liveView.updateProgress(rotation, DensityUtil.dpToPx(liveView.getHostActivity(), 110f), DensityUtil.dpToPx(liveView.getHostActivity(), 190f));
            }
        } else {
            boolean result = TxMediaPlayerImp.getInstance().getTxMediaPlayer(liveView.getHostActivity()).setRotationPushConfig(rotation);
            if (result) {
                liveView.updateProgress(rotation, DensityUtil.dpToPx(liveView.getHostActivity(), 190f), DensityUtil.dpToPx(liveView.getHostActivity(), 110f));
            }
        }
    }
}
