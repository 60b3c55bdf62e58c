package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;
import com.mellavio.renrenjiang.model.bean.ScheduleTrailerBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiScheduleService {


    @GET("/api/v3/activities/subscribed")
    Call<ScheduleTrailerBean> getSubscribedTrailers(@Query("page") int page);

    @GET("/api/v3/activities/subscribed")
    Call<ScheduleTrailerBean> getFilteredSubscribedTrailers(@Query("page") int page,
                                                            @Query("filter") String filter);

    /**
     * Same path as searchSubscribedColumns, just without keyword.
     */
    @GET("/api/v2/columns/subscribed")
    Call<ScheduleColumnBean> getSubscribedColumns(@Query("page") int page);

    @GET("/api/v2/columns/subscribed")
    Call<ScheduleColumnBean> searchSubscribedColumns(@Query("page") int page,
                                    @Query("keyword") String keyword);

    @GET("/api/v3/activities/subscribed")
    Call<ScheduleTrailerBean> searchSubscribedTrailers(@Query("page") int page,
                                                     @Query("keyword") String keyword);

    /**
     * Answered as a raw String, unlike the typed trailer and column lists.
     */
    @GET("/api/v2/services/subscribed")
    Call<String> searchSubscribedServices(@Query("page") int page,
                                    @Query("keyword") String keyword);

    /**
     * The activity id goes only in the path, and the POST carries no body.
     */
    @POST("/api/v3/activities/{activity_id}/reservation/delete")
    Call<ResultBean> deleteReservation(@Path("activity_id")String activityId);
}
