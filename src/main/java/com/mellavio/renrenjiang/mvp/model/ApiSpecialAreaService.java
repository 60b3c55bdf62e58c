/*
 * Declares the Retrofit endpoints for the promotional and course-zone screens, and each method
 * returns an unstarted Call that the caller must execute or enqueue once. Paths without a leading
 * slash resolve under the base URL's path, while those with one start again from the host root.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.Double12Bean;
import com.mellavio.renrenjiang.model.bean.GuideListBean;
import com.mellavio.renrenjiang.model.bean.HolidayBean;
import com.mellavio.renrenjiang.model.bean.SelectiveBean;
import com.mellavio.renrenjiang.model.bean.SpecialAreaEntity;
import com.mellavio.renrenjiang.model.bean.TabsBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiSpecialAreaService {

    /**
     * 双12 专属数据
     * @param tagId
     * @param couponId
     * @return
     */
    @GET("api/v3/holiday/columns/double12")
    public Call<Double12Bean> getDouble12Columns(@Query("tag_id") int tagId,
                                                 @Query("coupon_amount") int couponId ,
                                                 @Query("page") int page);
    /**
     * Takes no parameters, so every call asks for the same resource. Like getDouble12Columns, it
     * resolves under the base URL's path.
     */
    @GET("api/v3/holiday/tags")
    public Call<HolidayBean> getHolidayTags();
    /**
     * 直播专区数据获取
     * @return
     */
    @GET("/api/v3/tiny/recommend/tag")
    public Call<SpecialAreaEntity> getRecommendTagList(@Query("page") int page, @Query("vid") String vid, @Query("user_id") int user_id);

    /**
     * 精品推荐数据获取
     * @return
     */
    @GET("/api/v3/tiny/course/recommends")
    public Call<SpecialAreaEntity> getRecommendCourses(@Query("tag_id") int tag_id, @Query("page") int page);

    /**
     * 课程专区tag列表
     * @return
     */
    @GET("/api/v3/tiny/course/tags")
    public Call<TabsBean> getCourseTags();

    /**
     * 课程专区方案
     * @param tag_id
     * @return
     */
    @GET("/api/v3/tiny/course/guide")
    public Call<GuideListBean> getCourseGuide(@Query("tag_id") int tag_id);

    /**
     * 课程专区综合方案
     * @return
     */
    @GET("/api/v3/tiny/course/guide/overall")
    public Call<SelectiveBean> getOverallGuide();


    /**
     * A POST with no body: the coupon id travels only as the coupon_id query parameter. The reply
     * is typed as String, so parsing it is left to the caller.
     */
    @POST("api/v2/coupons/receive_coupon_code")
    public Call<String> receiveCoupon(@Query("coupon_id") int couponId);


}
