package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.mvp.listener.OnColumnCreateListener;
import com.mellavio.renrenjiang.utils.Executable;

import java.util.Set;

public interface ICreateColumnModel {
  /**
   * 保存专栏设置
   * @param task task
   * @param listener listener
   * @param column column
   * @param tags tags
   * @param isNew 新建或更新
   */
  void saveColumnWithTags(Executable<String> task, OnColumnCreateListener listener,
                          ColumnBean.ColumnsBean column, Set<String> tags, boolean isNew);

  /**
   * 保存专栏视频封面等
   * @param task task
   * @param listener listener
   * @param column column
   * @param isNew 新建或更新
   */
  void saveColumnSettings(Executable<String> task, OnColumnCreateListener listener,
                          ColumnBean.ColumnsBean column, boolean isNew);
  /**
   * 创建专栏
   * @param task task
   * @param listener listener
   */
  void createColumn(Executable<String> task, OnColumnCreateListener listener, double totalCourseAmount);
  /**
   * 更新专栏
   * @param task task
   * @param listener listener
   */
  void updateColumn(Executable<String> task, OnColumnCreateListener listener, double totalCourseAmount);
}
