package com.mellavio.renrenjiang.mvp.iview;

/**
 * Extends IListView with showing a channel page by id and setting a title.
 */
public interface ChannelView extends IListView {
    void showChannelPage(int id);
    void setTitle(String title);

    /** The presenter has finished a load; screens that need no hook leave it so. */
    default void onLoadFinished() { }
}
