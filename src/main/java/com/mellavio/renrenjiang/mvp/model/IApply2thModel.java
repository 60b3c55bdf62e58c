/*
 * Contract for submitting step two of the application, with the outcome reported through an
 * OnApply2thListener.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.mvp.listener.OnApply2thListener;

import java.util.Map;

public interface IApply2thModel {
  /**
   * 提交入驻申请第二步
   * @param params 参数
   */
  void submitApplyStep2(Map<String, String> params, OnApply2thListener listener);
}
