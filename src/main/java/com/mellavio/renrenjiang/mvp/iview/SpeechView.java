package com.mellavio.renrenjiang.mvp.iview;

import android.view.View;

import com.mellavio.renrenjiang.model.bean.ItemBean;

/**
 * The speech (screen-record talk) page: loading state, the loaded show, the share panel and
 * the views it reveals.
 */
public interface SpeechView {
    void hideLoading();

    void onBeanLoaded(ItemBean itemBean);

    void setWindowAlpha(float alpha);

    void showLoading();

    void showSharePanel(ItemBean t);

    void showViews(View... viewsInLocal);
}
