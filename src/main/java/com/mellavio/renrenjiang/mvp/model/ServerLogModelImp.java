/*
 * Reports a search-result click to the server through the ServerLogModel Retrofit interface,
 * filling in the client type itself so callers pass only the search and target details.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class ServerLogModelImp {

    /**
     * 用户生成一次搜索后,如果用户有又点击了搜索结果,
     * 则调用搜索点击API
     *
     * @param keyword    查询关键字
     * @param targetName 被点击搜索结果类型
     * @param targetId   被点击搜索结果id
     */
    public void reportSearchClick(String keyword, String targetName, String targetId, Callback<ResultBean> callback) {
        // apptype is fixed to "android", so the caller supplies only the keyword and target and
        // the endpoint still gets all four query values.
        retrofit2.Call<ResultBean> call = RetrofitManager.getInstance().create(ServerLogModel.class).reportSearchClick(keyword, targetName, targetId, "android");
        // The caller's callback receives the ResultBean, or the failure, asynchronously.
        call.enqueue(callback);
    }

}
