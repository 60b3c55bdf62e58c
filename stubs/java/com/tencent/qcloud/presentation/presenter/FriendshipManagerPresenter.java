// Stand-in for the IM demo's presentation module FriendshipManagerPresenter (not served; no IM
// server here): a friend request is accepted in this process and announced on FriendshipEvent.
package com.tencent.qcloud.presentation.presenter;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.ext.sns.TIMFriendStatus;
import com.tencent.qcloud.presentation.event.FriendshipEvent;
import com.tencent.qcloud.presentation.viewfeatures.FriendshipManageView;

import java.util.Collections;

public class FriendshipManagerPresenter {
    private final FriendshipManageView view;

    public FriendshipManagerPresenter(FriendshipManageView view) {
        this.view = view;
    }

    public void addFriend(final String identifier, String remark, String group, String words) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FriendshipEvent.getInstance().onAddFriends(Collections.singletonList(identifier));
                if (view != null) {
                    view.onAddFriend(TIMFriendStatus.TIM_FRIEND_STATUS_SUCC);
                }
            }
        });
    }
}
