// Stand-in for the IM demo's presentation module RefreshEvent (not served): an observable the views
// subscribe to; no server pushes these events here.
package com.tencent.qcloud.presentation.event;

import com.tencent.imsdk.TIMUserConfig;

import java.util.Observable;

public class RefreshEvent extends Observable {
    private static final RefreshEvent instance = new RefreshEvent();

    public static RefreshEvent getInstance() {
        return instance;
    }

    public TIMUserConfig init(TIMUserConfig config) {
        return config;
    }
}
