/*
 * Loads pages of hot items for a more-items screen. Each method asks MainRecommendModel for 16
 * items of the given page and hands the response body straight to one method of the attached view.
 * The view is attached in the constructor and read back through getView in each callback.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;

import com.mellavio.renrenjiang.model.bean.MainHotBean;
import com.mellavio.renrenjiang.mvp.iview.IRecommendMoreView;
import com.mellavio.renrenjiang.mvp.model.MainRecommendModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendMorePresenter extends BasePresenter<IRecommendMoreView> {

    private MainRecommendModel model;
    private Context context;

    public RecommendMorePresenter(IRecommendMoreView view, Context context) {
        attachView(view);
        model = new MainRecommendModel();
        this.context = context;
    }

    /**
     * getHotListByPrice feeds showMoreRanking. The body is passed as it is, so the view receives
     * null when Retrofit has no body, for example on a non-2xx response; transport failures never
     * reach the view.
     */
    public void loadRecommendList(int page) {
        Callback<List<MainHotBean.HotBean>> callback = new Callback<List<MainHotBean.HotBean>>() {
            @Override
            public void onResponse(Call<List<MainHotBean.HotBean>> call, Response<List<MainHotBean.HotBean>> response) {
                getView().showMoreRanking(response.body());
            }

            @Override
            public void onFailure(Call<List<MainHotBean.HotBean>> call, Throwable t) {
                //DO Nothing
            }
        };
        model.getHotListByPrice(callback, page, 16);
    }

    /**
     * getHotList feeds showMoreHot, with the same null and failure handling as loadRecommendList.
     */
    public void refreshRecommendList(int page) {
        Callback<List<MainHotBean.HotBean>> callback = new Callback<List<MainHotBean.HotBean>>() {
            @Override
            public void onResponse(Call<List<MainHotBean.HotBean>> call, Response<List<MainHotBean.HotBean>> response) {
                getView().showMoreHot(response.body());
            }

            @Override
            public void onFailure(Call<List<MainHotBean.HotBean>> call, Throwable t) {
                //DO Nothing
            }
        };
        model.getHotList(callback, page, 16);
    }

    /**
     * getHotRanking feeds showMoreList, with the same null and failure handling as
     * loadRecommendList.
     */
    public void loadRecommendExtra(int page) {
        Callback<List<MainHotBean.HotBean>> callback = new Callback<List<MainHotBean.HotBean>>() {
            @Override
            public void onResponse(Call<List<MainHotBean.HotBean>> call, Response<List<MainHotBean.HotBean>> response) {
                getView().showMoreList(response.body());
            }

            @Override
            public void onFailure(Call<List<MainHotBean.HotBean>> call, Throwable t) {
                //DO Nothing
            }
        };
        model.getHotRanking(callback, page, 16);
    }
}
