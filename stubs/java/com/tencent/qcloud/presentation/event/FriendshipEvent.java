// Stand-in for the IM demo's presentation module FriendshipEvent (not served): observers hear
// the identifiers of friends added in this process.
package com.tencent.qcloud.presentation.event;

import com.tencent.imsdk.TIMUserConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class FriendshipEvent extends Observable {
    private static final FriendshipEvent instance = new FriendshipEvent();

    public static FriendshipEvent getInstance() {
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config;
    }

    public void onAddFriends(List<String> identifiers) {
        setChanged();
        notifyObservers(new ArrayList<>(identifiers));
    }
}
