/*
 * Wraps the list, like, request and selector calls in asynchronous Retrofit callbacks and sends
 * each reply to one of two views. The main SpecialAreaView gets tabs, pages, like results and
 * request results. The optional SelectorSpecialView gets overall and guide data, but only after
 * setSelectorView has been called. Most main-view calls show a toast on network failure. The two
 * selector loads ignore failures and drop any reply whose result is not "ok".
 */
package com.mellavio.renrenjiang.mvp.presenter;

import com.mellavio.renrenjiang.model.bean.BaseResult;
import com.mellavio.renrenjiang.model.bean.GuideListBean;
import com.mellavio.renrenjiang.model.bean.SelectiveBean;
import com.mellavio.renrenjiang.model.bean.SpecialAreaEntity;
import com.mellavio.renrenjiang.model.bean.TabsBean;
import com.mellavio.renrenjiang.mvp.iview.SelectorSpecialView;
import com.mellavio.renrenjiang.mvp.iview.SpecialAreaView;
import com.mellavio.renrenjiang.mvp.model.ShortVideoMode;
import com.mellavio.renrenjiang.mvp.model.SpecialAreaImpl;
import com.mellavio.renrenjiang.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialAreaPresenter {
    private SpecialAreaImpl model;
    private SpecialAreaView view;
    /**
     * Stays null until setSelectorView is called; while it is null, loadOverAll and loadGuide
     * silently drop their results.
     */
    private SelectorSpecialView selectorView;
    private ShortVideoMode videoModel;

    public SpecialAreaPresenter(SpecialAreaView view) {
        this.view = view;
        model = new SpecialAreaImpl();
        videoModel = new ShortVideoMode();
    }
    public void setSelectorView(SelectorSpecialView selectorView) {
        this.selectorView = selectorView;
    }

    public void loadTabs() {
        // Any HTTP reply, including a non-2xx one for which Retrofit gives a null body, goes
        // straight to showTabs with no result check.
        model.loadTabs(new Callback<TabsBean>() {
            @Override
            public void onFailure(Call<TabsBean> call, Throwable t) {
                ToastUtil.showToast("网络连接错误，请检查后重试！");
            }

            @Override
            public void onResponse(Call<TabsBean> call, Response<TabsBean> response) {
                view.showTabs(response.body());
            }
        });
    }
    public void loadSpecialArea(int pageIndex, int pageSize) {
        // pageIndex and pageSize are forwarded unchanged, and the page, possibly null, goes to
        // showSpecialArea without checking its result field.
        model.loadSpecialAreaEntity(new Callback<SpecialAreaEntity>() {
            @Override
            public void onFailure(Call<SpecialAreaEntity> call, Throwable t) {
                ToastUtil.showToast("网络连接错误，请检查后重试！");
            }

            @Override
            public void onResponse(Call<SpecialAreaEntity> call, Response<SpecialAreaEntity> response) {
                view.showSpecialArea(response.body());
            }
        }, pageIndex, pageSize);


    }

    public void like(String id) {
        // Goes through videoModel.deleteBaseResult with the id. An "ok" result confirms the like,
        // any other non-null body shows its result text as a toast, and a null body does nothing.
        videoModel.deleteBaseResult(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.body() != null && response.body().getResult().equals("ok")){
                   view.confirmLikeSuccess();
                }else if (response.body() != null){
                    ToastUtil.showToast(response.body().getResult());
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                ToastUtil.showToast("网络连接错误，请检查后重试！");
            }
        }, id);
    }

    public void loadSpecialAreaByKeyword(int pageIndex, int pageSize, String keyword){
        // Keyword results reach the same showSpecialArea callback as plain pages; the keyword is
        // passed after the paging values.
        model.loadSpecialAreaEntityByName(new Callback<SpecialAreaEntity>() {
            @Override
            public void onFailure(Call<SpecialAreaEntity> call, Throwable t) {
                ToastUtil.showToast("网络连接错误，请检查后重试！");
            }

            @Override
            public void onResponse(Call<SpecialAreaEntity> call, Response<SpecialAreaEntity> response) {
                view.showSpecialArea(response.body());
            }
        }, pageIndex, pageSize, keyword);
    }

    public void cancelLike(String id){
        // Only an "ok" result reaches the view, and only while view is non-null. Other results and
        // null bodies are dropped without a message, unlike in like.
        videoModel.loadBaseResult(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.body() != null && response.body().getResult().equals("ok")){
                    if(view != null){
                        view.cancelLikeSuccess();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                ToastUtil.showToast("网络连接错误，请检查后重试！");
            }
        }, id);
    }

    public void submitRequest(String id, String phone) {
        // Sends id and phone together. Only an "ok" result calls onRequestSuccess; apart from a
        // network failure, other outcomes give the user no feedback.
        videoModel.submitBaseResultPair(new Callback<BaseResult>() {
            @Override
            public void onResponse(Call<BaseResult> call, Response<BaseResult> response) {
                if (response.body() != null && response.body().getResult().equals("ok")){
                    view.onRequestSuccess();
                }
            }

            @Override
            public void onFailure(Call<BaseResult> call, Throwable t) {
                ToastUtil.showToast("网络连接错误，请检查后重试！");
            }
        }, id, phone);
    }

    public void loadOverAll(){
        model.loadSelective(new Callback<SelectiveBean>() {
            @Override
            public void onResponse(Call<SelectiveBean> call, Response<SelectiveBean> response) {
                // Delivery needs three things at once: a non-null body, an "ok" result and a
                // selector view. Otherwise the reply is dropped.
                if(response.body()!=null&&response.body().getResult().equals("ok")&&selectorView!=null){
                    selectorView.getOverAllSuccess(response.body());
                }
            }

            // Network failures are ignored here with no toast, unlike the main-view loads.
            @Override
            public void onFailure(Call<SelectiveBean> call, Throwable t) {

            }
        });
    }

    public void loadGuide(int maxnum){
        // maxnum is the only request parameter forwarded to the model. Delivery follows the same
        // three checks as loadOverAll.
        model.loadGuideList(new Callback<GuideListBean>() {
            @Override
            public void onResponse(Call<GuideListBean> call, Response<GuideListBean> response) {
                if(response.body()!=null&&response.body().getResult().equals("ok")&&selectorView!=null){
                    selectorView.guide(response.body());
                }
            }

            @Override
            public void onFailure(Call<GuideListBean> call, Throwable t) {

            }
        },maxnum);
    }
}
