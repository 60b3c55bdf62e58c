/*
 * Declares the schedule and study-record requests: subscribed activities, columns and services,
 * paged and optionally filtered or searched; removal of a reservation; purchases and bought
 * courses; study time; and achievement cards with their templates and the saved choice. Several
 * methods share one URL and differ only in which query parameters they add. Saving a card choice
 * and uploading a background are the only calls that declare a request body.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.AchievementCardBean;
import com.mellavio.renrenjiang.model.bean.CourseBean;
import com.mellavio.renrenjiang.model.bean.PurchaseListBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.SaveSelectorCard;
import com.mellavio.renrenjiang.model.bean.SelectorCard;
import com.mellavio.renrenjiang.model.bean.StudyTimeBean;
import com.mellavio.renrenjiang.model.bean.UserAchievementCard;
import com.mellavio.renrenjiang.model.bean.UserAchievementCardDetail;
import com.mellavio.renrenjiang.model.bean.ScheduleColumnBean;
import com.mellavio.renrenjiang.model.bean.ScheduleTrailerBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiScheduleService {


    /**
     * This is the plain paged form of the subscribed-activities request.
     * getFilteredSubscribedTrailers and searchSubscribedTrailers hit the same URL with filter or
     * keyword added.
     */
    @GET("/api/v3/activities/subscribed")
    Call<ScheduleTrailerBean> getSubscribedTrailers(@Query("page") int page);

    @GET("/api/v3/activities/subscribed")
    Call<ScheduleTrailerBean> getFilteredSubscribedTrailers(@Query("page") int page,
                                                            @Query("filter") String filter);

    @GET("/api/v2/columns/subscribed")
    Call<ScheduleColumnBean> getSubscribedColumns(@Query("page") int page);

    /**
     * A null keyword is left out of the query, which makes this the same request as
     * getSubscribedColumns.
     */
    @GET("/api/v2/columns/subscribed")
    Call<ScheduleColumnBean> searchSubscribedColumns(@Query("page") int page,
                                    @Query("keyword") String keyword);

    @GET("/api/v3/activities/subscribed")
    Call<ScheduleTrailerBean> searchSubscribedTrailers(@Query("page") int page,
                                                     @Query("keyword") String keyword);

    /**
     * The reply is typed as String rather than a bean, so parsing it falls to whoever handles the
     * callback.
     */
    @GET("/api/v2/services/subscribed")
    Call<String> searchSubscribedServices(@Query("page") int page,
                                    @Query("keyword") String keyword);

    /**
     * activityId fills the path and must not be null. Nothing else is sent with the POST.
     */
    @POST("/api/v3/activities/{activity_id}/reservation/delete")
    Call<ResultBean> deleteReservation(@Path("activity_id")String activityId);

    /** What the user has bought, a page at a time. */
    @GET("/api/v3/users/purchased")
    Call<PurchaseListBean> getPurchaseList(@Query("page") int page);

    /** The bought courses, a page at a time. */
    @GET("/api/v3/activities/purchased")
    Call<CourseBean> getCourses(@Query("page") int page);

    /** The user's study counts (watched, days in a row, total days...). */
    @GET("/api/v3/achievements/study_time")
    Call<StudyTimeBean> getStudyTime();

    /** The achievement cards the user has earned. */
    @GET("/api/v3/achievements/cards")
    Call<UserAchievementCard> getAchievementCards();

    /**
     * cardId fills the path, so card 3 is read from /api/v3/achievements/cards/3.
     */
    @GET("/api/v3/achievements/cards/{card_id}")
    Call<UserAchievementCardDetail> getAchievementCardDetail(@Path("card_id") int cardId);

    /** The card templates and poetry lines a card can be shown with. */
    @GET("/api/v3/achievements/templates")
    Call<AchievementCardBean> getAchievementTemplates();

    /** The template and poetry the user chose last. */
    @GET("/api/v3/achievements/selected")
    Call<SelectorCard> getSelectedCard();

    /**
     * Posts the chosen template and poetry ids as form fields to the same URL that getSelectedCard
     * reads with GET.
     */
    @FormUrlEncoded
    @POST("/api/v3/achievements/selected")
    Call<SaveSelectorCard> saveSelectedCard(@Field("template_id") int templateId,
                                            @Field("poetry_id") int poetryId);

    /** Uploads the picture of a user's achievement card (part "background_file") for a template kind. */
    @retrofit2.http.Multipart
    @POST("/api/v3/achievements/backgrounds")
    Call<com.squareup.okhttp.ResponseBody> uploadBackground(@retrofit2.http.Part okhttp3.MultipartBody.Part file,
                                                           @Query("user_id") int userId,
                                                           @Query("template_classify") String templateClassify);
}
