package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.mvp.listener.OnBindPhoneListener;

import java.util.Map;

public interface IBindPhoneModel {
  /**
   * 验证是否是手机号码
   * @param listener listener
   * @param phone phone
   */
  void verifyPhone(OnBindPhoneListener listener, String phone);

  /**
   * 绑定手机号码
   * @param listener listener
   * @param params params
   * @param url url
   */
   void bindPhone(OnBindPhoneListener listener, Map<String, Object> params, String url);
}
