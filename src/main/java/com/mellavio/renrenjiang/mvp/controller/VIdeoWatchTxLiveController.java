/*
 * Runs a viewer's side of a live room through the shared TxMediaPlayer: it logs in, looks up the
 * room, enters it, and then asks the room for the current PPT page and link-mic type. It also lets
 * the viewer request a video or audio link-mic, and it starts the local preview and pusher once
 * the request is accepted. Room custom messages come back through the inner listener, which
 * updates the view's PPT page, audio-link avatar and queue position. Login must run first, because
 * it installs the listener and starts the chain login, queryRoomList, enterLiveRoom. exitLiveRoom
 * tears everything down and drops the view and presenter; most asynchronous callbacks check for a
 * null view afterwards.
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
import com.mellavio.renrenjiang.model.bean.AudioLivingMovePPtBean;
import com.mellavio.renrenjiang.model.bean.LinkAudioBean;
import com.mellavio.renrenjiang.mvp.iview.VideoWatchView;
import com.mellavio.renrenjiang.mvp.presenter.VideoWatchPresenter;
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
 * Holds two pieces of link-mic state: linkType records what the viewer asked for, and linkActive
 * records whether pushing actually started. The mode dialog and the teardown steps branch on both.
 */
public class VIdeoWatchTxLiveController {

    /**
     * Passed to requestJoinPusher as the requested kind. LINK_TYPE_NONE means no request is
     * pending and no link is running.
     */
    public static final int LINK_TYPE_VIDEO = 0;  //所需要连麦的类型
    public static final int LINK_TYPE_AUDIO = 1;
    public static final int LINK_TYPE_NONE = 2;
    private static final int DEFAULT_LINK_TYPE = LINK_TYPE_NONE;

    /**
     * State codes passed to view.updateLinkMicState together with a queue position.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_ACTIVE = 1;

    /**
     * Becomes VIDEO or AUDIO when the viewer applies, and goes back to NONE on cancel, stop or
     * reject. A non-NONE value makes the dialog offer only the finish option.
     */
    private int linkType = DEFAULT_LINK_TYPE;
    /**
     * True only after onJoinPusherSuccess. stopLinkMic clears it, and exitLiveRoom and the finish
     * option use it to choose between stopping and cancelling.
     */
    private boolean linkActive = false;
    /**
     * localView receives the local camera preview in requestLinkMic, and remoteView is given to
     * enterRoom. setPreviewViews should therefore run before the login chain reaches
     * enterLiveRoom.
     */
    private TXCloudVideoView localView;
    private TXCloudVideoView remoteView;
    private VideoWatchView view;
    private VideoWatchPresenter presenter;
    /**
     * Non-null while the mode dialog is showing, so showLiveModeDialog will not stack a second
     * one.
     */
    private AlertDialog modeDialog;

    /**
     * Parses the JSON payloads of room custom messages in the listener.
     */
    private Gson gson;

    /**
     * view and presenter are kept until exitLiveRoom sets them to null.
     */
    public VIdeoWatchTxLiveController(VideoWatchView view, VideoWatchPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
        gson = new Gson();
    }

    /**
     * 进入直播房间
     */
    private void enterLiveRoom() {
        TxMediaPlayer txMediaPlayer = TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext());
        // The room id is "room_" plus the video id, the same id that queryRoomList searches for.
        // For example, video 88 gives "room_88".
        txMediaPlayer.enterRoom("room_" + presenter.getVideoId(), remoteView, new TxMediaPlayer.TxLiveCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Checked because the reply may arrive after exitLiveRoom has cleared view.
                if (view != null) {
                    view.onPlayError(-400);
                }
            }

