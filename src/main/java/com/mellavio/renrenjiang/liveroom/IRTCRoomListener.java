package com.mellavio.renrenjiang.liveroom;

import com.mellavio.renrenjiang.roomutil.commondef.PusherInfo;

import java.util.List;

/**
 * 房间事件监听器
 */
public interface IRTCRoomListener {

    /**
     * Reports a room failure with its code and message.
     */
    void onError(int errorCode, String errMsg);

    /**
     * Carries diagnostic text only. Room state is unaffected.
     */
    void onDebugLog(String log);

    /**
     * 房间已关闭
     */
    void onRoomClosed(String roomId);

    /**
     * 收到房间内推流成员列表
     */
    void onGetPusherList(List<PusherInfo> pusherList);

    /**
     * 房间有新人进来
     */
    void onPusherJoin(PusherInfo pusher);

    /**
     * 房间有人退出
     */
    void onPusherQuit(PusherInfo pusher);

    /**
     * @param userID   用户ID
     * @param userName 用户名
     * @param userAvatar 用户头像
     * @param message  消息内容
     */
    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    /**
     * @param userID 用户ID
     * @param userName 用户名
     * @param userAvatar 用户头像
     * @param cmd    自定义命令
     * @param message 消息内容
     */
    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);
}
