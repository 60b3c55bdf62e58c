/*
 * Short-video click with a position, an int type and the clicked ShortVideoBean.
 */
package com.mellavio.renrenjiang.mvp.listener;

import com.mellavio.renrenjiang.model.bean.ShortVideoBean;

public interface OnShortVideoClickListenner {
        void onShortVideoClick(int poistion, int type, ShortVideoBean item);
}
