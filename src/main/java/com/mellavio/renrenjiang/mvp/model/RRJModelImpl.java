/*
 * Implements IRRJModel by creating the ApiRRJ service from the RetrofitManager singleton on each
 * call and enqueueing the request, so every result reaches the caller's callback asynchronously.
 * Most methods pass their arguments straight through. The two third-column writes instead turn a
 * map into JSON with fastjson and send it as a UTF-8 JSON request body. createThirdColumn is an
 * extra public method that IRRJModel does not declare, so callers need this class type to reach
 * it.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.alibaba.fastjson.JSON;
import com.mellavio.renrenjiang.model.bean.ColumnOfferBean;
import com.mellavio.renrenjiang.model.bean.ColumnTeachChannelBean;
import com.mellavio.renrenjiang.model.bean.ThirdColumnBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Callback;

public class RRJModelImpl implements IRRJModel {

    @Override
    public void getColumnOffers(Callback<ColumnOfferBean> retrofitCallback, String phase, int page){
        RetrofitManager.getInstance().create(ApiRRJ.class).getColumnOffers(phase, page).enqueue(retrofitCallback);
    }

    @Override
    public void getColumnInfo(Callback<String> callback, String column_id){
        RetrofitManager.getInstance().create(ApiRRJ.class).getColumnInfo(column_id).enqueue(callback);
    }

    @Override
    public void deleteColumnOffer(Callback<String> callback, String column_id){
        RetrofitManager.getInstance().create(ApiRRJ.class).deleteColumnOffer(column_id).enqueue(callback);
    }

    @Override
    public void updateColumn(Callback<String> callback, String column_id, String initial_price, String column_price,
                             String started_at, String deadline){
        // Prices and dates are forwarded as strings, with no parsing or checks here.
        RetrofitManager.getInstance().create(ApiRRJ.class).updateColumn(column_id, initial_price, column_price, started_at, deadline).enqueue(callback);
    }

    @Override
    public void getThirdColumn(Callback<ThirdColumnBean> callback, int targetId, String way) {
        RetrofitManager.getInstance().create(ApiRRJ.class).getThirdColumn(targetId, way).enqueue(callback);
    }

    @Override
    public void getTeachChannels(Callback<ColumnTeachChannelBean> callback){
        RetrofitManager.getInstance().create(ApiRRJ.class).getTeachChannels().enqueue(callback);
    }

    @Override
    public void applyColumnPrice(Callback<String> callback, int targetId, String way, String expect_price){
        RetrofitManager.getInstance().create(ApiRRJ.class).applyColumnPrice(targetId, way, expect_price).enqueue(callback);
    }

    @Override
    public void updateThirdColumn(Callback<ThirdColumnBean> callback, String way, HashMap<String, Object> hashMap){
        RetrofitManager.getInstance().create(ApiRRJ.class)
                .updateThirdColumn(way,RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(hashMap))).enqueue(callback);
    }

    /**
     * Uses the same JSON body encoding as updateThirdColumn, without a way argument.
     */
    public void createThirdColumn(Callback<ThirdColumnBean> callback, HashMap<String, Object> hashMap){
        RetrofitManager.getInstance().create(ApiRRJ.class)
                .createThirdColumn(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(hashMap))).enqueue(callback);
    }
}
