package com.mellavio.renrenjiang.mvp.listener;

/**
 * 混流成功监听
 */

public interface onLinkMixStreamListenner {
    /**
     * 连麦混流已经准备好
     */
    void onLinkMixStreamReady();
}
