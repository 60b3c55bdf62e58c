package com.mellavio.renrenjiang.mvp.iview;

/**
 * Extends IListView with showing a channel page by id and setting a title.
 */
public interface ChannelView extends IListView {
    void showChannelPage(int id);
    void setTitle(String title);
}
