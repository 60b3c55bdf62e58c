/*
 * Runs a home search. search(key) sends the key through SearchPlarform.searchHome and passes a
 * non-null body to showSearchResult; a null body or a network failure only calls hideLoading.
 * create is a static factory equivalent to calling the constructor.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;

import com.mellavio.renrenjiang.model.bean.HomeSearchBean;
import com.mellavio.renrenjiang.mvp.iview.SearchComprehensiveView;
import com.mellavio.renrenjiang.mvp.model.SearchPlarform;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchComprehensivePresenter extends BasePresenter {
    /**
     * Held per instance, so a search reports to the view of the presenter that started it.
     */
    SearchComprehensiveView view;
    private final SearchPlarform searchPlatform;
    public static SearchComprehensivePresenter create(SearchComprehensiveView view, Context context) {
        return new SearchComprehensivePresenter(view, context);
    }

    public SearchComprehensivePresenter(SearchComprehensiveView view, Context context) {
        searchPlatform = new SearchPlarform();
        this.view = view;
    }

    public void search(String key) {
        searchPlatform.searchHome(new Callback<HomeSearchBean>() {
            @Override
            public void onResponse(Call<HomeSearchBean> call, Response<HomeSearchBean> response) {
                // Each response ends in exactly one view call, either showSearchResult or
                // hideLoading.
                if (response.body() != null)
                    view.showSearchResult(response.body());
                else
                    view.hideLoading();
            }

            @Override
            public void onFailure(Call<HomeSearchBean> call, Throwable t) {
                view.hideLoading();
            }
        }, key);
    }
}
