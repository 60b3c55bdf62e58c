package com.mellavio.renrenjiang.ui.widget.stickydecoration.listener;

/**
 * Maps an adapter position to the name of the group that position belongs to.
 */
public interface GroupListener {
    /**
     * 获取组名
     *
     * @param position The position
     * @return 组名
     */
    String getGroupName(int position);
}
