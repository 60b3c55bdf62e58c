package com.mellavio.renrenjiang.mvp.listener;

/**
 * 接口简单回调
 */
public interface OnSimpleRequestListener {
    //请求类型，是否成功
    void onRequestResult(int type, boolean isSuccess);
}
