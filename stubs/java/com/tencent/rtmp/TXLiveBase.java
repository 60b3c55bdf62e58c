// Stand-in for Tencent LiteAV's TXLiveBase (the served LiteAV is native): global log settings (nothing native logs here).
package com.tencent.rtmp;

public class TXLiveBase {
    public static void setConsoleEnabled(boolean enabled) {
    }

    public static void setLogLevel(int level) {
    }

    public static void setListener(ITXLiveBaseListener logListener) {
    }
}
