package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.mvp.listener.OnItemLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.listener.OnListLoadFinishedListener;

public interface IDistributionModel {
  /**
   * 获取推广记录 (分页)
   * @param limit 分页参数
   * @param page 页码
   * @param listener listener
   */
  void loadRecordsPage(int limit, int page, OnListLoadFinishedListener listener);

  /**
   * 获取单项分销信息
   * @param id id
   * @param listener listener
   */
  void loadItem(int id, OnItemLoadFinishedListener listener);

  /**
   * 获取推广记录 (第一页)
   * @param limit 分页参数
   * @param listener listener
   */
  void loadRecords(int limit, OnListLoadFinishedListener listener);

  /**
   * 获取我的分销信息
   * @param listener listener
   */
  void loadInfo(OnItemLoadFinishedListener listener);

  /**
   * 获取销售信息
   * @param listener listener
   */
  void loadSalers(OnListLoadFinishedListener listener);

  /**
   * 获取销售信息
   * @param page 页码
   * @param listener listener
   */
  void loadSalersPage(int page, OnListLoadFinishedListener listener);
}
