package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.utils.constant.AppConstants;

/**
 * A screen that shows a loading state while its presenter works and is then told how the request
 * ended. T names the model the screen works with.
 */
public interface LoadingView<T> {
    void showLoadingView();

    void onRequestResult(AppConstants.REQUEST_RESULT result);
}
