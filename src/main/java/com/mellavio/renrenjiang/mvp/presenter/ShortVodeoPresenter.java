/*
 * Attaches a ShortVodeoView through BasePresenter and keeps it cast to its own type, since the raw
 * BasePresenter does not carry it; newInstance only calls the constructor.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import com.mellavio.renrenjiang.mvp.iview.ShortVodeoView;

public class ShortVodeoPresenter extends BasePresenter {

    private ShortVodeoView view;

    public ShortVodeoPresenter(ShortVodeoView view) {
        attachView(view);
        this.view = (ShortVodeoView) getView();
    }

    public static ShortVodeoPresenter newInstance(ShortVodeoView view) {

        return new ShortVodeoPresenter(view);
    }
}
