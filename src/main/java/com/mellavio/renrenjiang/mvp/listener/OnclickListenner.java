/*
 * Callback that passes the position of a clicked item inside a view.
 */
package com.mellavio.renrenjiang.mvp.listener;

/**
 * 内部点击监听
 */
public interface OnclickListenner {
    void onClickPosition(int position);
}
