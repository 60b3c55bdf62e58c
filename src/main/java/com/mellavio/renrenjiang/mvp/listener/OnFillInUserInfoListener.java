/*
 * Passed with UserModelImpl's load and fill-in calls; UserCardPresenter implements it to fill
 * fields, toast outcomes and redraw the photo.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.mvp.model.UserModelImpl;

public interface  OnFillInUserInfoListener {
    void onBackgroundRefresh(String coverFilePath);
    void onUserInfoLoaded(UserModelImpl userModel);
    void onUpdateFinished(String message);
    void onUpdateSuccess(String message);
    void onUpdateFailed(String message);
}
