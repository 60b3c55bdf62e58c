// Stand-in for Tencent LiteAV's TXLivePlayConfig (the served LiteAV is native): live play settings.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    public void setAutoAdjustCacheTime(boolean enable) {
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
    }

    public void enableAEC(boolean enable) {
    }
}
