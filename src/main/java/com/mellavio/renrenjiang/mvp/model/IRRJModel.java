/*
 * Contract for column-related network calls: offers by phase and page, column info, deleting an
 * offer, updating prices and dates, third-column lookup and update, teaching channels and price
 * applications. Each method returns nothing and reports through the given Retrofit callback, and
 * several deliver the raw response as a String.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ColumnOfferBean;
import com.mellavio.renrenjiang.model.bean.ColumnTeachChannelBean;
import com.mellavio.renrenjiang.model.bean.ThirdColumnBean;

import java.util.HashMap;

import retrofit2.Callback;

public interface IRRJModel {
    void getColumnOffers(Callback<ColumnOfferBean> callback, String phase, int page);
    void getColumnInfo(Callback<String> callback, String columnId);
    void deleteColumnOffer(Callback<String> callback, String columnId);
    void updateColumn(Callback<String> callback, String column_id, String initial_price, String column_price, String started_at, String deadline);
    void getThirdColumn(Callback<ThirdColumnBean> callback, int targetId, String way);
    void getTeachChannels(Callback<ColumnTeachChannelBean> callback);
    void applyColumnPrice(Callback<String> callback, int targetId, String way, String expect_price);
    void updateThirdColumn(Callback<ThirdColumnBean> callback, String way, HashMap<String, Object> hashMap);
}
