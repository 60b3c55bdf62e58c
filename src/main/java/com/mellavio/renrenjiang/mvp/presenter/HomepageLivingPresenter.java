/*
 * Presenter that fetches paged live listings for a category through HomepageLivingModel and
 * forwards each non-null body to HomepageLivingView. loadLiving uses loadLivingByCategory and
 * reports through showLivingEnded, while loadMoreLiving uses loadLivingList and reports through
 * showLiving. Null bodies and transport failures make no view call.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import com.mellavio.renrenjiang.model.bean.HomepageLivingBean;
import com.mellavio.renrenjiang.mvp.iview.HomepageLivingView;
import com.mellavio.renrenjiang.mvp.model.HomepageLivingModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomepageLivingPresenter extends BasePresenter{
    private HomepageLivingView view;
    private HomepageLivingModel model;

    public HomepageLivingPresenter(HomepageLivingView livingView) {
        view = livingView;
        model = new HomepageLivingModel();
    }

    /**
     * Factory with the same effect as the constructor.
     */
    public static HomepageLivingPresenter create(HomepageLivingView livingView) {
        return new HomepageLivingPresenter(livingView);
    }


    /**
     * 加载分类直播列表
     */
    public void loadLiving(String category,int pageIndex){
        model.loadLivingByCategory(category, pageIndex, new Callback<HomepageLivingBean>() {
            @Override
            public void onResponse(Call<HomepageLivingBean> call, Response<HomepageLivingBean> response) {
                if(response.body() != null)
                view.showLivingEnded(response.body());

            }

            @Override
            public void onFailure(Call<HomepageLivingBean> call, Throwable t) {

            }
        });
    }

    public void loadMoreLiving(String category,int pageIndex){
        // Uses a different model request and view method than loadLiving, so loaded pages go to
        // showLiving.
        model.loadLivingList(category, pageIndex, new Callback<HomepageLivingBean>() {
            @Override
            public void onResponse(Call<HomepageLivingBean> call, Response<HomepageLivingBean> response) {
                if(response.body() != null)
                view.showLiving(response.body());

            }

            @Override
            public void onFailure(Call<HomepageLivingBean> call, Throwable t) {

            }
        });
    }
}
