/*
 * Loads the sections of the recommend screen and hands each result to the view: a hot list,
 * banners, a boutique list, channels and a foreshow list. The hot, boutique and foreshow lists
 * come through HttpUtils as raw strings. Each string is wrapped into a one-key JSON object and
 * parsed with Gson. Banners and channels arrive already typed through Retrofit callbacks from the
 * model. The load methods are independent and can be called in any order; the only shared state is
 * the view and model set in the constructor. On a failed request no view method is called.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.model.bean.MainBoutiqueBean;
import com.mellavio.renrenjiang.model.bean.MainForeshowBean;
import com.mellavio.renrenjiang.model.bean.MainHotBean;
import com.mellavio.renrenjiang.model.bean.MainRecommendBannerBean;
import com.mellavio.renrenjiang.model.bean.MainRecommndChannelBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.mvp.iview.IMainRecommendView;
import com.mellavio.renrenjiang.mvp.model.MainRecommendModel;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainRecommendPresenter extends BasePresenter
{
    private IMainRecommendView view;
    private final MainRecommendModel model;

    public MainRecommendPresenter(IMainRecommendView view)
    {
        this.view = view;
        model = new MainRecommendModel();
    }

    public void loadHot(int page)
    {
        // isFirst is true only for page 1; page 1 gives true and page 3 gives false. It is final
        // so the anonymous callback can read it, and it goes to the view together with the list.
        final boolean isFirst = page == 1;
        HttpUtils.enqueueStringGet(HttpUtils.hotRecommendsUrl(page, 16, "all"), new RequestCallbackable<String>()
        {
            @Override
            public void onSuccess(String data)
            {
                // A null body calls no view method, so the view keeps what it last showed.
                if (data != null)
                {
                    // The raw response becomes the value of a "hot" key so Gson can fill the list
                    // field of MainHotBean; a body like [x,y] becomes {"hot":[x,y]}.
                    data = "{\"hot\":" + data + "}";
                    Log.d("myMessage", " hot -- > " + data);
                    // A new Gson instance is built for each response. Malformed JSON makes
                    // fromJson throw inside this callback, before the view is called.
                    MainHotBean bean = new Gson().fromJson(data, MainHotBean.class);
                    view.showHotList(isFirst, bean.getHot());
                }
            }

            @Override
            public void onFailure(String data)
            {

            }
        }, new String[0]);
    }

    public void loadResult()
    {
        model.getMainPageResult(new Callback<ResultBean>()
        {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response)
            {

            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t)
            {

            }
        });
    }

    public void loadBanner()
    {
        model.getHomeBanners(new Callback<MainRecommendBannerBean>()
        {
            @Override
            public void onResponse(Call<MainRecommendBannerBean> call, Response<MainRecommendBannerBean> response)
            {
                // body() is null for a non-success HTTP response. It is passed to the view
                // unchanged, so showBanners receives null in that case.
                MainRecommendBannerBean body = response.body();
                view.showBanners(body);
            }

            @Override
            public void onFailure(Call<MainRecommendBannerBean> call, Throwable t)
            {

            }
        });
    }
    public void loadBoutique()
    {
        HttpUtils.enqueueStringGet(HttpUtils.editorRecommendsUrl(), new RequestCallbackable<String>()
        {
            @Override
            public void onSuccess(String data)
            {
                if (data != null)
                {
                    // This uses the same wrapping as the hot list, under a "boutique" key, so
                    // MainBoutiqueBean can map it.
                    data = "{\"boutique\":" + data + "}";
                    MainBoutiqueBean bean = new Gson().fromJson(data, MainBoutiqueBean.class);
                    view.showBoutiqueList(bean.getBoutique());
                }
            }

            @Override
            public void onFailure(String data)
            {

            }
        }, new String[0]);
    }

    public void loadChannels()
    {
        model.getRecommendChannels(new Callback<List<MainRecommndChannelBean>>()
        {
            @Override
            public void onResponse(Call<List<MainRecommndChannelBean>> call, Response<List<MainRecommndChannelBean>> response)
            {
                // The Retrofit response type is already a list, so no wrapping is done here. A
                // non-success response hands null to the view.
                List<MainRecommndChannelBean> body = response.body();
                view.showChannels(body);
            }

            @Override
            public void onFailure(Call<List<MainRecommndChannelBean>> call, Throwable t)
            {

            }
        });
    }

    public void loadForeshow(int page)
    {
        // As in loadHot, only page 1 counts as the first page, and the flag travels with the list
        // to the view.
        final boolean isFirst = page == 1;

        HttpUtils.enqueueStringGet(HttpUtils.allPrevueUrl(page), new RequestCallbackable<String>()
        {
            @Override
            public void onSuccess(String data)
            {
                // String.valueOf logs the text "null" instead of passing a null message when the
                // body is missing.
                Log.e("getPopularity", String.valueOf(data));
                if (data != null)
                {
                    // This uses the same wrapping under a "foreshow" key, so MainForeshowBean can
                    // map the raw response.
                    data = "{\"foreshow\":" + data + "}";
                    MainForeshowBean bean = new Gson().fromJson(data, MainForeshowBean.class);
                    view.showForeshowList(isFirst, bean.getForeshow());
                }
            }

            @Override
            public void onFailure(String data)
            {

            }
        }, new String[0]);
    }

}
