/*
 * Contract for submitting step one of the application, with the outcome reported through an
 * OnApply1thListener.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.mvp.listener.OnApply1thListener;

import java.util.Map;

public interface IApply1thModel {
  /**
   * 提交入驻申请第一步
   * @param params 参数
   */
  void submitApplyStep1(Map<String, String> params, OnApply1thListener listener);
}
