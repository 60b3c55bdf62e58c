/*
 * Declares the Retrofit endpoints for a live room's rank lists, coupons, invited members and
 * watchers; each returns a Call that sends nothing until enqueued or executed.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.InviteMembersBean;
import com.mellavio.renrenjiang.model.bean.LiveCouponList;
import com.mellavio.renrenjiang.model.bean.RankingListBean;
import com.mellavio.renrenjiang.model.bean.ReceiverCouponList;
import com.mellavio.renrenjiang.model.bean.WatcherListBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewVideoService {

    /**
     * A lecturer's rank list (fans by contribution), shown in the live room's rank sheet.
     */
    @GET("/api/v3/users/{id}/rank/list")
    Call<com.mellavio.renrenjiang.model.bean.LiveRankBean> getRankList(@Path("id") int teacherId);

    /**
     * getInviteRankingListIncluding uses the same path and adds an include query value.
     */
    @GET("/api/v3/activities/rank/{id}/invite/list")
    Call<RankingListBean> getInviteRankingList(@Path("id") int id, @Query("limit") int limit);

    /**
     * The include value is whatever the caller passes; NewVideoModel sends "myself".
     */
    @GET("/api/v3/activities/rank/{id}/invite/list")
    Call<RankingListBean> getInviteRankingListIncluding(@Path("id") int id,
                                                        @Query("limit") int limit,
                                                        @Query("include") String centenary);

    @GET("/api/v2/cart/{activityId}/coupons/user")
    Call<LiveCouponList> getUserCoupons(@Path("activityId") int activityId, @Query("page") int page);

    /**
     * Without a leading slash this path resolves against the base URL's path, unlike the user
     * coupons path above, which starts at the host root.
     */
    @GET("api/v2/cart/{activityId}/coupons/distribute")
    Call<ReceiverCouponList> getCouponsToDistribute(@Path("activityId") int activityId);

    /**
     * The parameter named s fills the su query key.
     */
    @GET("/api/v3/activities/rank/{activityId}/invite/members")
    Call<InviteMembersBean> getInviteMembers(@Path("activityId") int activityId, @Query("su") int s, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Takes the activity id as a query parameter rather than a path segment.
     */
    @GET("/api/v3/activities/watcher/list")
    Call<WatcherListBean> getWatcherList(@Query("activity_id") int activityId, @Query("page") int page, @Query("pageSize") int pageSize);

}
