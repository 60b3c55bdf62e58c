/*
 * Declares the Retrofit endpoints for private-teaching courses (privateteach) and their classes.
 * They cover creating, updating, showing, listing, deleting and shelving a course, paging its
 * classes by state, managing class activities and students, and giving or adding lucky stars. Each
 * method only builds a Call, and nothing is sent until the caller executes or enqueues it; the
 * reply is then converted into the declared bean. Create and update each exist in two shapes:
 * form-encoded fields in the body, or query parameters plus a raw RequestBody. Paths beginning
 * with "/" resolve from the host root, while the others resolve relative to the base URL's path.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.AddStartGiftBean;
import com.mellavio.renrenjiang.model.bean.ClassDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.GiveStartBean;
import com.mellavio.renrenjiang.model.bean.MyClassManageBean;
import com.mellavio.renrenjiang.model.bean.MyClassStudentBean;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.SmartClassListBean;
import com.mellavio.renrenjiang.model.bean.SmartCouserStudentBean;
import com.mellavio.renrenjiang.model.bean.SmortCouserBean;
import com.mellavio.renrenjiang.model.bean.StartGiftBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiCreateSmartCouser1 {
    /**
     * 创建私教课程
     */
    @FormUrlEncoded
    @POST("api/v3/privateteach/create")
    Call<SmortCouserBean> createCourseForm(
            @Field("user_id") String userId,
            @Field("title") String title,
            @Field("description") String description,
            @Field("background_url") String backgroundUrl,
            @Field("syllabus") String syllabus,
            @Field("price") String price,
            @Field("share_scale") String shareScale,
            @Field("classname") String className,
            @Field("student_number") String studentNumber,
            @Field("lesson_number") String lessonNumber,
            @Field("max_active_classes") String maxActiveClasses,
            @Field("auto_finish") String autoFinish
    );

    /**
     * 更新私教课程
     */
    @FormUrlEncoded
    @POST("api/v3/privateteach/{id}/update")
    Call<SmortCouserBean> updateCourseForm(
            @Path("id") String courseId,
            @Field("user_id") String userId,
            @Field("title") String title,
            @Field("description") String description,
            @Field("background_url") String backgroundUrl,
            @Field("syllabus") String syllabus,
            @Field("price") String price,
            @Field("share_scale") String shareScale,
            @Field("classname") String className,
            @Field("student_number") String studentNumber,
            @Field("lesson_number") String lessonNumber,
            @Field("max_active_classes") String maxActiveClasses,
            @Field("auto_finish") String autoFinish
    );

    /**
     * 创建私教课程（带请求体）
     */
    @POST("api/v3/privateteach/create")
    Call<SmortCouserBean> createCourseBody(
            @Query("user_id") String userId,
            @Query("title") String title,
            @Query("description") String description,
            @Body RequestBody syllabus,
            @Query("syllabus") String syllabusRaw,
            @Query("price") String price,
            @Query("share_scale") String shareScale,
            @Query("classname") String className,
            @Query("student_number") String studentNumber,
            @Query("lesson_number") String lessonNumber,
            @Query("max_active_classes") String maxActiveClasses,
            @Query("auto_finish") String autoFinish
    );

    /**
     * 更新私教课程（带请求体）
     */
    @POST("api/v3/privateteach/{id}/update")
    Call<SmortCouserBean> updateCourseBody(
            @Path("id") String courseId,
            @Query("user_id") String userId,
            @Query("title") String title,
            @Query("description") String description,
            @Body RequestBody syllabus,
            @Query("syllabus") String syllabusRaw,
            @Query("price") String price,
            @Query("share_scale") String shareScale,
            @Query("classname") String className,
            @Query("student_number") String studentNumber,
            @Query("lesson_number") String lessonNumber,
            @Query("max_active_classes") String maxActiveClasses,
            @Query("auto_finish") String autoFinish
    );

    /**
     * 获取课程详情
     */
    @GET("api/v3/privateteach/{id}/show")
    Call<SmortCouserBean> getCourseDetail(
            @Path("id") String courseId
    );

    /**
     * 检查是否订阅
     */
    @GET("api/v3/privateteach/{id}/is_subscribed")
    Call<ResultBean> isCourseSubscribed(
            @Path("id") String courseId
    );

    /**
     * 获取所有私教数据
     */
    @GET("api/v3/privateteach/list/all")
    Call<MyPrivateTeaBean> listPrivateTeachers(
            @Query("user_id") String userId,
            @Query("page") int page,
            @Query("pttype") String pttype
    );

    /**
     * 获取销售数据
     */
    @GET("api/v3/privateteach/list/sales")
    Call<MyPrivateTeaBean> getSalesList(
            @Query("user_id") String userId,
            @Query("page") int page
    );

    /**
     * 检查用户关注关系
     */
    @GET("api/v3/followships/exist")
    Call<ResultBean> checkFollowship(
            @Query("user_a") String followerId,
            @Query("user_b") String followeeId
    );

    /**
     * 删除课程
     */
    @POST("api/v3/privateteach/{id}/delete")
    Call<ResultBean> deleteCourse(
            @Path("id") String courseId
    );

    /**
     * 上架课程
     */
    @POST("api/v3/privateteach/{id}/shelf")
    Call<ResultBean> shelveCourse(
            @Path("id") String courseId
    );

    /**
     * 获取所有课节
     */
    @GET("/api/v3/privateteach/{ptId}/class/all")
    Call<MyClassManageBean> getAllClassesPage(
            @Path("ptId") String ptId,
            @Query("page") int page
    );

    /**
     * Uses the same route and response type as getAllClassesPage and only adds user_id to the
     * query. For ptId 8 the two build /api/v3/privateteach/8/class/all?page=1 and
     * /api/v3/privateteach/8/class/all?user_id=42&page=1; Retrofit writes query parameters in
     * declaration order.
     */
    @GET("/api/v3/privateteach/{ptId}/class/all")
    Call<MyClassManageBean> getUserAllClasses(
            @Path("ptId") String ptId,
            @Query("user_id") String userId,
            @Query("page") int page
    );

    /**
     * 获取完整课节
     */
    @GET("/api/v3/privateteach/{ptId}/class/full")
    Call<MyClassManageBean> getFullClassesPage(
            @Path("ptId") String ptId,
            @Query("page") int page
    );

    /**
     * 获取最新课节
     */
    @GET("/api/v3/privateteach/{ptId}/class/latest")
    Call<ClassDetailInfoBean> getLatestClasses(
            @Path("ptId") String ptId,
            @Query("include") String include
    );

    /**
     * 获取正在招生的课节
     */
    @GET("/api/v3/privateteach/{ptId}/class/recruiting")
    Call<ClassDetailInfoBean> getRecruitingClasses(
            @Path("ptId") String ptId,
            @Query("include") String include
    );

    /**
     * 获取正在讲课的课节
     */
    @GET("/api/v3/privateteach/{ptId}/class/lecturing")
    Call<MyClassStudentBean> getLecturingClasses(
            @Path("ptId") String ptId,
            @Query("include") String include
    );

    /**
     * 获取已订阅的课节
     */
    @GET("/api/v3/privateteach/class/subscribed")
    Call<MyClassManageBean> getSubscribedClasses(
            @Query("page") int page
    );

    /**
     * 获取已订阅的课节详情
     */
    @GET("/api/v3/privateteach/{ptId}/class/subscribed")
    Call<ClassDetailInfoBean> getSubscribedClassDetails(
            @Path("ptId") String ptId,
            @Query("include") String include
    );

    /**
     * 获取课节活动
     */
    @GET("/api/v3/privateteach/class/{classId}/activities")
    Call<SmartClassListBean> getClassActivities(
            @Path("classId") String classId,
            @Query("page") int page
    );

    /**
     * 检查是否是课节学生
     */
    @GET("api/v3/privateteach/class/{classId}/is_student")
    Call<ResultBean> isClassStudent(
            @Path("classId") String classId
    );

    /**
     * 获取课节详情
     */
    @GET("api/v3/privateteach/class/{classId}/show")
    Call<ClassDetailInfoBean> getClassDetail(
            @Path("classId") String classId
    );

    /**
     * 获取课节学生
     */
    @GET("/api/v3/privateteach/class/{classId}/students")
    Call<SmartCouserStudentBean> getClassStudents(
            @Path("classId") String classId,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * 添加课节活动
     */
    @POST("/api/v3/privateteach/class/{classId}/activities/add")
    Call<ResultBean> addClassActivities(
            @Path("classId") String classId,
            @Query("activity_ids") String activityIds
    );

    /**
     * 删除课节活动
     */
    @POST("/api/v3/privateteach/class/{classId}/activities/remove")
    Call<ResultBean> removeClassActivities(
            @Path("classId") String classId,
            @Query("activity_id") String activityId
    );

    /**
     * 获取幸运星礼物列表
     */
    @GET("/api/v3/users/find_lucky_stars")
    Call<StartGiftBean> getLuckyStarsTop();

    /**
     * 赠送幸运星
     */
    @POST("/api/v3/users/{activityId}/present_lucky_stars")
    Call<GiveStartBean> presentLuckyStars(
            @Path("activityId") int activityId,
            @Query("num") int num
    );

    /**
     * 添加幸运星
     */
    @POST("/api/v3/users/add_lucky_stars")
    Call<AddStartGiftBean> addLuckyStars(
            @Query("num") int num
    );
}
