/*
 * Retrofit endpoints for the v2 column price offers and for the v3 third-party columns and
 * teaching channels. Each method returns a Call that does nothing until the caller runs execute or
 * enqueue. Some replies come back as a raw String for the caller to parse; others map straight to
 * beans.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ColumnOfferBean;
import com.mellavio.renrenjiang.model.bean.ColumnTeachChannelBean;
import com.mellavio.renrenjiang.model.bean.ThirdColumnBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Column offers (limited-time prices), third-party columns and the teaching channels, as
 * RRJModelImpl calls them.
 */
public interface ApiRRJ {

    @GET("/api/v2/columns/offers")
    Call<ColumnOfferBean> getColumnOffers(@Query("phase") String phase, @Query("page") int page);

    @GET("/api/v2/columns/{column_id}/offer")
    Call<String> getColumnInfo(@Path("column_id") String columnId);

    @POST("/api/v2/columns/{column_id}/offer/delete")
    Call<String> deleteColumnOffer(@Path("column_id") String columnId);

    /**
     * FormUrlEncoded is what lets the four Field values travel as a form body, and Retrofit
     * rejects Field parameters without it.
     */
    @FormUrlEncoded
    @POST("/api/v2/columns/{column_id}/offer")
    Call<String> updateColumn(@Path("column_id") String columnId,
                              @Field("initial_price") String initialPrice,
                              @Field("column_price") String columnPrice,
                              @Field("started_at") String startedAt,
                              @Field("deadline") String deadline);

    /**
     * Path values are matched by name, not by position, so way and target_id fill the URL
     * correctly even though they are declared in the other order.
     */
    @GET("/api/v3/third/{way}/columns/{target_id}")
    Call<ThirdColumnBean> getThirdColumn(@Path("target_id") int targetId, @Path("way") String way);

    @GET("/api/v3/channels/teach")
    Call<ColumnTeachChannelBean> getTeachChannels();

    @FormUrlEncoded
    @POST("/api/v3/third/{way}/columns/{target_id}/apply_price")
    Call<String> applyColumnPrice(@Path("target_id") int targetId, @Path("way") String way,
                                  @Field("expect_price") String expectPrice);

    /**
     * The caller builds the whole body as a RequestBody, so the content type is whatever the
     * caller gave it.
     */
    @POST("/api/v3/third/{way}/columns/update")
    Call<ThirdColumnBean> updateThirdColumn(@Path("way") String way, @Body RequestBody body);

    @POST("/api/v3/third/columns/create")
    Call<ThirdColumnBean> createThirdColumn(@Body RequestBody body);
}
