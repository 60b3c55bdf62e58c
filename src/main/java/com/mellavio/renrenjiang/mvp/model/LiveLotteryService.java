/*
 * Retrofit endpoint declarations under /api/v3/lottery for listing (globally by status or per
 * activity), create, update, delete, info, execute, and winner lists. Create and update send every
 * field as a query parameter on a POST. Some paths are declared twice: the activity list takes
 * user_id or page, info is read as a String or as ListBean, and winners are fetched by pagesize or
 * by page.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.LiveLotteryInfoBean;
import com.mellavio.renrenjiang.model.bean.LiveLotteryListBean;
import com.mellavio.renrenjiang.model.bean.LiveLotteryMemberBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveLotteryService {
    /**
     * Global list with page and status as queries; LiveLotteryMgr fixes status at 2.
     */
    @GET("/api/v3/lottery/list")
    Call<LiveLotteryListBean> fetchLotteryPage(@Query("page") int page, @Query("status") int status);

    /**
     * Shares its path with fetchActivityLotteryPage; the method chosen decides whether user_id or
     * page is sent.
     */
    @GET("/api/v3/lottery/activity/{activity_id}/list")
    Call<LiveLotteryListBean> fetchActivityLotteries(@Path("activity_id") int activityId, @Query("user_id") int userId);

    //创建抽奖
    @POST("/api/v3/lottery/create")
    Call<LiveLotteryInfoBean> createLottery(@Query("user_id") int userId, @Query("activity_id") int activityId,
                                @Query("title") String title, @Query("estimated_num") String estimated_num);
    //修改抽奖
    @POST("/api/v3/lottery/{id}/update")
    Call<LiveLotteryInfoBean> updateLottery(@Path("id") int lotteryId,
                                @Query("user_id") int userId, @Query("activity_id") int activityId,
                                @Query("title") String title, @Query("estimated_num") String estimated_num);
    //删除抽奖
    @POST("/api/v3/lottery/{id}/delete")
    Call<String> deleteLottery(@Path("id") int lotteryId);

    /**
     * Same info path as fetchLotteryDetail, declared twice so the body can be read as a raw String
     * or parsed into ListBean.
     */
    @GET("/api/v3/lottery/{id}/info")
    Call<String> fetchLotteryInfo(@Path("id") int lotteryId);

    //执行抽奖
    @POST("/api/v3/lottery/{id}/execute")
    Call<String> executeLottery(@Path("id") int lotteryId);

    //获取中奖名单
    @GET("/api/v3/lottery/{lotteryId}/winner")
    Call<LiveLotteryMemberBean> fetchLotteryWinners(
            @Path("lotteryId") int lotteryId,
            @Query("pagesize") int pagesize);

    /**
     * One lottery with its result string, parsed into the list item bean (result + data).
     */
    @GET("/api/v3/lottery/{id}/info")
    Call<LiveLotteryListBean.ListBean> fetchLotteryDetail(@Path("id") int lotteryId);

    //按页获取中奖名单
    @GET("/api/v3/lottery/{lotteryId}/winner")
    Call<LiveLotteryMemberBean> fetchLotteryWinnersPage(@Path("lotteryId") int lotteryId, @Query("page") int page);

    //按页获取直播间的抽奖
    @GET("/api/v3/lottery/activity/{activity_id}/list")
    Call<LiveLotteryListBean> fetchActivityLotteryPage(@Path("activity_id") int activityId, @Query("page") int page);

}
