package com.mellavio.renrenjiang.liveroom;

import com.mellavio.renrenjiang.roomutil.commondef.PusherInfo;

import java.util.List;

/**
 * Events of a live room (LiveRoom for the lecturer, TxMediaPlayer for the audience), delivered on
 * the main thread.
 */
public interface ILiveRoomListener {

    void onError(int errCode, String errInfo);

    void onDebugLog(String log);

    /**
     * 房间已关闭
     */
    void onRoomClosed(String roomID);

    /**
     * 收到房间内推流成员列表
     */
    void onGetPusherList(List<PusherInfo> pusherList);

    /**
     * 连麦成员开始推流
     */
    void onPusherJoin(PusherInfo pusherInfo);

    /**
     * 连麦成员退出
     */
    void onPusherQuit(PusherInfo pusherInfo);

    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    /**
     * 观众请求连麦（请求里没有连麦类型）
     */
    void onRecvJoinPusherRequest(String userID, String userName, String userAvatar);

    /**
     * 观众请求连麦；linkMicType 0 视频连麦，1 语音连麦
     */
    void onRecvJoinPusherRequest(String userID, String userName, int linkMicType, String userAvatar);

    /**
     * 被主播踢出连麦
     */
    void onKickOut();
}
