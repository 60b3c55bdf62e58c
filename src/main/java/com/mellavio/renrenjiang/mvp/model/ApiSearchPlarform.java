/*
 * Declares two home-search requests: a search that sends its keyword as the query parameter k, and
 * a fetch of hot keywords with no parameters.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.HomeSearchBean;
import com.mellavio.renrenjiang.model.bean.SearchHotBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiSearchPlarform {

    @GET("/api/v3/home/search")
    Call<HomeSearchBean> searchHome(@Query("k") String k);

    @GET("/api/v3/home/keywords")
    Call<SearchHotBean> getHotKeywords();


}
