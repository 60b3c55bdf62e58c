// Stand-in for Tencent LiteAV's TXVodPlayConfig (the served LiteAV is native): on-demand play settings.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    public void setCacheFolderPath(String path) {
    }

    public void setMaxCacheItems(int count) {
    }

    public void setEnableAccurateSeek(boolean enable) {
    }
}
