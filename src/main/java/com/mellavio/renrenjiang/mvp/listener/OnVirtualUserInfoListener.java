/*
 * Reports a user's column lookup and trailer lookup as two separate callbacks, each carrying a
 * success flag and the loaded bean.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.VirtualBannerColumnBean;
import com.mellavio.renrenjiang.model.bean.VirtualBannerTrailerBean;

/**
 * 获取用户信息
 */

public interface OnVirtualUserInfoListener {
    void onUserColumnLoaded(boolean isSuccess, VirtualBannerColumnBean virtualColumnBean);
    void onUserTrailerLoaded(boolean isSuccess, VirtualBannerTrailerBean trailerBean);

}
