package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.mvp.listener.OnListLoadFinishedListener;

public interface IChannelModel extends BaseModel {
  /**
   * get channels by page
   * @param page 页码
   * @param categoryId 分类Id
   * @param listener listener
   */
  void loadChannels(int page, int categoryId, OnListLoadFinishedListener listener);

  /**
   * get channels
   * @param categoryId 分类Id
   * @param listener listener
   */
  void loadChannelPage(int categoryId, OnListLoadFinishedListener listener);
}
