/*
 * Declares one GET endpoint whose JSON array reply maps to List<HotGiftBean>.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.HotGiftBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 功能描述：获取礼物列表接口
 */

public interface ApiHotGiftService {
    @GET("api/v3/activities/gift/list")
    Call<List<HotGiftBean>> getHotGifts();
}
