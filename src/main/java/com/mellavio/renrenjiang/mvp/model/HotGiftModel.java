/*
 * Fetches the hot-gift list through ApiHotGiftService and hands the parsed List of HotGiftBean to
 * the caller's Retrofit callback asynchronously.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.HotGiftBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import java.util.List;

import retrofit2.Callback;

public class HotGiftModel {

    public void loadHotGifts(Callback<List<HotGiftBean>> callback){
        ApiHotGiftService apiHotGiftService = RetrofitManager.getInstance().create(ApiHotGiftService.class);
        apiHotGiftService.getHotGifts().enqueue(callback);
    }
}
