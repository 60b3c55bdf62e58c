package com.mellavio.renrenjiang.mvp.listener;

import android.os.Bundle;

/**
 * 网络基本参数改变
 */

public interface TXNetStatusListenner {
    // 网络状态数据的通知
    void onNetStatus(Bundle bundle);
    // 推流事件的通知
    void onPushEvent(int e, Bundle bundle);
}
