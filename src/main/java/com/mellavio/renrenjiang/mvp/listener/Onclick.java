package com.mellavio.renrenjiang.mvp.listener;

/**
 * recycle的监听 场景适用于 底部或者头部的展示部分
 */
public  interface  Onclick{
    /**
     * No position is passed, so one listener serves a single item.
     */
    void onItemClick();
}
