package com.mellavio.renrenjiang.mvp.listener;

/**
 * activity中横竖屏，竖屏全屏
 */
public interface OrientationListenner  {
    //横竖屏监听回调
    void onOrientationChanged(int i);
}
