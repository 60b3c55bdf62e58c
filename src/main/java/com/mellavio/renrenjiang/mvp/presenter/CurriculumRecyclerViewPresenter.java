/*
 * Fetches two paged lists over HTTP and hands them to the view: a boutique list and a hot list.
 * Each load method sends an asynchronous string GET and wraps the response body as the value of a
 * single key so that Gson can map it onto a bean. It then passes the parsed list to the view,
 * together with whether page 1 was requested. A null result or a failed request produces no view
 * call.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.model.bean.MainBoutiqueBean;
import com.mellavio.renrenjiang.model.bean.MainHotBean;
import com.mellavio.renrenjiang.mvp.iview.CurriculumActivityView;
import com.mellavio.renrenjiang.mvp.model.ChannelModelImpl;
import com.mellavio.renrenjiang.mvp.model.IChannelModel;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;

public class CurriculumRecyclerViewPresenter extends BasePresenter {

    private CurriculumActivityView view;
    private int pageIndex;
    private int pageCount;
    private IChannelModel model;

    public CurriculumRecyclerViewPresenter(CurriculumActivityView view) {
        attachView(view);
        // The field holds whatever BasePresenter returns after attachView, so the view is read
        // back from the base class rather than taken straight from the argument.
        this.view = (CurriculumActivityView) getView();
        this.model = new ChannelModelImpl();
    }

    public void loadBoutique(int page) {
        // The response uses the flag captured for this request, so a later loadBoutique or loadHot
        // call does not change it.
        final boolean isFirstPage = page == 1;

        HttpUtils.enqueueStringGet(HttpUtils.editorRecommendsPage(page), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String result) {
                if(result != null){
                    // For example, a body of [a,b] becomes {"boutique":[a,b]}, so
                    // bean.getBoutique() returns exactly what the server sent.
                    String json = "{\"boutique\":" + result + "}";
                    MainBoutiqueBean bean = new Gson().fromJson(json, MainBoutiqueBean.class);
                    view.showBoutiqueList(isFirstPage, bean.getBoutique());
                }
            }

            @Override
            public void onFailure(String message) {
                // nothing to do
            }
        });

    }

    public void loadHot(int page) {

        final boolean isFirstPage = page == 1;

        HttpUtils.enqueueStringGet(HttpUtils.hotRecommendsUrl(page, 16, "all"), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String result) {
                if(result != null){
                    // Same wrapping as in loadBoutique, under the key "hot" that MainHotBean
                    // reads.
                    String json = "{\"hot\":" + result + "}";
                    Log.d("myMessage", " hot -- > " + json);
                    MainHotBean bean = new Gson().fromJson(json, MainHotBean.class);
                    view.showHotList(isFirstPage, bean.getHot());
                }
            }

            @Override
            public void onFailure(String message) {
                // nothing to do
            }
        });
    }
}
