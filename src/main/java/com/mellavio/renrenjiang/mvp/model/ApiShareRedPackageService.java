/*
 * Declares the red-package requests under /api/v3/ic: reading a product's package info, listing
 * invited friends for a product or for one package, creating a package, changing its publish
 * state, updating its deadline and amount, and reading one package's detail. Every parameter is a
 * query or path value, so the POSTs send no form body.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.InvitedMembersListResult;
import com.mellavio.renrenjiang.model.bean.ShareRedPackageInfoResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Methods with {id} in the path address one package by that id, while getRedPackageInfo and
 * getInvitedMembersList select by query values only. Ints and longs are written as decimal text,
 * so a deadline of 1700 is sent as deadline=1700.
 */
public interface ApiShareRedPackageService {

    //返回红包信息
   @GET("/api/v3/ic/info")
    Call<ShareRedPackageInfoResult> getRedPackageInfo(@Query("product_id") int product_id);


    //返回已邀请的好友列表
    @GET("/api/v3/ic/invited/list")
    Call<InvitedMembersListResult> getInvitedMembersList(@Query("product_id") int product_id,
                                                         @Query("user_id") int user_id);

    //返回某个红包下已邀请的好友列表
    @GET("/api/v3/ic/{id}/invited/list")
    Call<InvitedMembersListResult> getInvitedMembersByRedPackage(@Path("id") int id,
                                                                 @Query("user_id") int user_id,
                                                                 @Query("product_id") int product_id);


    //创建红包
    @POST("/api/v3/ic/create")
    Call<String> createRedPackage(@Query("user_id") int user_id,
                                   @Query("product_id") int product_id,
                                   @Query("started_at") long started_at,
                                   @Query("deadline") long deadline,
                                   @Query("amount") int amount,
                                   @Query("status") int status);

    //修改红包发布状态
    @POST("/api/v3/ic/{id}/publish")
    Call<String> publishRedPackage(@Path("id") int id, @Query("action") String action);


    //修改红包截止时间和金额
    @POST("/api/v3/ic/{id}/update")
    Call<String> updateRedPackage(@Path("id") int id,
                                  @Query("action") String action,
                                  @Query("deadline") long deadline,
                                  @Query("amount") int amount);


    //返回某个红包详细信息
    @GET("/api/v3/ic/{id}/info")
    Call<String> getRedPackageDetail(@Path("id") int id);
}
