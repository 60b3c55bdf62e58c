/*
 * User info form contract: load the form, fill it in for an id, and save it with a variable list
 * of string values.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.mvp.listener.OnFillInUserInfoListener;

public interface IUserModel {

    void loadUserInfoForm(OnFillInUserInfoListener listener);

    void fillInUserInfo(String id, OnFillInUserInfoListener listener);

    void saveUserInfo(String id, OnFillInUserInfoListener listener,
                      String... params);


}
