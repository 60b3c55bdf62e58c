package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.UserInfoFullList;
import com.mellavio.renrenjiang.model.bean.UserInfoFullReduction;
import com.mellavio.renrenjiang.model.bean.UserInfoSpAddOrDelete;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * full-reduction（满减）活动的接口
 */
public interface ApiUserInfoFullReductionAct {
    //get cashback by user id
    // 用户满减次数查询
    @GET("/api/v3/cashback/user")
    Call<UserInfoFullReduction> getUserCashback (@Query("user_id") int user_id, @Query("include") String nameList );

    //get cashback by column id
    //专栏是否支持满减及满减的次数
    @GET("/api/v3/cashback/column/{columnId}")
    Call<UserInfoSpAddOrDelete> getColumnCashback (@Path("columnId") int columnId);

    //get cart
    //查询可以满减的选项卡
    @GET("/api/v3/cashback/cart")
    Call<UserInfoFullList> getCart (@Query("shower_id") int shower_id );

    //post add into cart 加入满减清单
    @POST("/api/v3/cashback/cart/add")
    Call<UserInfoSpAddOrDelete> addToCart (@Query("shower_id") int shower_id, @Query("product_id") int product_id  );

    //post remove from cart 移除满减清单
    @POST("/api/v3/cashback/cart/remove")
    Call<UserInfoSpAddOrDelete> removeFromCart ( @Query("shower_id") int shower_id, @Query("product_id") int product_id );

}
