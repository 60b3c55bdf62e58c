/*
 * Declares the Retrofit endpoints for an activity's product cart and for promotional packets. Each
 * method returns a Call that sends nothing until the caller enqueues or executes it. The activity
 * id fills the path segment. Product id, product type, sort ids and the force flag go as query
 * parameters, also on the POST calls, so no request body is sent.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.LiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.PacketsItemsBean;
import com.mellavio.renrenjiang.model.bean.PromotionalPackageBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveSalesShopService {

    /**
     * Takes the same three arguments as removeFromCart and distributeCartItem; only the path
     * suffix differs, and the reply arrives as an unparsed String.
     */
    @POST("/api/v3/activities/cart/{activityId}/add")
    Call<String> addToCart(@Path("activityId") int activityId,
                           @Query("product_id") int productId,
                           @Query("product_type") String productType);

    @POST("/api/v3/activities/cart/{activityId}/remove")
    Call<String> removeFromCart(@Path("activityId") int activityId,
                                @Query("product_id") int productId,
                                @Query("product_type") String productType);

    /**
     * Sends the same query as getNewCartList; the two differ in path (list versus list2) and in
     * the bean the reply is converted into.
     */
    @GET("/api/v3/activities/cart/{activityId}/list")
    Call<LiveSalesShopBean> getCartList(@Path("activityId") int activityId,
                                        @Query("force") boolean force);

    @GET("/api/v3/activities/cart/{activityId}/list2")
    Call<NewLiveSalesShopBean> getNewCartList(@Path("activityId") int activityId,
                                              @Query("force") boolean force);

    /**
     * ids is sent as one query string, so several ids must be joined before this call.
     */
    @POST("/api/v3/activities/cart/{activityId}/sort/save")
    Call<String> saveCartSort(@Path("activityId") int activityId,
                              @Query("ids") String ids,
                              @Query("product_type") String productType);

    @POST("/api/v3/activities/cart/{activityId}/distribute")
    Call<String> distributeCartItem(@Path("activityId") int activityId,
                                    @Query("product_id") int productId,
                                    @Query("product_type") String productType);

    @GET("/api/v3/packets/detail")
    Call<PromotionalPackageBean> getPromotionalPackages(@Query("page") int page);

    @GET("/api/v3/packets/{packet_id}/items")
    Call<PacketsItemsBean> getPacketItems(@Path("packet_id") int packetId);
}
