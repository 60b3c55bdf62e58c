package com.mellavio.renrenjiang.ui.widget.stickydecoration.listener;

import android.view.View;

/**
 * Like GroupListener, but also supplies a custom View to draw for a position's group.
 */
public interface PowerGroupListener {
    /**
     * 获取组名
     *
     * @param position The position
     * @return 组名
     */
    String getGroupName(int position);

    /**
     * 获取自定义View
     *
     * @param position The position
     * @return 自定义View
     */
    View getGroupView(int position);
}
