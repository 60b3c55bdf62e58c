/*
 * Declares the search endpoints, most taking an int user_id and a keyword, along with service
 * details, order creation and order details. Every path starts with "/", so each one resolves from
 * the host root. createOrder reads its reply as a raw String, leaving parsing to the caller.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.AllServiceBean;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.HomeSearchBean;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.OrderDetailsBean;
import com.mellavio.renrenjiang.model.bean.ServicesDetailsBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 搜索模型
 */

public interface ApiHomeSearch {

    /**
     * userId is always sent because it is an int, while a null keyword is dropped from the URL.
     */
    @GET("/api/v3/tiny/user/list")
    Call<ShortVideoPageBean> searchShortVideos(@Query("user_id") int userId, @Query("keyword") String keyword);

    @GET("/api/v2/services/publists")
    Call<AllServiceBean> searchServices(@Query("user_id") int userId, @Query("keyword") String keyword);

    /**
     * serviceId replaces {services_id}, so 12 gives /api/v2/services/12.
     */
    @GET("/api/v2/services/{services_id}")
    Call<ServicesDetailsBean> getServiceDetails(@Path("services_id") int serviceId);

    // 创建订单
    @POST("/api/v2/order/create")
    Call<String> createOrder(@Query("target_id") int targetId,
                             @Query("sku_id") int skuId,
                             @Query("number") int number,
                             @Query("target_type") String targetType,
                             @Query("contact_name") String contactName,
                             @Query("contact_phone") String contactPhone,
                             @Query("mailing_address") String mailingAddress,
                             @Query("notes") String notes
    );

    /**
     * Uses the same sales route as getSalesList in ApiCreateSmartCouser1, but sends keyword
     * instead of page and passes user_id as an int.
     */
    @GET("/api/v3/privateteach/list/sales")
    Call<MyPrivateTeaBean> searchSalesList(@Query("user_id") int userId, @Query("keyword") String keyword);

    /**
     * Searches public activities by keyword and maps the reply to MyTrailerListBean.
     */
    @GET("/api/v3/activities/all_public")
    Call<MyTrailerListBean> searchTrailers(@Query("user_id") int userId, @Query("keyword") String keyword);

    /**
     * Searches columns with the same user_id and keyword pair used across this interface.
     */
    @GET("/api/v2/columns")
    Call<ColumnBean> searchColumns(@Query("user_id") int userId, @Query("keyword") String keyword);

    // 查看订单详情
    @GET("/api/v2/order/{order_id}/show")
    Call<OrderDetailsBean> getOrderDetails(@Path("order_id") int orderId
    );

    /**
     * 查询 课程
     */
    @GET("/api/v3/users/course/search")
    Call<HomeSearchBean> searchCourses(@Query("user_id") int userId, @Query("keyword") String keyword);
}
