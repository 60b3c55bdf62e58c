/*
 * Wraps the home-search endpoints of ApiSearchPlarform, enqueuing one call per method through the
 * RetrofitManager singleton and delivering the parsed bean to the caller's Callback.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.HomeSearchBean;
import com.mellavio.renrenjiang.model.bean.SearchHotBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

/**
 *  搜索相关接口
 */

public class SearchPlarform {

    /**
     * The days string is passed to searchHome unchanged.
     */
    public void searchHome(Callback<HomeSearchBean> callback, String days) {
        RetrofitManager
                .getInstance()
                .create(ApiSearchPlarform.class)
                .searchHome(days)
                .enqueue(callback);
    }

    /**
     * 获取热搜词接口
     */
    public void getHotSearches(Callback<SearchHotBean> callback) {
        RetrofitManager
                .getInstance()
                .create(ApiSearchPlarform.class)
                .getHotKeywords()
                .enqueue(callback);
    }
}