            @Override
            public void onSuccess() {
                //获取PPT的位置  (PPT当前页)
                if (presenter != null && presenter.getMediaType() != null && presenter.getMediaType().equals("ppt")) {
                    // Only sends the query. The answer arrives later as a TXY_update_movePpt
                    // custom message handled in the listener.
                    queryMovePosition();
                }
                //获取当前是否连麦
                queryLinkMicType();
            }
        });
    }

    /**
     * Compares the IM login user with the app's user id as strings; for example, app id 42 becomes
     * "42". A null IM user counts as a match, so the method returns true. On a mismatch it opens
     * DialogActivity and returns false so that callers skip the link action.
     */
    private boolean ensureSingleLogin() { //当前用户id与云通信登录id不一致时  弹出提示dialog
        String txyID = TIMManager.getInstance().getLoginUser();
        boolean needExit = txyID != null && !(AppContext.getUserId(MellavioApplication.getContext()) + "").equals(txyID);
        if (needExit) {
            Intent i = new Intent();
            i.setClass(MellavioApplication.getContext(), DialogActivity.class);
            // NEW_TASK is needed because the activity is started from the application context, not
            // from an activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MellavioApplication.getContext().startActivity(i);
        }
        return !needExit;
    }

    //取消连麦
    private void cancelLinkMic() {
        try {
            // Reset before sending, so the next dialog offers the apply options again even if the
            // send fails.
            linkType = LINK_TYPE_NONE;
            TxMediaPlayer txMediaPlayer = TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext());
            // The payload is the viewer's own user id as a decimal string.
            txMediaPlayer.sendRoomCustomMsg("TXY_user_cancel_link_mic", AppContext.getUserId(MellavioApplication.getContext()) + "", new TxMediaPlayer.TxLiveCallback() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                }

                @Override
                public void onSuccess() {     //取消连麦后  刷新一下连麦位置
                    // The reply can arrive after exitLiveRoom cleared view. queryLinkMicSort would
                    // then fail on view.getActivityContext().
                    if (view != null) {
                        queryLinkMicSort();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    //查询ppt的当前位置
    private void queryMovePosition() {
        TxMediaPlayer txMediaPlayer = TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext());
        // On failure a toast is shown; a reply, if any, comes back through the listener as
        // TXY_update_movePpt.
        txMediaPlayer.sendRoomCustomMsg("TXY_query_movePosition", "", new TxMediaPlayer.TxLiveCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showToast("请求失败");
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    //查询是否连麦
    private void queryLinkMicType() {
        TxMediaPlayer txMediaPlayer = TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext());
        txMediaPlayer.sendRoomCustomMsg("TXY_query_linkMic_type", "", new TxMediaPlayer.TxLiveCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    //查询连麦排序
    private void queryLinkMicSort() {
        TxMediaPlayer txMediaPlayer = TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext());
        // The room answers with TXY_update_wait_linkMic_sort, which drives updateLinkerSort.
        txMediaPlayer.sendRoomCustomMsg("TXY_query_linkMic_sort", "", new TxMediaPlayer.TxLiveCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    //停止连麦
    private void stopLinkMic() {
        // Clears both flags and resets the view's link UI before it stops the local preview and
        // leaves the pusher.
        linkActive = false;
        linkType = LINK_TYPE_NONE;
        view.updateLinkMicState(STATE_IDLE, 0);
        view.setVideoLinkVisible(false);
        view.showLinkAudioView(false, null, null);
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext()).stopLocalPreview();
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext()).quitPusher();
    }

    //退出当前云通信的房间
    public void exitLiveRoom() {
        // When the room is not live, or the lianmai check fails, only the references are dropped;
        // the player's room and listener are left as they are.
        if (!presenter.isLive() || !presenter.isLianmai()) {
            view = null;
            presenter = null;
            localView = null;
            remoteView = null;
            return;
        }
        // Cancel and stop must run before exitRoom and before view is nulled, because both call
        // view.getActivityContext().
        if (linkType != LINK_TYPE_NONE) {
            cancelLinkMic();
        }
        if (linkActive) {
            stopLinkMic();
        }
        // The listener is detached before exitRoom, so room messages that arrive later stop
        // reaching the listener, which reads view.
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext()).setLiveRoomListener(null);
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext()).exitRoom(new TxMediaPlayer.TxLiveCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Passes null because view may already be cleared when this runs. Both outcomes do
                // the same thing: log out, release, destroy the player singleton, then fetch IM
                // login info again for the current user.
                TxMediaPlayerImp.getInstance().getTxMediaPlayer(null).logout();
                TxMediaPlayerImp.getInstance().getTxMediaPlayer(null).release();
                TxMediaPlayerImp.getInstance().destroy();
                TXImLoginUtils imLoginUtils = new TXImLoginUtils();
                String id = AppContext.getUserId(MellavioApplication.getContext()) + "";
                imLoginUtils.fetchLoginInfo(id);
            }

            @Override
            public void onSuccess() {
                TxMediaPlayerImp.getInstance().getTxMediaPlayer(null).logout();
                TxMediaPlayerImp.getInstance().getTxMediaPlayer(null).release();
                TxMediaPlayerImp.getInstance().destroy();
                TXImLoginUtils imLoginUtils = new TXImLoginUtils();
                String id = AppContext.getUserId(MellavioApplication.getContext()) + "";
                imLoginUtils.fetchLoginInfo(id);
            }
        });

        // Runs straight after exitRoom is issued, without waiting for its callback.
        view = null;
        presenter = null;
        localView = null;
        remoteView = null;
    }

    //旋转事件
    public void refreshRotation() {
        // Returns early after exitLiveRoom; onAccept also calls this method.
        if (view == null) {
            return;
        }
        // Reads the display's rotation, one of the Surface.ROTATION_* constants.
        int rotation = view.getActivityContext().getWindowManager().getDefaultDisplay().getRotation();
        applyRotation(rotation);
    }

    public void showLiveModeDialog() {
        // A dialog is already showing.
        if (modeDialog != null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getActivityContext(), R.style.BottomFullDialogStyle);
        View v = View.inflate(view.getActivityContext(), R.layout.layout_video_watch_select_live_mode_dialog, null);
        LinearLayout ll_apply_live = (LinearLayout) v.findViewById(R.id.ll_apply_live);
        LinearLayout ll_apply_video = (LinearLayout) v.findViewById(R.id.ll_apply_video);
        LinearLayout ll_apply_audio = (LinearLayout) v.findViewById(R.id.ll_apply_audio);
        LinearLayout ll_finish_live = (LinearLayout) v.findViewById(R.id.ll_finish_live);
        LinearLayout ll_cancel = (LinearLayout) v.findViewById(R.id.ll_cancel);
        LinearLayout ll_select_live_view = (LinearLayout) v.findViewById(R.id.ll_select_live_view);
        RelativeLayout rl_live_view = (RelativeLayout) v.findViewById(R.id.rl_live_view);
        builder.setView(v).create();
        // While a request or link exists, only the finish option is offered. Otherwise finish is
        // hidden, and video is hidden too while the PPT is shown.
        if (linkType != LINK_TYPE_NONE) {
            ll_apply_live.setVisibility(View.GONE);
        } else {
            ll_finish_live.setVisibility(View.GONE);
            if (presenter.isPptShown()) {
                //当前ppt在显示模式  则停用视频模式
                ll_apply_video.setVisibility(View.GONE);
            }
        }
        modeDialog = builder.show();
        modeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The field is cleared only if it still refers to this dialog, so a later dialog is not
        // forgotten.
        modeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (modeDialog == dialog) {
                    modeDialog = null;
                }
            }
        });
        // Consumes taps on the options panel without taking any action.
        ll_select_live_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // A tap on the surrounding live area closes the dialog.
        rl_live_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modeDialog.dismiss();
                modeDialog = null;
            }
        });
        ll_apply_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // linkType changes only if the single-login check passes. The dialog closes either
                // way.
                if (ensureSingleLogin()) {
                    linkType = LINK_TYPE_VIDEO;
                    requestLinkMic(linkType);
                }
                modeDialog.dismiss();
                modeDialog = null;
            }
        });
        ll_apply_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ensureSingleLogin()) {
                    linkType = LINK_TYPE_AUDIO;
                    requestLinkMic(linkType);
                }
                modeDialog.dismiss();
                modeDialog = null;
            }
        });
        ll_finish_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ensureSingleLogin()) {
                    // A link that has not started yet is cancelled with the room, and a running
                    // link is stopped locally. Both paths end with linkType set to NONE.
                    if (!linkActive) {
                        cancelLinkMic();
                    } else {
                        stopLinkMic();
                    }
                    linkType = LINK_TYPE_NONE;
                }
                modeDialog.dismiss();
                modeDialog = null;
            }
        });
        ll_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modeDialog.dismiss();
                modeDialog = null;
            }
        });
    }

    public void switchCamera() {
        // Acts on the player that is currently pushing the local camera.
        TxMediaPlayer txMediaPlayer = TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext());
        txMediaPlayer.switchCamera();
    }

    //请求连麦
    private void requestLinkMic(final int type) {
        TxMediaPlayer txMediaPlayer = TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext());
        // The flow is: onRequestSuccess refreshes the queue, onAccept starts the preview and
        // pusher, and onJoinPusherSuccess marks the link active. Errors and timeouts cancel or
        // stop the link.
        txMediaPlayer.requestJoinPusher(3600, type, new TxMediaPlayer.RequestJoinPusherCallback() {
            @Override
            public void onAccept() {
                // 开启预览
                TxMediaPlayer txMediaPlayer = TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext());
                // The preview goes into the localView given to setPreviewViews.
                txMediaPlayer.startLocalPreview(localView);
                if (type == LINK_TYPE_VIDEO) {
                    view.setVideoLinkVisible(true);
                    // Re-lays out the video link views for the current screen orientation.
                    refreshRotation();
                } else {
                    view.showLinkAudioView(true, AppContext.getAvatar(MellavioApplication.getContext()), AppContext.getNickName(MellavioApplication.getContext()));
                }
                TxMediaPlayer txMediaPlayer1 = TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext());
                // The stream id is videoId_userId_pusher; for example, video 88 and user 42 give
                // "88_42_pusher".
                txMediaPlayer1.startPusher(presenter.getVideoId() + "_" + AppContext.getUserId(MellavioApplication.getContext()) + "_pusher");
            }

            @Override
            public void onJoinPusherError(int errorCode, String errorMsg) {
                // A failure after acceptance undoes the preview, the pusher and the view state.
                stopLinkMic();
                ToastUtil.showToast("连麦失败：" + errorMsg);
            }

            @Override
            public void onJoinPusherSuccess() {
                // 上麦成功
                linkActive = true;
                // Position 0 at first; queryLinkMicSort's reply later fills in the real queue
                // position.
                view.updateLinkMicState(STATE_ACTIVE, 0);
                queryLinkMicSort();
            }

            @Override
            public void onReject(String msg) {
                // 被拒绝
                linkType = LINK_TYPE_NONE;
                view.updateLinkMicState(STATE_IDLE, 0);
            }

            @Override
            public void onRequestError(int errorCode, String errorMsg) {
                // Tells the room the request is withdrawn and hides both the video and audio link
                // views.
                cancelLinkMic();
                view.setVideoLinkVisible(false);
                view.showLinkAudioView(false, null, null);
                ToastUtil.showToast("连麦失败：" + errorMsg);
            }

            @Override
            public void onRequestSuccess() {
                // The request is queued, so the room is asked for the current order.
                queryLinkMicSort();
            }

            @Override
            public void onTimeOut() {
                // 超时
                cancelLinkMic();
            }
        });
    }

    public boolean isLinkActive() {
        return linkActive;
    }

    /**
     * Stores the views that enterLiveRoom and requestLinkMic hand to the player.
     */
    public void setPreviewViews(TXCloudVideoView localView, TXCloudVideoView remoteView) {
        this.localView = localView;
        this.remoteView = remoteView;
    }

    // 登录
    public void loginLiveRoom(LoginInfo loginInfo) {
        // The listener is installed before login, so custom messages that arrive while entering
        // the room are handled.
        TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext()).setLiveRoomListener(new LiveRoomListenner());
        TxMediaPlayer txMediaPlayer = TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext());
        // Each step of login, room list and enter room checks view, so a chain still running after
        // exitLiveRoom stops there.
        txMediaPlayer.login(loginInfo, new TxMediaPlayer.LoginCallback() {
            @Override
            public void onError(int errorCode, String data) {
                if (view != null) {
                    view.onPlayError(-400);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (view != null) {
                    queryRoomList();
                }
            }
        });
    }

    public void queryRoomList() {
        TxMediaPlayer txMediaPlayer = TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext());
        // Looks up at most 10 rooms, starting at offset 0. The returned list is not examined: any
        // success moves on to enterLiveRoom.
        txMediaPlayer.getRoomList(0, 10, "room_" + presenter.getVideoId(), new TxMediaPlayer.GetRoomListCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (view != null) {
                    view.onPlayError(-400);
                }
            }

            @Override
            public void onSuccess(ArrayList<RoomInfo> roomIdList) {
                if (view != null) {
                    enterLiveRoom();
                }
            }
        });
    }

    /**
     * Finds the viewer's 1-based position by comparing each trimmed userID with the app's user id,
     * and uses 0 if the viewer is absent. For example, for user 42 the list ["17", " 42 "] gives
     * num 2.
     */
    private void updateLinkerSort(ApplyLinkerSort linkerSort) {
        int num = 0;
        for (int i = 0; i < linkerSort.getLinksort().size(); i++) {
            if (linkerSort.getLinksort().get(i).getUserID() != null && (linkerSort.getLinksort().get(i).getUserID().trim().equals(AppContext.getUserId(MellavioApplication.getContext()) + ""))) {
                num = i + 1;
                break;
            }
        }
        // An active link reports STATE_ACTIVE with the position. A queued viewer reports code 2
        // with the position. An absent viewer with no request reports idle. An absent viewer whose
        // request is still pending leaves the view unchanged.
        if (linkActive) {
            view.updateLinkMicState(STATE_ACTIVE, num);
        } else if(num > 0){
            view.updateLinkMicState(2, num);
        } else if(linkType == LINK_TYPE_NONE){
            //已退出 / 挂断连麦
            view.updateLinkMicState(0, num);
        }
    }

    public void applyRotation(int rotation) {
        if (view == null) {
            return;
        }

        // Landscape passes 190dp then 110dp to layoutLinkViews, and portrait swaps them. The
        // layout changes only if the player accepts the rotation config.
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            if (TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext()).setRotationPushConfig(rotation)) {
                view.layoutLinkViews(rotation, DensityUtil.dpToPx(view.getActivityContext(), 190f), DensityUtil.dpToPx(view.getActivityContext(), 110f));
            }
        } else {
            if (TxMediaPlayerImp.getInstance().getTxMediaPlayer(view.getActivityContext()).setRotationPushConfig(rotation)) {
                view.layoutLinkViews(rotation, DensityUtil.dpToPx(view.getActivityContext(), 110f), DensityUtil.dpToPx(view.getActivityContext(), 190f));
            }
        }
    }

    /**
     * Of its callbacks, only custom messages, room closure, errors and kick-out act; the rest are
     * empty.
     */
    class LiveRoomListenner implements ILiveRoomListener {
        @Override
        public void onGetPusherList(List<PusherInfo> arrayList) {
        }

        @Override
        public void onPusherJoin(PusherInfo pusherInfo) {
        }

        @Override
        public void onPusherQuit(PusherInfo pusherInfo) {
        }

        @Override
        public void onRecvRoomTextMsg(String roomid, String creatorId, String senderId, String userName, String topMsg) {
        }

        @Override
        public void onRecvRoomCustomMsg(String roomID, String userId, String userName, String userAvatar, String cmd, String msg) {
            if (cmd != null) {
                if (cmd.equals("TXY_update_wait_linkMic_sort")) {   //连麦序列
                    // The payload is a bare JSON array, so it is wrapped as {"linksort": ...} to
                    // match ApplyLinkerSort. For example, [a,b] becomes {"linksort":[a,b]}.
                    msg = "{" + "\"" + "linksort" + "\"" + ":" + msg + "}";
                    ApplyLinkerSort linkerSort = gson.fromJson(msg, ApplyLinkerSort.class);
                    updateLinkerSort(linkerSort);
                } else if (cmd.equals("TXY_update_wait_linkMic_avatar")) {   //连麦中头像别人可见
                    // A non-empty payload is taken as an avatar and shown in the audio link view;
                    // an empty one hides that view.
                    if (msg != null && !"".equals(msg)) {
                        view.showLinkAudioView(true, msg, null);
                    } else {
                        view.showLinkAudioView(false, null, null);
                    }
                } else if (cmd.equals("TXY_response_linkMic_type")) {   //查找是否连麦类型
                    // The viewer's own answer is ignored.
                    if (userId.equals(AppContext.getUserId(MellavioApplication.getContext()) + "")) {
                        return;
                    }
                    LinkAudioBean audioBean = gson.fromJson(msg, LinkAudioBean.class);
                    // Only linkMicType "1" shows the audio link view with the linking user's
                    // avatar; any other value, or a null bean, hides it.
                    if (audioBean != null && "1".equals(audioBean.getLinkMicType())) {   //音频连麦中
                        view.showLinkAudioView(true, audioBean.getLinkMicAvatar(), null);
                    } else {
                        view.showLinkAudioView(false, null, null);
                    }
                } else if (cmd.equals("TXY_update_movePpt")) {  //ppt当前位置
                    AudioLivingMovePPtBean gif_bean = gson.fromJson(msg, AudioLivingMovePPtBean.class);
                    // The page index arrives as a string and is parsed with Integer.parseInt
                    // before it is passed to the view. It is applied only once the presenter holds
                    // audio-living data.
                    if (gif_bean.getContent() != null) {
                        if (presenter.getAudioLivingData() != null) {
                            view.setPptPage(Integer.parseInt(gif_bean.getContent().getCurrentIndex()));
                        }
                    }
                } else if (cmd.equals("TXY_update_pptNumber")) {     //ppt更新
                    // Reloads the audio-living data from the presenter.
                    presenter.loadAudioLiving();
                } else if (cmd.equals("TXY_update_wait_linkMic_sort_from_wxlite")) {   //小程序端连麦序列
                    // The same wrapping and queue update as TXY_update_wait_linkMic_sort.
                    msg = "{" + "\"" + "linksort" + "\"" + ":" + msg + "}";
                    ApplyLinkerSort linkerSort = gson.fromJson(msg, ApplyLinkerSort.class);
                    updateLinkerSort(linkerSort);
                } else if (cmd.equals("TXY_update_wait_linkMic_position")) {
                }
            }
        }

        @Override
        public void onRecvJoinPusherRequest(String roomid, String userId, int num, String str) {
        }

        @Override
        public void onRecvJoinPusherRequest(String roomid, String userId, String str) {
        }

        @Override
        public void onRoomClosed(String roomId) {
            // Reports code 1 to the view, unless exitLiveRoom has already cleared it.
            if (view != null) {
                view.onPlayError(1);
            }
        }

        @Override
        public void onError(int errCode, String errInfo) {
            // A room error ends any link, whether or not one was running.
            ToastUtil.showToast("连麦失败:" + errInfo);
            stopLinkMic();
        }

        @Override
        public void onKickOut() {
            // Being kicked out ends the link in the same way as a room error.
            stopLinkMic();
        }

        @Override
        public void onDebugLog(String log) {
        }

    }

}
