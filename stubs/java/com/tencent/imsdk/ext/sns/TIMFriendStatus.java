// Stand-in for Tencent IM's ext.sns.TIMFriendStatus (IM SDK 4.x and earlier; not served).
package com.tencent.imsdk.ext.sns;

public enum TIMFriendStatus {
    TIM_FRIEND_STATUS_UNKNOWN,
    TIM_FRIEND_STATUS_SUCC,
    TIM_ADD_FRIEND_STATUS_ALREADY_FRIEND
}
