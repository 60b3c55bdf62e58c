// Stand-in for Tencent LiteAV's ITXLivePushListener (the served LiteAV is native).
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
