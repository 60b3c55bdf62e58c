package com.mellavio.renrenjiang.mvp.iview;

import com.mellavio.renrenjiang.model.bean.HomeSearchBean;

/**
 * The search results page: a loaded result, or the end of loading when the search failed.
 */
public interface SearchComprehensiveView {
    void hideLoading();

    void showSearchResult(HomeSearchBean searchBean);
}
