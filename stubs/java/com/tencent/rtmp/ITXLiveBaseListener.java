// Stand-in for Tencent LiteAV's ITXLiveBaseListener (the served LiteAV is native): the SDK log sink.
package com.tencent.rtmp;

public interface ITXLiveBaseListener {
    void OnLog(int level, String log, String module);
}
